/*
 * Shows a product's modifications as rows with a radio button in single mode or a checkbox in
 * multiple mode, and keeps the modificationIds list in step with what is ticked. Each bind first
 * sets the button from modificationIds while a no-op listener is attached. It then sends row taps
 * to the button and attaches the listener that edits the ids and reports to
 * OnIngredientCheckListener. In single mode, lastModificationId and lastCheckedPosition track the
 * current choice so the old row can be cleared.
 */
package club.dalvevan.gorkiybar.delivery.view.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.models.Modification
import club.dalvevan.gorkiybar.models.ModificationType
import club.dalvevan.gorkiybar.utils.ViewFormatHelper

/**
 * modificationIds is edited in place, so whoever passed it in reads the current selection from the
 * same list.
 */
class ModificationAdapter(
    val appContext: Context,
    val modifications : ArrayList<Modification>,
    val modificationIds : ArrayList<Int>,
    val type: ModificationType,
    val formatHelper: ViewFormatHelper,
    val listener: OnIngredientCheckListener
) : RecyclerView.Adapter<ModificationAdapter.IngredientAdapterVH>(){

    /**
     * Both fields stay -1 until a checked row is bound or a row is picked, and they are used only
     * by single mode.
     */
    var lastModificationId: Int = -1
    var lastCheckedPosition: Int = -1

    /**
     * Both types inflate the same layout, which holds both buttons, and onBindViewHolder chooses
     * which one is shown.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IngredientAdapterVH {
        return when(type){
            ModificationType.multiple -> {
                val view = LayoutInflater.from(appContext).inflate(R.layout.item_modification, parent, false)
                IngredientAdapterVH(view)
            }
            ModificationType.single -> {
                val view = LayoutInflater.from(appContext).inflate(R.layout.item_modification, parent, false)
                IngredientAdapterVH(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return modifications.size
    }

    override fun onBindViewHolder(holder: IngredientAdapterVH, position: Int) {

        val ingredient = modifications[position]

        holder.title.text = (ingredient.description.title)
        holder.price.text = if (ingredient.price == 0.0) "" else "+ ${formatHelper.formatPrice(ingredient.price)}"

        when(type){
            ModificationType.single -> {
                holder.rb.visibility = View.VISIBLE
                holder.cb.visibility = View.GONE
                // Order matters: the state is set while a no-op listener is attached, so only
                // later toggles made through setItemClickList reach the listener from
                // setCheckedList.
                setChecked(holder.rb, ingredient, position)
                setItemClickList(holder.rb, holder.itemView)
                setCheckedList(holder.rb, ingredient, position)
            }
            ModificationType.multiple -> {
                holder.rb.visibility = View.GONE
                holder.cb.visibility = View.VISIBLE
                setChecked(holder.cb, ingredient, position)
                setItemClickList(holder.cb, holder.itemView)
                setCheckedList(holder.cb, ingredient, position)
            }
        }
    }

    fun setChecked(btn : CompoundButton, modification: Modification, pos : Int){
        // A recycled holder still holds the listener from its previous item. It is cleared before
        // setting the checked state so that reset is not reported as a user change and does not change the ids.
        if(modificationIds.contains(modification.id)) {
            removeListener(btn)
            btn.isChecked = true
            lastCheckedPosition = pos
            lastModificationId = modification.id
        }
        else {
            removeListener(btn)
            btn.isChecked = false
        }
    }

    fun removeListener(btn : CompoundButton){
        // The no-op listener replaces the old one, which still holds the previous item's
        // modification and position.
        btn.setOnCheckedChangeListener { _, _ -> }
    }

    fun setItemClickList(btn : CompoundButton, view : View){
        // The button is disabled, so all toggling goes through the row click. In single mode a tap
        // on a checked row is ignored, so a choice can only be changed by picking another row,
        // never cleared.
        btn.isEnabled = false
        view.setOnClickListener {
            if(!(type == ModificationType.single && btn.isChecked))
                btn.isChecked = !btn.isChecked
        }
    }

    fun setCheckedList(btn : CompoundButton, modification: Modification, position: Int){
        btn.setOnCheckedChangeListener { _, isChecked ->
            listener.onCheckChanged(modification, isChecked)
            if(isChecked) modificationIds.add(modification.id)
            else modificationIds.remove(modification.id)
            // Example: ids are [5] and lastModificationId is 5 at position 0. Picking id 7 at
            // position 2 gives [5, 7], then 5 is removed to leave [7], row 0 is redrawn, and the
            // last id becomes 7 at position 2.
            if(type == ModificationType.single){
                // single choice: drop the previously selected modification
                modificationIds.remove(modificationIds.firstOrNull { it == lastModificationId })
                // Rebinding the old row runs setChecked, which unchecks it because its id is gone,
                // without firing this listener.
                notifyItemChanged(lastCheckedPosition)
                lastModificationId = modification.id
                lastCheckedPosition = position
            }
        }
    }

    class IngredientAdapterVH(itemView: View) : RecyclerView.ViewHolder(itemView){
        val title : AppCompatTextView = itemView.findViewById(R.id.item_modification_title)
        val cb : AppCompatCheckBox = itemView.findViewById(R.id.item_modification_checkbox)
        val rb : AppCompatRadioButton = itemView.findViewById(R.id.item_modification_rb)
        val price : AppCompatTextView = itemView.findViewById(R.id.item_modification_price)
    }
}
