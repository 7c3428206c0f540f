/*
 * Inflates one ItemChangeEstablishmentBinding row per establishment and leaves drawing and click
 * handling to ChangeEstablishmentViewHolder.
 */
package club.dalvevan.gorkiybar.view.establishment.changeEstablishment

import android.view.LayoutInflater
import android.view.ViewGroup
import club.dalvevan.gorkiybar.databinding.ItemChangeEstablishmentBinding
import club.dalvevan.gorkiybar.view.establishment.DistanceClickListener
import club.dalvevan.gorkiybar.view.establishment.EstablishmentClickListener
import club.dalvevan.gorkiybar.view.establishment.EstablishmentsAdapter

/**
 * The pickup establishments; the one the order is from now is highlighted.
 */
class ChangeEstablishmentAdapter(
    private val listener: EstablishmentClickListener,
    private val currentEstablishmentId: Int,
    private val onDistanceClickedListener: DistanceClickListener,
    distanceAvailable: Boolean,
) : EstablishmentsAdapter<ChangeEstablishmentViewHolder>(distanceAvailable) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChangeEstablishmentViewHolder =
        ChangeEstablishmentViewHolder(
            ItemChangeEstablishmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: ChangeEstablishmentViewHolder, position: Int) {
        // distanceAvailable is read at bind time, so a flag changed by setItems shows after its
        // rebind. The current id goes with every bind so the holder can tell the current row from
        // the others.
        holder.bind(distanceAvailable, list[position], listener, currentEstablishmentId, onDistanceClickedListener)
    }
}
