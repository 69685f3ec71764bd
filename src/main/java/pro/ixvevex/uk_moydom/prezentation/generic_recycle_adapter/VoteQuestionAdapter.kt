package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pro.ixvevex.uk_moydom.R

/**
 * The rows under a vote question: its attachment, then either the three answers to choose from
 * (open question) or the three results (closed question).
 */
class VoteQuestionAdapter(listener: OnItemClickListener<SomeData>) : GenericAdapter<SomeData>(listener) {
    override fun getLayoutId(position: Int, obj: SomeData): Int = when (obj) {
        is File_data -> R.layout.card_file_record
        is Poll_answer_choise -> R.layout.card_poll_answer_radiobutton
        is Vote_answer -> R.layout.card_vote_answer
        else -> R.layout.card_empty
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        R.layout.card_file_record -> ViewHolderFactory.FileViewHolder(view)
        R.layout.card_poll_answer_radiobutton -> ViewHolderFactory.PollAnswerChoiseViewHolder(view)
        R.layout.card_vote_answer -> ViewHolderFactory.VoteAnswerViewHolder(view)
        else -> ViewHolderFactory.EmptyViewHolder(view)
    }
}
