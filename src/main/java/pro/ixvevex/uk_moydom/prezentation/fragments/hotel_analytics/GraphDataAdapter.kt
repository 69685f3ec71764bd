/*
 * Supplies month bars to a RecyclerView. ListAdapter diffs each submitted list with
 * GraphItemDiffCallback, every row inflates a CardHotelStatisticsMonthBinding, and binding passes
 * the item at that position to GraphViewHolder.bind.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.hotel_analytics

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import pro.ixvevex.uk_moydom.databinding.CardHotelStatisticsMonthBinding
import pro.ixvevex.uk_moydom.domain.models.hotel.HotelStatisticsMonth

class GraphDataAdapter() :
    ListAdapter<HotelStatisticsMonth, GraphViewHolder>(GraphItemDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): GraphViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        val binding = CardHotelStatisticsMonthBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GraphViewHolder(binding = binding)
    }

    override fun onBindViewHolder(holder: GraphViewHolder, position: Int) {
        val graphData = getItem(position)
        holder.bind(graphData)
    }

}
