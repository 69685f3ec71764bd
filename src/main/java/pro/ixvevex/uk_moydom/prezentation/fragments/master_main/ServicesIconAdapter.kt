/*
 * Shows dashboard services as icon cards in a RecyclerView list. DiffCallback diffs each submitted
 * list. onCreateViewHolder inflates a card binding, and ViewHolder.bind writes the service name
 * and picks a drawable from the service's action. Tapping a card hands that DashboardService to
 * the constructor's callback.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.master_main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.CardServiceIconBinding
import pro.ixvevex.uk_moydom.domain.models.dashboard.DashboardService
import pro.ixvevex.uk_moydom.domain.models.dashboard.ServiceAction

class ServicesIconAdapter(private val onItemClick: (item: DashboardService) -> Unit) :
    androidx.recyclerview.widget.ListAdapter<DashboardService, ServicesIconAdapter.ViewHolder>(
        DiffCallback()
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            CardServiceIconBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onItemClick
        )
    }

    /**
     * getItem reads from the list last submitted to the ListAdapter, so position must lie within
     * that list's current size.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: CardServiceIconBinding,
        private val onItemClick: (item: DashboardService) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DashboardService) {
            // The listener is set again on every bind, so a recycled holder reports the service it
            // now shows.
            binding.root.setOnClickListener {
                onItemClick(item)
            }
            binding.cardServiceIconTextview.text = item.name
            // Each listed ServiceAction maps to one bundled drawable; for example, docs uses
            // icon_service_documents. Any other action falls into the empty else branch, which
            // leaves the image view as it is.
            when (item.action) {
                ServiceAction.video -> binding.cardServiceIconImageview.setImageResource(R.drawable.icon_service_video)
                ServiceAction.barrier -> binding.cardServiceIconImageview.setImageResource(R.drawable.icon_service_barrier)
                ServiceAction.offer -> binding.cardServiceIconImageview.setImageResource(R.drawable.icon_service_offer)
                ServiceAction.poll -> binding.cardServiceIconImageview.setImageResource(R.drawable.icon_service_poll)
                ServiceAction.vote -> binding.cardServiceIconImageview.setImageResource(R.drawable.icon_service_vote)
                ServiceAction.cleaning -> binding.cardServiceIconImageview.setImageResource(R.drawable.icon_service_cleaning)
                ServiceAction.notification -> binding.cardServiceIconImageview.setImageResource(R.drawable.icon_service_notification)
                ServiceAction.pass -> binding.cardServiceIconImageview.setImageResource(R.drawable.icon_service_pass)
                ServiceAction.intercom -> binding.cardServiceIconImageview.setImageResource(R.drawable.icon_service_intercom)
                ServiceAction.basip -> binding.cardServiceIconImageview.setImageResource(R.drawable.icon_service_basip)
                ServiceAction.docs -> binding.cardServiceIconImageview.setImageResource(R.drawable.icon_service_documents)
                else -> {}
            }
        }
    }


    private class DiffCallback : DiffUtil.ItemCallback<DashboardService>() {

        /**
         * Items are matched by action alone, so two services with the same action in one list
         * count as the same row to DiffUtil.
         */
        override fun areItemsTheSame(oldItem: DashboardService, newItem: DashboardService): Boolean {
            return oldItem.action == newItem.action
        }

        /**
         * Once two items are matched by action, the row is rebound only when the old and new
         * objects are not equal under ==.
         */
        override fun areContentsTheSame(oldItem: DashboardService, newItem: DashboardService): Boolean {
            return oldItem == newItem
        }
    }



}
