/*
 * Shows File_data_add records in a RecyclerView, with the same diffing and callback wiring as
 * FilesAdapter but a remove action in place of download. Tapping the delete icon calls
 * onRemoveClick, and tapping the name calls onOpenClick, each with the bound item. The row
 * background depends on chat_flag.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.base

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.CardFileAddRecordBinding
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.File_data_add
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.ViewHolderFactory

class FilesAddAdapter(
    private val onRemoveClick: (File_data_add) -> Unit,
    private val onOpenClick: (File_data_add) -> Unit
) : ListAdapter<File_data_add, FilesAddAdapter.ViewHolder>(FileDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CardFileAddRecordBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, onRemoveClick, onOpenClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class FileDiffCallback : DiffUtil.ItemCallback<File_data_add>() {
        override fun areItemsTheSame(oldItem: File_data_add, newItem: File_data_add): Boolean {
            // Identity is file_path. A different name or type on the same path counts as a content
            // change and rebinds the row.
            return oldItem.file_path == newItem.file_path
        }

        override fun areContentsTheSame(oldItem: File_data_add, newItem: File_data_add): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder(
        private val binding: CardFileAddRecordBinding,
        private val onRemoveClick: (File_data_add) -> Unit,
        private val onOpenClick: (File_data_add) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are set on each bind, so a recycled holder passes its current item rather than
         * one it showed earlier.
         */
        fun bind(item: File_data_add) {
            binding.cardFileRecordTextviewFilename.text = item.file_name

            binding.cardFileRecordImageviewDeleteFile.setOnClickListener {
                onRemoveClick(item)
            }

            binding.cardFileRecordTextviewFilename.setOnClickListener {
                onOpenClick(item)
            }

            binding.cardFileRecordImageviewIcon.setImageResource(
                ViewHolderFactory.fileIconByType(item.file_type)
            )

            // Both branches set a colour explicitly because a recycled holder keeps its last
            // background, so setting only one case would carry over an earlier row's colour. With
            // chat_flag set the row is transparent; otherwise it uses file_add_background_color
            // resolved from the item view's context.
            if (item.chat_flag) {
                binding.cardFileRecordAddRootConstraint.setBackgroundColor(
                    Color.TRANSPARENT
                )
            } else {
                binding.cardFileRecordAddRootConstraint.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.file_add_background_color
                    )
                )
            }
        }
    }
}
