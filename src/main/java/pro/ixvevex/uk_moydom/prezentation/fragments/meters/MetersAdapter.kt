/*
 * Shows meter items in a RecyclerView: each new holder gets its own inflated card binding plus the
 * shared click callback, and each bind passes the item at that position to the holder.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.meters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import pro.ixvevex.uk_moydom.databinding.CardMetersBinding
import pro.ixvevex.uk_moydom.domain.meter.MeterItem

class MetersAdapter(
    private val onItemClick: (MeterItem) -> Unit
) : ListAdapter<MeterItem, ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            CardMetersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem reads the list last submitted to this ListAdapter, so the position must come
        // from RecyclerView's current layout.
        holder.bind(getItem(position))
    }

}
