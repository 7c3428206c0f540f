/*
 * Shows Bonus rows in a RecyclerView. Each holder is built by PointsOrderTableViewHolder.create,
 * and every bound row gets the same requestClick callback, which receives the bonus amount typed
 * into that row as a Double.
 */
package club.dalvevan.gorkiybar.ordertable.checkout.adapter.points

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import club.dalvevan.gorkiybar.view.delivery.checkout.Bonus

class PointsOrderTableAdapter(private val requestClick: (Double) -> Unit) :
    ListAdapter<Bonus, PointsOrderTableViewHolder>(PointsDiffCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointsOrderTableViewHolder =
        PointsOrderTableViewHolder.create(parent)

    override fun onBindViewHolder(holder: PointsOrderTableViewHolder, position: Int) {
        holder.bind(getItem(position), requestClick)
    }
}
