/*
 * Shows dashboard banners in a RecyclerView list. Each card has a title, a text and an optional
 * picture loaded by Picasso. ListAdapter diffs each submitted list with DiffCallback.
 * onCreateViewHolder inflates a card binding and gives it the click callback, and onBindViewHolder
 * hands the banner at a position to ViewHolder.bind. Tapping a card passes its Banner to the
 * callback given to the constructor.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.master_main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.CardBannerBinding
import pro.ixvevex.uk_moydom.domain.models.dashboard.Banner
import pro.ixvevex.uk_moydom.utils.validation.FunctionsValid

class BannerAdapter(private val onItemClick: (item: Banner) -> Unit) :
    androidx.recyclerview.widget.ListAdapter<Banner, BannerAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            CardBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onItemClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: CardBannerBinding,
        private val onItemClick: (item: Banner) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Banner) {
            // The listener is set again on every bind, so a recycled holder reports the banner it
            // shows now and not the one it held before.
            binding.root.setOnClickListener {
                onItemClick(item)
            }
            binding.title.text = item.title
            binding.description.text = item.text
            // A URL that fails the check hides the view with GONE, so the title and text take its
            // space. A valid URL sets it back to VISIBLE, which a recycled holder needs after it
            // was hidden.
            if (FunctionsValid().isValidUrl(item.image)){
                binding.image.visibility = View.VISIBLE
                // On roughly one bind in eleven the image is loaded past the memory cache
                if ((0..10).random()==1){ Picasso.get().load(item.image)
                    .memoryPolicy(MemoryPolicy.NO_CACHE).placeholder(R.drawable.no_image).into(binding.image)}
                else {
                    Picasso.get().load(item.image)
                        .placeholder(R.drawable.no_image).into(binding.image)}
            } else {binding.image.visibility = View.GONE}
        }

    }


    private class DiffCallback : DiffUtil.ItemCallback<Banner>() {

        /**
         * Banners with equal action values count as the same row, and that row is redrawn only if
         * the two objects differ under ==.
         */
        override fun areItemsTheSame(oldItem: Banner, newItem: Banner): Boolean {
            return oldItem.action == newItem.action
        }

        override fun areContentsTheSame(oldItem: Banner, newItem: Banner): Boolean {
            return oldItem == newItem
        }
    }



}
