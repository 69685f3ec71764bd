/*
 * Shows a yearly hotel analytics screen: totals for income, consumption and profit, a
 * month-by-month list for each, and a bar chart with a labelled value axis. onCreateView inflates
 * the binding, starts collecting the view model's flows, wires click and refresh listeners to view
 * model calls, creates the adapters and asks for a first refresh. Data flows one way: the view
 * model emits state, and the collectors push it into views and adapters. The binding and the four
 * adapters live only while the view exists and are cleared in onDestroyView.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.hotel_analytics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.HotelAnalyticsFragmentBinding
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.money.coinsToStringRub

@AndroidEntryPoint
class HotelAnalyticsFragment : Hilt_HotelAnalyticsFragment() {

	companion object {

		fun newInstance() = HotelAnalyticsFragment()
	}

	/**
	 * Non-null only between onCreateView and onDestroyView, so the binding!! calls throughout
	 * depend on being reached inside that window.
	 */
	private var binding: HotelAnalyticsFragmentBinding? = null

	/**
	 * One adapter feeds the chart and three separate ProfitDataAdapter instances feed the income,
	 * consumption and profit lists.
	 */
	private var graphAdapter: GraphDataAdapter? = null
	private var incomeAdapter: ProfitDataAdapter? = null
	private var consumptionAdapter: ProfitDataAdapter? = null
	private var profitAdapter: ProfitDataAdapter? = null
	private val viewModel: HotelAnalyticsViewModel by viewModels()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = HotelAnalyticsFragmentBinding.inflate(inflater, container, false)
		// Collection is launched here, before applyAdapters creates the adapters. The collectors
		// wait in repeatOnLifecycle until the view reaches STARTED, which happens after this
		// method returns, so the adapters exist by the time state arrives.
		subscribe()
		setListeners()
		applyAdapters()
		// Requests the initial load; the result reaches the screen through the state collector.
		viewModel.refresh()
		return binding!!.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// The fragment can outlive its view, so dropping these references lets the old view
		// hierarchy and adapters be released.
		binding = null
		graphAdapter = null
		incomeAdapter = null
		consumptionAdapter = null
		profitAdapter = null
	}

	private fun applyAdapters() =  with(binding!!) {
		graphAdapter = GraphDataAdapter()
		incomeAdapter = ProfitDataAdapter()
		consumptionAdapter = ProfitDataAdapter()
		profitAdapter = ProfitDataAdapter()
		swipeRefresh.setColorSchemeResources(R.color.swipe_refresh_color)
		incomeDetailsLongRentList.adapter = incomeAdapter
		consumptionDetailsLongRentList.adapter = consumptionAdapter
		profitDetailsLongRentList.adapter = profitAdapter
		graph.recyclerviewChart.adapter = graphAdapter
	}

	// Each flow is collected in its own coroutine on the view lifecycle scope,
	// using the binding captured at subscription time.
	private fun subscribe() = with(binding!!) {
		viewLifecycleOwner.lifecycleScope.launch {
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				// collectLatest cancels an unfinished block when a newer state arrives. Only the
				// latest state is rendered.
				viewModel.state.collectLatest { state ->
					updateScreen(state.content)
					preloaderConstraint.isVisible = state.isLoadingVisible
					swipeRefresh.isRefreshing = state.isRefreshingVisible
					content.isVisible = state.isContentVisible
					// The error is shown on every emission that still carries it, including
					// re-emissions after the view restarts.
					state.exception?.let { showError(it) }
				}
			}
		}
		viewLifecycleOwner.lifecycleScope.launch {
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				// Only the year's numeric value is displayed.
				viewModel.selectedYear.collectLatest {
					yearIndicator.text = it.value.toString()
				}
			}
		}
		viewLifecycleOwner.lifecycleScope.launch {
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.graphSpoilerState.collectLatest { isSpoilerOpen ->
					graph.chartLayout.isVisible = isSpoilerOpen
					graph.dropdown.setImageResource(
						if (isSpoilerOpen) R.drawable.ic_up
						else R.drawable.ic_down
					)
				}
			}
		}
		viewLifecycleOwner.lifecycleScope.launch {
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.incomeSpoilerState.collectLatest { isOpened ->
					incomeDetailsLongRentList.isVisible = isOpened
					incomeDetailsLongRentListIndicator.setImageResource(
						if (isOpened) R.drawable.ic_up
						else R.drawable.ic_down
					)
				}
			}
		}
		viewLifecycleOwner.lifecycleScope.launch {
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.consumptionSpoilerState.collectLatest { isOpened ->
					consumptionDetailsLongRentList.isVisible = isOpened
					consumptionDetailsLongRentListIndicator.setImageResource(
						if (isOpened) R.drawable.ic_up
						else R.drawable.ic_down
					)
				}
			}
		}
		viewLifecycleOwner.lifecycleScope.launch {
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.profitSpoilerState.collectLatest { isOpened ->
					profitDetailsLongRentList.isVisible = isOpened
					profitDetailsLongRentListIndicator.setImageResource(
						if (isOpened) R.drawable.ic_up
						else R.drawable.ic_down
					)
				}
			}
		}
	}


	fun updateScreen(hotelAnalyticsData: HotelAnalyticsData?) = with(binding!!) {
		// A null content leaves the previously shown values and lists unchanged.
		hotelAnalyticsData?.let {
			incomeDetailsLongRentValue.text = coinsToStringRub(it.getIncomeInYear())
			incomeAdapter?.submitList(it.getIncomeListMonth())
			consumptionDetailsLongRentValue.text = coinsToStringRub(it.getDebtInYear())
			consumptionAdapter?.submitList(it.getDebtListMonth())
			profitDetailsLongRentValue.text = coinsToStringRub(it.getProfitInYear())
			profitAdapter?.submitList(it.getProfitListMonth())
			updateGraph(it)
		}
	}

	private fun setListeners() = with(binding!!) {
		// Each header click only notifies the view model; the visible open or closed result comes
		// back through the matching spoiler flow.
		swipeRefresh.setOnRefreshListener {
			viewModel.refresh()
		}
		buttonBack.setOnClickListener {
			AdvClass().returnToBackFragment(requireActivity(), requireActivity().supportFragmentManager)
		}
		incomeDetailsHeader.setOnClickListener {
			viewModel.openIncomeList()
		}
		consumptionDetailsHeader.setOnClickListener {
			viewModel.openConsumptionList()
		}
		profitDetailsHeader.setOnClickListener {
			viewModel.openProfitList()
		}
		graph.titleLayout.setOnClickListener {
			viewModel.openGraph()
		}
		yearSelectorButtonNext.setOnClickListener {
			viewModel.nextYear()
		}
		yearSelectorButtonPrevious.setOnClickListener {
			viewModel.previousYear()
		}
	}

	private fun updateGraph(yearData: HotelAnalyticsData) = with(binding!!) {
		with(graph) {
			titleIncome.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
			valueIncome.text = coinsToStringRub(yearData.getIncomeInYear())
			titleConsumption.setTextColor(ContextCompat.getColor(requireContext(), R.color.analytics_debt))
			valueConsumption.text = coinsToStringRub(yearData.getDebtInYear())
			titleProfit.setTextColor(ContextCompat.getColor(requireContext(), R.color.analytics_income))
			valueProfit.text = coinsToStringRub(yearData.getProfitInYear())
			// The top label is the rounded maximum, and the middle labels are quarters of it from
			// integer division. A maximum of 200000 gives the labels 0, 50000, 100000, 150000 and
			// 200000.
			var maxValue = yearData.getRoundedMaxValue()
			var v1 = maxValue / 4
			var v2 = 2 * v1
			var v3 = 3 * v1
			// With no data the maximum is zero, so every label would read zero. Fixed labels 10,
			// 20, 30 and 40 are used instead.
			if (maxValue == 0L) {
				maxValue = 40
				v1 = 10
				v2 = 20
				v3 = 30
			}
			chartXAxis1.text = coinsToStringRub(0)
			chartXAxis2.text = coinsToStringRub(v1)
			chartXAxis3.text = coinsToStringRub(v2)
			chartXAxis4.text = coinsToStringRub(v3)
			chartXAxis5.text = coinsToStringRub(maxValue)
			graphAdapter?.submitList(yearData.getGraphData())
		}
	}

	/**
	 * A ResponseNotSuccessfulException opens one error screen, and any other exception opens the
	 * failure screen with the flag set to true.
	 */
	fun showError(exception: Exception) {
		when(exception) {
			is ResponseNotSuccessfulException ->
				AdvClass().responseNoSuccessfulFragment(requireActivity(), requireActivity().supportFragmentManager)
			else ->
				AdvClass().responseOnFailureFragment(requireActivity(), requireActivity().supportFragmentManager, true)
		}
	}

}
