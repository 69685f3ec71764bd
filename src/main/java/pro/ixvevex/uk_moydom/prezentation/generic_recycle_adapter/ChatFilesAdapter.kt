package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pro.ixvevex.uk_moydom.R

/**
 * The files attached to an incoming chat message. A tap on a file name goes to onClickItem, a tap
 * on its download icon to onClickItem2.
 */
class ChatFilesAdapter(listener: OnItemClickListener<SomeData>) : GenericAdapter<SomeData>(listener) {
    override fun getLayoutId(position: Int, obj: SomeData): Int = when (obj) {
        is File_data -> R.layout.card_file_record
        else -> R.layout.card_empty
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        R.layout.card_file_record -> ViewHolderFactory.FileViewHolder(view)
        else -> ViewHolderFactory.EmptyViewHolder(view)
    }
}
