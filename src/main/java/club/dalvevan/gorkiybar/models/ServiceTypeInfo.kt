package club.dalvevan.gorkiybar.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Extra data of a service type: the car for drive-in, the fare for Uklon, the warehouse and
 * sender for Nova Poshta. Only the fields of the chosen type are set.
 */
data class ServiceTypeInfo(
    @SerializedName("vehicle_number")
    @Expose
    val vehicleNumber: String? = null,

    @SerializedName("car_issue")
    @Expose
    val carIssue: String? = null,

    @SerializedName("fare_id")
    @Expose
    val fareId: String? = null,

    @SerializedName("warehouse_ref")
    @Expose
    val wareHouseRef: String? = null,

    @SerializedName("city_sender_ref")
    @Expose
    val citySenderRef: String? = null,

    @SerializedName("city_name")
    @Expose
    val cityName: String? = null,

    @SerializedName("warehouse_name")
    @Expose
    val wareHouseName: String? = null,

    @SerializedName("sender_first_name")
    @Expose
    val senderFirstName: String? = null,

    @SerializedName("sender_surname")
    @Expose
    val senderSurname: String? = null,

    @SerializedName("phone")
    @Expose
    val phone: String? = null
)
