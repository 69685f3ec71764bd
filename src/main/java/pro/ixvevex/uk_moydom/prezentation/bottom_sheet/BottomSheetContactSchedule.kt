/*
 * Shows one contact, loaded from the server by its id, in a bottom sheet: name, phone,
 * description, a collapsible day schedule, an avatar and up to two action buttons. The id travels
 * from newInstance through the arguments into id_contact in onCreateView, which also sets up the
 * schedule list and its expand toggle. onViewCreated forces the sheet open and calls update, which
 * sends the request on the OkHttp client and fills the views on the main thread. The is_cancel
 * flag set in onDestroyView is checked before and inside each posted block, so a late reply never
 * reaches the cleared binding. The buttons open JobCreateFragment or ScheduleFragment in
 * master_fragment and then dismiss the sheet.
 */
package pro.ixvevex.uk_moydom.prezentation.bottom_sheet

import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import kotlinx.serialization.decodeFromString
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.BottomSheetContactScheduleBinding
import pro.ixvevex.uk_moydom.prezentation.fragments.ScheduleFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.job_create.JobCreateFragment
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.File_data
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.GenericAdapter
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.OnItemClickListener
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Schedule
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.ViewHolderFactory
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.validation.FunctionsValid

@AndroidEntryPoint
class BottomSheetContactSchedule : BottomSheetDialogFragment(),
    OnItemClickListener<SomeData> {

    companion object {
        /**
         * Stores the contact id under the key "id", which onCreateView reads back, so the sheet
         * should be built through this method for the request to carry an id.
         */
        fun newInstance(id: String): BottomSheetContactSchedule {
            val fragment = BottomSheetContactSchedule()
            val args = Bundle()
            args.putString("id", id)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Becomes true in onDestroyView and is never reset, so once the view is gone every pending
     * network callback for this instance does nothing.
     */
    var is_cancel: Boolean = false
    /**
     * Stays empty until onCreateView runs, and update sends it unchanged to get_contact_schedule.
     */
    var id_contact: String = ""

    /**
     * Holds the views only between onCreateView and onDestroyView; the binding getter throws
     * outside that window, which is why the callbacks check is_cancel first.
     */
    private var _binding: BottomSheetContactScheduleBinding? = null
    private val binding get() = _binding!!

    /**
     * Refers to the same object as dataAdapter once onCreateView runs; update replaces its content
     * with the decoded days.
     */
    private lateinit var days_schedule_adapter: GenericAdapter<SomeData>

    /**
     * Passes this fragment as the row click listener, and every row uses the card_schedule layout
     * with a ScheduleViewHolder.
     */
    private val dataAdapter = object : GenericAdapter<SomeData>(this) {
        override fun getViewHolder(view: View, viewType: Int) = ViewHolderFactory.ScheduleViewHolder(view)
        override fun getLayoutId(position: Int, obj: SomeData) = R.layout.card_schedule
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The flag is raised before the binding is cleared, so a main-thread block that runs after
        // this returns early instead of calling binding.
        is_cancel = true
        _binding = null
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetContactScheduleBinding.inflate(inflater, container, false)

        if (arguments != null)
            // A bundle without the "id" key gives null here, and toString turns that into the text
            // "null", which then goes into the request.
            id_contact = arguments?.getString("id").toString()
        else
            AdvClass().messOkBottomSheet(
                "Отсутствует обязательные параметры",
                requireContext(), this
            )

        days_schedule_adapter = dataAdapter

        binding.contactScheduleRecycleviewScheduleContent.apply {
            setLayoutManager(LinearLayoutManager(activity))
            setAdapter(days_schedule_adapter)
        }

        binding.apply {

            val bottom = this@BottomSheetContactSchedule
            // The outer schedule container is the transition root, so the collapse or expand of
            // the inner content and the shift of its neighbours are animated together.
            val constr = bottom.binding.contactScheduleConstraintSchedule

            // Toggles the schedule content: visible becomes GONE with the down arrow, hidden
            // becomes VISIBLE with the up arrow; beginDelayedTransition must come before the
            // visibility change so the next layout pass is animated.
            bottom.binding.contactScheduleImageviewDropdown.setOnClickListener {

                if (contactScheduleConstraintScheduleContent.isVisible) {
                    TransitionManager.beginDelayedTransition(constr, AutoTransition())
                    contactScheduleConstraintScheduleContent.visibility = View.GONE
                    contactScheduleImageviewDropdown.setImageResource(R.drawable.ic_down)
                } else {
                    TransitionManager.beginDelayedTransition(constr, AutoTransition())
                    contactScheduleConstraintScheduleContent.visibility = View.VISIBLE
                    contactScheduleImageviewDropdown.setImageResource(R.drawable.ic_up)
                }

            }

        }


        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener stays registered, so every later layout pass of the view sets the sheet to
        // expanded again; with peekHeight 0 the collapsed state shows nothing of the sheet.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            // The cast relies on BottomSheetDialogFragment having created a BottomSheetDialog, and
            // design_bottom_sheet is the Material container that holds the sheet content.
            val dialog = dialog as BottomSheetDialog
            val bottomSheet =
                dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) as View
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = 0
        }

        // Called here rather than in onCreateView so the binding and preloader exist when the
        // request starts.
        update()
    }


    /**
     * Shows the preloader, builds the contact request from WebService and queues it on the client
     * from WebHttpClient; both callbacks run on an OkHttp thread, so every view change is posted
     * with runOnUiThread.
     */
    fun update() {

        start_stop_progress(true)

        WebHttpClient.getInstance(requireContext())
            .newCall(WebService(requireContext()).get_contact_schedule(id_contact))
            .enqueue(object : Callback {
                // On a network failure the preloader is hidden and the failure message shown, but
                // only while the sheet is still alive.
                override fun onFailure(call: Call, e: IOException) {
                    if (!is_cancel) {
                        requireActivity().runOnUiThread {
                            if (is_cancel) return@runOnUiThread
                            start_stop_progress(false)
                            AdvClass().responseOnFailureBottom(requireActivity(), this@BottomSheetContactSchedule)
                        }
                    }
                }

                // Each path releases the response: early cancel and non-2xx replies close it
                // directly, and the success path reads the whole body with string(), which closes
                // it.
                override fun onResponse(call: Call, response: Response) {

                    if (is_cancel) {
                        response.close()
                        return
                    }
                    if (!is_cancel) {

                        // A non-2xx status hides the preloader and shows the message for
                        // unsuccessful responses, without looking at the body.
                        if (!response.isSuccessful) {

                            response.close()
                            requireActivity().runOnUiThread {
                                if (is_cancel) return@runOnUiThread
                                start_stop_progress(false)
                                AdvClass().responseNoSuccessfulBottom(requireActivity(), this@BottomSheetContactSchedule)
                            }

                        } else {

                            // View updates must run on the main thread, so the body is read here
                            // and filling the sheet is posted there.
                            val responseServer = response.body?.string().toString()
                            requireActivity().runOnUiThread {

                                if (is_cancel) return@runOnUiThread
                                // A body that is not a JSON object, including a missing body that
                                // became the text "null", makes this constructor throw on the main
                                // thread.
                                val responseJson = JSONObject(responseServer)


                                // The contact is filled in and warningCheck runs only when
                                // checkErrorMess returns false; the preloader is hidden in both
                                // cases.
                                if (!AdvClass().checkErrorMess(responseJson, requireContext())) {

                                    // Without a get_contact object nothing is filled in, and the
                                    // sheet keeps its layout defaults.
                                    responseJson.optJSONObject("get_contact")?.let { contact ->

                                        val name = contact.optString("name", "") ?: ""
                                        // Absent keys become empty strings, and the isNotEmpty
                                        // checks below choose what to show based on that.
                                        val desc = contact.optString("description", "") ?: ""
                                        val phone = contact.optString("phone", "") ?: ""
                                        val contactUser = contact.optString("user", "") ?: ""

                                        // One decoder instance from AdvClass decodes both the
                                        // photo object and every schedule day.
                                        val decoder = AdvClass().get_Json_with_for_decode()
                                        val photo = contact.optJSONObject("photo")?.let { decoder.decodeFromString<File_data>(it.toString()) }

                                        // The schedule object is read as an "available" text used
                                        // as the title and a "day" array with one object per row.
                                        val scheduleObj = contact.optJSONObject("schedule")
                                        val daysArray = scheduleObj?.optJSONArray("day")
                                        val available = scheduleObj?.optString("available", "") ?: ""
                                        val actions = contact.optJSONArray("actions")

                                        binding.contactScheduleTitle.text = name

                                        // Without a phone only the icon is made INVISIBLE, so it
                                        // keeps its space, and the text view gets neither text nor
                                        // a click handler.
                                        if (phone.isNotEmpty()) {
                                            binding.contactScheduleTextviewPhone.text = phone
                                            binding.contactScheduleTextviewPhone.setOnClickListener { AdvClass().toPhone(requireContext(), phone) }
                                        } else
                                            binding.contactScheduleImageviewPhone.visibility = View.INVISIBLE

                                        binding.contactScheduleTextviewInfo.text = desc

                                        // A non-empty "available" shows the list with that title;
                                        // an empty or missing one hides the whole schedule block
                                        // with GONE.
                                        if (available.isNotEmpty()) {
                                            binding.contactScheduleTextviewScheduleTitle.text = available

                                            val days = ArrayList<Schedule>()
                                            daysArray?.let {
                                                // Each array element is re-serialised and decoded
                                                // into a Schedule, keeping the server order.
                                                for (i in 0 until it.length()) {
                                                    val item = it.getJSONObject(i)
                                                    val day = decoder.decodeFromString<Schedule>(item.toString())
                                                    days.add(day)
                                                }
                                                // An empty day array hides the dropdown arrow, so
                                                // the empty list cannot be expanded; a missing array
                                                // leaves the arrow shown.
                                                if (it.length() == 0) binding.contactScheduleImageviewDropdown.visibility = View.INVISIBLE
                                            }
                                            // The adapter gets a list even when "day" is absent,
                                            // in that case an empty one.
                                            days_schedule_adapter.update(days)
                                        } else binding.contactScheduleConstraintSchedule.visibility = View.GONE

                                        // With two actions the first one drives the second button and the second one the main button
                                        val act = if ((actions?.length() ?: 0) > 0) {
                                            // Example: ["treatment", "appointment"] makes the
                                            // second button "Обращение" open JobCreateFragment and
                                            // returns "appointment" for the main button;
                                            // ["appointment"] hides the second button and returns
                                            // "appointment"; a missing or empty array hides both
                                            // buttons and returns "".
                                            var act0 = actions?.getString(0) ?: ""
                                            if ((actions?.length() ?: 0) > 1) {
                                                act0 = actions?.getString(1) ?: ""
                                                // A first action other than "treatment" or
                                                // "appointment" hides the second button.
                                                when (actions?.getString(0)) {
                                                    "treatment" -> {
                                                        binding.contactScheduleButton2Send.text = "Обращение"
                                                        binding.contactScheduleButton2Send.setOnClickListener {
                                                            // The new fragment is added, not replaced, on top of
                                                            // master_fragment and put on the back stack, so Back
                                                            // returns to the screen underneath; the sheet is
                                                            // dismissed after the commit.
                                                            activity?.supportFragmentManager?.beginTransaction()!!.apply {
                                                                add(R.id.master_fragment, JobCreateFragment.newInstance(contactUser))
                                                                addToBackStack(null)
                                                                commit()
                                                            }
                                                            this@BottomSheetContactSchedule.dismiss()
                                                        }

                                                    }
                                                    "appointment" -> {
                                                        binding.contactScheduleButton2Send.text = "Запись на приём"
                                                        binding.contactScheduleButton2Send.setOnClickListener {
                                                            activity?.supportFragmentManager?.beginTransaction()!!.apply {
                                                                add(R.id.master_fragment, ScheduleFragment.newInstance(contactUser))
                                                                addToBackStack(null)
                                                                commit()
                                                            }
                                                            this@BottomSheetContactSchedule.dismiss()
                                                        }
                                                    }
                                                    else -> binding.contactScheduleButton2Send.visibility = View.GONE
                                                }

                                            } else
                                                binding.contactScheduleButton2Send.visibility = View.GONE

                                            act0

                                        } else {
                                            binding.contactScheduleButton2Send.visibility = View.GONE
                                            binding.contactScheduleButtonSend.visibility = View.GONE
                                            ""
                                        }

                                        // Only a contact with a non-empty user gets the centred
                                        // layout and a possible avatar.
                                        if (contactUser.isNotEmpty()) {
                                            change_gravity_to_center()
                                            // The avatar is shown only when the photo path passes
                                            // isValidUrl; Picasso shows image_no_photo until the
                                            // image loads.
                                            if ((photo?.path != null) && FunctionsValid().isValidUrl(photo.path)) {
                                                binding.contactScheduleAvatar.visibility = View.VISIBLE
                                                Picasso.get().load(photo.path)
                                                    .placeholder(R.drawable.image_no_photo)
                                                    .into(binding.contactScheduleAvatar)
                                            }
                                        }

                                        // act decides the main button: "treatment" creates a
                                        // request through JobCreateFragment, "appointment" opens
                                        // ScheduleFragment, and any other value, "" included,
                                        // hides it.
                                        when (act) {
                                            "treatment" -> {
                                                binding.contactScheduleButtonSend.text = "Создать заявку"
                                                binding.contactScheduleButtonSend.setOnClickListener {
                                                    activity?.supportFragmentManager?.beginTransaction()!!.apply {
                                                        add(R.id.master_fragment, JobCreateFragment.newInstance(contactUser))
                                                        addToBackStack(null)
                                                        commit()
                                                    }
                                                    this@BottomSheetContactSchedule.dismiss()
                                                }
                                            }
                                            "appointment" -> {
                                                binding.contactScheduleButtonSend.text = "Запись на приём"
                                                binding.contactScheduleButtonSend.setOnClickListener {
                                                    activity?.supportFragmentManager?.beginTransaction()!!.apply {
                                                        add(R.id.master_fragment, ScheduleFragment.newInstance(contactUser))
                                                        addToBackStack(null)
                                                        commit()
                                                    }
                                                    this@BottomSheetContactSchedule.dismiss()
                                                }
                                            }
                                            else -> binding.contactScheduleButtonSend.visibility = View.GONE
                                        }

                                    }

                                    // Runs after the fields are filled, and only when
                                    // checkErrorMess returned false.
                                    AdvClass().warningCheck(responseJson, requireContext())

                                }

                                // Hidden after every parsed reply, whether or not checkErrorMess
                                // reported an error.
                                start_stop_progress(false)

                            }

                        }

                    }

                }
            })

    }


    /**
     * Clones the current constraints of each container, ties both sides of the title, the info
     * text and the phone block to the parent with zero margins, and applies the result back; with
     * both sides attached ConstraintLayout places each view between the edges by its horizontal
     * bias, which centres it at the default bias.
     */
    fun change_gravity_to_center() {

        ConstraintSet().apply {
            clone(binding.topConstraint)
            connect(binding.contactScheduleTitle.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
            connect(binding.contactScheduleTitle.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
        }.applyTo(binding.topConstraint)

        ConstraintSet().apply {
            clone(binding.contactScheduleConstraint)
            connect(binding.contactScheduleTextviewInfo.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
            connect(binding.contactScheduleTextviewInfo.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)

            connect(binding.contactScheduleConstraintPhone.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
            connect(binding.contactScheduleConstraintPhone.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
        }.applyTo(binding.contactScheduleConstraint)

        // The two flags use separate bits, so the sum equals Gravity.CENTER and centres the title
        // text both ways.
        binding.contactScheduleTitle.gravity = Gravity.CENTER_VERTICAL + Gravity.CENTER_HORIZONTAL

    }


    /**
     * Rows of the schedule list react to no clicks; both handlers exist only for the listener
     * interface that dataAdapter needs.
     */
    override fun onClickItem(data: SomeData) {}
    override fun onClickItem2(data: SomeData) {}


    /**
     * true shows the preloader overlay and false makes it INVISIBLE; it reads binding, so it may
     * run only while the view exists.
     */
    fun start_stop_progress(turn: Boolean = false) {
        if (turn) {
            binding.apply {
                preloaderConstraint.visibility = View.VISIBLE
            }
        } else {
            binding.apply {
                preloaderConstraint.visibility = View.INVISIBLE
            }
        }
    }


}
