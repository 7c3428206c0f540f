/*
 * Drives a RecyclerView list of addresses where a mode decides which special rows (current
 * location, choose on map) appear before the stored AddressObject entries. getItemCount and
 * getItemViewType lay out the rows for the current mode, and onBindViewHolder maps each row back
 * to an index in list, shifting by one wherever a choose-on-map row sits in front.
 * enableSearchMode, enableDefaultMode and updateData change list in place and then notify the
 * adapter, so any other change to list needs its own notify call. A click on any row hands its
 * bound AddressObject, or null, to the listener.
 */
package club.dalvevan.gorkiybar.view.delivery.map

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.models.AddressObject
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener

class SearchAdapter(
    val context: Context,
    private var mode: Mode,
    var list: ArrayList<AddressObject>,
    val listener: OnSearchClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(
) {
    companion object {
        enum class Mode {
            DEFAULT, DEFAULT_NO_LOCATION, DEFAULT_NO_CHOOSE, SEARCH
        }

        /**
         * These three values are the row view types returned by getItemViewType and checked in
         * onBindViewHolder.
         */
        const val CURRENT = 10001
        const val CHOOSE = 10002
        const val SAVED = 10003
    }


    /**
     * Every view type uses the same layout, so onBindViewHolder must set the image and description
     * visibility on each bind, because a recycled row may carry settings from another row kind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.search_bottom_sheet_item, parent, false)
        return SearchItemVH(view)
    }

    override fun getItemCount(): Int {
        // In DEFAULT mode, list[0] feeds the current-location row, and one extra row is added for
        // "choose on map". For example, a list of 3 gives 4 rows: row 0 uses list[0], row 1 is
        // choose, and rows 2 and 3 use list[1] and list[2]. DEFAULT_NO_LOCATION adds the choose
        // row before the whole list.
        return if (mode == Mode.DEFAULT || mode == Mode.DEFAULT_NO_LOCATION) list.size + 1 else list.size
    }

    /**
     * In DEFAULT mode with a list of 3, positions 0, 1, 2 and 3 give CURRENT, CHOOSE, SAVED and
     * SAVED. Any position not matched by a mode's special rows falls through to SAVED.
     */
    override fun getItemViewType(position: Int): Int {
        when(mode){
            Mode.DEFAULT -> {
                if (position == 0) return CURRENT
                if (position == 1) return CHOOSE
            }
            Mode.DEFAULT_NO_LOCATION -> {
                if (position == 0) return CHOOSE
            }
            Mode.DEFAULT_NO_CHOOSE -> {
                if (position == 0) return CURRENT
            }
            Mode.SEARCH -> {
                // Every search row reports CURRENT, but onBindViewHolder does not read the view
                // type in SEARCH mode, so these rows still show a plain address with a secondary
                // line.
                return CURRENT
            }
        }
        return SAVED
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as SearchItemVH
        // Stays null for the choose-on-map row and for a position past the end of list, and the
        // click handler passes that null on.
        var addressItem: AddressObject? = null
        when (mode) {
            Mode.DEFAULT_NO_LOCATION -> {
                if (vh.itemViewType == CHOOSE) {
                    vh.title.text = context.getString(R.string.delivery_select_on_map)
                    vh.description.visibility = View.GONE
                    vh.image.setImageResource(R.drawable.ic_search_pin)
                    vh.image.visibility = View.VISIBLE
                }
                else {
                    // Row 0 is the choose row here, so row 1 reads list[0].
                    addressItem = addressItemAtPosition(position - 1)
                    vh.title.text = addressItem?.mainAddress
                    vh.description.visibility = View.GONE
                    vh.image.setImageResource(R.drawable.ic_search_load)
                    vh.image.visibility = View.VISIBLE
                }
            }
            Mode.DEFAULT -> {
                when (vh.itemViewType) {
                    CHOOSE -> {
                        vh.title.text = context.getString(R.string.delivery_select_on_map)
                        vh.description.visibility = View.GONE
                        vh.image.setImageResource(R.drawable.ic_search_pin)
                        vh.image.visibility = View.VISIBLE
                    }
                    CURRENT -> {
                        // The current-location row is position 0, so it reads list[0]. With an
                        // empty list this gives null and the description shows no text.
                        addressItem = addressItemAtPosition(position)
                        vh.title.text = context.getString(R.string.delivery_current_location)
                        vh.description.text = addressItem?.mainAddress
                        vh.description.visibility = View.VISIBLE
                        vh.image.setImageResource(R.drawable.ic_search_location)
                        vh.image.visibility = View.VISIBLE
                    }
                    else -> {
                        // The "choose on map" row takes position 1, so saved items are shifted by one
                        addressItem = addressItemAtPosition(position - 1)
                        vh.title.text = addressItem?.mainAddress
                        vh.description.visibility = View.GONE
                        vh.image.setImageResource(R.drawable.ic_search_load)
                        vh.image.visibility = View.VISIBLE
                    }
                }
            }
            Mode.DEFAULT_NO_CHOOSE -> {
                if (vh.itemViewType != CURRENT) {
                    // No choose row exists in this mode, so positions map straight onto list
                    // indices.
                    addressItem = addressItemAtPosition(position)
                    vh.title.text = addressItem?.mainAddress
                    vh.description.visibility = View.GONE
                    vh.image.setImageResource(R.drawable.ic_search_load)
                    vh.image.visibility = View.VISIBLE
                } else {
                    addressItem = addressItemAtPosition(position)
                    vh.title.text = context.getString(R.string.delivery_current_location)
                    vh.description.text = addressItem?.mainAddress
                    vh.description.visibility = View.VISIBLE
                    vh.image.setImageResource(R.drawable.ic_search_location)
                    vh.image.visibility = View.VISIBLE
                }
            }
            else -> {
                // Only SEARCH mode reaches this branch, since the other three modes are handled
                // above.
                addressItem = addressItemAtPosition(position)
                vh.title.text = addressItem?.mainAddress
                vh.description.text = addressItem?.secondaryAddress
                vh.image.visibility = View.GONE
            }
        }
        // The lambda keeps the item bound for this position, so a recycled holder reports its
        // newest item.
        vh.itemView.setOnOneClickListener {
            listener?.onAddressClicked(addressItem)
        }
    }

    /**
     * Returns null for a position at or beyond list.size instead of throwing. Callers never pass a
     * negative index, because they subtract one only on rows after row 0.
     */
    private fun addressItemAtPosition(position: Int): AddressObject? {
        return if (list.size > position) {
            list[position]
        } else {
            null
        }
    }


    /**
     * Only has an effect when the mode is DEFAULT. The list is emptied until search results arrive
     * through updateData.
     */
    fun enableSearchMode() {
        if (mode == Mode.DEFAULT) {
            mode = Mode.SEARCH
            list.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Always switches to DEFAULT, whatever the current mode, and replaces the whole list.
     */
    fun enableDefaultMode(defaultAddressList: List<AddressObject>) {
        mode = Mode.DEFAULT
        list.clear()
        list.addAll(defaultAddressList)
        notifyDataSetChanged()
    }

    fun updateData(newList: ArrayList<AddressObject>) {
        // The diff is computed before list is cleared, while it still holds the old items to
        // compare against newList.
        val result = DiffUtil.calculateDiff(SearchDiffUtilCallback(list, newList))
        list.clear()
        list.addAll(newList)
        result.dispatchUpdatesTo(this)
    }

    /**
     * Looks up the three child views once per holder so that binding does not repeat findViewById.
     */
    class SearchItemVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView
        val title: TextView
        val description: TextView

        init {
            image = itemView.findViewById(R.id.search_bottom_sheet_search_item_iv)
            title = itemView.findViewById(R.id.search_bottom_sheet_search_item_tv_title)
            description = itemView.findViewById(R.id.search_bottom_sheet_search_item_tv_description)
        }
    }


    interface OnSearchClickListener {
        /**
         * Receives null for the choose-on-map row, which carries no address.
         */
        fun onAddressClicked(address: AddressObject?)
    }
}
