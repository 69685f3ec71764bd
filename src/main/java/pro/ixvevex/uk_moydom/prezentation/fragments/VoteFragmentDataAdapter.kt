/*
 * Supplies the list's layout and holder: every item, at any position, uses the card_vote layout
 * and a VoteViewHolder. The owning fragment is passed on to GenericAdapter.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.GenericAdapter
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.ViewHolderFactory

class VoteFragmentDataAdapter(fragment:VoteFragment) : GenericAdapter<SomeData>(fragment) {
    override fun getLayoutId(position: Int, obj: SomeData): Int {
        return R.layout.card_vote
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolderFactory.VoteViewHolder(view)
    }
}
