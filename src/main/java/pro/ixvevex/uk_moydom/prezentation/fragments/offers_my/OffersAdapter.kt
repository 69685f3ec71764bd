/*
 * Shows offers as clickable cards in a RecyclerView, with DiffUtil matching rows by offer id so
 * that each submitted list updates only the rows that changed. Each ViewHolder receives the click
 * callback when it is created. Every bind fills in the date, text and support count, and uses the
 * offer's status code to pick the like icon and result badge.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.offers_my

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.CardOfferBinding
import pro.ixvevex.uk_moydom.domain.models.offers.list.Offer

class OffersAdapter(
    private val onItemClick: (Offer) -> Unit
) : ListAdapter<Offer, OffersAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CardOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class DiffCallback : DiffUtil.ItemCallback<Offer>() {
        override fun areItemsTheSame(oldItem: Offer, newItem: Offer): Boolean {
            // Rows count as the same offer when their ids match. Contents are then compared with
            // Offer's equals to decide whether the row must be rebound.
            return oldItem.id == newItem.id
        }
        override fun areContentsTheSame(oldItem: Offer, newItem: Offer): Boolean {
            return oldItem == newItem
        }

    }

    class ViewHolder(
        private val binding: CardOfferBinding,
        private val onItemClick: (Offer) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Offer) {
            // The listener is set again on each bind because holders are recycled. Without this, a
            // reused card would report the offer it showed before.
            binding.root.setOnClickListener { onItemClick.invoke(item) }
            binding.date.text = item.date
            binding.content.text = item.content
            binding.likeCount.text = item.supportedBy.toString()

            // A status code other than these three leaves both images as the holder last showed
            // them.
            when(item.statusCode) {
                "accepted" -> {
                    binding.like.setImageResource(R.drawable.icon_like)
                    // Resource id 0 clears the badge, so accepted offers show no result mark.
                    binding.result.setImageResource(0)
                }
                "executed" -> {
                    binding.like.setImageResource(R.drawable.icon_like_grey)
                    binding.result.setImageResource(R.drawable.ic_checked_green)
                }
                "cancelled" -> {
                    binding.like.setImageResource(R.drawable.icon_like_grey)
                    binding.result.setImageResource(R.drawable.ic_close_bright_red)
                }
            }
        }
    }
}
