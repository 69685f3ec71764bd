/*
 * Lists poll options as radio-button rows and reports the chosen option through onItemClick,
 * either from a tap on the row or from its button becoming checked. The checked state comes only
 * from each item's select flag, so the caller has to submit a new list to move the selection.
 * Items are diffed by id.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.poll_detail_answer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pro.ixvevex.uk_moydom.databinding.CardPollAnswerRadiobuttonBinding
import pro.ixvevex.uk_moydom.domain.polls.detail.PollAnswerChoice

class PollAnswersChoiceAdapter(
    private val onItemClick: (PollAnswerChoice) -> Unit
) : ListAdapter<PollAnswerChoice, PollAnswersChoiceAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CardPollAnswerRadiobuttonBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder?.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: CardPollAnswerRadiobuttonBinding,
        private val onItemClick: (PollAnswerChoice) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PollAnswerChoice) {
            binding.root.setOnClickListener {
                onItemClick(item)
            }

            binding.cardPollAnswerRadiobuttonRb.apply {
                text = item.label
                // The listener is detached before isChecked is set, so binding a selected item or
                // reusing a recycled row does not fire onItemClick. It is then reattached so that
                // user taps still report.
                setOnCheckedChangeListener(null)
                isChecked = item.select
                // Only a change to checked reports, so unchecking a button never calls
                // onItemClick.
                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) onItemClick(item)
                }
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<PollAnswerChoice>() {
        override fun areItemsTheSame(oldItem: PollAnswerChoice, newItem: PollAnswerChoice): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: PollAnswerChoice, newItem: PollAnswerChoice): Boolean {
            return oldItem == newItem
        }
    }
}
