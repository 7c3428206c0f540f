/*
 * Pairs a products category with an active flag and makes the pair Parcelable, so it can be passed
 * in a Bundle or Intent.
 */
package club.dalvevan.gorkiybar.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ProductsCategoryWrapper(var productsCategory: ProductsCategory, var active: Boolean = false): Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them. The category comes first, through
     * its parcelize-generated creator. The flag follows as an int, and any non-zero value means
     * true.
     */
    constructor(parcel: Parcel) : this(
        parcelableCreator<ProductsCategory>().createFromParcel(parcel),
        parcel.readInt() != 0) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The category must be written before the flag, because the Parcel constructor reads it
        // first.
        productsCategory.writeToParcel(parcel, 0)
        parcel.writeInt(if (active) 1 else 0)
    }

    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<ProductsCategoryWrapper> {
        override fun createFromParcel(parcel: Parcel): ProductsCategoryWrapper {
            return ProductsCategoryWrapper(parcel)
        }

        override fun newArray(size: Int): Array<ProductsCategoryWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
