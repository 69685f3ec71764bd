/*
 * Shows a list of Benefit items as cards, each with a title and a play icon that appears only when
 * the item's video link passes the URL check. ListAdapter compares each submitted list with
 * DiffCallback, matching items by name and redrawing a card when its value differs. Each view
 * holder gets the click callback when it is created and binds it to the current item on every
 * bind.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.master_services

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pro.ixvevex.uk_moydom.databinding.CardEasyLifeBenefitBinding
import pro.ixvevex.uk_moydom.domain.models.services.Benefit
import pro.ixvevex.uk_moydom.utils.validation.FunctionsValid

class EasyLifeAdapter(private val onPlayItemClick: (Benefit) -> Unit) :
    ListAdapter<Benefit, EasyLifeAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val vb = CardEasyLifeBenefitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(vb, onPlayItemClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class ViewHolder(
        private val binding: CardEasyLifeBenefitBinding,
        private val onPlayItemClick: (Benefit) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Benefit) {
            // The listener is set again on every bind because holders are recycled, so a tap
            // reports the benefit shown now, not one bound earlier.
            binding.imagePlay.setOnClickListener { onPlayItemClick(item) }
            binding.title.text = item.name
            // Visibility is set in both branches so a recycled card does not keep the previous
            // item's icon state.
            binding.imagePlay.visibility = if (FunctionsValid().isValidUrl(item.videoLink)) View.VISIBLE else View.GONE
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<Benefit>() {
        override fun areItemsTheSame(oldItem: Benefit, newItem: Benefit): Boolean {
            // Identity is the name alone, so two benefits with equal names count as the same item
            // when lists are diffed.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: Benefit, newItem: Benefit): Boolean {
            return oldItem == newItem
        }
    }

}
