/*
 * Shows SumItemData entries as rows with a period name and a ruble amount. ListAdapter diffs each
 * submitted list through DiffCallback, so only changed rows are rebound. The adapter only inflates
 * the row binding and hands each item to ViewHolder.bind, which does all of the formatting.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.hotel_analytics

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.time.format.TextStyle
import java.util.Locale
import pro.ixvevex.uk_moydom.databinding.ItemProfitDataBinding
import pro.ixvevex.uk_moydom.domain.models.hotel.SumItemData
import pro.ixvevex.uk_moydom.utils.money.coinsToStringRub

class ProfitDataAdapter : ListAdapter<SumItemData, ProfitDataAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemProfitDataBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class ViewHolder(private val binding: ItemProfitDataBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(sumData: SumItemData) {
            // The full standalone style is the form used on its own rather than inside a date
            // phrase. Russian names come back in lowercase, so the first character is then
            // titlecased, for example "м" becomes "М".
            binding.period.text = sumData.period.getDisplayName(TextStyle.FULL_STANDALONE,
                Locale("ru"))
                .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() } // Делаем первую букву большой
            // The amount is held as coins and turned into display text by coinsToStringRub.
            binding.sum.text = sumData.coins.coinsToStringRub()
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<SumItemData>() {
        override fun areItemsTheSame(oldItem: SumItemData, newItem: SumItemData): Boolean {
            // Identity is the id, so an entry whose amount changes but keeps its id is redrawn in
            // place rather than removed and inserted again.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SumItemData, newItem: SumItemData): Boolean {
            // Whole-object equality decides whether a row with a matching id needs to be rebound.
            return oldItem == newItem
        }
    }
}
