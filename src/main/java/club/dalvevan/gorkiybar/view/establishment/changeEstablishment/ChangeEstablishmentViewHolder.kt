/*
 * Fills one row of the establishment-choice list from an EstablishmentDeliveryObject and wires its
 * clicks to the given listeners. A single bind call sets the distance badge, title, address,
 * work-time text, selection background and status-indicator tint. The work-time text and the tint
 * both come from the establishment's current WorkTimeStatus subtype. The id of the current
 * establishment decides both the highlighted background and the flag passed on a row click.
 */
package club.dalvevan.gorkiybar.view.establishment.changeEstablishment

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.ItemChangeEstablishmentBinding
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.models.establishment.WorkTimeStatus
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.view.establishment.DistanceClickListener
import club.dalvevan.gorkiybar.view.establishment.EstablishmentClickListener

class ChangeEstablishmentViewHolder(val binding: ItemChangeEstablishmentBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Call this on every reuse of the holder: both click handlers and each visual property are
     * reassigned here, so nothing left over from a previous establishment survives.
     */
    fun bind(
        distanceAvailable: Boolean,
        establishment: EstablishmentDeliveryObject,
        listener: EstablishmentClickListener,
        currentEstablishmentId: Int,
        onDistanceClickedListener: DistanceClickListener
    ) {


        // The distance is put into the establishments_distance format together with the
        // kilometers_short unit string, so the number's formatting is whatever that resource's
        // specifier gives.
        if (distanceAvailable) {
            binding.itemChangeEstablishmentDistance.root.visibility = View.VISIBLE
            binding.itemChangeEstablishmentDistance.restaurantDistanceTv.text =
                String.format(
                    binding.root.context.resources.getString(R.string.establishments_distance),
                    establishment.distance,
                    binding.root.context.resources.getString(R.string.kilometers_short)
                )
        } else {
            // The badge is hidden explicitly because a recycled holder may still show it from an
            // earlier bind where distances were available.
            binding.itemChangeEstablishmentDistance.root.visibility = View.GONE
        }

        with(binding) {
            // The second argument is true only when this row's id equals currentEstablishmentId,
            // so the listener can tell a click on the already current establishment from a new
            // choice.
            root.setOnOneClickListener {
                listener.onEstablishmentClicked(
                    establishment,
                    establishment.id == currentEstablishmentId
                )
            }
            // This handler is attached even when the badge is GONE, and it passes the row's
            // coordinates narrowed to Float.
            itemChangeEstablishmentDistance.root.setOnOneClickListener {
                onDistanceClickedListener.onDistanceClicked(
                    establishment.latitudeUi.toFloat(),
                    establishment.longitudeUi.toFloat()
                )
            }
            with(root.context) {

                itemChangeEstablishmentTitle.text = establishment.description.title
                itemChangeEstablishmentAddress.text = establishment.description.address
                // The when is used as an expression, so it must cover every subtype it matches.
                // Open and NotWork fill their format resource with the start prefix, start, end
                // prefix and end, in that order.
                itemChangeEstablishmentWorkTime.text =
                    when (val workTimeStatus = establishment.establishmentCurrentWorkTimeStatus) {
                        is WorkTimeStatus.Open -> {
                            String.format(
                                getString(workTimeStatus.format),
                                getString(workTimeStatus.startPrefix),
                                workTimeStatus.start,
                                getString(workTimeStatus.endPrefix),
                                workTimeStatus.end
                            )

                        }
                        is WorkTimeStatus.NotWork -> {
                            String.format(
                                getString(workTimeStatus.format),
                                getString(workTimeStatus.startPrefix),
                                workTimeStatus.start,
                                getString(workTimeStatus.endPrefix),
                                workTimeStatus.end
                            )

                        }
                        is WorkTimeStatus.OpenByPeriods -> {
                            getString(workTimeStatus.text)
                        }
                        is WorkTimeStatus.Pause -> {
                            // The pause text is nested: the subtype's own text resource and its
                            // start value fill the work_time_pause template.
                            getString(
                                R.string.work_time_pause,
                                getString(workTimeStatus.text),
                                workTimeStatus.start
                            )
                        }
                        is WorkTimeStatus.Tomorrow -> getString(workTimeStatus.text)
                        is WorkTimeStatus.Close -> getString(workTimeStatus.text)
                    }


                // The row whose id matches currentEstablishmentId gets the selected background,
                // and every other row gets the stroked one.
                root.background =
                    if (establishment.id != currentEstablishmentId) {
                        ContextCompat.getDrawable(this, R.drawable.round_stroke_bg)
                    } else {
                        ContextCompat.getDrawable(this, R.drawable.selectet_content_bg)
                    }
                // Each branch reads colorIndicator after the smart cast to its subtype. The value
                // is resolved as a color resource through ContextCompat and applied as a
                // single-color tint.
                itemChangeEstablishmentWorkIndicator.imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this,
                            when (val workTimeStatus =
                                establishment.establishmentCurrentWorkTimeStatus) {
                                is WorkTimeStatus.Open -> workTimeStatus.colorIndicator
                                is WorkTimeStatus.NotWork -> workTimeStatus.colorIndicator
                                is WorkTimeStatus.OpenByPeriods -> workTimeStatus.colorIndicator
                                is WorkTimeStatus.Pause -> workTimeStatus.colorIndicator
                                is WorkTimeStatus.Tomorrow -> workTimeStatus.colorIndicator
                                is WorkTimeStatus.Close -> workTimeStatus.colorIndicator
                            }
                        )
                    )
            }
        }
    }
}
