/*
 * Tells DiffUtil how to match entries in a mixed list of Job cards and JobStatus rows.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.master_jobs

import androidx.recyclerview.widget.DiffUtil
import pro.ixvevex.uk_moydom.domain.jobs.Job
import pro.ixvevex.uk_moydom.domain.jobs.JobStatus
import pro.ixvevex.uk_moydom.domain.jobs.TreatmntStatusListItem

class DiffCallback : DiffUtil.ItemCallback<TreatmntStatusListItem>() {
    override fun areItemsTheSame(oldItem: TreatmntStatusListItem, newItem: TreatmntStatusListItem): Boolean {
         // Jobs match by id and statuses match by statusCode. A Job and a JobStatus do not match
         // each other, and any other subtype yields false.
         return (oldItem is Job && newItem is Job) && (oldItem.id == newItem.id)
             || (oldItem is JobStatus && newItem is JobStatus) && (oldItem.statusCode == newItem.statusCode)
    }

    override fun areContentsTheSame(oldItem: TreatmntStatusListItem, newItem: TreatmntStatusListItem): Boolean {
        // Contents are compared by equality only between items of the same kind. Other pairings
        // are treated as changed.
        return (oldItem is Job && newItem is Job) && (oldItem == newItem)
            || (oldItem is JobStatus && newItem is JobStatus) && (oldItem == newItem)
    }
}
