/*
 * Shows a list of file records in a RecyclerView, where each row displays a file name and a type
 * icon and passes taps on to two callbacks supplied by the caller. The adapter hands both
 * callbacks to every ViewHolder it creates. ListAdapter uses DiffCallback to work out which rows
 * change when a new list is submitted.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.poll_detail_answer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pro.ixvevex.uk_moydom.databinding.CardFileRecordBinding
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.File_data
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.ViewHolderFactory

class FilesRecordAdapter(
    private val onOpenClick: (File_data) -> Unit,
    private val onDownloadClick: (File_data) -> Unit
) : ListAdapter<File_data, FilesRecordAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CardFileRecordBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, onOpenClick, onDownloadClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class DiffCallback : DiffUtil.ItemCallback<File_data>() {
        /**
         * Rows are matched by path. A new entry with the same path as an old one counts as the
         * same row and is only rebound when equality says its contents differ.
         */
        override fun areItemsTheSame(oldItem: File_data, newItem: File_data) =
            oldItem.path == newItem.path // Или другой уникальный идентификатор

        override fun areContentsTheSame(oldItem: File_data, newItem: File_data) =
            oldItem == newItem
    }

    class ViewHolder(
        private val binding: CardFileRecordBinding,
        private val onOpenClick: (File_data) -> Unit,
        private val onDownloadClick: (File_data) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: File_data) {
            binding.run {
                cardFileRecordTextviewFilename.text = item.name
                // The icon resource is chosen from the file's extension rather than from its name.
                cardFileRecordImageviewIcon.setImageResource(
                    ViewHolderFactory.fileIconByType(item.extension)
                )

                // Both listeners are set again on every bind and replace the ones from the
                // holder's previous item, so a recycled row never reports a stale item.
                cardFileRecordImageviewDownloadFile.setOnClickListener {
                    onDownloadClick(item)
                }

                cardFileRecordTextviewFilename.setOnClickListener {
                    onOpenClick(item)
                }
            }

        }
    }
}
