package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter for a list of items of any type. The layout id that getLayoutId returns for
 * an item is also its view type: onCreateViewHolder inflates that layout and hands it to
 * getViewHolder, and the holder, a Binder, shows the item and reports clicks to listener.
 */
abstract class GenericAdapter<T>(private val listener: OnItemClickListener<T>? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listItems: List<T> = emptyList()

    /**
     * Replaces the whole list. A copy is kept, so the caller may go on changing its own list and
     * call update again.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun update(list: List<T>) {
        listItems = list.toList()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T = listItems[position]

    override fun getItemCount(): Int = listItems.size

    override fun getItemViewType(position: Int): Int = getLayoutId(position, listItems[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return getViewHolder(view, viewType)!!
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Binder<T>).bind(listItems[position], listener)
    }

    /**
     * The layout resource of the row for obj at position; it is used as the view type.
     */
    abstract fun getLayoutId(position: Int, obj: T): Int

    /**
     * The holder for a row of type viewType (a layout id from getLayoutId), built on the inflated
     * view. It must implement Binder.
     */
    abstract fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder?

    interface Binder<T> {
        fun bind(data: T, listener: OnItemClickListener<T>?)
    }
}
