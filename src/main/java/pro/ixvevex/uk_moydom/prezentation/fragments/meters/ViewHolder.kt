/*
 * Fills one meter card from a MeterItem. It sets the title and last-transfer text, shows a red
 * marker when the expected flag is true, picks an icon by resource type, and adds a click handler
 * that passes the bound item back to the adapter's callback.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.meters

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.CardMetersBinding
import pro.ixvevex.uk_moydom.domain.meter.MeterItem
import pro.ixvevex.uk_moydom.domain.meter.MeterResourceType

class ViewHolder(
    private val binding: CardMetersBinding,
    private val onItemClick: (MeterItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(meter: MeterItem) {
        with(binding) {
            cardMetersTextviewTitle.text = meter.label
            cardMetersTextviewContent.text = meter.lastTransfer
            cardMetersImageviewRedIcon.isVisible = meter.expected
            // With a null type the icon is cleared, so the image view does not keep whatever it
            // showed before.
            meter.type?.let {
                // This when is used as an expression, so it must be exhaustive. A new
                // MeterResourceType value needs a drawable here before the code compiles.
                cardMetersImageviewIcon.setImageResource(
                    when (it) {
                        MeterResourceType.water -> R.drawable.ic_meters_water
                        MeterResourceType.heat -> R.drawable.ic_meters_warm
                        MeterResourceType.electricity -> R.drawable.ic_meters_electro
                        MeterResourceType.gas -> R.drawable.ic_meters_gas
                    }
                )
            } ?: cardMetersImageviewIcon.setImageDrawable(null)
            // The listener is replaced on every bind, so a recycled card reports the item it now
            // shows rather than an earlier one.
            root.setOnClickListener {
                onItemClick(meter)
            }
        }
    }
}
