/*
 * Holds one establishment as parsed by Gson from the server JSON, carries it between Android
 * components as a Parcelable, and answers delivery, pickup and pricing questions about it. The
 * private parcel constructor reads values in exactly the order writeToParcel writes them: each
 * nullable value is preceded by a 0/1 presence flag and each list by its count, so both sides must
 * change together. Availability checks combine the server availability flag, the
 * "delivery"/"pickup" type strings, the delivery time slots and the work times. Location checks
 * use either the delivery zone polygons or a radius in kilometres around the establishment
 * coordinates. A companion extension merges the zones of a whole list and assigns them to every
 * item.
 */
package club.dalvevan.gorkiybar.models

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.model.network.dtos.BonusPayment
import club.dalvevan.gorkiybar.model.network.dtos.Description
import club.dalvevan.gorkiybar.model.network.dtos.ImagesList
import club.dalvevan.gorkiybar.utils.location.LocationUtils
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.isInRange
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.maps.android.PolyUtil
import java.util.Date
import kotlinx.parcelize.parcelableCreator

data class EstablishmentDeliveryObject(
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("is_delivery_available") val isDeliveryAvailableServer: Int,
    @Expose @SerializedName("delivery_radius") val deliveryRadius: Float,
    @Expose @SerializedName("current_delivery_time") val deliveryTimeServer: DeliveryTime?,
    @Expose @SerializedName("delivery_times") val deliveryTimes: ArrayList<DeliveryTimes>?,
    @Expose @SerializedName("default_delivery_price") val deliveryCost: Double,
    @Expose @SerializedName("free_delivery_order_price") val freeDeliveryOrderCost: Double,
    @Expose @SerializedName("delivery_zones") var deliveryZones: List<DeliveryZone>?,
    @Expose @SerializedName("latitude") val latitude: String,
    @Expose @SerializedName("longitude") val longitude: String,
    @Expose @SerializedName("images_list") val images: ImagesList,
    @Expose @SerializedName("current_work_time") val currentWorkTime: String,
    @Expose @SerializedName("work_time") val workTimes: List<String>,
    @Expose @SerializedName("description") val description: Description,
    @Expose @SerializedName("order_info") val deliveryInfo: DeliveryInfo?,
    @Expose @SerializedName("bonus_payment") val bonus: BonusPayment?,
    @Expose @SerializedName("categories") val categories: ArrayList<ProductsCategory>?,
    @Expose @SerializedName("available_delivery_types") var availableDeliveryTypes: ArrayList<String>?,
    @Expose @SerializedName("payment_types") val paymentTypes: List<PaymentType>?,
    @Expose @SerializedName("delivery_time_offset") val deliveryTimeOffset: Float?,
    @Expose @SerializedName("city") val cityId: String,
    @Expose @SerializedName("telephones") val telephones: List<String>,
    @Expose @SerializedName("facebook") val facebookServer: String?,
    @Expose @SerializedName("facebook_id") val facebookIdServer: String?,
    @Expose @SerializedName("instagram") val instagramServer: String?,
    @Expose @SerializedName("tiktok") val tiktokServer: String?,
    @Expose @SerializedName("menu") val menuPdfUrl: String?,
    @Expose @SerializedName("site") val site: String?,
    @Expose @SerializedName("gallery") var gallery: List<String>?,
    @Expose @SerializedName("is_open") var isOpened: Boolean?,
    @Expose @SerializedName("cutlery_categories") val cutleryCategories: List<CutleryCategory>,
    var distance: Float = 0f
) : Parcelable {
    // A flag of 0 yields null and nothing further is read for that field, so the reader stays
    // aligned with what was written; reordering a single read shifts every later field.
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt().let { exists ->
            if (exists == 0)
                null
            else
                DeliveryTime.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let { exists ->
            if (exists == 0)
                null
            else {
                val list = arrayListOf<DeliveryTimes>()
                // DeliveryTimes is the only list written with writeParcelable, which also stores
                // the class name, so it must be read back with readParcelable and a class loader.
                repeat(parcel.readInt()) {
                    val listObject: DeliveryTimes =
                        parcel.readParcelable<DeliveryTimes>(
                            EstablishmentDeliveryObject::class.java.classLoader
                        )!!
                    list.add(listObject)
                }
                list
            }
        },
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt().let { exists ->
            if (exists == 0)
                null
            else
            {
                val list = arrayListOf<DeliveryZone>()
                repeat(parcel.readInt()) {
                    val listObject: DeliveryZone =
                        DeliveryZone(parcel)
                    list.add(listObject)
                }
                list
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        ImagesList(parcel),
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        Description(parcel),
        parcel.readInt().let { exists ->
            if (exists == 0)
                null
            else
                DeliveryInfo.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let { exists ->
            if (exists == 0)
                null
            else
                BonusPayment(parcel)
        },
        parcel.readInt().let { exists ->
            if (exists == 0)
                null
            else {
                val list = arrayListOf<ProductsCategory>()
                repeat(parcel.readInt()) {
                    val listObject: ProductsCategory =
                        parcelableCreator<ProductsCategory>().createFromParcel(parcel)
                    list.add(listObject)
                }
                list
            }
        },
        parcel.readInt().let { exists ->
            if (exists == 0)
                null
            else {
                val list = arrayListOf<String>()
                repeat(parcel.readInt()) {
                    // A null string at this position would throw, but the writer only ever writes
                    // the list's non-null elements.
                    list.add(parcel.readString()!!)
                }
                list
            }
        },
        parcel.readInt().let {
            if (it == 0)
                null
            else {
                val list = arrayListOf<PaymentType>()
                repeat(parcel.readInt()) {
                    val listObject: PaymentType = PaymentType(parcel)
                    list.add(listObject)
                }
                list
            }
        },
        parcel.readInt().let {
            // When the offset is present, its float follows the flag directly, matching the
            // flag-then-value pair in writeToParcel.
            if (it == 0)
                null
            else
                parcel.readFloat()
        },
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        arrayListOf<CutleryCategory>().apply {
            // Cutlery categories have no presence flag; the count is always written, so an empty
            // list is restored as an empty list.
            repeat(parcel.readInt()) {
                this.add(CutleryCategory.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readFloat()
    )

    // The server sends availability as an Int, and only the value equal to
    // Constants.AVAILABLE_FOR_DELIVERY counts as available.
    val isDeliveryAvailable get() = isDeliveryAvailableServer == Constants.AVAILABLE_FOR_DELIVERY
    // The matching is exact and case-sensitive, and a null type list counts as not offered.
    val hasDelivery get() =
        availableDeliveryTypes?.contains("delivery") ?: false
    val hasPickup get() =
        availableDeliveryTypes?.contains("pickup") ?: false

    // When the server sends no current delivery time, a DeliveryTime built from three empty
    // strings is returned, so callers never handle null.
    val deliveryTime get() = deliveryTimeServer ?: (DeliveryTime("", "", ""))

    val deliveryTimesList get() = deliveryTimes ?: ArrayList<DeliveryTimes>()

    // With no selected type, the result is true if either mode works at date; with a type, only
    // that mode is checked, and any type other than PICKUP is treated as delivery. Example: types
    // ["pickup"], date within workTimes, type null gives hasDelivery false, then hasPickup(date)
    // true, so the result is true.
    fun isDeliveryWorking(date: Date = Date(), selectedDeliveryType: DeliveryType?): Boolean {
        if (!hasDelivery && !hasPickup) {
            return false
        }
        if (selectedDeliveryType == null) {
            if (hasDelivery && hasDelivery(date)) {
                return true
            }
            if (hasPickup && hasPickup(date)) {
                return true
            }
            return false
        }
        return if (selectedDeliveryType == DeliveryType.PICKUP) hasPickup(date) else hasDelivery(date)
    }

    // Requires the "delivery" type and the server flag, then a slot whose day of week matches
    // date, which is working at that moment and has deliveryIsWork set; an empty or null slot list
    // gives false.
    private fun hasDelivery(date: Date): Boolean {
        if (!hasDelivery || !isDeliveryAvailable) {
            return false
        }
        return deliveryTimesList
            .filter { it.isProperDayOfWeek(date) }
            .any { it.isDeliveryWorking(date) && it.deliveryIsWork }
    }

    // Pickup ignores the delivery availability flag and the delivery slots, and checks only the
    // establishment work times.
    private fun hasPickup(date: Date): Boolean {
        if (!hasPickup) {
            return false
        }
        return date.isInRange(workTimes)
    }

    // Despite its name, the local Location holds the customer position. distanceTo returns metres,
    // so dividing by 1000 gives kilometres, compared with deliveryRadius: 3500 m becomes 3.5,
    // which is greater than 3.0, so the point is out. Unparseable establishment coordinates count
    // as out of radius.
    fun deliveryIsOutOfRadius(curLocation: LatLng): Boolean {
        val establishmentLocationAndroid = Location("")
        establishmentLocationAndroid.latitude = curLocation.latitude
        establishmentLocationAndroid.longitude = curLocation.longitude

        location?.let { locationAndroid ->
            val distance = establishmentLocationAndroid.distanceTo(locationAndroid) / 1000
            return distance > deliveryRadius
        } ?: run {
            return true
        }
    }

    // The cheapest zone containing the point sets the price. Example: price 50 and
    // freeDeliveryPrice 500 give 50 for a sum of 300 and 0.0 for 500; a null freeDeliveryPrice
    // makes the threshold 0.0, so any non-negative sum is free. With no matching zone,
    // deliveryCost and freeDeliveryOrderCost apply the same way.
    fun deliveryCostForSum(sum: Double, curPosition: LatLng): Double {
        return getNearestDeliveryZone(curPosition)?.let { zone ->
            if (sum < (zone.freeDeliveryPrice ?: 0.0)) {
                zone.price
            } else {
                0.0
            }
        } ?: run {
            if (sum < freeDeliveryOrderCost) {
                deliveryCost
            } else {
                0.0
            }
        }
    }

    // Returns null when zones are null or none contains the point.
    fun getDeliveryZoneId(curPosition: LatLng) = getNearestDeliveryZone(curPosition)?.id

    // Sorting by price ascending makes find return the cheapest zone that contains the point. A
    // zone without an outer ring never matches, and geodesic false treats the polygon edges as
    // rhumb lines.
    private fun getNearestDeliveryZone(curPosition: LatLng)  = deliveryZones?.sortedBy {
        it.price
    }?.find {
        /** ищем ближайшую доступную зону **/
        it.outer?.let { outer ->
            // zone coordinates come as longitude, latitude
            PolyUtil.containsLocation(
                curPosition,
                LocationUtils.mapToCoordinate(outer) { lng, lat -> LatLng(lat, lng) },
                false
            )
        } ?: false
    }

    // A null or empty zone list falls back to the radius check; otherwise the point must lie
    // inside at least one zone polygon, and the radius is ignored.
    fun isDeliveryAvailable(curPosition: LatLng): Boolean {
        if (!hasDelivery || !isDeliveryAvailable) {
            return false
        }
        if (deliveryZones?.isEmpty() == true || deliveryZones == null) {
            return !deliveryIsOutOfRadius(curPosition)
        }
        return deliveryZones?.any { zone ->
            zone.outer?.let { outer ->
                PolyUtil.containsLocation(
                    curPosition,
                    LocationUtils.mapToCoordinate(outer) { lng, lat -> LatLng(lat, lng) },
                    false
                )
            } ?: false
        } == true
    }

    // Enum values other than DELIVERY and PICKUP are matched by their lowercased name. Only
    // DELIVERY additionally requires the server availability flag.
    fun hasDeliveryType(type: DeliveryType): Boolean {
        val serverDeliveryTypeName = when (type) {
            DeliveryType.DELIVERY -> "delivery"
            DeliveryType.PICKUP -> "pickup"
            else -> type.name.lowercase()
        }
        return (availableDeliveryTypes?.contains(serverDeliveryTypeName) == true)
                && !(type == DeliveryType.DELIVERY && !isDeliveryAvailable)
    }

    // A null isOpened is treated as open for every work time entry.
    val workingTimes get() = workTimes.map { workTime ->
        WorkTime(workTime, isOpened ?: true)
    }

    val location: Location?
        get() {
            return try {
                Location("").also {
                    it.latitude = latitude.toDouble()
                    it.longitude = longitude.toDouble()
                }
            } catch (e: Exception) {
                null
            }
        }

    // With unparseable establishment coordinates, isInDeliveryBounds stays false, so the result is
    // false. A non-null zone list, even an empty one, delegates to isDeliveryAvailable(LatLng),
    // which falls back to the radius check when the list is empty.
    fun containsDelivery(location: Location): Boolean {
        var isInDeliveryBounds = false
        this@EstablishmentDeliveryObject.location?.let { objectLocation ->
            val bounds = deliveryZones != null
            isInDeliveryBounds = if (bounds) {
                isDeliveryAvailable(LatLng(location.latitude, location.longitude))
            } else {
                val establishmentLocationAndroid = Location("")
                establishmentLocationAndroid.latitude = location.latitude
                establishmentLocationAndroid.longitude = location.longitude

                val distance = objectLocation.distanceTo(establishmentLocationAndroid) / 1000
                // This return is non-local because let is inline, so the radius branch exits
                // containsDelivery directly and skips the final line.
                return (isDeliveryAvailable && hasDelivery && distance <= deliveryRadius)
            }
        }
        return isDeliveryAvailable && hasDelivery && isInDeliveryBounds
    }

    // Falls back to currentWorkTime whenever the formatted delivery time is an empty string.
    val shortWorkTime get() = deliveryTime.formatted.let { formatted ->
        formatted.ifEmpty { currentWorkTime }
    }

    // These getters turn absent social links into empty strings for the UI.
    val facebook get() = facebookServer.orEmpty()
    val facebookId get() = facebookIdServer.orEmpty()
    val instagram get() = instagramServer.orEmpty()
    val tiktok get() = tiktokServer.orEmpty()
    // Any non-empty type list counts, not only one containing "delivery": ["pickup"] together with
    // the server flag gives true.
    val menuIsDelivery get() = availableDeliveryTypes?.isEmpty() == false && isDeliveryAvailable

    // Writes values in the order the private constructor reads them; flags are passed only to the
    // DeliveryTimes writeParcelable calls, and nested objects receive 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(isDeliveryAvailableServer)
        parcel.writeFloat(deliveryRadius)
        // Each nullable value gets a 1/0 flag first, and its data is written only when the flag is
        // 1.
        parcel.writeInt(if (deliveryTimeServer != null) 1 else 0)
        deliveryTimeServer?.writeToParcel(parcel, 0)
        parcel.writeInt(if (deliveryTimes != null) 1 else 0)
        deliveryTimes?.let { list ->
            parcel.writeInt(list.size)
            list.forEach { parcel.writeParcelable(it, flags) }
        }
        parcel.writeDouble(deliveryCost)
        parcel.writeDouble(freeDeliveryOrderCost)
        parcel.writeInt(if (deliveryZones != null) 1 else 0)
        deliveryZones?.let { list ->
            parcel.writeInt(list.size)
            list.forEach { it.writeToParcel(parcel, 0) }
        }
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        images.writeToParcel(parcel, 0)
        parcel.writeString(currentWorkTime)
        // writeStringList pairs with createStringArrayList, which restores a null list as null;
        // this is why gallery needs no separate flag.
        parcel.writeStringList(workTimes)
        description.writeToParcel(parcel, 0)
        parcel.writeInt(if (deliveryInfo != null) 1 else 0)
        deliveryInfo?.writeToParcel(parcel, 0)
        parcel.writeInt(if (bonus != null) 1 else 0)
        bonus?.writeToParcel(parcel, 0)
        parcel.writeInt(if (categories != null) 1 else 0)
        categories?.let { list ->
            parcel.writeInt(list.size)
            list.forEach { it.writeToParcel(parcel, 0) }
        }
        parcel.writeInt(if (availableDeliveryTypes != null) 1 else 0)
        availableDeliveryTypes?.let { list ->
            parcel.writeInt(list.size)
            list.forEach { parcel.writeString(it) }
        }
        parcel.writeInt(if (paymentTypes != null) 1 else 0)
        paymentTypes?.let { list ->
            parcel.writeInt(list.size)
            list.forEach { it.writeToParcel(parcel, 0) }
        }
        parcel.writeInt(if (deliveryTimeOffset != null) 1 else 0)
        deliveryTimeOffset?.let { parcel.writeFloat(it) }
        parcel.writeString(cityId)
        parcel.writeStringList(telephones)
        parcel.writeString(facebookServer)
        parcel.writeString(facebookIdServer)
        parcel.writeString(instagramServer)
        parcel.writeString(tiktokServer)
        parcel.writeString(menuPdfUrl)
        parcel.writeString(site)
        parcel.writeStringList(gallery)
        parcel.writeInt(if (isOpened != null) 1 else 0)
        // isOpened takes two ints: the presence flag, then 1 or 0 for the value.
        isOpened?.let { isOpenedValue -> parcel.writeInt(if (isOpenedValue) 1 else 0) }
        // The count is always written, with no presence flag, matching the reader's repeat.
        parcel.writeInt(cutleryCategories.count())
        cutleryCategories.forEach { it.writeToParcel(parcel, 0) }
        // distance comes last, so any field added to the parcel must be placed in the same
        // position on both sides.
        parcel.writeFloat(distance)
    }

    // No file descriptors are written, so no special content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EstablishmentDeliveryObject> {
        override fun createFromParcel(parcel: Parcel): EstablishmentDeliveryObject {
            return EstablishmentDeliveryObject(parcel)
        }

        override fun newArray(size: Int): Array<EstablishmentDeliveryObject?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EstablishmentDeliveryObject> = Creator()

        /**
         * Takes zones only from establishments that have the server flag and the "delivery" type,
         * keeps the first zone for each id, and assigns the merged list to every establishment,
         * including the excluded ones. Example: A has zones [1,2], B has [2,3], C has no delivery,
         * so all three get [1,2,3].
         */
        fun List<EstablishmentDeliveryObject>.applyDeliveryZonesToEach(): List<EstablishmentDeliveryObject> {
            val zoneIds = mutableSetOf<Int>()
            val allDeliveryZones = this
                .filter { it.isDeliveryAvailable && it.hasDelivery }
                .map { it.deliveryZones ?: emptyList() }
                .flatten()
                .filter { zoneIds.add(it.id) }
            // onEach changes the establishments in place and returns the same list, and all of
            // them share one zone list instance.
            return this.onEach { establishment ->
                establishment.deliveryZones = allDeliveryZones
            }
        }
    }
}
