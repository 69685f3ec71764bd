/*
 * Maps each Meters_statistics_month item to a card_meters_statistics_month row built by
 * MetersStatisticsMonthViewHolder, and any other item to the card_empty placeholder. No listener
 * is given, so holders are bound with a null listener.
 */
package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pro.ixvevex.uk_moydom.R

/**
 * The monthly bars of one year in the meters statistics chart.
 */
class MetersStatisticYearAdapter : GenericAdapter<SomeData>() {
    override fun getLayoutId(position: Int, obj: SomeData): Int = when (obj) {
        is Meters_statistics_month -> R.layout.card_meters_statistics_month
        else -> R.layout.card_empty
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        R.layout.card_meters_statistics_month -> ViewHolderFactory.MetersStatisticsMonthViewHolder(view)
        else -> ViewHolderFactory.EmptyViewHolder(view)
    }
}
