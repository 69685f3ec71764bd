/*
 * Feeds one RecyclerView with a mix of Job cards and JobStatus rows. getItemViewType maps each
 * item to a layout id, onCreateViewHolder inflates the holder for that id, and onBindViewHolder
 * checks the item and holder types before binding. The four click callbacks are handed to every
 * JobMyViewHolder. Any other item subtype throws an IllegalStateException.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.master_jobs

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.CardJobMyBinding
import pro.ixvevex.uk_moydom.databinding.CardJobMyStatusBinding
import pro.ixvevex.uk_moydom.domain.jobs.Job
import pro.ixvevex.uk_moydom.domain.jobs.JobStatus
import pro.ixvevex.uk_moydom.domain.jobs.TreatmntStatusListItem

class JobsAdapter(
    private val onItemClick: (Job) -> Unit,
    private val onPayClick: (Job) -> Unit,
    private val onReceiptClick: (Job) -> Unit,
    private val onChatClick: (Job) -> Unit
) : ListAdapter<TreatmntStatusListItem, RecyclerView.ViewHolder>(DiffCallback()) {



    /**
     * Layout resource ids serve as view types because they are unique and can be reused directly
     * as the keys that onCreateViewHolder branches on.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is Job -> R.layout.card_job_my // Тип для работы
            is JobStatus -> R.layout.card_job_my_status // Тип для статуса работы
            else -> throw IllegalStateException("unknown item type")
        }
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType must be one of the two ids returned by getItemViewType. Any other value throws.
        return when (viewType) {
            R.layout.card_job_my -> {
                val binding = CardJobMyBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // The callbacks are fixed when the holder is created. The current item reaches
                // them on each bind.
                JobMyViewHolder(binding, onItemClick, onPayClick, onReceiptClick, onChatClick)

            }

            R.layout.card_job_my_status -> {
                val binding = CardJobMyStatusBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                JobMyStatusViewHolder(binding)
            }

            else -> throw IllegalStateException("unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The holder type check guards against a mismatch. If it fails, the row is left unbound
        // rather than throwing.
        when (item) {
            is Job -> {
                if (holder is JobMyViewHolder) {
                    holder.bind(item)
                }
            }

            is JobStatus -> {
                if (holder is JobMyStatusViewHolder) {
                    holder.bind(item)
                }
            }

            else -> throw IllegalStateException("unknown item type")
        }
    }
}
