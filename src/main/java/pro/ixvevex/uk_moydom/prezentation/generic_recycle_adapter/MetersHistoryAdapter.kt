/*
 * Maps each Meters_pribor_data item to a card_meters_data row built by MetersDataViewHolder, and
 * any other item to the card_empty placeholder; no listener is given, so holders are bound with a
 * null listener.
 */
package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pro.ixvevex.uk_moydom.R

/**
 * The meters and readings of one meter type in the meters history.
 */
class MetersHistoryAdapter : GenericAdapter<SomeData>() {
    override fun getLayoutId(position: Int, obj: SomeData): Int = when (obj) {
        is Meters_pribor_data -> R.layout.card_meters_data
        else -> R.layout.card_empty
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        R.layout.card_meters_data -> ViewHolderFactory.MetersDataViewHolder(view)
        else -> ViewHolderFactory.EmptyViewHolder(view)
    }
}
