package pro.ixvevex.uk_moydom.prezentation.fragments.hotel_analytics

import androidx.recyclerview.widget.DiffUtil
import pro.ixvevex.uk_moydom.domain.models.hotel.HotelStatisticsMonth

class GraphItemDiffCallback : DiffUtil.ItemCallback<HotelStatisticsMonth>() {

    /**
     * A bar of the graph stands for one month of the selected year.
     */
    override fun areItemsTheSame(oldItem: HotelStatisticsMonth, newItem: HotelStatisticsMonth): Boolean {
        return oldItem.month == newItem.month
    }

    override fun areContentsTheSame(oldItem: HotelStatisticsMonth, newItem: HotelStatisticsMonth): Boolean {
        return oldItem == newItem
    }
}
