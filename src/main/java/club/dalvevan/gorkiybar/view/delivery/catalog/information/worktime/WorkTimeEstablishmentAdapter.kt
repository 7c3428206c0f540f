/*
 * Fills a RecyclerView with one schedule row per position. Every WorkTimeHolder gets the same
 * establishment and schedule type, plus its row index, which the holder turns into a weekday. The
 * type defaults to Pickup, so callers pass it only for other schedules.
 */
package club.dalvevan.gorkiybar.view.delivery.catalog.information.worktime

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.databinding.ItemWorkTimeBinding
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.ui.screens.establishmentdetails.WorkTimeType

class WorkTimeEstablishmentAdapter(
    private val establishment: EstablishmentDeliveryObject,
    private val type: WorkTimeType = WorkTimeType.Pickup
) : RecyclerView.Adapter<WorkTimeHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkTimeHolder {
        // attachToRoot is false because the RecyclerView attaches each row itself.
        val binding = ItemWorkTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WorkTimeHolder(binding)
    }

    override fun onBindViewHolder(holder: WorkTimeHolder, position: Int) {
        holder.bind(establishment, type, position)
    }

    // One row per day of the week
    override fun getItemCount() = Constants.WEEK
}
