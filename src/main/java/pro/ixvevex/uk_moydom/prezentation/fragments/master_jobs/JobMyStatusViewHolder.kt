/*
 * Binds a JobStatus row: the status text goes into the label, and the icon resource is chosen from
 * statusCode through a new Functions_for_views instance on each bind.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.master_jobs

import androidx.recyclerview.widget.RecyclerView
import pro.ixvevex.uk_moydom.databinding.CardJobMyStatusBinding
import pro.ixvevex.uk_moydom.domain.jobs.JobStatus
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views

class JobMyStatusViewHolder(private val binding: CardJobMyStatusBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: JobStatus) {
        binding.cardJobMyStatusTextviewStatus.text = item.status
        binding.cardJobMyStatusImageviewStatus.setImageResource(Functions_for_views().get_image_res_for_status_code(item.statusCode))
    }
}
