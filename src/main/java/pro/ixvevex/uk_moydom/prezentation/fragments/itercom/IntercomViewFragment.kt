/*
 * Runs the intercom screen, which lists the registered intercom numbers from local storage, plays
 * the selected intercom's camera in a WebView, and offers buttons to open the door, unbind the
 * apartment, bind a new intercom and open battery settings. Each onResume calls showContent, which
 * rebuilds dataList from IntercomStorage, marks the first entry checked and passes it to
 * set_intercom, then calls check_available_numbers to refresh the bindable numbers from the
 * server. Network calls go through OkHttp enqueue callbacks, which check isCancel and usually
 * switch to the UI thread before touching views. dataList is the shared state, and its checked
 * flag is what late video responses compare against before they show anything.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.itercom

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.IntercomViewFragmentBinding
import pro.ixvevex.uk_moydom.domain.intercom.ApartmentNumber
import pro.ixvevex.uk_moydom.domain.intercom.IntercomNumber
import pro.ixvevex.uk_moydom.domain.intercom.findApartmentByIntercom
import pro.ixvevex.uk_moydom.domain.intercom.isContainPaymentIntercom
import pro.ixvevex.uk_moydom.domain.intercom.registerIntercomList
import pro.ixvevex.uk_moydom.domain.intercom.registerVideoList
import pro.ixvevex.uk_moydom.prezentation.activities.MasterActivity
import pro.ixvevex.uk_moydom.prezentation.fragments.IntercomBindFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.bs_intercom_info.BottomSheetIntercomInfo
import pro.ixvevex.uk_moydom.prezentation.fragments.master_main.MasterMainFragment
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.GenericAdapter
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.GenericItemDiff
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.OnItemClickListener
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.ViewHolderFactory
import pro.ixvevex.uk_moydom.system.PermissionHelper
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.error.trackToCrashlytics
import pro.ixvevex.uk_moydom.utils.intercom.IntercomStorage
import pro.ixvevex.uk_moydom.utils.validation.FunctionsValid
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views

@AndroidEntryPoint
class IntercomViewFragment : Hilt_IntercomViewFragment(), OnItemClickListener<SomeData> {

    /**
     * Holds a value only between onCreateView and onDestroyView; binding throws outside that
     * window, so callbacks that may arrive later test isCancel or _binding first.
     */
    private var _binding: IntercomViewFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Set by set_intercom to the apartment that owns the selected intercom; while it is null the
     * unbind button does nothing.
     */
    private var currentApartmentNumber: ApartmentNumber? = null
    private lateinit var wvVideo: WebView

    /**
     * Becomes true in onDestroyView and false again in onCreateView; every network callback reads
     * it to skip its work once the view is gone.
     */
    private var isCancel = false

    private var intercomAdapter: GenericAdapter<SomeData>? = null
    /**
     * The same IntercomNumber objects are changed in place (checked, video_url) and then handed to
     * the adapter again; the entry with checked set is the one on screen.
     */
    private val dataList: MutableList<IntercomNumber> = mutableListOf()

    @Inject lateinit var permissionHelper: PermissionHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached in onCreate and detached in onDestroy, so the helper lives as long as the
        // fragment rather than its view.
        permissionHelper.attach(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = IntercomViewFragmentBinding.inflate(inflater, container, false)
        isCancel = false

        wvVideo = binding.webviewVideo
        wvVideo.settings.useWideViewPort = true
        wvVideo.settings.loadWithOverviewMode = true
        // Every link the page follows is loaded in this same WebView instead of being handed to
        // another app.
        wvVideo.webViewClient = object: WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url : String): Boolean {
                view.loadUrl(url)
                return true
            }
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(wvVideo, url)
                // 200 ms after a page finishes, injects a viewport meta tag with
                // width=device-width and user scaling, so the loaded page fits the view and can be
                // zoomed.
                Handler().postDelayed(
                    {wvVideo.loadUrl("javascript:(function(){" +
                            "var m=document.createElement('META'); m.name='viewport';" +
                            " m.content='width=device-width, user-scalable=yes'; " +
                            "document.body.appendChild(m);})()")

                    }, 200)
            }
        }

        // dataAdapter is created with the fragment; it is attached here and the reference is
        // cleared in onDestroyView, so later intercomAdapter?.update calls become no-ops.
        intercomAdapter = dataAdapter
        binding.intercomList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.intercomList.adapter = intercomAdapter

        // The add button and the empty-state placeholder below both add IntercomBindFragment on
        // top of this one and push it to the back stack, so back returns here.
        binding.add.setOnClickListener{
            val transaction  = parentFragmentManager.beginTransaction()
            transaction.add(
                R.id.master_fragment,
                IntercomBindFragment.newInstance()
            )
            transaction.addToBackStack(null)
            transaction.commit()
        }

        binding.availablePlaceholderAdd.setOnClickListener{
            val transaction  = parentFragmentManager.beginTransaction()
            transaction.add(
                R.id.master_fragment,
                IntercomBindFragment.newInstance()
            )
            transaction.addToBackStack(null)
            transaction.commit()
        }

        binding.unbind.setOnClickListener{
            // Acts only when set_intercom found an apartment; the dialog text depends on whether
            // that apartment contains a payment intercom.
            currentApartmentNumber?.let{ current_apartment_number ->

                val message_dialog_unbind_sip = if(
                    current_apartment_number.isContainPaymentIntercom()
                    ) getString(R.string.dialog_unbind_payment_intercom)
                else getString(R.string.dialog_unbind_freePayment_intercom)

                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(AdvClass().getApplicationName(requireContext()))
                    .setMessage(message_dialog_unbind_sip)
                    .setCancelable(true)
                    .setNegativeButton("Отмена") { dialog, _ -> dialog.cancel() }
                    .setPositiveButton("Отключить") { dialog, _ ->
                        dialog.cancel()
                        // Unbinding starts only from the positive button; cancel and outside taps
                        // just close the dialog.
                        unbindIntercom(
                            current_apartment_number
                        )
                    }
                    .create()
                    .show()
            }
        }

        // Replaces the container's content with a new MasterMainFragment and records the step on
        // the back stack under "back_to_master".
        binding.ivBack.setOnClickListener{
            val transaction  = parentFragmentManager.beginTransaction()
            val fragment = MasterMainFragment.newInstance()
            transaction.replace(
                R.id.master_fragment,
                fragment
            )
            transaction.addToBackStack("back_to_master")
            transaction.commit()
        }

        binding.battetySystemSetting.setOnClickListener {
            // If no activity handles this settings intent, startActivity throws and the catch
            // reports it instead of crashing the screen.
            try {
                startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
            } catch (e: Exception) {
                e.trackToCrashlytics("Intent IGNORE_BATTERY_OPTIMIZATION_SETTINGS")
            }
        }

        binding.helpButton.setOnClickListener {
            val transaction  = parentFragmentManager.beginTransaction()
            // The bottom sheet shows itself through parentFragmentManager with its own tag.
            BottomSheetIntercomInfo.newInstance()
                .show(parentFragmentManager, "BottomSheetIntercomInfo")
            transaction.commit()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The permission check runs each time the view is created.
        permissionHelper.checkPermissionsForIntercom()
    }

    override fun onResume() {
        super.onResume()
        // showContent draws from local storage right away, then check_available_numbers asks the
        // server and may reveal the add controls afterwards.
        showContent()
        check_available_numbers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Set before the binding is cleared so that pending callbacks stop touching views.
        isCancel = true
        _binding = null
        intercomAdapter = null
    }

    override fun onDestroy() {
        super.onDestroy()
        permissionHelper.detach()
    }

    private fun showContent() {
        // Rebuilt from storage on every call, so selection and fetched video links from earlier
        // calls are not kept.
        dataList.clear()

        val intercom_register  = IntercomStorage(requireContext()).get_intercom_register_sips().registerIntercomList()

        if (intercom_register.isNotEmpty()) {
            binding.cardviewVideo.visibility = View.VISIBLE
            binding.battetySystemSetting.visibility = View.VISIBLE
            for (intercom in intercom_register) {
                dataList.add(intercom)
            }
            // The first registered intercom is selected by default, and set_intercom below shows
            // it.
            dataList[0].checked = true

            // Always VISIBLE here, since this branch runs only for a non-empty list.
            binding.helpButton.visibility = if (intercom_register.isNotEmpty()) View.VISIBLE else View.GONE

            // The horizontal chooser and the bulk video-link fetch are used only for two or more
            // intercoms; with exactly one, the list stays hidden and only set_intercom loads its
            // camera.
            if (intercom_register.size > 1) {
                binding.intercomList.visibility = View.VISIBLE
                intercomAdapter?.update(dataList)

                val for_video_list = IntercomStorage(requireContext()).get_intercom_register_sips().registerVideoList()
                if (for_video_list.isNotEmpty()) update(for_video_list)
            }
            else binding.intercomList.visibility = View.GONE

            set_intercom(intercom_register[0])

        } else {
            binding.cardviewVideo.visibility = View.GONE
            binding.intercomList.visibility = View.GONE
            binding.battetySystemSetting.visibility = View.GONE

            // Pushes the empty list so cards from an earlier state are cleared.
            intercomAdapter?.update(dataList)
        }

        // Available numbers control the add button, and the placeholder appears only when nothing
        // is registered: 0 registered with 2 available shows both, while 1 registered with 2
        // available shows only add.
        val available_intercom_numbers = IntercomStorage(requireContext()).get_intercom_available_sips()
        if (available_intercom_numbers.isNotEmpty()) {
            binding.add.visibility = View.VISIBLE
            if (intercom_register.isEmpty()) binding.placeholderForAddIntercom.visibility = View.VISIBLE
            else binding.placeholderForAddIntercom.visibility = View.GONE
        } else {
            binding.placeholderForAddIntercom.visibility = View.GONE
            binding.add.visibility = View.GONE
        }
    }

    companion object {
        fun newInstance() = IntercomViewFragment()
    }

    /**
     * Two IntercomNumber entries are the same item when sipNumber matches, and unchanged only when
     * video_url, address and checked all match, so a new selection or a received link counts as
     * changed content; other item types never match.
     */
    private val dataDiffUtil = object : GenericItemDiff<SomeData> {
        override fun isSame(
            oldItems: List<SomeData>,
            newItems: List<SomeData>,
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            val old_item = oldItems[oldItemPosition]
            val new_item = newItems[newItemPosition]
            if (old_item is IntercomNumber && new_item is IntercomNumber) {
                return old_item.sipNumber == new_item.sipNumber
            }
            return false
        }

        override fun isSameContent(
            oldItems: List<SomeData>,
            newItems: List<SomeData>,
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            val old_item = oldItems[oldItemPosition]
            val new_item = newItems[newItemPosition]
            if (old_item is IntercomNumber && new_item is IntercomNumber) {
                return old_item.video_url == new_item.video_url &&
                        old_item.address == new_item.address &&
                        old_item.checked == new_item.checked
            }
            return false
        }
    }

    /**
     * Chooses the card layout by item type; getViewHolder matches viewType against
     * R.layout.card_intercom, so it relies on the layout id from getLayoutId being used as the
     * view type.
     */
    private val dataAdapter = object : GenericAdapter<SomeData>(this@IntercomViewFragment) {
        override fun getLayoutId(position: Int, obj: SomeData): Int = when (obj) {
            is IntercomNumber -> R.layout.card_intercom
            else -> R.layout.card_empty
        }
        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                R.layout.card_intercom -> ViewHolderFactory.IntercomViewHolder(view)
                else -> ViewHolderFactory.EmptyViewHolder(view)
            }
    }

    /**
     * Second click kind from the listener interface; nothing happens on it here.
     */
    override fun onClickItem2(data: SomeData) {}

    /**
     * Only the entry with the clicked sipNumber becomes checked and every other entry is cleared,
     * then set_intercom switches address, buttons and video to it.
     */
    override fun onClickItem(data: SomeData) {
        if (data is IntercomNumber) {
            dataList.forEach { it.checked = (it.sipNumber == data.sipNumber) }
            intercomAdapter?.update(dataList)
            set_intercom(data)
        }
    }

    /**
     * Sends the video ids from registerVideoList and, for each returned item with a valid link,
     * sets video_url on every dataList entry whose idVideo equals the returned id; failures and
     * non-success replies are ignored.
     */
    private fun update(list: List<String>) {

        WebHttpClient.getInstance(requireContext()).newCall(WebService(requireContext()).get_video_intercom_list(list)).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}
            override fun onResponse(call: Call, response: Response) {
                // The body is read and the response closed before the isCancel check, so the
                // response is closed on every path.
                val body = response.use { it.body?.string().toString() }
                if (!isCancel) {
                    // JSON parsing and list changes run on the UI thread, the same thread as
                    // onClickItem, which also mutates dataList.
                    if (!response.isSuccessful) {} else requireActivity().runOnUiThread {
                        val json_response = JSONObject(body)
                        if (!AdvClass().checkErrorMess(json_response, requireContext())) {
                            val intercom_video_list = json_response.optJSONArray("intercom_video_list")
                            if (intercom_video_list != null) {
                                for (i in 0 until intercom_video_list.length()) {
                                    val json_item = intercom_video_list.getJSONObject(i)
                                    val id_video_item = json_item.optString("id", "")
                                    val link_video_item = json_item.optString("link", "")
                                    if (FunctionsValid().isValidUrl(link_video_item)) {
                                        dataList.forEach { intercom ->
                                            if (intercom.idVideo == id_video_item) intercom.video_url = link_video_item
                                        }
                                    }
                                }
                                // Обновляем только список адаптера
                                intercomAdapter?.update(dataList)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Shows one intercom: sets the address, hides the video behind a placeholder, resolves its
     * apartment for the door and unbind buttons, then asks the server for the camera link.
     */
    private fun set_intercom(intercom_number: IntercomNumber) {
        binding.intercomAddress.text = intercom_number.address

        // Hidden before the request so the previous intercom's stream is not shown under the new
        // address.
        wvVideo.visibility = View.INVISIBLE
        binding.placeholderVideo.visibility = View.VISIBLE

        val apartment = IntercomStorage(requireContext())
            .get_intercom_register_sips()
            .findApartmentByIntercom(intercom_number)

        currentApartmentNumber = apartment
        apartment?.let {
            // A blocked apartment shows the status and hides the open button.
            // Otherwise, open is shown only when the intercom has API access; INVISIBLE keeps its
            // space in the layout.
            if (it.blocked) {
                binding.intercomBlockedStatus.visibility = View.VISIBLE
                binding.open.visibility = View.INVISIBLE
            }
            if (!it.blocked) {
                binding.intercomBlockedStatus.visibility = View.GONE
                binding.open.visibility = if (intercom_number.isApiEnabled) View.VISIBLE else View.INVISIBLE
                binding.open.setOnClickListener {
                    openDoor(intercom_number)
                }
            }
        }

        // An intercom without idVideo keeps the placeholder and makes no request.
        if (intercom_number.idVideo.isNotEmpty()) {
            WebHttpClient.getInstance(requireContext()).newCall(
                WebService(requireContext()).get_video_camera(intercom_number.idVideo)
            ).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) { if (!isCancel) { } }
                override fun onResponse(call: Call, response: Response) {
                    val body = response.use { it.body?.string().toString() }
                    if (!isCancel) {
                        if (!response.isSuccessful) {} else requireActivity().runOnUiThread {
                            val json_response = JSONObject(body)
                            if (!AdvClass().checkErrorMess(json_response, requireContext())) {
                                val gotVideo = json_response.optJSONObject("get_video")
                                if (gotVideo != null) {
                                    val linkVideo = gotVideo.optString("link", "")
                                    // The selection may have changed while the request was in
                                    // flight: if the user picked A and then B, A's late response
                                    // is dropped because the checked entry now has B's idVideo.
                                    if (FunctionsValid().isValidUrl(linkVideo) &&
                                        dataList.firstOrNull { it.checked }?.idVideo == intercom_number.idVideo) {
                                        wvVideo.loadUrl(linkVideo)

                                        // Жёсткая проверка актуальности перед включением видео
                                        Handler().postDelayed({
                                            // Checked again 700 ms after loading, together with
                                            // isCancel, before the WebView replaces the
                                            // placeholder.
                                            val currentChecked = dataList.firstOrNull { it.checked }
                                            if (currentChecked?.idVideo == intercom_number.idVideo && !isCancel) {
                                                wvVideo.visibility = View.VISIBLE
                                                binding.placeholderVideo.visibility = View.GONE
                                            }
                                        }, 700)
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Shows progress on the unbind button and asks the server to unbind the apartment id; on a
     * reply without an error it stores the new registered and available lists, tells
     * MasterActivity to refresh its sip numbers and redraws through showContent.
     */
    private fun unbindIntercom(apartmentNumber: ApartmentNumber) {
        Functions_for_views().start_stop_button_progress(requireActivity(), binding.unbind, true)
        WebHttpClient.getInstance(requireContext()).newCall(WebService(requireContext()).unbind_sip_number(apartmentNumber.id)).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (!isCancel) {
                    Functions_for_views().start_stop_button_progress(requireActivity(), binding.unbind)
                    AdvClass().responseOnFailureMess(requireActivity())
                }
            }
            override fun onResponse(call: Call, response: Response) {
                val body = response.use { it.body?.string().toString() }
                if (!isCancel) {
                    if (!response.isSuccessful) {
                        Functions_for_views().start_stop_button_progress(requireActivity(), binding.unbind)
                        AdvClass().responseNoSuccessfulMess(requireActivity())
                    } else requireActivity().runOnUiThread {
                        // The view can be destroyed between the isCancel check on the network
                        // thread and this runnable running, so it returns early then.
                        if (_binding == null) return@runOnUiThread
                        Functions_for_views().start_stop_button_progress(requireActivity(), binding.unbind)
                        val jsonResponse = JSONObject(body)
                        if (!AdvClass().checkErrorMess(jsonResponse, requireContext())) {
                            // Both lists are saved as their JSON text, which the IntercomStorage
                            // getters read back in showContent.
                            val intercomRegister: JSONObject = jsonResponse.optJSONObject("intercom_register_sip")
                            IntercomStorage(requireContext()).save_intercom_register_sips(intercomRegister.toString())
                            val available_sip  = jsonResponse.optJSONArray("intercom_available_sip")
                            IntercomStorage(requireContext()).save_intercom_available_sips(available_sip.toString())
                            (activity as MasterActivity).update_sip_numbers()
                            showContent()
                        }
                    }
                }
            }
        })
    }

    /**
     * Shows progress on the open button and asks the server to open the door by intercom id; the
     * boolean intercom_open_door picks the success or the retry message, and a missing field reads
     * as false through optBoolean.
     */
    fun openDoor(intercom: IntercomNumber) {
        Functions_for_views().start_stop_button_progress(requireActivity(), binding.open, true)
        WebHttpClient.getInstance(requireContext()).newCall(WebService(requireContext()).intercom_open_door(intercom.id)).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (!isCancel) {
                    Functions_for_views().start_stop_button_progress(requireActivity(), binding.open)
                    AdvClass().responseOnFailureMess(requireActivity())
                }
            }
            override fun onResponse(call: Call, response: Response) {
                val body = response.use { it.body?.string().toString() }
                if (!isCancel) {
                    if (!response.isSuccessful) {
                        Functions_for_views().start_stop_button_progress(requireActivity(), binding.open)
                        AdvClass().responseNoSuccessfulMess(requireActivity())
                    } else requireActivity().runOnUiThread {
                        if (_binding == null) return@runOnUiThread
                        Functions_for_views().start_stop_button_progress(requireActivity(), binding.open)
                        val json_response = JSONObject(body)
                        if (!AdvClass().checkErrorMess(json_response, requireContext())) {
                            val intercomOpenDoor = json_response.optBoolean("intercom_open_door")
                            when (intercomOpenDoor) {
                                true -> AdvClass().mess("Дверь открыта", requireContext())
                                false -> AdvClass().mess("Произошла ошибка, попробуйте еще раз", requireContext())
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Refreshes the available sip numbers from the server and saves them; this path only ever
     * shows the add controls, and hiding them is left to showContent.
     */
    fun check_available_numbers() {
        WebHttpClient.getInstance(requireContext()).newCall(WebService(requireContext()).get_available_sip_numbers()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}
            override fun onResponse(call: Call, response: Response) {
                val body = response.use { it.body?.string().toString() }
                if (!isCancel) {
                    if (!response.isSuccessful) {} else requireActivity().runOnUiThread {
                        if (_binding == null) return@runOnUiThread
                        val json_response = JSONObject(body)
                        // The error key comes from resources; a response that contains it is
                        // ignored without a message, unlike the checkErrorMess path elsewhere.
                        if (!json_response.has(getString(R.string.error_field_name))) {
                            val available_sip  = json_response.optJSONArray("intercom_available_sip")
                            IntercomStorage(requireContext()).save_intercom_available_sips(available_sip.toString())

                            // Read back from storage after saving, so the check sees the same
                            // parsed form that showContent uses.
                            val available_intercom_numbers = IntercomStorage(requireContext()).get_intercom_available_sips()
                            if (available_intercom_numbers.isNotEmpty()) {
                                binding.add.visibility = View.VISIBLE
                                // The placeholder appears only when storage still holds no
                                // registered intercom.
                                if (IntercomStorage(requireContext()).get_intercom_register_sips().registerIntercomList().isEmpty()) binding.placeholderForAddIntercom.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        })
    }
}
