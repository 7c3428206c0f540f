/*
 * Represents one basket line that is received from the server through Gson and passed between
 * Android components as a Parcelable. Nullable server fields stay private and are exposed through
 * getters that fill in defaults: a placeholder product, an empty modification list and restaurant
 * id -1. getFullPrice adds the prices of the chosen modifications, found in the product's
 * categories, to the product price. writeToParcel and createFromParcel must keep one field order:
 * a presence flag before each nullable id, product and list, then clientId, isRecommended,
 * productVariant and warning.
 */
package club.dalvevan.gorkiybar.models.basket

import android.os.Parcel
import android.os.Parcelable
import club.dalvevan.gorkiybar.model.network.dtos.Description
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.UUID
import kotlinx.parcelize.parcelableCreator

data class BasketItem(
    @SerializedName("id")
    @Expose
    var id: Int?,

    @SerializedName("quantity")
    @Expose
    var quantity: Int,

    @SerializedName("restaurant_id")
    @Expose
    private val restaurantIdServer: Int?,

    @SerializedName("product")
    @Expose
    private val productServer: ProductResponse?,

    @SerializedName("modification_ids")
    @Expose
    private var modificationIdsInner: ArrayList<Int>?,

    @SerializedName("client_id")
    @Expose
    var clientId: String? = UUID.randomUUID().toString(),

    @SerializedName("is_recommended")
    @Expose
    var isRecommended: Boolean = false,

    @SerializedName("product_variant_id")
    @Expose
    var productVariant: Int? = null,

    @SerializedName("warning")
    @Expose
    var warning: String? = null
) : Parcelable {

    /**
     * Never null: without a server product, each read builds a new placeholder with id 0, price
     * 0.0 and no modifications, so pricing and compareTo still run.
     */
    val product: ProductResponse
        get() = productServer ?: ProductResponse(
            0,
            description = Description(),
            image = null,
            netto = 0,
            price = 0.0,
            unit = null,
            modificationsServer = ArrayList(),
            availableEstablishments = null
        )

    /**
     * The getter reads only modificationIdsInner, so when that is null each read returns a new
     * empty list and anything added to it is not kept; assigning stores the list in
     * modificationIdsInner, which equality, parceling and pricing use.
     */
    var modificationIds: ArrayList<Int> = ArrayList()
        get() {
            return modificationIdsInner ?: ArrayList()
        }
        set(value) {
            modificationIdsInner = value
            field = value
        }

    /** The chosen modifications, as the basket sends them. */
    val modificationOptions: ArrayList<Int>
        get() = modificationIds

    /**
     * Returns -1 when the server sent no restaurant id.
     */
    val restaurantId: Int
        get() = restaurantIdServer ?: -1

    /**
     * True when both lines share a product id and this line's modifications include all of the
     * other's; it is not symmetric, so [1, 2] against [1] is true but [1] against [1, 2] is false.
     */
    fun compareTo(other: BasketItem): Boolean {
        if (product.id == other.product.id &&
            modificationIds.containsAll(other.modificationIds)
        ) {
            return true
        }
        return false
    }

    /**
     * Unit price is the base price plus each selected modification found in any category of the
     * product. Ids with no match add nothing. For example, 300 + 50 + 20 with quantity 2 gives
     * 740.0. Pass false to get the single-unit price, and withoutSale to price the product at its
     * old price, before the sale.
     */
    fun getFullPrice(allItems: Boolean = true, withoutSale: Boolean = false): Double {
        // With withoutSale but no oldPrice, the current price is used.
        var price = if (withoutSale) product.oldPrice ?: product.price else product.price

        modificationIds.forEach { modificationId ->
            for (category in product.modifications) {
                val modification = category.modifications.find {
                    it.id == modificationId
                }
                if (modification != null) {
                    price += modification.price
                }
            }
        }
        var result: Double = price

        if (allItems) {
            result *= quantity
        }
        return result
    }

    companion object CREATOR : Parcelable.Creator<BasketItem> {
        override fun createFromParcel(parcel: Parcel): BasketItem {

            // Each nullable field is preceded by a flag int: 0 means null with nothing after it,
            // and any other value means the field follows, as writeToParcel writes it.
            val id: Int? = if (parcel.readInt() != 0) {
                parcel.readInt()
            } else {
                null
            }

            val quantity: Int = parcel.readInt()

            val restaurantIdServer: Int? = if (parcel.readInt() != 0) {
                parcel.readInt()
            } else {
                null
            }

            val productServer: ProductResponse? = if (parcel.readInt() != 0) {
                // The product is read from the same parcel in place, so it must consume exactly
                // what productServer.writeToParcel wrote, or every later field is misread.
                parcelableCreator<ProductResponse>().createFromParcel(parcel)
            } else {
                null
            }

            val modificationIds: ArrayList<Int>? = if (parcel.readInt() != 0) {
                val size: Int = parcel.readInt()
                val list = ArrayList<Int>(size)

                var sizeToRead = size

                while (sizeToRead != 0) {
                    list.add(parcel.readInt())
                    sizeToRead--
                }

                list
            } else {
                null
            }

            // Written after the modifications, and may be null. A null read keeps null and does not generate a new
            // UUID.
            val clientId: String? = parcel.readString()
            // Any nonzero int reads as true.
            val isRecommended = parcel.readInt() != 0
            // readValue pairs with writeValue, which records a type tag, so a null productVariant
            // comes back as null.
            val productVariant = parcel.readValue(Int::class.java.classLoader) as Int?
            val warning = parcel.readString()

            return BasketItem(
                id = id,
                quantity = quantity,
                restaurantIdServer = restaurantIdServer,
                productServer = productServer,
                modificationIdsInner = modificationIds,
                clientId = clientId,
                isRecommended = isRecommended,
                productVariant = productVariant,
                warning = warning
            )
        }

        override fun newArray(size: Int): Array<BasketItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 1 flag tells createFromParcel that an int follows.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeInt(quantity)

        if (restaurantIdServer != null) {
            parcel.writeInt(1)
            parcel.writeInt(restaurantIdServer)
        } else {
            parcel.writeInt(0)
        }

        if (productServer != null) {
            parcel.writeInt(1)
            productServer.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        // Written as flag, size, then each id; a null list writes only 0 and so comes back null
        // rather than empty.
        if (modificationIdsInner != null) {
            parcel.writeInt(1)
            parcel.writeInt(modificationIdsInner!!.size)
            for (modificationId in modificationIdsInner!!) {
                parcel.writeInt(modificationId)
            }
        } else {
            parcel.writeInt(0)
        }

        // clientId comes before the local flags, matching createFromParcel.
        parcel.writeString(clientId)
        parcel.writeInt(if (isRecommended) 1 else 0)
        parcel.writeValue(productVariant)
        parcel.writeString(warning)
    }
}
