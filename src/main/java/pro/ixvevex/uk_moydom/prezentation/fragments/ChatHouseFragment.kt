/*
 * Shows a house chat. It fetches the chat over HTTP, turns day groups into date headers and
 * message cards in a RecyclerView, and posts new messages with an optional reply target and
 * attached files. onCreateView wires the views, registers a local broadcast receiver that triggers
 * a quiet reload, and starts the first load. load and send enqueue OkHttp calls whose callbacks
 * move to the UI thread and pass the JSON to update. isCancel and _binding are reset in
 * onDestroyView, and the callbacks check them so that a late response stops before touching views.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.decodeFromString
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.ChatHouseFragmentBinding
import pro.ixvevex.uk_moydom.domain.chats.ChatFunctions
import pro.ixvevex.uk_moydom.domain.configuration.Module
import pro.ixvevex.uk_moydom.domain.configuration.checkModule
import pro.ixvevex.uk_moydom.domain.navigator.ServiceIntents
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetChatHouseInfo
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Chat_mess
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Date
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.GenericAdapter
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.OnFileClickListener
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.OnItemClickListener
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.ViewHolderFactory
import pro.ixvevex.uk_moydom.prezentation.listeners.FileAddListener
import pro.ixvevex.uk_moydom.prezentation.my_visible_classes.AddFileContainerFragment
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.file.FunctionsForFiles
import java.io.IOException

/**
 * Receives click callbacks from message cards and file items, plus file-count updates through
 * FileAddListener.
 */
@AndroidEntryPoint
class ChatHouseFragment() : Fragment(), OnItemClickListener<SomeData>, OnFileClickListener<SomeData>, FileAddListener {

    /**
     * Created in onCreateView; send reads its dataList and clears it after a successful post.
     */
    lateinit var addFileFragment: AddFileContainerFragment
    private var _binding : ChatHouseFragmentBinding? = null
    /**
     * Set true in onDestroyView and false in onCreateView; network callbacks test it before doing
     * UI work.
     */
    var isCancel = false
    /**
     * Throws once onDestroyView has nulled _binding, which is why UI-thread callbacks check
     * _binding == null first.
     */
    private val binding: ChatHouseFragmentBinding
        get() = _binding!!
    private lateinit var messAdapter: GenericAdapter<SomeData>
    /**
     * Last attachment count passed to onFileAdd, used together with the input text to decide
     * whether sending is allowed.
     */
    var filesCount = 0
    lateinit var mSettings: SharedPreferences
    /**
     * Key of this chat in the drafts kept by ChatFunctions; the draft is restored into the input
     * and deleted after a successful send.
     */
    val idChatForSaveMess = "chat_house"
    /**
     * While 0, load shows the full-screen preloader; the receiver sets it to 1 so
     * broadcast-triggered reloads refresh silently.
     */
    var flagFirstLoad = 0
    /**
     * The three reply fields come from arguments, are sent with each message, and are cleared by
     * the close button or a successful send.
     */
    var replyType = ""
    var replyId = ""
    var replyText = ""

    // Reloads the chat when a local broadcast about new messages arrives
    private var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent is ignored; otherwise the chat is reloaded without the preloader.
            if (intent != null) {flagFirstLoad = 1; load();}
        }
    }

    companion object{
        /**
         * Empty defaults mean no reply target; the three values are stored as arguments and read
         * back in onCreateView.
         */
        fun newInstance(reply_type: String = "",
                        reply_id:String = "",
                        reply_text: String = ""): ChatHouseFragment{
            val fragment = ChatHouseFragment()
            val bundle = Bundle()
            bundle.apply {
                putString("reply_type", reply_type)
                putString("reply_id",reply_id)
                putString("reply_text", reply_text)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The layout id returned by getLayoutId also serves as the view type, so getViewHolder maps it
     * back to a holder; for example, a Chat_mess with my = true gets card_chat_my_mess and then
     * ChatMyViewHolder.
     */
    private val dataAdapter: GenericAdapter<SomeData> = object : GenericAdapter<SomeData>(this@ChatHouseFragment){
        override fun getLayoutId(position: Int, obj: SomeData): Int {
            return if (obj is Chat_mess) {
                if (obj.my) R.layout.card_chat_my_mess else R.layout.card_chat_mess
            } else if (obj is Date) {
                R.layout.card_date_in_center
            } else {
                // Any other SomeData subtype is shown as an empty card.
                R.layout.card_empty
            }
        }

        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                R.layout.card_chat_mess-> {
                    ViewHolderFactory.ChatViewHolder(view, this@ChatHouseFragment)
                }

                R.layout.card_chat_my_mess-> {
                    ViewHolderFactory.ChatMyViewHolder(view,  this@ChatHouseFragment)
                }
                R.layout.card_date_in_center -> {
                    ViewHolderFactory.DateViewHolder(view)
                }
                else -> {
                    ViewHolderFactory.EmptyViewHolder(view)
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the registration in onCreateView so that broadcasts stop reaching a fragment
        // with no view.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
        // Set before the binding is dropped so that pending callbacks return early.
        isCancel = true
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        _binding = ChatHouseFragmentBinding.inflate(inflater, container, false)
        isCancel = false

        if (arguments != null){
            // toString on the nullable result turns a missing key into the text "null" instead of
            // an empty string; newInstance always writes all three keys.
            replyId = arguments?.getString("reply_id").toString()
            replyText = arguments?.getString("reply_text").toString()
            replyType = arguments?.getString("reply_type").toString()
        }

        mSettings = PreferenceManager.getDefaultSharedPreferences(requireContext())

        // Starts disabled; the text watcher and onFileAdd enable it once there is text or at least
        // one file.
        binding.chatButtonSend.isEnabled = false

        // messAdapter and dataAdapter are the same object; update fills it through messAdapter and
        // reads its item count through dataAdapter.
        messAdapter = dataAdapter
        binding.chatRecyclerMess.layoutManager = LinearLayoutManager(activity)
        binding.chatRecyclerMess.adapter = messAdapter

        // The child fragment holds the attachment list that send uploads and clears.
        addFileFragment = AddFileContainerFragment.newInstance(true)
        childFragmentManager.beginTransaction()
            .replace(
                R.id.chat_fragment_add_files,
                addFileFragment
            ).commit()

        binding.chatButtonAddFile.setOnClickListener {
            addFileFragment.addFile(binding.chatButtonAddFile)
        }

        // The reply bar appears only when all three reply values are non-empty, and the add-file
        // button is hidden while it is shown.
        if(replyText.isNotEmpty() && replyId.isNotEmpty() && replyType.isNotEmpty()){
            binding.chatButtonAddFile.visibility = View.INVISIBLE
            binding.chatConstraintReply.visibility = View.VISIBLE
            binding.chatTextviewReply.text = replyText
        }

        // Closing the reply restores the add-file button and clears the reply fields, so the next
        // send has no reply target.
        binding.chatImageviewReplyClose.setOnClickListener{
            binding.chatButtonAddFile.visibility = View.VISIBLE
            binding.chatConstraintReply.visibility = View.GONE
            replyText = ""
            replyType = ""
            replyId = ""
        }


        binding.chatEtMess.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                // Recomputed after every edit, so clearing the text disables sending unless files
                // are attached.
                buttonSendActive(checkButtonSendActive(s.toString(), filesCount))
            }
        })

        // The action string must match the one the sender broadcasts, or reloads never happen.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            receiver,
            IntentFilter("chat_house_reciver")
        )
        load()
        binding.chatButtonSend.setOnClickListener{
            send(binding.chatEtMess.text.toString())
        }

        // Drafts may be null or lack this chat's key; in both cases the input stays empty.
        val save = ChatFunctions(requireContext()).get_saves_messages()
        if (save!=null){
            if (save.has(idChatForSaveMess)){
                val str = save.optString(idChatForSaveMess, "")
                // setText fires the text watcher, so a non-empty draft enables the send button
                // right away.
                binding.chatEtMess.setText(str)
            }
        }

        // The switch to the UK chat appears only when that module is enabled for this context.
        if (checkModule(Module.ChatUk, requireContext())){
            binding.textviewChangeChatType.visibility = View.VISIBLE
        }else{
            binding.textviewChangeChatType.visibility = View.GONE
        }
        // Adds the UK chat over master_fragment on the back stack, so pressing back returns here.
        binding.textviewChangeChatType.setOnClickListener {
            parentFragmentManager
                .beginTransaction().add(
                    R.id.master_fragment,
                    ChatUkFragment.newInstance()
                ).addToBackStack(null)
                .commit()
        }
        return binding.root
    }

    /**
     * The message's type and reply code pick a destination. A fragment is preferred, an activity
     * intent is the fallback, and nothing happens if neither resolves or the item is not a
     * Chat_mess.
     */
    override fun onClickItem2(data: SomeData) {
        if (data is Chat_mess) {
            val intents = ServiceIntents()
            val fragment = intents.getTargetFragmentByCode(data.type,  data.reply)
            if (fragment != null) {
                parentFragmentManager.beginTransaction()
                    .add(
                        R.id.master_fragment,
                        fragment
                    ).addToBackStack("from_chat")
                    .commit()
            } else {
                if (ServiceIntents().getTargetActivityByCode(data.type, data.reply, requireContext()) != null) {
                    val activity = ServiceIntents().getTargetActivityByCode(data.type, data.reply, requireContext())
                    activity?.let { startActivity(it) }
                }
            }
        }
    }



    /**
     * Opening and downloading are handed to FunctionsForFiles with the clicked item and the
     * current context.
     */
    override fun onFileClick(data: SomeData) {
        val files = FunctionsForFiles()
        files.fileOpen(data, requireContext())
    }

    override fun onFileDownload(data: SomeData) {
        val files = FunctionsForFiles()
        files.fileDownload(data, requireContext())
    }

    override fun onClickItem(data: SomeData) {

    }

    private fun buttonSendActive(active: Boolean){
        binding.chatButtonSend.isEnabled = active
    }

    /**
     * Either condition is enough: ("", 0) gives false, ("", 2) gives true and ("hi", 0) gives
     * true.
     */
    private fun checkButtonSendActive(mess: String, countFiles: Int): Boolean{
        var active = false
        if (mess.isNotEmpty()) active = true
        if (countFiles>0) active = true
        return active
    }


    /**
     * The call runs off the main thread; a successful body is read on the OkHttp thread and parsed
     * on the UI thread.
     */
    private fun load(){
        if (flagFirstLoad == 0){binding.preloaderConstraint.visibility = View.VISIBLE}
        WebHttpClient.getInstance(requireContext()).newCall(
            WebService(requireContext()).get_chat_house()
        ).enqueue(object : Callback{
            override fun onFailure(call: Call, e: IOException) {
                // With no host activity, the failure is dropped silently.
                val act = activity ?: return
                AdvClass().responseOnFailureFragment(act,
                    act.supportFragmentManager, isCancel)
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is closed even when the result is discarded, which releases the
                // connection.
                if (isCancel) { response.close(); return }
                if (!response.isSuccessful){
                    response.close()
                    AdvClass().responseNoSuccessfulFragment(requireActivity(),
                        activity!!.supportFragmentManager)
                } else{
                    // The body string is read before the hop to the UI thread, because it can only
                    // be consumed once.
                    val mess = response.body?.string().toString()
                    requireActivity().runOnUiThread {
                        val jsonObject = JSONObject(mess)
                        // checkErrorFragment returns true when the JSON reports an error, and the
                        // update is then skipped.
                        if (AdvClass().checkErrorFragment(jsonObject, requireContext(),
                                activity!!.supportFragmentManager)) return@runOnUiThread

                        var value = ""
                        // Unless the saved value equals "finish", every successful load schedules
                        // the info bottom sheet 800 ms later; this class never writes that value.
                        if (mSettings.contains(requireContext().getString(R.string.chat_house_save_field))) {
                            value = mSettings.getString(
                                requireContext().getString(R.string.chat_house_save_field), "")
                                .toString()
                        }
                        if (value!="finish") {
                            Handler(Looper.getMainLooper()).postDelayed({
                                val bottomSheer = BottomSheetChatHouseInfo.newInstance()
                                bottomSheer.setTargetFragment(targetFragment, 302)
                                bottomSheer.show(requireActivity().supportFragmentManager, "TAG")
                            },800)
                        }
                        // The sheet is scheduled before this check, so it can still be queued
                        // after the view is gone.
                        if (_binding == null) return@runOnUiThread

                        update(jsonObject)
                    }
                }
            }
        })
    }



    /**
     * Flattens house_chat.messages, a list of day groups, into one adapter list. For example, two
     * days holding 2 and 1 messages become [Date, msg, msg, Date, msg], five items. It then
     * scrolls to the last item and hides the preloader, which also happens when house_chat is
     * missing.
     */
    fun update(jsonObject: JSONObject){
        val house_chat = jsonObject.optJSONObject("house_chat")
        // Unread count of the UK chat; the badge is shown only when the count is above 0.
        val new_messages = jsonObject.optInt("chat_uk_customer_new_messages", 0)
        if (new_messages > 0){
            binding.chatUkNewMessages.visibility = View.VISIBLE
            binding.chatUkNewMessages.text = new_messages.toString()
        }else{
            binding.chatUkNewMessages.visibility = View.GONE
        }
        if (house_chat!=null){
            val messages = house_chat.optJSONArray("messages")
            if (messages!=null){
                val list = ArrayList<SomeData>().apply { clear() }
                val json = AdvClass().get_Json_with_for_decode()
                repeat(messages.length()){
                    val day = messages.getJSONObject(it)
                    // With a null default, a day without a label adds no Date header, but its
                    // messages are still added.
                    val label = day.optString("label", null)
                    label?.run { list.add(Date(label)) }
                    val array = day.optJSONArray("messages")
                    if (array!=null){
                        repeat(array.length()){
                            val mess = array.getJSONObject(it)
                            // Each message object is re-serialised and decoded with the shared
                            // Json configuration from AdvClass.
                            val chatMess = json.decodeFromString<Chat_mess>(mess.toString())
                            list.add(chatMess)
                        }
                    }
                }
                messAdapter.update(list)
                // post waits until the RecyclerView has processed the new list before scrolling,
                // so itemCount - 1 points to the newest row.
                binding.chatRecyclerMess.post {
                    binding.chatRecyclerMess.scrollToPosition(dataAdapter.itemCount - 1)
                }
            }
        }
        binding.preloaderConstraint.visibility = View.INVISIBLE

    }

    /**
     * Shows the send progress, then posts the text, reply id and type, and a copy of the
     * attachments taken with toList.
     */
    private fun send(message: String){
        startStopProgressSend(true)
        WebHttpClient.getInstance(requireContext()).newCall(WebService(requireContext())
            .send_chat_house_message(message, replyId, replyType, addFileFragment.dataList.toList()))
            .enqueue(object :
            Callback {
            override fun onFailure(call: Call, e: IOException) {
                // After a failure the button comes back and the user is told, unless the view is
                // already gone.
                if (isCancel) return
                startStopProgressSend(false)
                AdvClass().responseOnFailureMess(requireActivity())
            }

            override fun onResponse(call: Call, response: Response) {
                if (isCancel) { response.close(); return }
                if (!response.isSuccessful) {
                    response.close()
                    startStopProgressSend(false)
                    AdvClass().responseNoSuccessfulMess(requireActivity())
                } else {
                    // The input, saved draft and attachments are cleared only after the body
                    // passes the error check.
                    val mess = response.body?.string().toString()
                    requireActivity().runOnUiThread {
                        startStopProgressSend(false)
                        val jsonObject = JSONObject(mess)
                        if (AdvClass().checkErrorMess(jsonObject, requireContext())) return@runOnUiThread
                        // The draft is deleted before the binding check, so it is removed even
                        // when the view was destroyed during the request.
                        ChatFunctions(requireContext()).delete_mess(idChatForSaveMess)
                        if (_binding == null) return@runOnUiThread
                        binding.chatEtMess.setText("")
                        addFileFragment.clearFiles()

                        binding.chatConstraintReply.visibility = View.GONE
                        replyId = ""
                        replyType = ""
                        replyText = ""
                        binding.chatButtonAddFile.visibility = View.VISIBLE

                        AdvClass().hideKeyboard(requireActivity())
                        // The send response goes through update, so it is read in the same shape
                        // as the load response.
                        update(jsonObject)
                    }
                }
            }
        })
    }

    /**
     * Wrapped in runOnUiThread so the OkHttp callbacks can call it. Turning progress off
     * re-enables the send button without checking the input or the attachments again.
     */
    private fun startStopProgressSend(turn: Boolean){
        requireActivity().runOnUiThread{
            if (_binding == null) return@runOnUiThread
            if(turn){
                binding.chatButtonSend.isEnabled = false
                binding.chatButtonSend.visibility = View.INVISIBLE
                binding.chatProgressbarSend.visibility = View.VISIBLE
            }else{
                binding.chatButtonSend.isEnabled = true
                binding.chatButtonSend.visibility = View.VISIBLE
                binding.chatProgressbarSend.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Stores the new count and recomputes whether sending is allowed from the current input text.
     */
    override fun onFileAdd(count: Int) {
        filesCount = count
        buttonSendActive(checkButtonSendActive(binding.chatEtMess.text.toString(), filesCount))
    }
}
