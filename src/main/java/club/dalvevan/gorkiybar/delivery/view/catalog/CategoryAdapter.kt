/*
 * Lists the categories held by CategoryManager and draws the active one as activated. Tapping an
 * inactive row asks the manager to switch the current category. The manager's callback gives the
 * new and old positions, both rows are redrawn, and OnCategoryClickListener is told. The manager
 * owns the list and the active flags, so the adapter only reads them.
 */
package club.dalvevan.gorkiybar.delivery.view.catalog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.delivery.managers.CategoryManager

class CategoryAdapter(
    val context: Context,
    val categoryManager: CategoryManager,
    val onItemClickListener: OnCategoryClickListener
) :
    RecyclerView.Adapter<CategoryAdapter.CategoryAdapterVH>() {

    class CategoryAdapterVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val categoryTitleTV: TextView = itemView.findViewById<AppCompatTextView>(R.id.item_category_tv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryAdapterVH {
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.item_category, null, false
        )
        return CategoryAdapterVH(view)
    }

    override fun getItemCount(): Int {
        return categoryManager.categoryList.size
    }

    override fun onBindViewHolder(holder: CategoryAdapterVH, position: Int) {
        val currentItem = categoryManager.categoryList[position]

        holder.categoryTitleTV.text = currentItem.productsCategory.description.title

        holder.itemView.setOnClickListener {
            // A tap on the category that is already active does nothing, so the listener fires
            // only on a real change.
            if (!currentItem.active) {
                // The callback gives the new position first, then the previous one. Both rows are
                // rebound so only one stays activated, and then the listener gets the tapped
                // position, with the new position as its second argument too.
                categoryManager.setCurrentCategory(position) { newPosition, oldPosition ->
                    updateItem(newPosition)
                    updateItem(oldPosition)
                    onItemClickListener.onClicked(position, newPosition, currentItem.productsCategory)
                }
            }
        }

        // This is set on every bind so a recycled row does not keep the previous category's state.
        holder.itemView.isActivated = currentItem.active

    }

    fun updateItem(pos : Int){
        notifyItemChanged(pos)
    }
}
