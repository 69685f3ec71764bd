/*
 * Shows polls as cards in a RecyclerView and reports a tap on a card or its join button through
 * the onItemClick callback. Lists are submitted through ListAdapter, and DiffCallback uses id for
 * identity and Poll equality for content.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.polls

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pro.ixvevex.uk_moydom.databinding.CardPollBinding
import pro.ixvevex.uk_moydom.domain.models.polls.list.Poll
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views

class PollsAdapter(
    private val onItemClick: (Poll) -> Unit
) : ListAdapter<Poll, PollsAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CardPollBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: CardPollBinding,
        private val onItemClick: (Poll) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Poll) {
            // Listeners are set again on each bind, so a recycled card always reports the poll it
            // currently shows.
            binding.root.setOnClickListener { onItemClick(item) }
            binding.joinButton.setOnClickListener { onItemClick(item) }

            binding.period.text = item.period
            binding.theme.text = item.question
            binding.pollsCount.text = item.answers

            // avatars
            Functions_for_views().load_poll_avatars(
                binding.avatar1, binding.avatar2, binding.avatar3,
                item.photos.toTypedArray(),
            )

            // The avatar row is hidden when the poll has no photos, but the loader above still
            // runs with an empty array.
            binding.avatars.isVisible = item.photos.isNotEmpty()

            // join button
            binding.joinButton.isVisible = item.mode == "active"
            binding.joinButton.isEnabled = !item.selected
            binding.joinButton.text = if (item.selected) {
                "Вы участвовали"
            } else {
                "Участвовать"
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<Poll>() {
        override fun areItemsTheSame(oldItem: Poll, newItem: Poll) = oldItem.id == newItem.id
        /**
         * A card with the same id is rebound only when its new Poll is not equal to the old one.
         */
        override fun areContentsTheSame(oldItem: Poll, newItem: Poll) = oldItem == newItem
    }
}
