/*
 * Shows a calendar of meter-reading dates loaded from the server, and opens a detail screen when
 * one of those dates is tapped. update() enqueues an OkHttp request. On success, a UI-thread block
 * decodes the "meter_history" array into MetersCalendar, stores each entry's raw JSON in
 * datesMetersMap keyed by its "dd.MM.yyyy" date, and adds one EventDay per entry with an icon
 * built by dr(). The day-click listener formats the tapped day with the same pattern and looks it
 * up in that map, so the two formats must stay identical. is_cancel, set in onDestroyView, and the
 * _binding null check keep late responses away from a destroyed view.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.listeners.OnDayClickListener

import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException
import java.util.ArrayList

import kotlinx.serialization.decodeFromString

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONObject

import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.MetersCalendarFragmentBinding
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Meters_calendar_data
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass

@AndroidEntryPoint
class MetersCalendarFragment : Hilt_MetersCalendarFragment() {
    
    companion object {
        fun newInstance() = MetersCalendarFragment()
    }
    
    private var _binding: MetersCalendarFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Read by the OkHttp callbacks on a background thread; set true when the view is destroyed and
     * reset to false when it is created again.
     */
    var is_cancel = false
    /**
     * Assigned only after a successful response with a "meter_history" array; reading it before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var MetersCalendar: Array<Meters_calendar_data>
    
    override fun onDestroyView() {
        super.onDestroyView()
        is_cancel = true
        _binding = null
    }
    
    /**
     * Key is the entry's date string, value is that entry's raw JSON, which is passed unchanged to
     * MetersDateFragment; the map is never cleared, so a later update overwrites matching dates
     * and keeps the others.
     */
    val datesMetersMap = mutableMapOf<String, String>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        
        _binding = MetersCalendarFragmentBinding.inflate(inflater, container, false)
        // Reset so that requests started from this new view are not treated as cancelled by an
        // earlier onDestroyView.
        is_cancel = false
        
        binding.ivBack.setOnClickListener {
            val ac = AdvClass()
            ac.returnToBackFragment(
                requireActivity(),
                requireActivity().supportFragmentManager
            )
        }
        
        binding.metersCalendarCalendarview.setOnDayClickListener(object : OnDayClickListener {
            override fun onDayClick(eventDay: EventDay) {
                val clickedDayCalendar = eventDay.calendar
                // Single-digit days and months are zero-padded by this pattern, so the server's
                // date strings must use the same padding or no lookup will match.
                val formattedDate = java.text.SimpleDateFormat(
                    "dd.MM.yyyy",
                    java.util.Locale.getDefault()
                ).format(clickedDayCalendar.time)
                if (datesMetersMap.containsKey(formattedDate)) {
                    val meters_history = datesMetersMap.getValue(formattedDate)
                    // The detail fragment is added over master_fragment instead of replacing it,
                    // and the "meters_date" back-stack entry lets Back remove it.
                    activity?.supportFragmentManager?.beginTransaction()!!.apply {
                        add(
                            R.id.master_fragment,
                            MetersDateFragment.newInstance(meters_history)
                        )
                        addToBackStack("meters_date")
                        commit()
                    }
                }
            }
        })
        // Runs on every view creation, so the calendar is reloaded each time the fragment is shown
        // again.
        update()
        return binding.root
    }
    
    
    fun update() {
        // Hidden again only at the end of the successful path; failure, non-success and
        // server-error responses leave it visible.
        binding.preloaderConstraint.visibility = View.VISIBLE
        WebHttpClient.getInstance(requireContext())
            .newCall(WebService(requireContext()).get_meters_calendar())
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // Once the fragment is detached, activity is null and the failure is dropped
                    // silently.
                    val act = activity ?: return
                    val ac = AdvClass()
                    ac.responseOnFailureFragment(
                        act,
                        act.supportFragmentManager,
                        is_cancel
                    )
                }
                
                override fun onResponse(call: Call, response: Response) {
                    // Read once so that closing and skipping use the same value; a cancelled
                    // response is still closed to release the connection.
                    val cancelled = is_cancel
                    if (cancelled) response.close()
                    if (!cancelled) {
                        if (!response.isSuccessful) {
                            response.close()
                            val ac = AdvClass()
                            ac.responseNoSuccessfulFragment(
                                requireActivity(),
                                activity!!.supportFragmentManager
                            )
                        } else {
                            // The body is read fully here on the background thread, before
                            // switching to the UI thread.
                            val body = response.body?.string().toString()
                            requireActivity().runOnUiThread {
                                // The view can be destroyed between the background read and this
                                // UI block, so without this check binding would throw.
                                if (_binding == null) return@runOnUiThread
                                val js = JSONObject(body)
                                val ac = AdvClass()
                                if (!ac.checkErrorFragment(
                                        js,
                                        requireContext(),
                                        activity!!.supportFragmentManager
                                    )
                                ) {
                                    // optJSONArray returns null when the key is missing or is not
                                    // an array; in that case no events are set, but the preloader
                                    // is still hidden.
                                    val meter_history: JSONArray? =
                                        js.optJSONArray("meter_history")
                                    val json = AdvClass().get_Json_with_for_decode()
                                    if (meter_history != null) {
                                        val events: MutableList<EventDay> =
                                            ArrayList()
                                        events.clear()
                                        
                                        // Decoded in the same order as meter_history, so index i
                                        // here and getJSONObject(i) below describe the same entry.
                                        MetersCalendar = json.decodeFromString<Array<Meters_calendar_data>>(
                                            meter_history.toString()
                                        )
                                        
                                        
                                        for (i in MetersCalendar.indices) {
                                            val dateKey =
                                                MetersCalendar[i].date.toString()
                                            // If two entries share a date, the later one wins in
                                            // the map, while the events list still gets an event
                                            // for each.
                                            datesMetersMap.put(
                                                dateKey,
                                                meter_history.getJSONObject(i).toString()
                                            )
                                            val calendar = java.util.Calendar.getInstance()
                                            // A date that does not match "dd.MM.yyyy" makes parse
                                            // throw, and nothing here catches it.
                                            calendar.time = java.text.SimpleDateFormat(
                                                "dd.MM.yyyy",
                                                java.util.Locale.getDefault()
                                            ).parse(
                                                MetersCalendar[i].date.toString()
                                            )
                                            // One flag per known meter type; unknown type strings
                                            // are ignored, and a repeated type just sets the same
                                            // flag again.
                                            var water = false
                                            var electro = false
                                            var warm = false
                                            var gaz = false
                                            val typesCount = MetersCalendar[i].types.size
                                            var j = 0
                                            while (j < typesCount) {
                                                when (MetersCalendar[i].types[j].type) {
                                                    "water" -> water = true
                                                    "electricity" -> electro = true
                                                    "heat" -> warm = true
                                                    "gas" -> gaz = true
                                                }
                                                j++
                                            }
                                            
                                            // For example, types water and gas set two flags, so
                                            // the icon stacks the water icon with the gas icon
                                            // below it.
                                            val combinedIcon =
                                                dr(water, electro, warm, gaz)
                                            events.add(
                                                EventDay(
                                                    calendar,
                                                    combinedIcon
                                                )
                                            )
                                            
                                        }
                                        // The custom cell layout is set before the events so that
                                        // the event icons are drawn in it.
                                        binding.metersCalendarCalendarview.setCalendarDayLayout(R.layout.calendarview_cell_layout)
                                        binding.metersCalendarCalendarview.setEvents(events)
                                    }
                                    binding.preloaderConstraint.visibility = View.INVISIBLE
                                }
                            }
                        }
                    }
                }
            }
            )
    }
    
    /**
     * Builds one tinted drawable that stacks an icon for each true flag, in the fixed order water,
     * electricity, heat, gas, on a 440 by 1760 pixel bitmap. The first icon is drawn at the origin
     * and each later one 330 px lower; with electro and gas set, for example, electro is drawn at
     * y 0 and gas at y 330.
     */
    fun dr(
        water: Boolean,
        electro: Boolean,
        warm: Boolean,
        gas: Boolean,
    ): Drawable {
        // Базовая иконка, из которой берётся конфигурация bitmap
        val originalBitmap = BitmapFactory.decodeResource(
            requireActivity().resources,
            R.drawable.image_meters_electro_ico
        )
        
        // Создаем список активных иконок
        val activeIcons = mutableListOf<Bitmap>()
        if (water) activeIcons.add(
            BitmapFactory.decodeResource(
                requireContext().resources,
                R.drawable.image_meters_water_ico
            )
        )
        if (electro) activeIcons.add(
            BitmapFactory.decodeResource(
                requireContext().resources,
                R.drawable.image_meters_electro_ico
            )
        )
        if (warm) activeIcons.add(
            BitmapFactory.decodeResource(
                requireContext().resources,
                R.drawable.image_meters_warm_ico
            )
        )
        if (gas) activeIcons.add(
            BitmapFactory.decodeResource(
                requireContext().resources,
                R.drawable.image_meters_gas_ico
            )
        )
        
        val density = resources.displayMetrics.density
        // Итоговый bitmap фиксированного размера
        val combinedBitmap = Bitmap.createBitmap(
            440,
            1760,
            originalBitmap.config!!
        )
        val canvas = Canvas(combinedBitmap)
        
        // Рисуем иконки друг под другом
        activeIcons.forEachIndexed { index, bitmap ->
            if (index == 0) {
                val matrix = Matrix()
                canvas.drawBitmap(bitmap, matrix, null)
                
            } else {
                // The third and fourth icons land at y 660 and 990 respectively.
                canvas.drawBitmap(bitmap, 0f, index * 330f, null)
                
            }
            // Each source bitmap is recycled as soon as it is drawn, so it cannot be drawn again.
            bitmap.recycle() // Освобождаем память
        }
        val resultDrawable: Drawable = BitmapDrawable(resources, combinedBitmap)
        // SRC_IN replaces the color of every non-transparent pixel with primary_color, so only the
        // icons' shapes survive, all in one color.
        resultDrawable.setColorFilter(
            resources.getColor(R.color.primary_color),
            PorterDuff.Mode.SRC_IN
        )
        return resultDrawable
    }
    
}
