/*
 * Shows the company chat: it loads the message history over HTTP, flattens the nested JSON into
 * date headers and messages for a RecyclerView, and sends new text together with attached files.
 * onCreateView sets up the binding, the adapter, a child file-picker fragment, a text watcher and
 * a local broadcast receiver, then starts the first load. Network callbacks run off the main
 * thread. Each one checks is_cancel, which onDestroyView sets, and a null _binding before it
 * touches any view on the UI thread. The send button's enabled state is recomputed from the typed
 * text, files_count and isBlocked whenever one of them changes.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException

import kotlinx.serialization.decodeFromString

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONObject

import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.app.MainApplication
import pro.ixvevex.uk_moydom.app.TargetFragment
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.ChatHouseFragmentBinding
import pro.ixvevex.uk_moydom.domain.chats.ChatBlockedType
import pro.ixvevex.uk_moydom.domain.chats.toChatBlockedType
import pro.ixvevex.uk_moydom.domain.configuration.Navbar
import pro.ixvevex.uk_moydom.domain.configuration.isNavbarEnable
import pro.ixvevex.uk_moydom.domain.navigator.ServiceIntents
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Chat_mess
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Date
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.GenericAdapter
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.OnFileClickListener
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.OnItemClickListener
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData
import pro.ixvevex.uk_moydom.prezentation.listeners.FileAddListener
import pro.ixvevex.uk_moydom.prezentation.my_visible_classes.AddFileContainerFragment
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.file.FunctionsForFiles

@AndroidEntryPoint
class ChatUkFragment:Hilt_ChatUkFragment(), OnItemClickListener<SomeData>, OnFileClickListener<SomeData>,
    FileAddListener {
    /**
     * Holds a value only between onCreateView and onDestroyView. It is nulled there so that late
     * callbacks can tell the view is gone.
     */
    private var _binding: ChatHouseFragmentBinding? = null

    /**
     * Throws if read after onDestroyView, which is why the UI-thread callbacks check _binding
     * first.
     */
    private val binding get() = _binding!!
    private lateinit var mess_adapter: GenericAdapter<SomeData>
    lateinit var addfileFragment : AddFileContainerFragment
    /**
     * Set by onFileAdd from the child file fragment; it is one input to the send-button rule.
     */
    var files_count = 0
    /**
     * Set from the server's blocked field in update. While it is true, check_Button_send_active
     * returns false whatever text or files are present.
     */
    var isBlocked = false

    lateinit var mSettings:SharedPreferences
    /**
     * Stays 0 until the first broadcast arrives. After that, reloads no longer show the preloader.
     */
    var flag_first_load = 0
    /**
     * Set in onDestroyView and cleared in onCreateView. Pending HTTP callbacks read it to drop
     * results meant for a destroyed view.
     */
    var is_cancel = false

    /**
     * Registered for the "chat_uk_reciver" action. Any non-null intent sets flag_first_load to 1
     * first, so the reload it triggers runs without the preloader.
     */
    var receiver:BroadcastReceiver = object:BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            if(intent != null) {
                flag_first_load = 1
                // Falls back to the fragment's own context when the broadcast supplies none.
                load(context ?: requireContext())
            }
        }
    }

    /**
     * Unregisters the receiver and marks requests as cancelled before clearing the binding, so
     * responses that arrive later return without touching views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (requireContext().applicationContext as MainApplication).targetFragment = TargetFragment.other
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
        is_cancel = true
        _binding = null

    }



    companion object {
        fun newInstance() = ChatUkFragment()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = ChatHouseFragmentBinding.inflate(inflater, container, false)
        // Reset so that a recreated view accepts network responses again.
        is_cancel = false

        (requireContext().applicationContext as MainApplication).targetFragment = TargetFragment.chatUk
        mSettings = PreferenceManager.getDefaultSharedPreferences(requireContext())

        // Starts disabled. The text watcher, onFileAdd and update enable it once there is text or
        // a file and the chat is not blocked.
        binding.chatButtonSend.isEnabled = false

        // Uses the same instance as dataAdapter, so update and the scroll call work on one
        // adapter.
        mess_adapter = dataAdapter
        binding.chatRecyclerMess.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = mess_adapter
        }

        // Child fragment that holds the attachments; send reads its dataList and clears it on
        // success.
        addfileFragment = AddFileContainerFragment.newInstance(true)

        childFragmentManager
            .beginTransaction()
            .replace(R.id.chat_fragment_add_files, addfileFragment)
            .commit()


        binding.chatButtonAddFile.setOnClickListener {
            addfileFragment.addFile(binding.chatButtonAddFile)
        }


        binding.chatEtMess.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Re-evaluated after each edit. For example, empty text with 0 files disables the
            // button, while "a" with 0 files enables it unless the chat is blocked.
            override fun afterTextChanged(s: Editable) {
                button_send_active(check_Button_send_active(s.toString() , files_count, isBlocked))
            }

        })

        // Registered here and unregistered in onDestroyView, so broadcasts trigger load only while
        // a binding exists.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, IntentFilter("chat_uk_reciver"))

        load(requireContext())

        binding.chatButtonSend.setOnClickListener {
            send(binding.chatEtMess.text.toString())
        }

        binding.title.text = "Чат с компанией"
        // The link to the house chat is shown only when the Chat navbar entry is enabled.
        if (isNavbarEnable(Navbar.Chat, requireContext())){
            binding.textviewChangeChatType.visibility = View.VISIBLE
            binding.textviewChangeChatType.text = resources.getString(R.string.to_chat_house_title)
        }else{
            binding.textviewChangeChatType.visibility = View.GONE
        }
        binding.textviewChangeChatType.setOnClickListener {
            // Adds the house chat on top of this fragment instead of replacing it, so pressing
            // back returns here.
            activity?.supportFragmentManager?.beginTransaction()!!.apply {
                add(R.id.master_fragment, ChatHouseFragment.newInstance())
                addToBackStack(null)
                commit()
            }
        }

        return binding.root
    }


    override fun onClickItem(data: SomeData){


    }

    /**
     * Opens whatever a tapped message points to. It first tries a fragment resolved from the
     * message's type and reply. Failing that, it tries an activity intent from the same pair. If
     * neither resolves, nothing happens.
     */
    override fun onClickItem2(data: SomeData){
        if(data is Chat_mess){
            val serv = ServiceIntents()
            val target_fragment = serv.getTargetFragmentByCode(data.type, data.reply)
            if(target_fragment != null){

                activity?.supportFragmentManager?.beginTransaction()!!.apply {
                    add(R.id.master_fragment, target_fragment)
                    addToBackStack("from_chat")
                    commit()
                }

            }else{
                val serv2 = ServiceIntents()
                // The intent is resolved twice; the second result is the one that gets started.
                if(serv2.getTargetActivityByCode(data.type, data.reply, requireContext()) != null){
                    val target_activity = ServiceIntents().getTargetActivityByCode(data.type , data.reply, requireContext())
                    target_activity?.let {
                        startActivity(it)
                    }
                }
            }
        }
    }

    override fun onFileClick(data: SomeData) {
        FunctionsForFiles().fileOpen(data, requireContext())
    }

    override fun onFileDownload(data: SomeData) {
        FunctionsForFiles().fileDownload(data, requireContext())
    }

    /**
     * count is the current number of attached files; the send button is re-evaluated against it.
     */
    override fun onFileAdd(count: Int) {
        files_count = count
        button_send_active(check_Button_send_active(binding.chatEtMess.text.toString() , files_count, isBlocked))
    }


    fun button_send_active(active:Boolean){
        binding.chatButtonSend.isEnabled = active
    }


    /**
     * Returns true when there is text or at least one file and the chat is not blocked. For
     * example, ("", 2, false) gives true and ("hi", 0, true) gives false.
     */
    fun check_Button_send_active(mess:String, count_files:Int, isBlocked:Boolean):Boolean{
        return  ((mess.length > 0 || count_files > 0) && !isBlocked)
    }



    /**
     * Built when the fragment object is constructed, with the fragment as its listener, so it
     * already exists when onCreateView assigns mess_adapter.
     */
    private val dataAdapter = DataAdapter(this)




    /**
     * Fetches the whole chat with get_chat_uk. On the UI thread, it passes the parsed JSON to
     * update unless checkErrorFragment reports an error.
     */
    fun load(context: Context){

        if(flag_first_load ==0) {
            binding.preloaderConstraint.visibility = View.VISIBLE
        }

        var request : Call = WebHttpClient.getInstance(context).newCall(WebService(context).get_chat_uk())
        request.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A failure is ignored when the fragment no longer has an activity; otherwise
                // is_cancel is passed on to the failure handler.
                val act = activity ?: return
                AdvClass().responseOnFailureFragment(act, act.supportFragmentManager, is_cancel)
            }

            override fun onResponse(call: Call, response: Response) {

                // Drops the response after onDestroyView; closing it releases the connection.
                if(is_cancel){
                    response.close()
                    return
                }
                if (!response.isSuccessful) {
                    response.close()
                    AdvClass().responseNoSuccessfulFragment(requireActivity(), activity!!.supportFragmentManager)
                } else {
                    // The body is read on the network thread, before the switch to the UI thread.
                    val body = response.body?.string().toString()
                    requireActivity().runOnUiThread() {
                        // The view may have been destroyed between the network callback and this
                        // posted block.
                        if(_binding == null){
                            return@runOnUiThread
                        }

                        val  json = JSONObject(body)

                        if (AdvClass().checkErrorFragment(json, context, activity!!.supportFragmentManager)) {
                        } else {
                            update(json)
                        }
                    }
                }
            }
        })
    }

    /**
     * Applies a chat_uk_get_messages payload. It updates the blocked state first, then rebuilds
     * the whole list from the day groups. The preloader is hidden in every case, even when the key
     * is missing.
     */
    fun update(json:JSONObject){
        val json_chat_uk = json.optJSONObject("chat_uk_get_messages")
        if(json_chat_uk != null){
            val blocked_str = json_chat_uk.optString("blocked")
            // Any recognised blocked type other than disable blocks the chat, and disable unblocks
            // it. Missing or unknown values leave isBlocked as it was.
            if(blocked_str.toChatBlockedType() != null) {
                isBlocked = blocked_str.toChatBlockedType() != ChatBlockedType.disable
                button_send_active(check_Button_send_active(binding.chatEtMess.text.toString() , files_count, isBlocked))
            }

            val json_mess = json_chat_uk.optJSONArray("messages")
            if (json_mess != null) {
                // The list is rebuilt from scratch on every call, and the adapter receives the
                // complete list.
                val list = mutableListOf<SomeData>()

                list.clear()
                val js = AdvClass().get_Json_with_for_decode()
                // Each group adds an optional Date header followed by its messages. For example,
                // [{label:"A", messages:[m1,m2]}, {messages:[m3]}] becomes Date(A), m1, m2, m3.
                for (i in 0 until json_mess.length()) {
                    val json_from_list = json_mess.getJSONObject(i)
                    val label = json_from_list.optString("label", null)
                    if(label != null){
                        list.add(Date(label))
                    }
                    val messages_para_json = json_from_list.optJSONArray("messages")
                    if(messages_para_json != null) {
                        for (m in 0 until messages_para_json.length()) {
                            val m_json_array = messages_para_json.getJSONObject(m)
                            // Each message object is re-serialized to a string and decoded into
                            // Chat_mess with the decoder from get_Json_with_for_decode; a decoding
                            // failure throws.
                            list.add(js.decodeFromString<Chat_mess>(m_json_array.toString()))

                        }
                    }
                }

                mess_adapter.update(list)
                // Posting the scroll lets it run after the RecyclerView has taken in the new
                // items; it targets the last position.
                binding.chatRecyclerMess.post {
                    binding.chatRecyclerMess.scrollToPosition(dataAdapter.itemCount - 1)
                }

            }
        }
        binding.preloaderConstraint.visibility = View.INVISIBLE
    }

    /**
     * Sends the text with a snapshot of the attached files. On success, the server's reply is
     * passed to update, so the list refreshes if the reply contains chat_uk_get_messages.
     */
    fun send(message:String){

        // Hides the send button behind a progress bar until the request finishes.
        start_stop_progress_send(true)


        // toList copies the attachments so that later changes to dataList do not alter the
        // request.
        WebHttpClient.getInstance(requireContext()).newCall(WebService(requireContext()).send_chat_uk_message(message, addfileFragment.dataList.toList())).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // After onDestroyView the failure is dropped without restoring the button.
                if(is_cancel){
                    return
                }
                start_stop_progress_send()
                AdvClass().responseOnFailureMess(requireActivity())
            }

            override fun onResponse(call: Call, response: Response) {
                if(is_cancel) {
                    response.close()
                    return
                }
                if (!response.isSuccessful) {
                    response.close()
                    start_stop_progress_send()
                    AdvClass().responseNoSuccessfulMess(requireActivity())

                } else {

                    val body = response.body?.string().toString()
                    requireActivity().runOnUiThread() {
                        if(_binding == null) return@runOnUiThread

                        // Restores the send button before the error check, so it reappears whether
                        // or not the server reports an error.
                        start_stop_progress_send()

                        val  json = JSONObject(body)

                        if (AdvClass().checkErrorMess(json, requireContext())) {

                        } else {
                            // Runs only on success. Clearing the text also fires the text watcher,
                            // which recomputes the button state.
                            binding.chatEtMess.setText("")
                            addfileFragment.clearFiles()
                            binding.chatConstraintReply.visibility = View.GONE
                            binding.chatButtonAddFile.visibility = View.VISIBLE
                            AdvClass().hideKeyboard(requireActivity())

                            update(json)
                        }
                    }
                }
            }
        })
    }






    /**
     * Passing true shows the progress bar and disables send; the default false shows the button
     * and enables it. The change is posted to the UI thread so that network callbacks can call it,
     * and it is skipped once the binding is gone.
     */
    fun start_stop_progress_send(turn:Boolean = false){
        requireActivity().runOnUiThread(){
            if(_binding == null) return@runOnUiThread
            if(turn){
                binding.chatButtonSend.isEnabled = false
                binding.chatButtonSend.visibility = View.INVISIBLE
                binding.chatProgressbarSend.visibility = View.VISIBLE
            }else{
                // Sets the enabled state directly, without consulting check_Button_send_active.
                binding.chatButtonSend.isEnabled = true
                binding.chatButtonSend.visibility = View.VISIBLE
                binding.chatProgressbarSend.visibility = View.INVISIBLE
            }
        }
    }

}
