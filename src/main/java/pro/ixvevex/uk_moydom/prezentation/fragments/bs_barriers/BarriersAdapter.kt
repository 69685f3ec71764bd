/*
 * Shows each barrier as a card with its description, optional image and an open button that passes
 * the barrier to onOpenClick. The barrier's isOpening flag decides the button state: disabled with
 * a progress indicator while opening, otherwise labelled and given a phone icon unless isApi is
 * set. DiffCallback matches rows by phone and compares them by full equality, so a change in
 * isOpening or isApi rebinds only the affected card.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.bs_barriers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.github.razir.progressbutton.showProgress
import com.squareup.picasso.Picasso
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.CardBarrierBinding
import pro.ixvevex.uk_moydom.domain.models.barriers.Barrier
import pro.ixvevex.uk_moydom.utils.validation.FunctionsValid

class BarriersAdapter(
    private val onOpenClick: (item: Barrier) -> Unit
) : ListAdapter<Barrier, BarriersAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the card to the parent itself.
        val binding = CardBarrierBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onOpenClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: CardBarrierBinding,
        private val onOpenClick: (item: Barrier) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        // Returns null when the barrier has no image
        fun bind(item: Barrier): Unit? {
            // The listener is set again on every bind so that a reused holder reports the barrier
            // it now shows.
            binding.openButton.setOnClickListener { view ->
                onOpenClick(item)
            }
            // Disabling during opening stops repeated taps from starting another open of the same
            // barrier.
            binding.openButton.isEnabled = !item.isOpening
            binding.description.text = item.description
            if (item.isOpening) {
                binding.openButton.icon = null
                binding.openButton.showProgress {
                    progressColor =
                        ContextCompat.getColor(itemView.context,R.color.primary_color)
                }
            } else {
                // The label is set again because a reused holder may last have shown the progress
                // state.
                binding.openButton.text = "Открыть"
                // The phone icon appears when isApi is false: on a barrier opened by its phone, and
                // on the others while one barrier is opening.
                binding.openButton.icon = if (item.isApi) null else ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_phone
                )
            }
            // Cancelling the pending load and clearing the drawable keeps a recycled card from
            // showing the previous barrier's picture or receiving its late result.
            Picasso.get().cancelRequest(binding.image)
            binding.image.setImageDrawable(null)
            return item.image?.let {
                val url = it.path
                // An invalid path leaves the image empty, without the placeholder.
                if (FunctionsValid().isValidUrl(url)) {
                    Picasso.get().load(it.path)
                        .placeholder(R.drawable.icon_imageview_barrier_load)
                        .into(binding.image)
                }
            }
        }
    }



    class DiffCallback : DiffUtil.ItemCallback<Barrier>() {
        override fun areItemsTheSame(oldItem: Barrier, newItem: Barrier): Boolean {
            // Two barriers with the same phone are treated as the same row.
            return oldItem.phone == newItem.phone
        }

        override fun areContentsTheSame(oldItem: Barrier, newItem: Barrier): Boolean {
            // Because isOpening and isApi are compared too, a change to either one counts as
            // changed content.
            return oldItem == newItem
        }
    }

}
