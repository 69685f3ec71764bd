/*
 * Renders passes as cards in a RecyclerView, each showing an icon, a title, the validity period
 * and a delete button. Lists arrive through ListAdapter, whose DiffCallback pairs old and new
 * passes by id and rebinds a card only when the pass differs by equality. onBindViewHolder hands
 * each pass to ViewHolder.bind, and delete taps go back through the lambda given to the adapter's
 * constructor.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.passes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.CardPassBinding
import pro.ixvevex.uk_moydom.domain.pass.Pass
import pro.ixvevex.uk_moydom.domain.pass.PassType

/**
 * The delete lambda is handed to every holder, so the caller decides what a delete tap does.
 */
class PassesAdapter(
    private val onDeleteItemClick: (Pass) -> Unit
) : ListAdapter<Pass, PassesAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CardPassBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return ViewHolder(binding, onDeleteItemClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind (getItem(position))
    }

    class ViewHolder(
         private val binding: CardPassBinding,
         private val onDeleteItemClick: (Pass) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Pass) {
            with(binding) {
                when (item.type) {
                    PassType.AUTO -> {
                        image.setImageResource(R.drawable.icon_car)
                        // A car pass is titled by brand and number joined with a space, for
                        // example "Lada" and "A123" give "Lada A123".
                        title.text = item.carBrand + " " + item.carNumber
                    }
                    PassType.PERSON -> {
                        image.setImageResource(R.drawable.icon_person)
                        title.text = item.passFio
                    }
                    else -> {}
                }
                period.text = item.dateStart + " - " + item.dateEnd
                // The listener is set again on each bind so it captures the pass now shown, not
                // one from an earlier bind of this recycled view.
                imageDelete.setOnClickListener {
                    onDeleteItemClick(item)
                }
                imageDelete.isEnabled = item.isEnabledToDelete
                // While a pass is being deleted the delete icon is removed from the layout and the
                // progress indicator takes its place; otherwise the indicator is INVISIBLE and
                // still keeps its space.
                imageDelete.visibility = if (item.isDeleting) View.GONE else View.VISIBLE
                deletingIndicator.visibility = if (item.isDeleting) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<Pass>() {
        override fun areItemsTheSame(oldItem: Pass, newItem: Pass): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Pass, newItem: Pass): Boolean {
            // Comparing the whole pass means any field change, such as isDeleting flipping, counts
            // as changed content and makes the card rebind.
            return oldItem == newItem
        }
    }
}
