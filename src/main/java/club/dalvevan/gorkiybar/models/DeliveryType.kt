/*
 * Maps each delivery way to the lower-case string Gson reads and writes; for example, PICKUP
 * travels as "pickup".
 */
package club.dalvevan.gorkiybar.models

import com.google.gson.annotations.SerializedName

/**
 * How an order reaches the client. UKLON and NOVA_POSHTA are sent to the server as
 * DELIVERY_SYSTEM; DEFAULT means not chosen yet.
 */
enum class DeliveryType {
    @SerializedName("default") DEFAULT,
    @SerializedName("delivery") DELIVERY,
    @SerializedName("pickup") PICKUP,
    @SerializedName("drive_in") DRIVE_IN,
    @SerializedName("room_service") ROOM_SERVICE,
    @SerializedName("delivery_system") DELIVERY_SYSTEM,
    /**
     * These two match the lower-case deliverySystem strings that DeliveryServiceType carries,
     * "uklon" and "nova_poshta".
     */
    @SerializedName("uklon") UKLON,
    @SerializedName("nova_poshta") NOVA_POSHTA;
}
