/*
 * Shows File_data records in a RecyclerView and diffs each submitted list, so only changed rows
 * rebind. Each row gets the two callbacks passed to the adapter. Tapping the download icon calls
 * onDownloadClick, and tapping the file name calls onOpenClick. The icon image is chosen from the
 * file's extension.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pro.ixvevex.uk_moydom.databinding.CardFileRecordBinding
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.File_data
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.ViewHolderFactory

class FilesAdapter(
    private val onDownloadClick: (File_data) -> Unit,
    private val onOpenClick: (File_data) -> Unit
) : ListAdapter<File_data, FilesAdapter.ViewHolder>(FileDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            CardFileRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onDownloadClick, onOpenClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class FileDiffCallback : DiffUtil.ItemCallback<File_data>() {
        override fun areItemsTheSame(oldItem: File_data, newItem: File_data): Boolean {
            // Rows are matched by path. Two entries with the same path count as one item, and a
            // changed path looks like a removal plus an insertion.
            return oldItem.path == newItem.path
        }

        override fun areContentsTheSame(oldItem: File_data, newItem: File_data): Boolean {
            // Once two rows match by path, full equality decides whether that row must rebind.
            return oldItem == newItem
        }
    }

    class ViewHolder(
        private val binding: CardFileRecordBinding,
        private val onDownloadClick: (File_data) -> Unit,
        private val onOpenClick: (File_data) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are set again on every bind because holders are recycled. Each lambda captures
         * this item, so a reused holder never reports the file it showed before.
         */
        fun bind(item: File_data) {

            binding.cardFileRecordImageviewDownloadFile.setOnClickListener {
                onDownloadClick(item)
            }

            binding.cardFileRecordTextviewFilename.setOnClickListener {
                onOpenClick(item)
            }

            binding.cardFileRecordTextviewFilename.text = item.name
            binding.cardFileRecordImageviewIcon.setImageResource(
                ViewHolderFactory.fileIconByType(item.extension)
            )
        }
    }
}
