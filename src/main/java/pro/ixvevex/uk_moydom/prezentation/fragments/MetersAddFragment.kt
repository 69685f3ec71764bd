/*
 * Shows the meters of one type with their last readings, lets the user type new readings and
 * passes the parseable ones to a confirmation screen. onCreateView reads the type and title from
 * the arguments, wires the list adapter, the torch button and the send button, then calls update.
 * update loads last readings and statistics over HTTP and refills dataList on the UI thread. Calls
 * from the adapter to onClickItem run a check that enables or disables sending. isCancel is set in
 * onDestroyView so that late network callbacks leave the released binding alone.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException

import kotlinx.serialization.decodeFromString

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONObject

import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.MetersAddFragmentBinding
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.GenericAdapter
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Meters_last_indications
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.OnItemClickListener
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.ViewHolderFactory
import pro.ixvevex.uk_moydom.prezentation.my_visible_classes.MetersStatistics
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass

@AndroidEntryPoint
class MetersAddFragment: Hilt_MetersAddFragment(), OnItemClickListener<SomeData> {

    /**
     * Holds the readings shown in the list; update clears and refills it from each response, and
     * the send button and onClickItem2 read it, casting every entry to Meters_last_indications.
     */
    private val dataList = mutableListOf<SomeData>()

    private lateinit var type: String

    /**
     * Tracks the torch state as toggled by the button; the icon is switched before
     * switchFlashLight is called, so it changes even if the torch call fails.
     */
    private var flashTurn: Boolean = false

    private lateinit var cameraManager: CameraManager
    private lateinit var cameraId: String


    private var _binding: MetersAddFragmentBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, which is why callbacks check
     * isCancel before using it.
     */
    private val binding get() = _binding!!

    /**
     * Written on the main thread and read on OkHttp's callback thread, so it is marked volatile.
     */
    @Volatile
    private var isCancel = false

    private lateinit var metersAdapter: GenericAdapter<SomeData>

    /**
     * The adapter passes this fragment as its listener, so item callbacks arrive in onClickItem.
     */
    private val dataAdapter = object : GenericAdapter<SomeData>(this) {

        // Meters_last_indications entries get the meter card and any other SomeData gets the empty
        // card.
        override fun getLayoutId(position: Int, obj: SomeData): Int{
            return if (obj is Meters_last_indications){
                R.layout.card_meters_add
            }else
                R.layout.card_empty
        }

        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            // The view type is matched against the card_meters_add layout id, so that card gets
            // the reading holder and every other layout gets the empty holder.
            return if (viewType == R.layout.card_meters_add){
                ViewHolderFactory.MetersLastIndicationsMonthViewHolder(view)
            }else {
                ViewHolderFactory.EmptyViewHolder(view)
            }

        }
    }

    private lateinit var metersStatisticsFragment: MetersStatistics
    private lateinit var metersStatisticsJsonString : String

    /**
     * Unit from the response's meter_data; empty until update succeeds, and sent with every
     * reading.
     */
    private var measure: String = ""

    override fun onDestroyView() {
        super.onDestroyView()
        // Set before the binding is cleared, so a response that arrives later is dropped.
        isCancel = true
        _binding = null
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = MetersAddFragmentBinding.inflate(inflater, container, false)
        isCancel = false
        val view = binding.root
        var labelTitle: String? = null
        if (arguments != null) {
            // The nullable result is turned into a string, so a missing key gives the text "null".
            type = arguments?.getString("type").toString()
            labelTitle = arguments?.getString("label_title").toString()
            binding.metersAddFragmentTextviewTitle.text = labelTitle
        } else {
            AdvClass().messOkFragment("Неизвестный тип приборов",requireContext(),requireActivity().supportFragmentManager)
        }
        // Must be assigned before update(type) runs, because the response handler calls
        // metersAdapter.update.
        metersAdapter = dataAdapter
        val metersAddFragmentRecycleview = binding.metersAddFragmentRecycleview
        metersAddFragmentRecycleview.layoutManager = LinearLayoutManager(activity)
        metersAddFragmentRecycleview.adapter = metersAdapter

        // The flash button is hidden on devices without a camera flash.
        if (!requireContext().packageManager
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            binding.metersAddImageviewFlash.visibility = View.GONE
        }

        cameraManager = requireContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            cameraId = cameraManager.cameraIdList[0]
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }

        binding.metersAddImageviewFlash.setOnClickListener {
            if (flashTurn){
                flashTurn = false
                binding.metersAddImageviewFlash.setImageResource(R.drawable.icon_meters_flash_off)
            }else{
                flashTurn = true
                binding.metersAddImageviewFlash.setImageResource(R.drawable.icon_meters_flash_on)
            }
            switchFlashLight(flashTurn)
        }

        binding.ivBack.setOnClickListener {
            AdvClass().returnToBackFragment(requireActivity(),requireActivity().supportFragmentManager)
        }

        binding.metersAddFragmentButtonSend.setOnClickListener {
            // Only readings whose edit_value parses as a number go into the array; the rest are
            // skipped without a message.
            val indicationsJsonArray = JSONArray()
            Log.d("MyLog","dataList $dataList")
            for (item in dataList) {
                val meterData = item as Meters_last_indications
                Log.d("MyLog","meterData $meterData")
                Log.d("MyLog","editValue ${meterData.edit_value}")
                // A comma is read as a decimal point, so an entry such as "12,5" parses to 12.5 and
                // that meter is included in the sent array.
                val editValueFloat = meterData.edit_value.replace(",", ".").toFloatOrNull()
                Log.d("MyLog","editValueFloat $editValueFloat")
                if (editValueFloat != null) {
                    val jsonObject = JSONObject().apply {
                        put("id", meterData.id)
                        put("value", meterData.value)
                        put("name", meterData.name)
                        put("type", meterData.type)
                        // edit_value is sent as typed, so a comma stays in the text even though it
                        // was parsed as a decimal point.
                        put("edit_value", meterData.edit_value)
                        put("measure", measure)
                    }
                    indicationsJsonArray.put(jsonObject)
                }
            }

            AdvClass().hideKeyboard(requireActivity())

            Log.d("MyLog","indicationsJsonArray $indicationsJsonArray")
            // The confirmation screen is added over this one and put on the back stack, so going
            // back returns to the entered readings.
            activity?.supportFragmentManager?.beginTransaction().apply {
                this?.add(R.id.master_fragment, MetersAddConfirmFragment.newInstance(indicationsJsonArray.toString()))
                this?.addToBackStack(null)
                this?.commit()
            }


        }
        // Runs on every onCreateView, so a recreated view loads the readings again.
        update(type)
        return view
    }

    /**
     * If setTorchMode throws CameraAccessException, the stack trace is printed and flashTurn keeps
     * its new value.
     */
    private fun switchFlashLight(status: Boolean) {
        try {
            cameraManager.setTorchMode(cameraId, status)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * The keys put here are the ones onCreateView reads.
         */
        fun newInstance(type: String, labelTitle: String) = MetersAddFragment().apply {
            arguments = Bundle().apply {
                putString("type", type)
                putString("label_title", labelTitle)
            }
        }
    }


    override fun onClickItem(data: SomeData) {
        // A reading's text watcher reports here: the check of onClickItem2 enables sending.
        if (data is Meters_last_indications) onClickItem2(data)
    }



    // Sending is allowed only if at least one reading is entered and none is lower than the previous one
    override fun onClickItem2(data: SomeData) {
        Log.d("MyLog","onClickItem2")

        var countEmptyData = 0
        var countWrongInputData = 0
        for (item in dataList) {
            item as Meters_last_indications
            // A previous value that does not parse counts as 0, so any entry of at least 0 passes
            // against it.
            val value0 = item.value.replace(",", ".").toFloatOrNull() ?: 0.0F
            val value = item.edit_value.replace(",", ".").toFloatOrNull()
            if (value == null) {
                countEmptyData += 1
                continue
            }

            // An entry below the previous value counts as empty as well; for example, with
            // previous 100, an entry of 0 adds only to countEmptyData, while 90 adds to both
            // counters and so disables sending.
            if (item.edit_value.isEmpty() || value < value0) countEmptyData += 1
            if (value < value0 && value > 0.0F) countWrongInputData += 1
        }
        // With previous values 100 and 50 and entries 120 and blank, countEmptyData is 1 of 2 and
        // countWrongInputData is 0, so sending is enabled.
        binding.metersAddFragmentButtonSend.isEnabled = countEmptyData < dataList.size && countWrongInputData == 0
        Log.d("MyLog","3 dataList $dataList")

    }



    /**
     * Shows the preloader. Only a parsed response that passes checkErrorFragment hides it again.
     */
    fun update(type: String){
        binding.preloaderConstraint.visibility = View.VISIBLE

        // OkHttp calls back on a background thread, so the list and views are only touched inside
        // runOnUiThread.
        WebHttpClient.getInstance(requireContext()).newCall(WebService(requireContext()).get_meters_last_indications(type)).enqueue(object : Callback{

            override fun onFailure(call: Call, e: IOException) {
                val act = activity ?: return
                AdvClass().responseOnFailureFragment(act, act.supportFragmentManager, isCancel)
            }

            override fun onResponse(call: Call, response: Response) {
                if (isCancel) {
                    // The body is closed unread when the view is already gone.
                    response.close()
                    return
                }
                // response.use closes the response after the body is read into a string.
                val responseBody = response.use { it.body?.string().toString() }
                if(!response.isSuccessful){
                    AdvClass().responseNoSuccessfulFragment(requireActivity(),activity!!.supportFragmentManager)
                }else
                    requireActivity().runOnUiThread {
                        // Checked again because the view can be destroyed between posting and
                        // running this block.
                        if (isCancel) return@runOnUiThread

                        val jsonObject = JSONObject(responseBody)

                        // When checkErrorFragment reports an error, the block returns and the
                        // preloader stays visible.
                        if(AdvClass().checkErrorFragment(jsonObject,requireContext(),activity!!.supportFragmentManager)) return@runOnUiThread

                        Log.d("MyLog","jsonObject $jsonObject")
                        val lastIndicationsJsonArray = jsonObject.optJSONArray("last_indications")
                        val metersStatisticsJsonObject: JSONObject? = jsonObject.optJSONObject("meter_statistics")

                        val metersDataJsonObject = jsonObject.optJSONObject("meter_data")
                        measure = metersDataJsonObject.optString("unit","")
                        // The meter data is nested into the statistics object so MetersStatistics
                        // receives both in one JSON string.
                        metersStatisticsJsonObject?.put("meter_data",metersDataJsonObject)

                        metersStatisticsJsonString = metersStatisticsJsonObject.toString()

                        // The statistics child fragment is shown only when the statistics array
                        // has entries; otherwise its container is hidden.
                        if ((metersStatisticsJsonObject?.optJSONArray("statistics")?.length() ?: 0) > 0){
                            metersStatisticsFragment = MetersStatistics.newInstance(metersStatisticsJsonString)
                            childFragmentManager.beginTransaction().replace(R.id.meters_add_fragment_fragment_statistics, metersStatisticsFragment).commitNow()
                        } else binding.metersAddFragmentConstraintStatistics.visibility = View.GONE

                        val decodeJson = AdvClass().get_Json_with_for_decode()

                        lastIndicationsJsonArray?.let { indicationsJsonArray ->
                            Log.d("MyLog","lastIndicationsJsonArray $indicationsJsonArray")

                            Log.d("MyLog","1 dataList $dataList")
                            dataList.clear()

                            for (i in 0 until indicationsJsonArray.length()) {
                                val itemJsonObject = indicationsJsonArray.getJSONObject(i)
                                var lastIndications = decodeJson.decodeFromString<Meters_last_indications>(itemJsonObject.toString())
                                if (lastIndications.value.isBlank()) lastIndications = lastIndications.copy(value = "0")
                                Log.d("MyLog","lastIndications $lastIndications")

                                // This is combined on every pass, so all meters decide. It is
                                // enabled only when every meter's previous value is 0.
                                binding.metersAddFragmentButtonSend.isEnabled = (i == 0 || binding.metersAddFragmentButtonSend.isEnabled) && lastIndications.value.replace(",", ".").toDoubleOrNull() == 0.0


                                // The entry field starts at the previous value in dot form, e.g.
                                // "12,5" becomes "12.5" and "0" becomes "0.0".
                                lastIndications.edit_value = lastIndications.value.replace(",", ".").toDouble().toString()
                                dataList.add(lastIndications)

                            }
                            Log.d("MyLog","2 dataList $dataList")
                            // Runs only when the response has a last_indications array; otherwise
                            // the list keeps its earlier contents.
                            metersAdapter.update(dataList)
                        }


                        binding.preloaderConstraint.visibility = View.INVISIBLE
                    }


            }

        })
    }

}
