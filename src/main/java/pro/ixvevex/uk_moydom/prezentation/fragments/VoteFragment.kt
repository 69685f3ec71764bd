/*
 * Shows the building's votes as a list, loads them from the server through OkHttp, and lets the
 * user switch between active and archived votes. onCreateView wires the back button, the access
 * button, the mode switch and pull-to-refresh, then calls update. update sends a request for the
 * current mode_active and hands the parsed response to the UI thread, which fills the adapter and
 * shows or hides the access panel. is_cancel is shared with the network callbacks so that
 * responses arriving after the view is destroyed are dropped. Tapping a vote opens its detail
 * screen.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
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
import pro.ixvevex.uk_moydom.databinding.VoteFragmentBinding
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.GenericAdapter
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.OnItemClickListener
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Vote
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass

/**
 * Фрагмент голосований
 */
@AndroidEntryPoint
class VoteFragment : Fragment(), OnItemClickListener<SomeData> {
    /**
     * Sent as the request parameter by update; the switch only ever sets "active" or "expired".
     */
    var mode_active: String = "active"
    private lateinit var votesAdapter: GenericAdapter<SomeData>
    /**
     * Created once per fragment instance with this fragment passed in, so the same adapter is
     * reused if the view is recreated.
     */
    private val dataAdapter = VoteFragmentDataAdapter(this)
    /**
     * True between onDestroyView and the next onCreateView; network callbacks check it before
     * touching the view.
     */
    var is_cancel: Boolean = false
    private var _binding: VoteFragmentBinding? = null
    /**
     * Throws once _binding is cleared, so code that can run after the view is destroyed uses
     * _binding? or checks is_cancel first.
     */
    private val binding get() = _binding!!
    // Помечаем, что ответы сервера больше не обрабатываются, и освобождаем привязку
    override fun onDestroyView() {
        super.onDestroyView()
        // Set before the binding is cleared so that pending callbacks stop using the view.
        this.is_cancel = true
        _binding = null
    }

    /**
     * Инфлейтор
     */
    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Создаем представление привязки к макету
        _binding = VoteFragmentBinding.inflate(inflater, container, false)
        // Reset because the same instance can get a new view, for example when it is shown again
        // from the back stack.
        is_cancel = false

        // Получаем ссылку на кнопку "Назад"
        val ib_back = binding.ivBack
        // Устанавливаем слушатель событий на кнопку "Назад"
        ib_back.setOnClickListener {
            AdvClass().returnToBackFragment(requireActivity(), requireActivity().supportFragmentManager)
        }
        // Устанавливаем адаптер
        votesAdapter = dataAdapter
        // Устанавливаем адаптер голосований
        val votes_recycleview = binding.voteRecycleviewVotes
        votes_recycleview.layoutManager = LinearLayoutManager(activity)
        // The adapter is attached before update runs, so votesAdapter is initialised when a
        // response arrives.
        votes_recycleview.adapter = votesAdapter

        // Получаем ссылку на кнопку "Предоставить доступ"
        val addAccess = binding.voteConstraintAccess
        // Устанавливаем слушатель событий на кнопку "Предоставить доступ"
        addAccess.setOnClickListener{
            // add keeps this fragment under the new one, and the named back-stack entry lets Back
            // return here.
            val fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()!!
            fragmentTransaction.add(R.id.master_fragment, VoteAccessCheckFragment.newInstance())
            fragmentTransaction.addToBackStack("vote_access_check")
            fragmentTransaction.commit()
        }
        // Получаем ссылку на переключатель типа отображения голосований
        val cr_sw = binding.voteSwitchTypeVotes
        // Устанавливаем слушатель событий на переключатель типа голосований
        cr_sw.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // Turning the refresh indicator on first makes update skip the full-screen
                // preloader.
                R.id.vote_rb_active_vote -> {
                    mode_active = "active"
                    binding.swiperefresh!!.isRefreshing = true
                    update()
                }
                R.id.vote_rb_archive_vote -> {
                    mode_active = "expired"
                    binding.swiperefresh!!.isRefreshing = true
                    update()
                }
            }
        }
        // Установка слушателя обновления налистывания для SwipeRefreshLayout
        val swipeRefreshLayout = binding.swiperefresh!!
        // A pull reloads the list for whichever mode is currently selected.
        swipeRefreshLayout.setOnRefreshListener {update()}
        // Запуск загрузки данных (update) для обновления информации на экране
        update()
        // Возврат созданного и настроенного представления
        return binding.root
    }

    /**
     * Переопределение метода интерфейса OnItemClickListener по клику на элементе
     * Необходимость прописки: он выполняет обратную связь из адаптера и фрагмента
     */
    override fun onClickItem(data: SomeData) {
        // Only Vote items open a detail screen; any other SomeData is ignored.
        when (data) {
            is Vote -> {
                val fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()!!
                // The vote id is passed so the detail screen can load that vote.
                fragmentTransaction.add(R.id.master_fragment, VoteDetailFragment.newInstance(data.id))
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()
            }
        }
    }

    /**
     * Переопределение метода интерфейса OnItemClickListener по клику на 2 элементе
     * Необходимость прописки: он выполняет обратную связь из адаптера и фрагмента
     */
    override fun onClickItem2(data: SomeData) {
    }


    /**
     * Получить данные
     */
    fun update() {
        // The preloader is shown only when no refresh indicator is visible, so two spinners never
        // appear together.
        if (!binding.swiperefresh.isRefreshing) {
            binding.preloaderConstraint.visibility = View.VISIBLE
        }
        val client = WebHttpClient.getInstance(requireContext())
        val request = WebService(requireContext()).vote_list_and_user_access(mode_active)
        // enqueue runs the callbacks on a background thread, so every view change below is posted
        // with runOnUiThread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A null activity means the fragment is already detached, so nothing is shown.
                val act = activity ?: return
                act.runOnUiThread { _binding?.swiperefresh?.isRefreshing = false }
                AdvClass().responseOnFailureFragment(act, act.supportFragmentManager, this@VoteFragment.is_cancel)
            }

            override fun onResponse(call: Call, response: Response) {
                // After the view is destroyed the response is only closed (else branch) and
                // nothing is parsed.
                if(!this@VoteFragment.is_cancel){
                    if (!response.isSuccessful) {
                        // Closed here because the body is never read on this path.
                        response.close()
                        requireActivity().runOnUiThread { _binding?.swiperefresh?.isRefreshing = false }
                        AdvClass().responseNoSuccessfulFragment(requireActivity(), activity!!.supportFragmentManager)
                    } else {
                        // The body is read on the network thread, and only parsing and view
                        // updates are posted to the UI thread.
                        val responseData = response.body?.string().toString()
                        requireActivity().runOnUiThread {
                            // Checked again because the view can be destroyed between posting and
                            // running this block.
                            if (this@VoteFragment.is_cancel) return@runOnUiThread
                            val json = AdvClass().get_Json_with_for_decode()
                            val dataList = mutableListOf<SomeData>()

                            // Обрабатываем полученный ответ
                            val jsonResponse = JSONObject(responseData)
                            // Проверяем наличие ошибки в ответе (если есть ошибка - данные не обрабатываем)
                            if (AdvClass().checkErrorFragment(jsonResponse, requireContext(), activity!!.supportFragmentManager)) {
                                // On a server-reported error only the indicator is stopped, and
                                // the list and access panel keep their previous state.
                                binding.swiperefresh!!.isRefreshing = false
                            } else{
                                // Останавливаем индикатор обновления
                                binding.swiperefresh!!.isRefreshing = false
                                // Получаем массив голосований
                                val votes_list_json = jsonResponse.optJSONArray("mobile_get_vote_list")
                                // Получаем инфо по пользователю
                                val user_json_access = jsonResponse.optJSONObject("mobile_get_owner")
                                // Without a mobile_get_owner object, access stays false and the
                                // phone stays empty, so the access panel is shown.
                                var access = false
                                // Проверяем доступ у пользователя
                                var user_control_phone = ""
                                if (user_json_access != null) {
                                    access = user_json_access.optBoolean("access", false)
                                    user_control_phone = user_json_access.optString("phone", "")
                                }
                                // Example: {"access":false,"phone":"123"} shows the panel with the
                                // waiting text, while {"access":false} shows it unchanged.
                                if (access){
                                    binding.voteConstraintAccess.visibility = View.GONE
                                } else{
                                    // Если заявка на доступ уже подана
                                    if(user_control_phone.isNotEmpty()){
                                        binding.voteTextviewAccessContent.text = "Ожидайте обработки заявки на доступ"
                                        // Replaces the listener that opened the access screen, so
                                        // a second request cannot be started.
                                        binding.voteConstraintAccess.setOnClickListener {
                                        }
                                    }
                                    binding.voteConstraintAccess.visibility = View.VISIBLE
                                }
                                // Если голосования получены
                                if (votes_list_json != null){
                                    // Проходимся по списку
                                    for (i in 0 until votes_list_json.length()) {
                                        val data = votes_list_json.getJSONObject(i)
                                        // Each array element is decoded as a Vote using the JSON
                                        // settings from AdvClass.
                                        val vote: Vote = json.decodeFromString(data.toString())
                                        dataList.add(vote)
                                    }
                                    // The list is replaced only when the array is present; if it
                                    // is missing, the old items stay on screen.
                                    votesAdapter.update(dataList)
                                }
                            }
                            // Runs after both the error and the success branch, so the preloader
                            // is always hidden once a response is handled.
                            binding.preloaderConstraint.visibility = View.INVISIBLE
                            AdvClass().warningCheck(jsonResponse, requireContext())
                        }
                    }
                } else {
                    // Reached when the view was destroyed before the response came back.
                    response.close()
                }
            }
        })
    }
    companion object {
        /**
         * Takes no arguments; the vote mode always starts as "active".
         */
        fun newInstance() = VoteFragment().apply { }
    }
}
