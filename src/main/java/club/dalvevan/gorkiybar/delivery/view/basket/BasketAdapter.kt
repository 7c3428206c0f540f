/*
 * Shows basket items as RecyclerView rows, each with a product title, the names of the chosen
 * modifications, the full price and a quantity stepper. User actions on a row go to the
 * BasketItemListener: a row tap, a quantity change, or a delete request when the stepper drops
 * below 1. The adapter only reads the list. The owner keeps it in sync by passing a new list to
 * update, or by removing an item itself and then calling removedAt.
 */
package club.dalvevan.gorkiybar.delivery.view.basket

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.models.basket.BasketItem
import club.dalvevan.gorkiybar.models.Modification
import club.dalvevan.gorkiybar.usecases.library.customviews.incrdecrview.IIncrDecrView
import club.dalvevan.gorkiybar.usecases.library.customviews.incrdecrview.IncrDecrView
import club.dalvevan.gorkiybar.utils.ViewFormatHelper

class BasketAdapter(
    val context: Context,
    var basketItems: ArrayList<BasketItem>,
    val formatHelper: ViewFormatHelper,
    val listener: BasketItemListener
) : RecyclerView.Adapter<BasketAdapter.BasketAdapterVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasketAdapterVH {
        val view = LayoutInflater.from(context).inflate(R.layout.item_basket, parent, false)
        return BasketAdapterVH(view)
    }

    override fun getItemCount(): Int {
        return basketItems.size
    }

    override fun onBindViewHolder(holder: BasketAdapterVH, position: Int) {
        val item = basketItems[position]
        holder.title.text = item.product.description.title
        // Flattens every modification group of the product into one list, then keeps those whose
        // id the basket item selected, in group order. For example, groups [A, B] and [C] with B
        // and C selected give [B, C].
        val modifications = item.product.modifications.map { it.modifications }
            .fold(arrayListOf<Modification>(), { result, groupModifications ->
                result.addAll(groupModifications)
                result
            })
            .filter { item.modificationIds.contains(it.id) }
        holder.showModifications(modifications)
        holder.price.text = formatHelper.formatPrice(item.getFullPrice())
        holder.itemView.setOnClickListener {
            // The position passed is the one captured when this row was last bound.
            listener.onBasketItemClicked(position, item)
        }
        // Detach the previous listener so setting the quantity does not trigger callbacks
        holder.incrDecr.setOnNumberChangedListener {  }
        holder.incrDecr.setCurrentNumber(item.quantity)
        // A value below 1 is sent as a delete request along with the stepper itself, so the
        // listener can act on the view. Any other value is reported as the new quantity.
        holder.incrDecr.setOnNumberChangedListener {
            if (it < 1) {
                listener.onBasketItemDelete(item, holder.incrDecr)
            } else {
                listener.onQuantityChagned(it, item)

            }
        }
        holder.itemView.clipToOutline = true
    }

    fun update(newList: ArrayList<BasketItem>) {
        // This swaps the list reference rather than copying contents, then rebinds every row.
        basketItems = newList
        notifyDataSetChanged()
    }

    fun removedAt(position: Int) {
        // This only notifies the RecyclerView, so the item at this position must already be gone
        // from basketItems or the adapter's count will disagree with the view.
        notifyItemRemoved(position)
    }

    class BasketAdapterVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById<AppCompatTextView>(R.id.item_basket_content_block_title)
        var description: TextView = itemView.findViewById<AppCompatTextView>(R.id.item_basket_content_block_description)
        var price: TextView = itemView.findViewById<AppCompatTextView>(R.id.item_basket_content_block_price)
        var incrDecr: IIncrDecrView = itemView.findViewById<IncrDecrView>(R.id.item_catalog_content_block_quantity)

        fun showModifications(modifications: List<Modification>) {
            // Titles are joined with ", " but not after the last one, so Large and Cheese give
            // "Large, Cheese". An empty result hides the description view.
            val builder = StringBuilder()
            for ((index, item) in modifications.withIndex()) {
                builder.append(item.description.title)
                if (index != modifications.size - 1)
                    builder.append(", ")
            }
            if (builder.isEmpty()) description.visibility = View.GONE
            else description.visibility = View.VISIBLE
            description.text = builder.toString()
        }

    }

}
