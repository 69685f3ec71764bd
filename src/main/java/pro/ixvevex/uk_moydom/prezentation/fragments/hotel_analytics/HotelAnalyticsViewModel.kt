/*
 * Loads hotel analytics through the use case and exposes it as flows. refresh runs on the IO
 * dispatcher, marks loading and sorts entries by month. On success it records the loaded years and
 * selects the latest; on failure it clears content and keeps the exception. state combines the
 * stored result with the selected year, which nextYear and previousYear step within the loaded
 * years' range, while four independent flags track which sections are expanded.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.hotel_analytics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Year
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pro.ixvevex.uk_moydom.domain.usecase.hotel.GetHotelAnalyticsDataUseCase
import pro.ixvevex.uk_moydom.prezentation.fragments.base.LoadingState

@HiltViewModel
class HotelAnalyticsViewModel @Inject constructor(
    private val getHotelAnalyticsDataUseCase: GetHotelAnalyticsDataUseCase
) : ViewModel() {

    /**
     * Holds only the current year until a refresh returns data, and serves solely as the min and
     * max bound for year stepping.
     */
    private val years = MutableStateFlow(listOf(Year.now()))
    private val _selectedYear = MutableStateFlow(Year.now())
    val selectedYear = _selectedYear.asStateFlow()

    private val _state = MutableStateFlow(LoadingState<HotelAnalyticsData>(null, false))

    // Only the selected year's entries are exposed, padded to all twelve months
    val state = combine(_state, _selectedYear) {state, year ->
        state.copy(
            content = state.content?.let { content ->
                content.copy(data = content.data.filter { it.year == year }.insertEmptyMonths())
            }
        )
    }

    /**
     * The graph starts expanded and the three lists collapsed; each open call inverts only its own
     * flag.
     */
    private val _graphSpoilerState = MutableStateFlow(true)
    val graphSpoilerState = _graphSpoilerState.asStateFlow()

    private val _incomeSpoilerState = MutableStateFlow(false)
    val incomeSpoilerState = _incomeSpoilerState.asStateFlow()

    private val _consumptionSpoilerState = MutableStateFlow(false)
    val consumptionSpoilerState = _consumptionSpoilerState.asStateFlow()

    private val _profitSpoilerState = MutableStateFlow(false)
    val profitSpoilerState = _profitSpoilerState.asStateFlow()

    fun refresh() = viewModelScope.launch(Dispatchers.IO) {
        _state.update { it.copy(isLoading = true) }
        val data = try {
            getHotelAnalyticsDataUseCase.execute().sortedBy { it.month }.let { HotelAnalyticsData(it) }
        } catch (e: Exception) {
            // A failure drops any earlier content, so state emits null content together with the
            // exception.
            _state.update { it.copy(content = null, isLoading = false, exception = e) }
            null
        }
        if (data != null) {
            // An empty result leaves the years and the selected year as they were.
            if (data.data.isNotEmpty()) {
                years.update { data.data.map { it.year }.sorted() }
                _selectedYear.update { data.data.map { it.year }.max() }
            }
            _state.update { it.copy(content = data, isLoading = false, exception = null) }
        }
    }

    fun openGraph() {
        _graphSpoilerState.update { !it }
    }

    fun openIncomeList() {
        _incomeSpoilerState.update { !it }
    }

    fun openConsumptionList() {
        _consumptionSpoilerState.update { !it }
    }

    fun openProfitList() {
        _profitSpoilerState.update { !it }
    }

    fun nextYear() = viewModelScope.launch {
        // Steps by one calendar year, not to the next loaded year: with years 2021 and 2023,
        // stepping forward from 2021 gives 2022, whose filtered list is empty.
        if (_selectedYear.value < years.value.max())
            _selectedYear.update { it.plusYears(1) }
    }

    fun previousYear() = viewModelScope.launch {
        if (_selectedYear.value > years.value.min())
            _selectedYear.update { it.minusYears(1) }
    }
}
