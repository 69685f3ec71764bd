/*
 * Draws one month of the bar chart by sizing the income and debt bar views from fractions of the
 * chart height and showing the month as two digits.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.hotel_analytics

import androidx.recyclerview.widget.RecyclerView
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.CardHotelStatisticsMonthBinding
import pro.ixvevex.uk_moydom.domain.models.hotel.HotelStatisticsMonth

class GraphViewHolder(private val binding: CardHotelStatisticsMonthBinding) : RecyclerView.ViewHolder(binding.root) {


    fun bind(data: HotelStatisticsMonth){
        val bindingParent = binding
        // Full height is four axis gaps, so a fraction of 1 fills it; with a 50px gap it is 200px,
        // and valueIncome 0.5 gives a 100px bar.
        val totalHeightParent = itemView.resources.getDimension(R.dimen.chart_height_beetween_axis) * 4

        //set value income
        var layoutParams = bindingParent.incomeValue.layoutParams
        layoutParams.height = (totalHeightParent * data.valueIncome).toInt()
        bindingParent.incomeValue.layoutParams = layoutParams

        //set value debt
        layoutParams = bindingParent.debtValue.layoutParams
        layoutParams.height = (totalHeightParent * data.valueDebt).toInt()
        bindingParent.debtValue.layoutParams = layoutParams
        // The month string must parse as an Int, or toInt throws; "3" shows as "03".
        bindingParent.month.text = String.format("%02d", data.month.toInt())
    }
}
