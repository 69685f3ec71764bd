/*
 * Shows one chat: it reads the chat id from the launching intent, loads the chat's messages over
 * HTTP and shows them in a RecyclerView, and sends typed text together with attached files. load()
 * and send() queue OkHttp calls, switch to the UI thread to parse the JSON, and hand it to
 * update(). update() flattens the JSON into date headers, messages and last-activity rows for the
 * GenericAdapter. id_chat must be set before load, send or draft saving run, because they all
 * dereference it with !!. flag_first_load decides whether the preloader is shown, and files_count
 * together with the input text decides whether the send button is enabled. Unsent text is saved as
 * a per-chat draft when leaving and restored in onCreate.
 */
package pro.ixvevex.uk_moydom.prezentation.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
import pro.ixvevex.uk_moydom.databinding.ChatActivityBinding
import pro.ixvevex.uk_moydom.domain.chats.ChatFunctions
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Chat_last_activity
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

/**
 * Hilt supplies the Hilt_ChatActivity base class. The activity also implements the item, file and
 * file-add callbacks so that view holders and the attachment fragment can report back to it.
 */
@AndroidEntryPoint
class ChatActivity : Hilt_ChatActivity(), OnItemClickListener<SomeData>,  OnFileClickListener<SomeData>,
    FileAddListener {

    private lateinit var binding: ChatActivityBinding // класс разметки
    lateinit var mSettings: SharedPreferences // настройки приложения
    /**
     * Comes from the "id" extra. It stays null when the intent has no extras, and every later use
     * dereferences it with !!.
     */
    var id_chat : String? = null
    lateinit var addfileFragment: AddFileContainerFragment
    /**
     * Stays 0 until the first refresh broadcast arrives. While it is 0, load() shows the
     * full-screen preloader, so only the initial load shows it.
     */
    var flag_first_load = 0
    /**
     * Set by onFileAdd. It is checked together with the input text whenever the send button state
     * is recomputed.
     */
    var files_count = 0 // количество файлов для передачи

    private lateinit var mess_adapter: GenericAdapter<SomeData> // адаптер

    // слушатель событий для перезагрузки чата
    var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Any non-null intent matching the "chat_reciver" filter marks the screen as already
        // loaded and reloads it without the preloader.
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null) {
                flag_first_load = 1
                load()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ChatActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent.extras != null) {
            val arguments: Bundle = intent.extras!!
            id_chat = arguments.getString("id")
        } else {
            AdvClass().messOkActivity("Не задан идентификатор чата", this)
        }

        mSettings = PreferenceManager.getDefaultSharedPreferences(this)

        // The button starts disabled and is only enabled later by the TextWatcher or by onFileAdd.
        binding.chatButtonSend.setEnabled(false)

        // адаптер
        mess_adapter = dataAdapter
        // ссылаемся на recyclerview  в котором будут отображаться все данные
        binding.chatRecyclerMess.layoutManager = LinearLayoutManager(this) // вертикальная разметка
        // The adapter comes from the dataAdapter property. Its initializer runs during
        // construction, before onCreate, so it is ready here.
        binding.chatRecyclerMess.adapter = mess_adapter

        // вставляем фрагмент добавления файлов
        addfileFragment = AddFileContainerFragment.newInstance(true)
        // The attachment fragment is placed into its container here. send() later reads its
        // dataList and calls clearFiles on it, so this must happen before any send.
        supportFragmentManager.beginTransaction()
            .replace(R.id.chat_fragment_add_files, addfileFragment)
            .commit();


        // The file count reaches this activity through onFileAdd, not through this listener.
        binding.chatButtonAddFile.setOnClickListener{
            addfileFragment.addFile(binding.chatButtonAddFile)
        }


        // слушатель на добавление текста
        binding.chatEtMess.addTextChangedListener(object : TextWatcher {
            // когда каким-то образом изменяется текст в поле ввода
            override fun afterTextChanged(s: Editable) {
                // если есть текст или файлы, то делаем кнопку отправки активной
                button_send_active(check_Button_send_active(s.toString(), files_count))
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // когда начинается изменение
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // при каждом изменении введенного текста
            }
        })

        // регистрируем слушатель событий обновления чата
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter("chat_reciver"))

        // загружаем сообщения чата
        load()

        // слушатель на кнопку отправить сообщение
        binding.chatButtonSend.setOnClickListener { v: View? -> send(binding.chatEtMess.text.toString()) }

        // подгрузка ранее сохраненных записей
        val se = ChatFunctions(this).get_saves_messages()
        // Drafts are stored in one JSON object keyed by chat id. setText fires afterTextChanged,
        // so a non-empty draft also enables the send button.
        if (se != null) {
            if (se.has(id_chat)) {
                val text = se.optString(id_chat, "")
                binding.chatEtMess.setText(text)
            }
        }

    }

    //// закрыть
    fun ok_back(view: View) {
        // Saves the current text as this chat's draft before closing, the same as the back button
        // does.
        ChatFunctions(this).save_mess(binding.chatEtMess.text.toString(), id_chat!!)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The draft is saved after super.onBackPressed. The binding is still valid at that point
        // because the activity is only finishing, not destroyed.
        ChatFunctions(this).save_mess(binding.chatEtMess.text.toString(), id_chat!!)
    }

    // адаптер для отображения сообщений
    private val dataAdapter: GenericAdapter<SomeData> =
        object : GenericAdapter<SomeData>(this) {
            // The returned layout id also serves as the view type, and getViewHolder switches on
            // the same ids. For example, a Chat_mess with my = true maps to card_chat_my_mess and
            // then to ChatMyViewHolder. Any other data type falls through to card_empty and
            // EmptyViewHolder.
            override fun getLayoutId(position: Int, obj: SomeData): Int {
                return when (obj) {
                    is Chat_mess -> if (obj.my) R.layout.card_chat_my_mess else R.layout.card_chat_mess
                    is Date -> R.layout.card_date_in_center
                    is Chat_last_activity -> R.layout.card_chat_last_time
                    else -> R.layout.card_empty
                }
            }

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder? {
                return when (viewType) {
                    R.layout.card_date_in_center -> ViewHolderFactory.DateViewHolder(view)
                    R.layout.card_chat_last_time -> ViewHolderFactory.ChatLastActivityViewHolder(view)
                    // The activity is passed in and implements the file listener interfaces, so
                    // file taps in message cards end up in onFileClick or onFileDownload.
                    R.layout.card_chat_mess -> ViewHolderFactory.ChatViewHolder(view, this@ChatActivity)
                    R.layout.card_chat_my_mess -> ViewHolderFactory.ChatMyViewHolder(view, this@ChatActivity)
                    else -> ViewHolderFactory.EmptyViewHolder(view)
                }
            }
        }

    /**
     * Generic item taps do nothing on this screen.
     */
    override fun onClickItem(data: SomeData) {

    }

    override fun onFileClick(data: SomeData) {
        FunctionsForFiles().fileOpen(data, this)
    }

    override fun onFileDownload(data: SomeData) {
        FunctionsForFiles().fileDownload(data, this)
    }

    // асинхронный api запрос
    fun load() {

        //если загрузка первый раз - показываем прелоадер
        if (flag_first_load == 0) {
            // Only the first load shows the preloader. update() hides it again on every successful
            // refresh.
            binding.preloaderConstraint.visibility = View.VISIBLE
        }

        // получаем сообщения чата
        WebHttpClient.getInstance(this).newCall(WebService(this).get_chat(id_chat!!)).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // Skips the error message when the activity is already closing.
                    if (!isFinishing) {
                        AdvClass().responseOnFailureActivity(this@ChatActivity)
                    }
                }

                @Throws(IOException::class)
                override fun onResponse(call: Call, response: Response) {
                    if (!response.isSuccessful) {
                        // The body is closed explicitly here because it is never read on this
                        // branch. On success, body.string() reads and closes it.
                        response.close()
                        if (!isFinishing) {
                            AdvClass().responseNoSuccessfulActivity(this@ChatActivity)
                        }
                    } else {

                        // получаем данные чатов
                        val myResponse = response.body?.string().toString()

                        // обрабатываем ответ в UI-потоке
                        runOnUiThread {

                            // The body is read on the network thread above, so only parsing and
                            // view updates happen on the UI thread.
                            val json = JSONObject(myResponse)

                            // проверка ошибок
                            if (!AdvClass().checkErrorActivity(json, this@ChatActivity)) {
                                // подгружаем данные
                                update(json)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Builds the whole list again on every call and replaces the adapter contents. For example,
     * get_chat = [{label:"L", messages:[m1,m2]}, {messages:[m3]}] with one last-activity entry a
     * gives [Date(L), m1, m2, m3, a]. A missing array adds nothing.
     */
    fun update(jsonObject: JSONObject) {
        val list: MutableList<SomeData>  = mutableListOf()
        list.clear()

        // получаем массив сообщений и активности
        val array = jsonObject.optJSONArray("get_chat")
        val lastActivityArray = jsonObject.optJSONArray("get_chat_last_activity")

        // json для десериализации
        val json = AdvClass().get_Json_with_for_decode()

        array?.apply {
            // получаем сообщения с json
            for (j in 0 until array.length()) {
                val jsonChat = array.getJSONObject(j)

                // текст с датой
                jsonChat.optString("label", null)?.let { Date(it) }?.let { list.add(it) }

                // сообщение для данной даты
                jsonChat.optJSONArray("messages")?.apply {
                    for (b in 0 until length()) {
                        // Each message object is turned back into a string and decoded with the
                        // Json configuration from AdvClass. A message that does not match
                        // Chat_mess throws out of update.
                        list.add(json.decodeFromString<Chat_mess>(getJSONObject(b).toString()))
                    }
                }
            }
        }


        // Last-activity rows are appended after all the messages, so they appear at the bottom of
        // the list.
        lastActivityArray?.apply {
            for (b in 0 until length()) {
                list.add(json.decodeFromString<Chat_last_activity>(getJSONObject(b).toString()))
            }
        }

        // обновляем список в recyclerview
        mess_adapter.update(list)

        // The scroll is posted so that it runs after the RecyclerView has taken in the new items,
        // and it targets the last position.
        binding.chatRecyclerMess.post {
            binding.chatRecyclerMess.scrollToPosition(dataAdapter.itemCount - 1)
        }

        // убираем прелоадер
        binding.preloaderConstraint.visibility = View.INVISIBLE

        // проверка на предупреждения
        AdvClass().warningCheck(jsonObject, this)
    }

    /**
     * The button is disabled and the spinner shown before the call. toList copies the attachment
     * list at this moment, and the call sends it with the text.
     */
    fun send(message: String) {
        start_stop_progress_send(true)
        WebHttpClient.getInstance(this)
            .newCall(WebService(this).send_chat_message(id_chat!!, message, addfileFragment.dataList.toList()) )
            .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // Restores the send button so the user can try again.
                        start_stop_progress_send()

                        AdvClass().responseOnFailureMess(this@ChatActivity)
                    }

                    @Throws(IOException::class)
                    override fun onResponse(call: Call, response: Response) {
                        // получаем данные сообщений
                        val myResponse = response.use { if (it.isSuccessful) it.body?.string().toString() else "" }
                        runOnUiThread {
                            // This re-enables the button unconditionally. On success, setText("")
                            // below runs the TextWatcher, which recomputes the state from empty
                            // text and files_count.
                            start_stop_progress_send() // убираем круговой прогресс

                            if (!response.isSuccessful) {
                                AdvClass().mess(
                                    "Возникла ошибка, попробуйте позже или обратитесь в техническую поддержку",
                                    this@ChatActivity
                                )
                            } else {

                                // The send response goes to update() just like load's response, so
                                // the list refreshes without a second request.
                                val json =  JSONObject(myResponse)

                                // проверяем на ошибки
                                if (!AdvClass().checkErrorMess(json, this@ChatActivity)) {

                                    // убираем текст с поля ввода
                                    binding.chatEtMess.setText("")

                                    // удаляем сохраненное сообщение
                                    ChatFunctions(this@ChatActivity).delete_mess(id_chat!!)

                                    // очищаем список файлов для picker
                                    addfileFragment.clearFiles()

                                    // скрываем клавиатуру
                                    AdvClass().hideKeyboard(this@ChatActivity)
                                    // обновляем список
                                    update(json)
                                }
                            }
                        }
                    }
                })
    }


    /**
     * The default of false restores the idle state. The body runs through runOnUiThread, so it can
     * be called from OkHttp's background callback as well.
     */
    fun start_stop_progress_send( turn: Boolean = false ) {
        runOnUiThread {
            if (turn) {
                binding.chatButtonSend.isEnabled = false
                binding.chatButtonSend.visibility = View.INVISIBLE
                binding.chatProgressbarSend.visibility = View.VISIBLE
            } else {
                binding.chatButtonSend.isEnabled = true
                binding.chatButtonSend.visibility = View.VISIBLE
                binding.chatProgressbarSend.visibility = View.INVISIBLE
            }
        }
    }

    override fun onFileAdd(count: Int) {
        files_count = count
        // Re-evaluates the button from the current text and the new count, so removing every file
        // while the text is empty disables it.
        button_send_active(check_Button_send_active(binding.chatEtMess.text.toString(), files_count))
    }

    // активность кнопки отправки в зависимости от длины сообщения и количества файлов
    fun button_send_active( active: Boolean ) {
        binding.chatButtonSend.isEnabled = active
    }

    /**
     * Any text or at least one file is enough. For example, "" with 0 files gives false, while ""
     * with 2 files or "hi" with 0 files gives true.
     */
    fun check_Button_send_active( mess: String, count_files: Int ) : Boolean {

        if (mess.length > 0 || count_files > 0) {
            return true
        } else {
            return false
        }

    }

    override fun onClickItem2( data: SomeData ) {

    }

    override fun onDestroy() {
        // Unregisters the receiver registered in onCreate. Without this, a later broadcast would
        // call load() on a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }
}
