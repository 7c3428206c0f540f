/*
 * Renders establishment entries as RecyclerView rows. The adapter inflates one
 * RestaurantItemBinding per row and hands each list entry, its own distance flag, the click
 * listeners and a fixed adapter state to EstablishmentHolder.bind. The holder fills the logo,
 * distance, title, address, work-time text and indicator colour, and rebuilds a per-row list of
 * delivery-type chips shown in a nested flexbox RecyclerView. The adapter state decides the last
 * step: SimpleAdapterState always hides the message, while DeliveryAvailabilityState checks the
 * user's location and the delivery periods before dimming the image and showing a warning. Holders
 * are reused, so bind sets visibility and content again for every view it touches.
 */
package club.dalvevan.gorkiybar.view.establishment

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import club.dalvevan.gorkiybar.App
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.RestaurantItemBinding
import club.dalvevan.gorkiybar.models.DeliveryType
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.models.establishment.WorkTimeStatus
import club.dalvevan.gorkiybar.ui.uimodel.DeliveryTypesUi
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener

import coil.load

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.gms.maps.model.LatLng

/**
 * distanceAvailable is handed to the EstablishmentsAdapter base and read back on every bind.
 * adapterState is a private val, so switching between simple and delivery-availability modes takes
 * a new adapter instance.
 */
class EstablishmentsAdapterImpl(
    val listener: EstablishmentClickListener,
    distanceAvailable: Boolean,
    private val adapterState: EstablishmentAdapterState,
    private val onDistanceClickedListener: DistanceClickListener? = null,
) : EstablishmentsAdapter<EstablishmentsAdapterImpl.EstablishmentHolder>(distanceAvailable) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EstablishmentHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself. The holder
        // binds the same root again through RestaurantItemBinding.bind.
        return EstablishmentHolder(
            RestaurantItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ).root,
        )
    }

    override fun onBindViewHolder(holder: EstablishmentHolder, position: Int) {
        // position is passed through as well as the entry, because the holder builds its
        // transition names from it.
        holder.bind(
            establishment = list[position],
            position = position,
            distanceAvailable = distanceAvailable,
            listener = listener,
            adapterState = adapterState,
            onDistanceClickedListener = onDistanceClickedListener,
        )
    }

    class EstablishmentHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = RestaurantItemBinding.bind(view)
        /**
         * Delivery-type chips collected during one bind. They are cleared at the start of each
         * bind, so a recycled holder does not carry chips over from an earlier row.
         */
        val list = arrayListOf<DeliveryTypesUi>()

        fun bind(
            establishment: EstablishmentDeliveryObject,
            position: Int,
            distanceAvailable: Boolean,
            listener: EstablishmentClickListener,
            adapterState: EstablishmentAdapterState,
            onDistanceClickedListener: DistanceClickListener?,
        ) = with(binding) {
            // Suffixing names with the row position keeps them unique, so shared-element
            // transitions can target one specific row.
            initTransitionsNames(position)
            logoContainer.visibility = if (establishment.images.logo.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // The load runs even when the logo is null or empty; in that case the container above
            // is simply hidden.
            ivLogo.load(establishment.images.logo)
            if (distanceAvailable) {
                restaurantItemDistance.root.visibility = View.VISIBLE
                // The template gets two arguments in this order: the establishment's distance
                // value, then the short kilometres label.
                restaurantItemDistance.restaurantDistanceTv.text =
                    String.format(
                        binding.root.context.resources.getString(R.string.establishments_distance),
                        establishment.distance,
                        binding.root.context.resources.getString(R.string.kilometers_short),
                    )
            } else {
                restaurantItemDistance.root.visibility = View.GONE
            }
            // Always reports isCurrent = false, whatever distance flag this adapter was built
            // with.
            root.setOnClickListener {
                listener.onEstablishmentClicked(
                    establishmentDelivery = establishment,
                    isCurrent = false,
                )
            }
            restaurantItemDistance.root.setOnOneClickListener {
                // The coordinates are narrowed to Float for the listener. With no listener
                // supplied, tapping the distance view does nothing.
                onDistanceClickedListener?.onDistanceClicked(
                    latitude = establishment.latitudeUi.toFloat(),
                    longitude = establishment.longitudeUi.toFloat(),
                )
            }
            // Only an empty address hides the container; the address text is still assigned below
            // in every case.
            establishmentAddressContainer.visibility = if (establishment.description.address.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            restaurantItemTitleTv.text = establishment.description.title
            restaurantItemAddressTv.text = establishment.description.address
            val workTime = establishment.establishmentCurrentWorkTimeStatus
            // Open and NotWork fill their own format string with four arguments: start prefix,
            // start, end prefix, end. Pause wraps its text and start time in work_time_pause.
            // OpenByPeriods, Tomorrow and Close show only their text resource.
            restaurantItemDateTv.text = when (workTime) {
                is WorkTimeStatus.Open -> root.context.getString(workTime.format).format(
                    binding.root.context.getString(workTime.startPrefix),
                    workTime.start,
                    binding.root.context.getString(workTime.endPrefix),
                    workTime.end,
                )

                is WorkTimeStatus.NotWork -> root.context.getString(workTime.format).format(
                    binding.root.context.getString(workTime.startPrefix),
                    workTime.start,
                    binding.root.context.getString(workTime.endPrefix),
                    workTime.end,
                )

                is WorkTimeStatus.OpenByPeriods -> binding.root.context.getString(workTime.text)

                is WorkTimeStatus.Pause -> root.context.getString(
                    R.string.work_time_pause,
                    binding.root.context.getString(workTime.text),
                    workTime.start,
                )

                is WorkTimeStatus.Tomorrow -> binding.root.context.getString(workTime.text)
                is WorkTimeStatus.Close -> binding.root.context.getString(workTime.text)
            }
            // Clips the row's children to the root view's outline.
            root.clipToOutline = true
            restaurantItemImage.apply {
                // A null original image falls back to the placeholder resource. The same id is
                // also shown while loading and on a load error.
                load(establishment.images.original ?: App.generalIcons.placeholderId) {
                    placeholder(App.generalIcons.placeholderId)
                    error(App.generalIcons.placeholderId)
                }
            }
            // Must run before the has* checks below; without it, chips from an earlier row would
            // pile up in the reused list.
            clearDeliveryTypes()
            // Chips appear in a fixed order: delivery, pickup, drive-in, delivery system, room
            // service, Nova Post. Each chip's text is the title of the matching serviceTypes
            // entry, or null when serviceTypes is null or has no entry of that type.
            if (establishment.hasDelivery) {
                addDeliveryType(
                    img = R.drawable.ic_type_delivery,
                    text = establishment.serviceTypes?.find { it.deliveryType == DeliveryType.DELIVERY }?.description?.title,
                )
            }
            if (establishment.hasPickup) {
                addDeliveryType(
                    img = R.drawable.ic_type_pickup,
                    text = establishment.serviceTypes?.find { it.deliveryType == DeliveryType.PICKUP }?.description?.title,
                )
            }
            if (establishment.hasDriveIn) {
                addDeliveryType(
                    img = R.drawable.ic_type_drive_in,
                    text = establishment.serviceTypes?.find { it.deliveryType == DeliveryType.DRIVE_IN }?.description?.title,
                )
            }
            // The delivery-system chip takes its title from the entry whose type is
            // DeliveryType.UKLON.
            if (establishment.hasDeliverySystem) {
                addDeliveryType(
                    img = R.drawable.ic_type_delivery_system,
                    text = establishment.serviceTypes?.find { it.deliveryType == DeliveryType.UKLON }?.description?.title,
                )
            }
            if (establishment.hasRoomService) {
                addDeliveryType(
                    img = R.drawable.ic_type_room_service,
                    text = establishment.serviceTypes?.find { it.deliveryType == DeliveryType.ROOM_SERVICE }?.description?.title,
                )
            }
            if (establishment.hasNovaPost) {
                addDeliveryType(
                    img = R.drawable.ic_type_nova_post,
                    text = establishment.serviceTypes?.find { it.deliveryType == DeliveryType.NOVA_POSHTA }?.description?.title,
                )
            }
            // A new FlexboxLayoutManager and a new adapter over the holder's list are attached on
            // every bind. Chips wrap left to right in rows.
            showDeliveryTypes()
            // colorIndicator is a colour resource id. ContextCompat.getColor resolves it against
            // the row's context before it tints the indicator icon.
            workTimeRestIv.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    root.context,
                    when (val currentWorkTime = establishment.establishmentCurrentWorkTimeStatus) {
                        is WorkTimeStatus.Open -> {
                            currentWorkTime.colorIndicator
                        }

                        is WorkTimeStatus.NotWork -> currentWorkTime.colorIndicator
                        is WorkTimeStatus.OpenByPeriods -> currentWorkTime.colorIndicator
                        is WorkTimeStatus.Pause -> currentWorkTime.colorIndicator
                        is WorkTimeStatus.Tomorrow -> currentWorkTime.colorIndicator
                        is WorkTimeStatus.Close -> currentWorkTime.colorIndicator
                    },
                ),
            )
            // Every branch ends in showMessage or hideMessage. That matters because both also set
            // the image alpha, which would otherwise stay dimmed on a recycled row.
            when (adapterState) {
                is EstablishmentAdapterState.SimpleAdapterState -> {
                    hideMessage()
                }

                is EstablishmentAdapterState.DeliveryAvailabilityState -> {
                    // For pickup and Nova Post the delivery area and delivery hours do not matter,
                    // so no warning is shown.
                    if (adapterState.deliveryType == DeliveryType.PICKUP || adapterState.deliveryType == DeliveryType.NOVA_POSHTA) {
                        hideMessage()
                    } else {
                        // First the establishment-level flag is checked, then the
                        // location-specific isDeliveryAvailable(userLocation) check runs.
                        if (establishment.isDeliveryAvailable) {
                            if (adapterState.userLocation != null) {
                                if (establishment.isDeliveryAvailable(adapterState.userLocation)) {
                                    // isNeedNextDate = false asks for the delivery periods without
                                    // the next date. When the current time falls in none of them,
                                    // the first entry of getDeliveryWorkTimesByDate decides what
                                    // happens next.
                                    val extractedPeriods = establishment.extractDeliveryWorkTimePeriods(
                                        isNeedNextDate = false,
                                    )
                                    if (!establishment.isActiveDeliveryPeriodWorkTime(periods = extractedPeriods)) {
                                        val status = establishment.getDeliveryWorkTimesByDate().firstOrNull()
                                        // isWork is compared with true, so a null isWork counts as
                                        // not working. Example: outside every active period and
                                        // the first status has isWork true, so the row shows
                                        // delivery_not_available. If isWork is false or null,
                                        // execution falls through to hideMessage.
                                        if (status != null && status.isWork == true) {
                                            showMessage(binding.root.context.getString(R.string.delivery_not_available))
                                            // Leaves bind right away, so the hideMessage call that
                                            // follows cannot undo the warning.
                                            return@with
                                        }
                                    }
                                    hideMessage()
                                } else {
                                    showMessage(binding.root.context.getString(R.string.delivery_out_of_radius))
                                }
                            } else {
                                // An unknown user location is shown as out of radius, the same as
                                // a location outside the delivery area.
                                showMessage(binding.root.context.getString(R.string.delivery_out_of_radius))
                            }
                        } else {
                            // The establishment offers no delivery at all, so the row shows the
                            // not-available warning regardless of location.
                            showMessage(binding.root.context.getString(R.string.delivery_not_available))
                        }
                    }
                }
            }
        }

        private fun initTransitionsNames(position: Int) = with(binding) {
            // Example: position 3 gives "holderTitleTv3", "holderImage3", and so on for each of
            // the five views.
            restaurantItemTitleTv.transitionName = "holderTitleTv$position"
            restaurantItemImage.transitionName = "holderImage$position"
            restaurantItemAddressTv.transitionName = "holderAddressTv$position"
            workTimeRestIv.transitionName = "holderWorkIndicator$position"
            restaurantItemDateTv.transitionName = "holderTimeTv$position"
        }

        private fun addDeliveryType(img: Int, text: String?) {
            list.add(
                DeliveryTypesUi(
                    img = img,
                    text = text,
                ),
            )
        }

        /**
         * Shows the warning text and dims the main image to 25% opacity; hideMessage restores full
         * opacity.
         */
        private fun showMessage(text: String) = with(binding) {
            restaurantItemMessageTv.text = text
            restaurantItemMessageTv.visibility = View.VISIBLE
            restaurantItemImage.alpha = 0.25f
        }

        private fun hideMessage() = with(binding) {
            restaurantItemMessageTv.visibility = View.GONE
            restaurantItemImage.alpha = 1f
        }

        private fun showDeliveryTypes() = with(binding) {
            val deliveryTypeLayoutManager = FlexboxLayoutManager(root.context)
            deliveryTypeLayoutManager.flexDirection = FlexDirection.ROW
            deliveryTypeLayoutManager.justifyContent = JustifyContent.FLEX_START
            flexRv.layoutManager = deliveryTypeLayoutManager
            flexRv.adapter = FlexDeliveryTypeAdapter(list)
        }

        private fun clearDeliveryTypes() {
            list.clear()
        }
    }

    /**
     * Chooses how the holder decides on the delivery warning. DeliveryAvailabilityState carries
     * the selected delivery type and a possibly null user location.
     */
    sealed class EstablishmentAdapterState {
        class DeliveryAvailabilityState(val userLocation: LatLng?, val deliveryType: DeliveryType) : EstablishmentAdapterState()
        object SimpleAdapterState : EstablishmentAdapterState()
    }
}
