/*
 * Displays poll results as rows with the answer text, a percentage, a progress bar set to that
 * percentage and a vote count followed by a Russian word for votes in the right plural form. Rows
 * flagged highlight use a stronger colour, and rows flagged selected show a marker icon. Items are
 * matched by their number when a new list is diffed.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.poll_detail_answer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.CardPollAnswerBinding
import pro.ixvevex.uk_moydom.domain.polls.detail.PollAnswer

class PollAnswersAdapter : ListAdapter<PollAnswer, PollAnswersAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CardPollAnswerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder?.bind(getItem(position))
    }

    class DiffCallback : DiffUtil.ItemCallback<PollAnswer>() {
        /**
         * Answers are matched by number, so a new list that keeps a number is treated as updating
         * that row in place.
         */
        override fun areItemsTheSame(oldItem: PollAnswer, newItem: PollAnswer): Boolean{
            return oldItem.number == newItem.number
        }

        override fun areContentsTheSame(oldItem: PollAnswer, newItem: PollAnswer): Boolean{
            return oldItem == newItem
        }
    }

    class ViewHolder(private val binding: CardPollAnswerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PollAnswer) {
            val highlightColor = ContextCompat.getColor(itemView.context, R.color.progress_vote_result_indicator_background)
            val defaultColor = ContextCompat.getColor(itemView.context, R.color.light_grey)

            // The plural form depends on the last digit and the last two digits. For 21 these are
            // 1 and 21, giving "голос". For 13 they are 3 and 13, and 13 falls in 10..20, giving
            // "голосов". For 24 they are 4 and 24, giving "голоса". For 5 the else branch gives
            // "голосов".
            val last_number = item.choicesCount % 10
            val last_two_numbers = item.choicesCount % 100

            //Получим правильную форму окончания в словах-подписях после чисел
            val word = if (last_two_numbers in 10..20) "голосов" else when (last_number) {
                1 -> "голос"
                in 2..4 -> "голоса"
                else -> "голосов"
            }

            binding.run {
                cardPollAnswerTextviewAnswer.text = item.choice
                cardPollAnswerTextviewPercentResult.text = "${item.choicesPercent}%"

                // The same integer shown in the percentage text is used directly as the bar's
                // progress value.
                cardPollAnswerProgressIndicatorResult.progress = item.choicesPercent

                cardPollAnswerTextviewAnswerResult.text = "${item.choicesCount} $word"

                // Both branches set the indicator colour and both text colours, so a recycled row
                // never keeps the previous item's highlight state.
                if (!item.highlight) {
                    cardPollAnswerProgressIndicatorResult.setIndicatorColor(defaultColor)
                    cardPollAnswerTextviewAnswer.setTextColor(ContextCompat.getColor(itemView.context, R.color.stormy))
                    cardPollAnswerTextviewPercentResult.setTextColor(ContextCompat.getColor(itemView.context, R.color.stormy))
                } else {
                    cardPollAnswerProgressIndicatorResult.setIndicatorColor(highlightColor)
                    cardPollAnswerTextviewAnswer.setTextColor(ContextCompat.getColor(itemView.context, R.color.deep_ocean))
                    cardPollAnswerTextviewPercentResult.setTextColor(ContextCompat.getColor(itemView.context, R.color.deep_ocean))
                }

                // Устанавливаем видимость ImageView
                cardPollQuestionImageviewMyAnswer.visibility = if (item.selected) View.VISIBLE else View.GONE

                // show() runs on every bind, after the values and colours are set, so the
                // indicator is visible for each row.
                cardPollAnswerProgressIndicatorResult.show()
            }
        }
    }
}
