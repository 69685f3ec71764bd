/*
 * Maps chat list items to layouts and view holders. A Chat_mess picks the sent or received card by
 * its my flag, a Date gets a centred label card, and anything else gets an empty card. The layout
 * id that getLayoutId returns serves as the view type getViewHolder switches on, so the two must
 * stay in step.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Chat_mess
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Date
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.GenericAdapter
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.ViewHolderFactory

/**
 * The fragment is passed both to the base adapter and to the two message view holders.
 */
class DataAdapter(private val chatFragment: ChatUkFragment) :GenericAdapter<SomeData>(chatFragment) {
    override fun getLayoutId(position: Int, obj: SomeData): Int {

        if(obj is Chat_mess){
            if(obj.my){
                return R.layout.card_chat_my_mess
            }else{
                return R.layout.card_chat_mess
            }
        }
        if(obj is Date){
            return R.layout.card_date_in_center
        }
        return R.layout.card_empty
    }

    /**
     * viewType here is the layout id from getLayoutId; any unmatched id falls back to
     * EmptyViewHolder.
     */
    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            R.layout.card_chat_mess -> ViewHolderFactory.ChatViewHolder(view,chatFragment)
            R.layout.card_chat_my_mess -> ViewHolderFactory.ChatMyViewHolder(view,chatFragment)
            R.layout.card_date_in_center -> ViewHolderFactory.DateViewHolder(view)
            else -> ViewHolderFactory.EmptyViewHolder(view)
        }
    }
}
