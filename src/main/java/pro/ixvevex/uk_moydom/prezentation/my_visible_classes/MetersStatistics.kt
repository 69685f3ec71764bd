/*
 * Shows one meter's consumption statistics: the fragment decodes a JSON Meter_statistics from its
 * arguments, fills up to three header slots with per-type totals, and draws a horizontal per-year
 * bar chart through a GenericAdapter. labelsMap and typesMap are built first from
 * meter_data.label, and both the header and the chart read them, so that loop must run before
 * either. The chart top comes from intelliRound over the largest monthly sum, and every bar value
 * is divided by it before reaching the adapter. Tapping the title expands or collapses the chart
 * with an animated transition.
 */
package pro.ixvevex.uk_moydom.prezentation.my_visible_classes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.decodeFromString
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.MetersStatisticsBinding
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.GenericAdapter
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Meter_statistics
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Meters_statistics_month
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Meters_statistics_year
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.ViewHolderFactory
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views
import kotlin.math.ceil
import kotlin.math.pow

@AndroidEntryPoint
class MetersStatistics: Hilt_MetersStatistics() {
    /**
     * The title click listener flips this flag and picks the arrow icon from it, and onCreateView
     * clears it for each new view.
     */
    var flag_expand = false
    /**
     * Meter type key to display label; if a type repeats in meter_data.label, the later label
     * wins.
     */
    val labelsMap : MutableMap<String, String> = mutableMapOf()
    /**
     * Meter type key to its position in meter_data.label; positions 0, 1 and 2 choose which of the
     * three bar values an entry fills, and any other position keeps the entry off the chart.
     */
    val typesMap : MutableMap<String, Int> = mutableMapOf()
    var types_count = 0
    /**
     * Assigned only when arguments are present; as a lateinit, reading it before that throws.
     */
    lateinit var statistics : Meter_statistics
    var is_cancel = false

    private var _binding: MetersStatisticsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws if it is used after the
     * view is destroyed.
     */
    private val binding get() = _binding!!
    private lateinit var meters_adapter: GenericAdapter<SomeData>
    /**
     * Layout ids double as view types: getLayoutId returns the card layout for an item, and
     * getViewHolder turns that same id back into a holder, so the two when blocks must stay in
     * step.
     */
    private val dataAdapter = object: GenericAdapter<SomeData>(){
        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                R.layout.card_meters_statistics_year -> ViewHolderFactory.MetersStatisticYearViewHolder(
                    view
                )
                else -> ViewHolderFactory.EmptyViewHolder(view) //для заглушки
            }
        }

        override fun getLayoutId(position: Int, obj: SomeData): Int {
            return when (obj) {
                is Meters_statistics_year ->  R.layout.card_meters_statistics_year
                else -> R.layout.card_empty //для заглушки
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        is_cancel = true
        // Drops the binding so the fragment no longer holds the destroyed view hierarchy.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = MetersStatisticsBinding.inflate(inflater, container, false)
        flag_expand = false

        meters_adapter = dataAdapter
        binding.metersStatisticsRecycleviewChart.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.metersStatisticsRecycleviewChart.adapter = meters_adapter

        // Without arguments the view comes back unfilled and the title has no click listener;
        // newInstance always supplies the JSON under "meters_statistics".
        if (arguments != null) {
            //получаем параметры из бандла
            statistics = AdvClass().get_Json_with_for_decode().decodeFromString<Meter_statistics>(requireArguments().getString("meters_statistics")!!)

            //получаем текстовые данные для отображения (текст и ед изм)
            //1. определяемся с текстовыми данными
            val unit = statistics.meter_data.unit
            types_count = statistics.meter_data.label.size
            // Index i becomes the type's slot, so the label order decides which bar each type
            // gets.
            for (i in 0 until types_count){
                labelsMap[statistics.meter_data.label[i].type] = statistics.meter_data.label[i].value
                typesMap[statistics.meter_data.label[i].type] = i
            }

            //берем блок тоталс и определяем, сколько типов счетчика есть, чтобы отобразить их в шапке
            val count_of_meters = statistics.total.size
            // Only totals at indexes 0 to 2 have header slots, and any further totals are ignored.
            // A slot's label and colour are set only when its type has a label, but its value and
            // unit are always shown.
            for (i in 0 until count_of_meters){
                when (i){
                    0 -> {
                        binding.metersStatisticsConstraintTitleValueOne.visibility = View.VISIBLE
                        if (labelsMap.containsKey(statistics.total[i].type)) {
                            binding.metersStatisticsTextviewTitleValueOne.text = labelsMap[statistics.total[i].type]
                            binding.metersStatisticsTextviewTitleValueOne.setTextColor(resources.getColor(Functions_for_views().meters_color(statistics.total[i].type)))
                        }
                        binding.metersStatisticsTextviewValueValueOne.text ="${statistics.total[i].value} $unit"
                    }
                    1 -> {
                        binding.metersStatisticsConstraintTitleValueTwo.visibility = View.VISIBLE
                        if (labelsMap.containsKey(statistics.total[i].type)) {
                            binding.metersStatisticsTextviewTitleValueTwo.text = labelsMap[statistics.total[i].type]
                            binding.metersStatisticsTextviewTitleValueTwo.setTextColor(resources.getColor(Functions_for_views().meters_color(statistics.total[i].type)))
                        }
                        binding.metersStatisticsTextviewValueValueTwo.text ="${statistics.total[i].value} $unit"
                    }
                    2 -> {
                        binding.metersStatisticsConstraintTitleValueThree.visibility = View.VISIBLE
                        if (labelsMap.containsKey(statistics.total[i].type)) {
                            binding.metersStatisticsTextviewTitleValueThree.text = labelsMap[statistics.total[i].type]
                            binding.metersStatisticsTextviewTitleValueThree.setTextColor(resources.getColor(Functions_for_views().meters_color(statistics.total[i].type)))
                        }
                        binding.metersStatisticsTextviewValueValueThree.text ="${statistics.total[i].value} $unit"
                    }
                }
            }

            //определяемся с максимальным значением - чтобы потом отобразить на шкалах
            val year_size = statistics.statistics.size
            var maxInThis = 0f
            // Finds the largest monthly sum over all years, adding only the first three entries of
            // each month's types list in list order; for example, entries 12.5, 30 and 7.5 give
            // 50.
            for (i in 0 until year_size) {
                val months_size = statistics.statistics[i].months.size
                for (j in 0 until months_size) {
                    val types_size = statistics.statistics[i].months[j].types.size
                    var sum = 0f
                    for (k in 0 until types_size) {
                        if (k < 3) {
                            sum += statistics.statistics[i].months[j].types[k].value
                        }
                    }
                    if (maxInThis < sum) maxInThis = sum
                }
            }
            // The top must divide by 4 so that the five axis labels are evenly spaced integers;
            // for example, maxInThis 237.5 gives divider 300 and steps 75, 150 and 225.
            var divider = intelliRound(maxInThis)
            var step0 = divider / 4
            var step2 = step0 * 2
            var step3 = step0 * 3
            // intelliRound returns 0 when the largest sum is 0 (for example, with no months), and
            // every bar value would then be divided by zero, so a default top of 40 with steps 10,
            // 20 and 30 is used instead.
            if (divider == 0){
                 divider = 40
                 step0 = divider / 4
                 step2 = step0 * 2
                 step3 = step0 * 3
            }

            binding.metersStatisticsTextviewChartXAxis1.text = "0 $unit"
            binding.metersStatisticsTextviewChartXAxis2.text = "$step0 $unit"
            binding.metersStatisticsTextviewChartXAxis3.text = "$step2 $unit"
            binding.metersStatisticsTextviewChartXAxis4.text = "$step3 $unit"
            binding.metersStatisticsTextviewChartXAxis5.text = "$divider $unit"

            //вот сейчас сделаем адаптер
            val year_statistics = arrayListOf<Meters_statistics_year>()
            for (i in 0 until year_size) {
                val months_statistics = arrayListOf<Meters_statistics_month>()
                months_statistics.clear()
                val months_size = statistics.statistics[i].months.size
                for (j in 0 until months_size) {
                    val types_size = statistics.statistics[i].months[j].types.size

                    var value1 = 0f
                    var value2 = 0f
                    var value3 = 0f

                    var type1 = ""
                    var type2 = ""
                    var type3 = ""
                    // Places each entry in the bar slot given by its type's label position. Types
                    // without a label or at position 3 or higher are skipped, a type repeated
                    // within a month keeps its last value, and a slot with no entry stays 0 with
                    // an empty type.
                    for (k in 0 until types_size) {
                        when (typesMap[statistics.statistics[i].months[j].types[k].type]) {
                            0 -> {
                                value1 = statistics.statistics[i].months[j].types[k].value
                                type1 = statistics.statistics[i].months[j].types[k].type
                            }

                            1 -> {
                                value2 = statistics.statistics[i].months[j].types[k].value
                                type2 = statistics.statistics[i].months[j].types[k].type
                            }

                            2 -> {
                                value3 = statistics.statistics[i].months[j].types[k].value
                                type3 = statistics.statistics[i].months[j].types[k].type
                            }
                        }
                    }
                    // Turns each value into a fraction of the axis top, so that, for example, 75
                    // with divider 300 becomes 0.25 and the bars share the scale printed on the
                    // axis labels.
                    value1 /= divider
                    value2 /= divider
                    value3 /= divider

                    months_statistics.add(Meters_statistics_month(
                        statistics.statistics[i].months[j].month,
                        value1,
                        value2,
                        value3,
                        type1,
                        type2,
                        type3
                    ))
                }
                year_statistics.add(Meters_statistics_year(statistics.statistics[i].year.toString(), months_statistics))
            }
            meters_adapter.update(year_statistics)
            // Posted so the scroll runs after the RecyclerView has laid out the new items,
            // bringing the last year in the list into view.
            binding.metersStatisticsRecycleviewChart.post { binding.metersStatisticsRecycleviewChart.scrollToPosition(dataAdapter.itemCount - 1) }


            // Both branches start an AutoTransition on the root before changing visibility, so the
            // chart and the layout shifting around it are animated.
            binding.metersStatisticsConstraintTitle.setOnClickListener {
                if (flag_expand) {
                    val sceneRoot: ViewGroup = binding.metersStatisticsConstraintRoot
                    val transition: Transition = AutoTransition()
                    TransitionManager.beginDelayedTransition(sceneRoot, transition)

                    binding.metersStatisticsConstraintChart.visibility = View.GONE
                    binding.metersStatisticsImageviewDropdown.setImageResource(R.drawable.ic_down)
                    flag_expand = false
                } else {
                    val sceneRoot: ViewGroup = binding.metersStatisticsConstraintRoot
                    val transition: Transition = AutoTransition()
                    TransitionManager.beginDelayedTransition(sceneRoot, transition)
                    binding.metersStatisticsConstraintChart.visibility = View.VISIBLE
                    binding.metersStatisticsImageviewDropdown.setImageResource(R.drawable.ic_up)
                    flag_expand = true
                }
            }
        }

        return binding.root
    }

    /**
     * округляем число так, чтобы в конце было число, кратное 4 - чтоб делилось на 4 ровные части
     * */
    fun intelliRound(num: Float): Int {
        // Rounds num up to a multiple of its leading power of ten, then adds that power until the
        // result divides by 4, so the caller can split it into four axis steps.
        var result: Int
        // The power has one digit fewer than num.toInt() + 1: 237.5 → 238 → 100, and 9 → 10 → 10.
        // The +1 makes 99 → 100 step up to the next power.
        var divider = 10.0.pow((num.toInt() + 1).toString().length - 1).toFloat().toInt()
        // 237.5 / 100 rounds up to 3, giving 300; 9 / 10 rounds up to 1, giving 10; 0 stays 0.
        result = (ceil((num / divider)) * divider).toInt()
        // Runs at most three times: with power 1 it climbs to the next multiple of 4 (1 → 4), with
        // power 10 one addition suffices (10 → 20), and multiples of 100 already divide by 4.
        while (result % 4 > 0){
            result += divider
        }
        return result

    }
    companion object {
        /**
         * Stores the JSON under the key that onCreateView decodes it from, since the fragment
         * builds its whole view from these arguments.
         */
        fun newInstance(meters_statistics: String): MetersStatistics {
            val fragmentVisible = MetersStatistics()
            val arguments = Bundle()
            arguments.putString("meters_statistics", meters_statistics)
            fragmentVisible.arguments = arguments
            return fragmentVisible
        }
    }
}
