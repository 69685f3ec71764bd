/*
 * Shows one vote's details and ballot, and sends the user on to the next step when they submit it.
 * update() fetches the vote with OkHttp, then on the main thread fills the header, the file, video
 * and stream buttons and the results or ballot mode, and hands the list of Vote_question items to
 * the adapter. Taps on answer rows come back through OnAnswerChoise, which records the choice in
 * questionsMap and refreshes the send button from the count of unanswered questions. The send
 * button reads phone, userAccess and id_registry, which only the update response sets. It then
 * opens the SMS code step, shows the no-access panel, or opens the access check. is_cancel and
 * _binding are shared between the view lifecycle and the network callbacks, so a late response
 * does not touch a destroyed view.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException

import kotlinx.serialization.decodeFromString

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONObject

import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.VoteDetailFragmentBinding
import pro.ixvevex.uk_moydom.prezentation.activities.LiveStreamingActivity
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.File_data
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.GenericAdapter
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.OnAnswerChoiseListener
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.OnFileClickListener
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.OnItemClickListener
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Poll_answer_choise
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.ViewHolderFactory
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Vote_question
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.file.FunctionsForFiles
import pro.ixvevex.uk_moydom.utils.validation.FunctionsValid
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views

/**
 * Hilt entry point that acts as the row click, file and answer listener for its own question
 * adapter. It must be created through newInstance so that the vote id arrives in its arguments.
 */
@AndroidEntryPoint
class VoteDetailFragment(): Hilt_VoteDetailFragment(), OnItemClickListener<SomeData>,
    OnFileClickListener<SomeData>, OnAnswerChoiseListener<SomeData> {
    /**
     * Set in onCreateView and cleared in onDestroyView; background callbacks test this field for
     * null rather than using binding, which would throw once it is cleared.
     */
    private var _binding: VoteDetailFragmentBinding? = null
    /**
     * Read from the "id" argument and reused for loading the vote, the video view counter and the
     * SMS code step.
     */
    var id_vote: String? = null
    /**
     * Reset to false in onCreateView, so a recreated view accepts responses again.
     */
    var is_cancel = false
    /**
     * Set to the length of the questions array on each load; count_not_answer_question subtracts
     * answered entries from this value.
     */
    var question_count = 0                                                          // кол-во вопросов
    private lateinit var questions_adapter: GenericAdapter<SomeData>                // Адаптер вопросов
    /**
     * Filled from owner_access.access in the response; it stays false if the response has no
     * owner_access object.
     */
    var userAccess =false                                                           // true - есть доступ к голосованию
    val dataList: MutableList<SomeData> = mutableListOf()                           // Данные для рендеринга
    /**
     * The key is an id, the value is the chosen answer name, and an empty string marks an
     * unanswered question. Insertion order is kept, so the submitted array follows the order of
     * the questions.
     */
    val questionsMap: MutableMap<String, String> = LinkedHashMap()                  // Выбранные ответы
    /**
     * An empty phone means no access record was returned, and the send button then routes to the
     * access check.
     */
    var phone =""                                                                   // Телефон из доступов
    var id_registry =""                                                             // ID_Доступов
    companion object {
        /**
         * Puts the id under the "id" key, the same key onCreateView reads back.
         */
        fun newInstance(id: String) =
            VoteDetailFragment().apply {
                val bundle = Bundle()
                bundle.putString("id", id)
                arguments = bundle
            }
    }
    /**
     * Non-null accessor for the view binding; it throws if used after onDestroyView, so it is safe
     * only while the view exists.
     */
    private val binding get() = _binding!!

    // При уничтожении представления устанавливаем is_cancel в True, чтобы колбэки запросов не трогали интерфейс.
    override fun onDestroyView() {
        super.onDestroyView()
        is_cancel = true
        _binding = null
    }

    // Делаю Адаптер, который назначает обратные вызовы, а обратные вызовы передают выполнение при нажатии, долгом нажатии, клике файла.
    private val dataAdapter = object : GenericAdapter<SomeData>() {
        // Every row uses the question card layout, whatever the position or item.
        override fun getLayoutId(position: Int, obj: SomeData): Int = R.layout.card_vote_question
        // The fragment is passed as the file and answer listener, so taps from any row land in the
        // overrides below.
        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
            ViewHolderFactory.VoteQuestionViewHolder(view, this@VoteDetailFragment, this@VoteDetailFragment)
    }

    /**
     * Wires the back, send and no-access buttons, attaches the adapter and starts the load. The
     * load runs on every view creation, so a view rebuilt from the back stack fetches fresh data.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = VoteDetailFragmentBinding.inflate(inflater, container, false)
        is_cancel = false

        // Проверяем на передачу id голосования.
        if (arguments!= null) {
            // The vote id comes only from the arguments set in newInstance.
            id_vote = arguments?.getString("id")
        } else {
            // Сообщаем об отсутствии идентификатора
            val ac = AdvClass()
            ac.messOkFragment("Не задан идентификатор голосования", requireContext(), requireActivity().supportFragmentManager)
        }

        // Классика UI. Назад.
        binding.ivBack.setOnClickListener {
            val ac = AdvClass()
            ac.returnToBackFragment(requireActivity(), requireActivity().supportFragmentManager)
        }

        // Инициализация адаптера для вопросов
        val questionsList = mutableListOf<SomeData>()
        // The adapter field and dataAdapter are the same object, so update() refreshes the list
        // that is attached below.
        questions_adapter = dataAdapter
        // В случае нажатия на кнопку "Отправить бюллетень" формируем JSONArray ответов.
        binding.voteDetailButtonSend.setOnClickListener {
            // Непустой телефон и доступ
            if (phone.length > 0 && userAccess) {
                // Turns questionsMap into the payload for the SMS step, including unanswered
                // entries with an empty value. For example, {q1 → "Yes", q2 → ""} becomes
                // [{"id":"q1","val":"Yes"},{"id":"q2","val":""}].
                var jsonArray = JSONArray()
                val entryIterator = questionsMap.entries.iterator()
                while (entryIterator.hasNext()) {
                    val entry = entryIterator.next()
                    val key = entry.key
                    val value = entry.value
                    var jsonObject = JSONObject()
                    jsonObject.put("id", key)
                    jsonObject.put("val", value)
                    jsonArray.put(jsonObject)
                }
                // скрываем клавиатуру
                val ac = AdvClass()
                ac.hideKeyboard(requireActivity())
                // переходим по назначению
                val fragmentManager: FragmentManager? = activity?.supportFragmentManager
                val fragmentTransaction: FragmentTransaction? = fragmentManager?.beginTransaction()
                // The SMS step is added on top of this fragment instead of replacing it. It
                // receives the phone, the vote id, the answers as a JSON string and the access
                // record id, and the back stack entry lets Back return to this ballot.
                fragmentTransaction!!.add(
                    R.id.master_fragment,
                    VoteSmsCodeFragment.newInstance(phone, id_vote!!, jsonArray.toString(), id_registry)
                )
                fragmentTransaction.addToBackStack("request_vote_sms_code")
                fragmentTransaction.commit()
            } else if (phone.length > 0 && !userAccess) {
                // убираем текущее окошко и выводим уведомление
                binding.constraintResultNotAccess.visibility= View.VISIBLE
            } else {
                // переходим и добавляем в бек стек
                val fragmentManager: FragmentManager? = activity?.supportFragmentManager
                val fragmentTransaction: FragmentTransaction? = fragmentManager?.beginTransaction()
                // No phone means no access record, so the user is sent to the access check, tagged
                // on the back stack with the from_votes_result string.
                fragmentTransaction!!.add(R.id.master_fragment, VoteAccessCheckFragment.newInstance())
                fragmentTransaction.addToBackStack(resources.getString(R.string.from_votes_result))
                fragmentTransaction.commit()
            }
        }
        // Логика кликабельности на данных окна "Нет доступа"
        binding.resultButtonNotAccess.setOnClickListener {
            // переходим в список голосований и удаил из бек стэка до того как пришли в список
            val ac = AdvClass()
            // Both buttons on the no-access panel run the same back navigation.
            ac.returnToBackFragment(requireActivity(), requireActivity().supportFragmentManager)
        }
        binding.resultButtonCloseNotAccess.setOnClickListener {
            // переходим в список голосований и удаил из бек стэка до того как пришли в список
            val ac = AdvClass()
            ac.returnToBackFragment(requireActivity(), requireActivity().supportFragmentManager)
        }

        // присваиваем адаптер вопросам
        val recyclerView = binding.voteDetailRecycleviewQuestions
        // The list is vertical and fed by the question adapter; its rows call back into this
        // fragment.
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = questions_adapter
        // The load is asynchronous; views are filled later on the main thread inside the callback.
        update(id_vote!!)
        return binding.root
    }

    override fun onClickItem(data: SomeData) {
    }
    override fun onClickItem2(data: SomeData) {
    }
    override fun onFileClick(data: SomeData) {
        // File opening and downloading are left to FunctionsForFiles, which receives the tapped
        // item and the context.
        val functions_for_files = FunctionsForFiles()
        functions_for_files.fileOpen(data, requireContext())
    }
    override fun onFileDownload(data: SomeData) {
        val functions_for_files = FunctionsForFiles()
        functions_for_files.fileDownload(data, requireContext())
    }

    // Обратный вызов. Срабатывает по выбору ответов на вопрос (от фрагментов Poll_answer_choise)
    override fun OnAnswerChoise(data: SomeData) {
        // Only answer choice items are recorded. A repeated choice with the same id overwrites the
        // earlier one, so changing an answer does not count twice.
        if (data is Poll_answer_choise) {
            questionsMap[data.id] = data.name
            check_button_send()
        }
    }

    // Сколько еще не отвеченных вопросов
    fun count_not_answer_question(): Int {
        // Starts from the total and subtracts one for each map entry with a non-empty value. For
        // example, 3 questions with {a → "x", b → "", c → "y"} leave 3 − 2 = 1.
        var result = question_count
        for (entry in questionsMap.entries) {
            val key: String = entry.key
            val value: String = entry.value
            if (value.length > 0) {
                result = result -1
            }
        }
        return result
    }

    // Логика перехода кнопки отправки из не активной к кнопки
    fun check_button_send() {
        var not_answer_question = count_not_answer_question()
        // While questions remain, only the label changes and isEnabled is left as it is. The
        // button is enabled only when the count reaches zero or below.
        if (not_answer_question >0) {
            binding.voteDetailButtonSend.setText("Осталось вопросов: "+not_answer_question)
        } else {
            binding.voteDetailButtonSend.isEnabled = true
            binding.voteDetailButtonSend.text = "Подтвердить выбор"
        }
    }

    // Добавить просмотр
    fun add_video_count(id: String) {
        // Fire-and-forget request to count a video view. Failures are ignored, and the response is
        // closed only to release the connection.
        val client: OkHttpClient = WebHttpClient.getInstance(requireContext())
        val service: WebService = WebService(requireContext())
        val request: Request = service.vote_add_video_count(id)
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                response.close()
            }
        })
    }

    // Загрузка детальной информации о голосовании.
    fun update(id:String) {
        // The preloader stays visible until the response has been handled on the main thread.
        this.binding.preloaderConstraint.visibility= View.VISIBLE
        val client: OkHttpClient = WebHttpClient.getInstance(requireContext())
        val service: WebService = WebService(requireContext())
        val request: Request = service.vote_detail(id)
        val call: Call = client.newCall(request)
        call.enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                // Returns without action if the fragment is no longer attached. Otherwise AdvClass
                // handles the failure and receives is_cancel to decide about the UI.
                val act = activity ?: return
                val ac = AdvClass()
                ac.responseOnFailureFragment(act, act.supportFragmentManager, is_cancel)
            }

            // При правильном запросе получаем тело, преобразуем в Json объект, проверяем на неафтовизацию или наличие ошибки. Инициализируем сериализатор.
            // Диспатчери главного потока, вызываем заслать новые данные и обновление интерфейса.
            override fun onResponse(call: Call, response: Response) {
                // A response that arrives after the view was destroyed goes to the else branch at
                // the end, which only closes it.
                if (!is_cancel) {
                    if(!response.isSuccessful) {
                        response.close()
                        val ac = AdvClass()
                        ac.responseNoSuccessfulFragment(requireActivity(), activity!!.supportFragmentManager)
                    } else {
                        // The body is read on the OkHttp thread before switching to the main
                        // thread, so no network reading happens on the UI thread.
                        val res = response.body?.string().toString()
                        requireActivity().runOnUiThread {
                            // The view can be destroyed between posting and running this block, so
                            // the check is repeated here.
                            if (_binding == null) return@runOnUiThread
                            val json = JSONObject(res)
                            val ac = AdvClass()
                            // Parsing continues only when AdvClass reports no error in the JSON;
                            // either way the preloader is hidden and the warning check runs
                            // afterwards.
                            if (!ac.checkErrorFragment(json, requireContext(), activity!!.supportFragmentManager)  ) {
                                // Задаем переменную класса для парсинга
                                val jsonDecoder = AdvClass().get_Json_with_for_decode()
                                // Clearing the list keeps a reload from adding the questions
                                // twice.
                                dataList.clear()
                                // Забираем данные объектов атрибуты из ядра запроса
                                val mobile_detail_vote = json.optJSONObject("mobile_detail_vote")
                                // Access data is optional; when owner_access is absent, phone,
                                // userAccess and id_registry keep their earlier values.
                                val owner_access = mobile_detail_vote?.optJSONObject("owner_access")
                                if (owner_access != null) {
                                    userAccess = owner_access.optBoolean("access", false)
                                    phone = owner_access.optString("phone", "")
                                    id_registry = owner_access.optString("id", "")
                                }
                                if (mobile_detail_vote != null) {
                                    // String fields default to an empty string, and the flags
                                    // default to false, except isTakePlace, which defaults to
                                    // true.
                                    var theme = mobile_detail_vote.optString("theme", "") ?: ""
                                    var iVoted = mobile_detail_vote.optBoolean("iVoted", false)
                                    var status = mobile_detail_vote.optString("status") ?: ""
                                    var votedArea = mobile_detail_vote.optString("votedArea", "") ?: ""
                                    var period = mobile_detail_vote.optString("period", "") ?: ""
                                    var videoLink = mobile_detail_vote.optString("videoLink", "") ?: ""
                                    var isActiveBroadcast = mobile_detail_vote.optBoolean("isActiveBroadcast", false)
                                    var answers = mobile_detail_vote.optString("answers", "") ?: ""
                                    var photo = mobile_detail_vote.optJSONArray("photo")
                                    var attachment = mobile_detail_vote.optJSONObject("attachment")
                                    var agenda = mobile_detail_vote.optJSONObject("agenda")
                                    var questions = mobile_detail_vote.optJSONArray("questions")
                                    var videoViews = mobile_detail_vote.optString("videoViews", "") ?: ""
                                    var isTakePlace = mobile_detail_vote.optBoolean("isTakePlace", true)

                                    // Дополнительно обрабатываем Agenda (повестку)
                                    val agenda_decode: File_data?
                                    if (agenda != null) {agenda_decode = jsonDecoder.decodeFromString<File_data?>(agenda.toString())} else {agenda_decode = null}

                                    // Сбрасываем кнопку повестки. Если пришла не пустая повестка - отображаем
                                    binding.voteDetailButtonAgenda.visibility = View.GONE
                                    // The agenda button is hidden first and shown again only when
                                    // the decoded path passes URL validation.
                                    if (agenda_decode!= null && FunctionsValid().isValidUrl(agenda_decode.path)) {
                                        binding.voteDetailButtonAgenda.visibility = View.VISIBLE
                                        binding.voteDetailButtonAgenda.setOnClickListener {
                                            val functions_for_files = FunctionsForFiles()
                                            functions_for_files.anyFileDownload(agenda_decode.path, requireContext())
                                        }
                                    }
                                    // Кнопка стрима
                                    if (isActiveBroadcast) {
                                        // This code only ever makes the stream button visible; it
                                        // opens the live streaming screen with no extras.
                                        binding.voteDetailButtonLiveStream.visibility = View.VISIBLE
                                        binding.voteDetailButtonLiveStream.setOnClickListener {
                                            val intent = Intent (activity, LiveStreamingActivity::class.java)
                                            startActivity(intent)
                                        }
                                    }
                                    // Кнопка видео
                                    if (FunctionsValid().isValidUrl(videoLink)) {
                                        // The video button counts a view on the server and then
                                        // hands the link to the file downloader.
                                        binding.voteDetailButtonVideo.visibility = View.VISIBLE
                                        binding.voteDetailButtonVideo.setOnClickListener {
                                            // Добавляем счетчик просмотра
                                            add_video_count(id_vote!!)
                                            val functions_for_files = FunctionsForFiles()
                                            functions_for_files.anyFileDownload(videoLink, requireContext())
                                        }
                                        // Добавляем счетчик моментально. Если пришло
                                        if (videoViews.toIntOrNull() != null && videoViews.toInt() > 0) {
                                            binding.voteDetailConstraintVideoCount.visibility = View.VISIBLE
                                            binding.voteDetailTextviewVideoCount.text = videoViews
                                        }
                                    }

                                    // Если уже проголосовал ИЛИ статус завершенный/ожидает - показываем результаты.
                                    // В противном случае показываем бюллетень для голосования.
                                    var answer_are_possible = false
                                    // Results mode applies when the user has voted or the status
                                    // is "expired" or "awaiting". For example, status "active"
                                    // with iVoted false goes to the ballot branch instead.
                                    if (iVoted||status.equals("expired")||status.equals("awaiting")) {
                                        binding.voteDetailTextviewResultTitle.text = "Результаты голосования"
                                        binding.voteDetailButtonSend.visibility = View.GONE
                                        binding.voteDetailTextviewVotesCount.visibility = View.VISIBLE
                                        binding.voteDetailTextviewVotesCount.text = "Проголосовали "+votedArea
                                        // Кнопка протокола (дополнительно)
                                        val attachment_decode: File_data?
                                        if (attachment != null) {attachment_decode = jsonDecoder.decodeFromString<File_data?>(attachment.toString())} else {attachment_decode = null}
                                        binding.voteDetailButtonProtocol.visibility = View.GONE
                                        if (attachment_decode!= null && FunctionsValid().isValidUrl(attachment_decode.path)) {
                                            binding.voteDetailButtonProtocol.visibility = View.VISIBLE
                                            binding.voteDetailButtonProtocol.setOnClickListener {
                                                val functions_for_files = FunctionsForFiles()
                                                functions_for_files.anyFileDownload(attachment_decode.path, requireContext())
                                            }
                                        }
                                        answer_are_possible = false
                                    }
                                    else{
                                        binding.voteDetailTextviewResultTitle.text = "Бюллетень для голосования"
                                        binding.voteDetailButtonProtocol.visibility = View.GONE
                                        binding.voteDetailTextviewVotesCount.visibility = View.GONE
                                        // Если статус активность - тогда показываем кнопку
                                        if (status.equals("active")) {
                                            binding.voteDetailButtonSend.visibility = View.VISIBLE
                                            answer_are_possible = true
                                        } else {
                                            // скрываем кнопку отправки вообще.
                                            binding.voteDetailButtonSend.visibility = View.GONE
                                            answer_are_possible = false
                                        }
                                    }

                                        // Десериализатор для фото и вопросов

                                        // Простые вставки по фрагменту
                                        val json = AdvClass().get_Json_with_for_decode()
                                        // A missing photo array gives an empty array, which hides
                                        // the avatar row.
                                        val avatar = if (photo != null) json.decodeFromString<Array<File_data>>(photo.toString()) else emptyArray()
                                        binding.voteDetailTextviewPeriod.text = period
                                        binding.voteDetailTextviewTitle.text = theme
                                        // Загрузка списка аватарок
                                        if (avatar.size > 0) {
                                            var functions_for_views = Functions_for_views()
                                            functions_for_views.load_poll_avatars(binding.voteImageviewAvatar1, binding.voteImageviewAvatar2, binding.voteImageviewAvatar3, avatar)
                                        } else {
                                            binding.voteDetailConstraintVateAvatars.visibility = View.GONE
                                        }

                                        // Значение средних оценок
                                        binding.voteTextviewVotesCount.text = answers
                                        // Если присутствуют вопросы
                                        if (questions != null) {
                                            // The label and question_count are both reset from the
                                            // array length, before any answers exist.
                                            binding.voteDetailButtonSend.text = "Осталось вопросов: "+questions.length()
                                            question_count = questions.length()
                                            var x = 0
                                            while (x < questions.length()) {
                                            val item_question =  questions.getJSONObject(x)
                                                // Определяем возможность ответов на вопросы (активность чоса)
                                                var question = json.decodeFromString<Vote_question>(item_question.toString())
                                                // Each question carries answer_are_possible to its
                                                // row, so the same flag decides for the whole list.
                                                question.active = answer_are_possible
                                                //Привязываем номер к вопросу (порядковый номер с точкой)
                                                if (question.number.equals("")) {
                                                // An empty number is replaced by the one-based
                                                // position and a dot; for example, x = 0 gives "1.".
                                                question.number = (x+1).toString() +"."}
                                                dataList.add(question)
                                                // Вопрос пока без ответа
                                                questionsMap[question.id] = ""
                                                x ++
                                            }
                                        }
                                    }
                                // UI.Обноляем список вопросов
                                questions_adapter.update(dataList)
                                }

                            // Убираем показ прогрессбара
                            binding.preloaderConstraint.visibility= View.INVISIBLE
                            // Runs on every parsed response, including those that
                            // checkErrorFragment reported as errors.
                            val acWarning = AdvClass()
                            acWarning.warningCheck(json, requireContext())
                            }
                        }
                    } else {
                        // Cancelled responses are only closed to free the connection; nothing
                        // touches the UI.
                        response.close()
                    }
                }
         })
    }

}
