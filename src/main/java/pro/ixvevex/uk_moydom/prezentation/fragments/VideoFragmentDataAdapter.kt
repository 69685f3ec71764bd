/*
 * Adapter for VideoFragment's horizontal camera strip. Every item uses the card_video layout,
 * whatever its position or type, so the strip has a single view type.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.GenericAdapter
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.ViewHolderFactory

class VideoFragmentDataAdapter(fragment: VideoFragment) : GenericAdapter<SomeData>(fragment) {
    override fun getLayoutId(position: Int, obj: SomeData): Int {
        // Every row is a camera card.
        return R.layout.card_video
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        // Binding of each camera card is left to VideoViewHolder.
        return ViewHolderFactory.VideoViewHolder(view)
    }
}
