package pro.ixvevex.uk_moydom.prezentation.fragments.meters

import androidx.recyclerview.widget.DiffUtil
import pro.ixvevex.uk_moydom.domain.meter.MeterItem

class DiffCallback : DiffUtil.ItemCallback<MeterItem>() {

    /**
     * A meter has no id; its label names it on the screen, so rows are matched by label.
     */
    override fun areItemsTheSame(oldItem: MeterItem, newItem: MeterItem): Boolean =
        oldItem.label == newItem.label

    /**
     * Data-class equality compares all fields.
     */
    override fun areContentsTheSame(oldItem: MeterItem, newItem: MeterItem): Boolean =
        oldItem == newItem
}
