/*
 * Shows Service items as cards with a title and an icon that Picasso loads, and handles two taps:
 * the whole card calls onItemClick and the order button calls onCreateOrderClick. ListAdapter
 * compares each submitted list with DiffCallback, matching items by id and redrawing a card when
 * its value differs. Each bind sets both listeners to the current item, because holders are
 * recycled.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.master_services

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.CardServiceCellBinding
import pro.ixvevex.uk_moydom.domain.models.services.Service
import pro.ixvevex.uk_moydom.utils.validation.FunctionsValid

class ServicesAdapter(
    private val onItemClick: (Service) -> Unit,
    private val onCreateOrderClick: (Service) -> Unit
) :
    ListAdapter<Service, ServicesAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val vb = CardServiceCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(vb, onItemClick, onCreateOrderClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class ViewHolder(
        private val binding: CardServiceCellBinding,
        private val onItemClick: (Service) -> Unit,
        private val onCreateOrderClick: (Service) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Service) {

            binding.root.setOnClickListener { onItemClick(item) }
            binding.createOrderButton.setOnClickListener { onCreateOrderClick(item) }
            binding.title.text = item.name
            // An icon path that passes the URL check is loaded with no_image shown while it loads
            // and again if the load fails.
            if (FunctionsValid().isValidUrl(item.iconSmall.path)) Picasso.get().load(item.iconSmall.path)
                .placeholder(R.drawable.no_image).error(R.drawable.no_image).into(binding.icon)
            else {
                // The cancel matters for recycled holders, because a load started for an earlier
                // item could finish later and cover the placeholder set for this one.
                Picasso.get().cancelRequest(binding.icon)
                binding.icon.setImageResource(R.drawable.no_image)
            }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<Service>() {
        override fun areItemsTheSame(oldItem: Service, newItem: Service): Boolean {
            // Items match by id, so a service whose name or icon changes is updated in place
            // instead of being removed and inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Service, newItem: Service): Boolean {
            return oldItem == newItem
        }
    }
}
