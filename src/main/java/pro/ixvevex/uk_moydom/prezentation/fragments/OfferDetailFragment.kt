/*
 * Shows one offer loaded from the server by its id and lets the user support it or open a chat
 * about it. onCreateView reads the id that newInstance stored, wires the back, like and chat
 * buttons, then calls update. update requests the offer through WebHttpClient and WebService and
 * fills the views on the main thread. like_offer sends a support request and, on success, switches
 * the like button to its supported state. The is_cancel flag is set in onDestroyView and cleared
 * in onCreateView, and every network callback checks it before touching the binding.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import pro.ixvevex.uk_moydom.databinding.OfferDetailFragmentBinding
import pro.ixvevex.uk_moydom.domain.chats.HouseChatReplyTypes
import pro.ixvevex.uk_moydom.domain.chats.toTextCode
import pro.ixvevex.uk_moydom.domain.configuration.Navbar
import pro.ixvevex.uk_moydom.domain.configuration.isNavbarEnable
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.File_data
import pro.ixvevex.uk_moydom.prezentation.my_visible_classes.ListFilesContainerFragment
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views

/**
 * Marks the fragment as a Hilt entry point; it extends Hilt_OfferDetailFragment rather than
 * Fragment directly.
 */
@AndroidEntryPoint
class OfferDetailFragment: Hilt_OfferDetailFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds views only while its
     * view exists.
     */
    private var _binding: OfferDetailFragmentBinding? = null
    /**
     * Non-null accessor that throws while _binding is null, so callbacks must check is_cancel
     * before reading it.
     */
    private val binding: OfferDetailFragmentBinding
        get() = _binding!!

    /**
     * Taken from the "id" argument; the button handlers and update read it with !!, so they assume
     * it was set.
     */
    var id_offer: String? = null
    /**
     * True from onDestroyView until the next onCreateView. The UI-thread blocks check it a second
     * time because the view can be destroyed after the worker thread posts the block and before it
     * runs.
     */
    var is_cancel = false //Костыль для cancel callback при перемещении из fragment'а (до ответа)
    /**
     * Empty until the first successful load, so opening the chat before that passes an empty
     * title.
     */
    var offer_text: String = "" //Текст заявления (для читаемого названия в чате)

    /**
     * Flags pending requests as cancelled before releasing the binding; responses that arrive
     * later only close their body.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        is_cancel = true
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = OfferDetailFragmentBinding.inflate(inflater, container, false)
        // Cleared again because the same instance can get a new view after returning from the back
        // stack, after onDestroyView set the flag.
        is_cancel = false
        // Reads the key written by newInstance. When arguments is null a message is shown instead,
        // but the rest of onCreateView still runs, including update.
        if (arguments != null) {id_offer = requireArguments().getString("id")}
        else{
            val ac = AdvClass()
            ac.messOkFragment("Не задан идентификатор", requireContext(), requireActivity().supportFragmentManager)
        }
        // Back navigation is delegated to AdvClass.returnToBackFragment with the activity's
        // fragment manager.
        binding.ivBack.setOnClickListener {
            val ac = AdvClass()
            ac.returnToBackFragment(requireActivity(), requireActivity().supportFragmentManager)
        }
        // Repeated presses stop once the button is made non-clickable, which happens after the
        // offer is found to be, or becomes, supported.
        binding.offerDetailButtonLike.setOnClickListener{
            like_offer(id_offer!!)
        }
        binding.offerDetailButtonChat.setOnClickListener{
            // The chat gets the offer reply-type code, the offer id and offer_text as its readable
            // title.
            var chat_fragment = ChatHouseFragment.newInstance(HouseChatReplyTypes.offer.toTextCode(), id_offer!!, offer_text)
            // The chat is added over master_fragment and not swapped in, so this transaction does
            // not destroy this fragment's view, and is_cancel stays false while the chat is open.
            // The back stack entry makes back return here.
            activity?.supportFragmentManager?.beginTransaction()!!.let {
                it.add(R.id.master_fragment, chat_fragment)
                it.addToBackStack(null)
                it.commit()
            }
        }
        // A fresh load starts every time a view is created, including on return from the back
        // stack.
        update()
        return binding.root
    }

    /**
     * Shows the preloader, then sends the request. Parsing and all view changes happen in a block
     * posted to the main thread. Each call creates a new callback, and each one checks is_cancel
     * on its own.
     */
    fun update(){

        //Включить прелоадер
        binding.preloaderConstraint.visibility = View.VISIBLE;


        // The request comes from WebService.get_offer. enqueue returns at once, and OkHttp calls
        // onFailure or onResponse later on a worker thread.
        WebHttpClient.getInstance(requireContext()).newCall(WebService(requireContext()).get_offer(id_offer!!))
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    //Проверить нахождение во фрагменте (Если уже в другом фрагменте, прервать)
                    val ac = AdvClass()
                    // A fragment no longer attached to an activity ignores the failure. Otherwise
                    // the helper gets is_cancel and decides whether to show anything.
                    val act = activity ?: return
                    ac.responseOnFailureFragment(
                        act,
                        act.supportFragmentManager,
                        is_cancel
                    )
                }

                override fun onResponse(call: Call, response: Response) {
                    // When the view is already gone, the only work done is closing the response to
                    // free its connection.
                    if (!is_cancel) {
                        if (!response.isSuccessful) {
                            // The body is not read on this path; it is closed before the message
                            // is shown.
                            response.close()
                            val ac = AdvClass()
                            ac.responseNoSuccessfulFragment(requireActivity(), activity!!.supportFragmentManager)
                        } else {
                            // OkHttp calls back on its own worker thread, so the body is read here
                            // and changing views is posted to the main thread.
                            val body_text = response.body?.string().toString()
                            requireActivity().runOnUiThread {
                                // onDestroyView may run between the post and this block, so the
                                // flag is checked again here before the binding is used.
                                if (is_cancel) return@runOnUiThread

                                //Попытка разворачивания.
                                val response_json = JSONObject(
                                    body_text
                                )

                                //Сообщение об ошибке
                                val ac = AdvClass()
                                // The offer fields are read only when checkErrorFragment returns
                                // false.
                                if (!ac.checkErrorFragment(response_json, requireContext(), activity!!.supportFragmentManager)) {

                                    // When get_offer_detail is missing, no field is filled, but
                                    // the preloader is still hidden and warningCheck still runs.
                                    val offer_detail_json =
                                        response_json.optJSONObject("get_offer_detail")
                                    if (offer_detail_json != null) {

                                        // Missing keys fall back to empty strings, 0 or false, so
                                        // the layout shows blanks rather than failing.
                                        val content = offer_detail_json.optString("content", "") ?: ""
                                        val date = offer_detail_json.optString("date", "") ?: ""
                                        val comment = offer_detail_json.optString("comment", "") ?: ""
                                        val comment_date = offer_detail_json.optString("comment_date", "") ?: ""
                                        val files =
                                            offer_detail_json.optJSONArray("files")
                                        val supported_count =
                                            offer_detail_json.optInt("supported_by", 0)
                                        val status_code = offer_detail_json.optString("status_code", "") ?: ""
                                        val supported_by_me =
                                            offer_detail_json.optBoolean("supported_by_me", false)
                                        val status_text = offer_detail_json.optString("status", "") ?: ""
                                        val user = offer_detail_json.optString("user", "") ?: ""

                                        //Проверка - текущий пользователь создатель или нет. Если создатель - лайкать нельзя.
                                        val created_by_me =
                                            offer_detail_json.optBoolean("created_by_me", false)


                                        //Стартовая загрузка заполнения!
                                        //1) описание (+файлы для подготовки к ним и разворачиванию (высвечиванию!) блока!)
                                        binding.offerDetailContent.text = content
                                        // The chat title is cut to 100 characters plus "...". A
                                        // 150-character content becomes 103 characters, while a
                                        // 100-character content is kept whole.
                                        offer_text = content
                                        if (offer_text.length > 100) offer_text = offer_text.take(100) + "..."

                                        //Если файлы есть - развернуть.
                                        if (files != null && files.length() > 0) {
                                            binding.offerDetailFragmentFiles.visibility = View.VISIBLE
                                            val _list_files =
                                                ListFilesContainerFragment.newInstance(files.toString())
                                            childFragmentManager.beginTransaction()
                                                .replace(
                                                    R.id.offer_detail_fragment_files,
                                                    _list_files
                                                ).commit()
                                        }


                                        //2) Проверки:
                                        // - Если это наше заявление - изображение внизу не актуально. Тогда

                                        if (created_by_me) {
                                            // The author's own offer: the avatar and like button
                                            // are hidden, and the date and support count are shown
                                            // instead. For example, supported_by 5 gives "5"
                                            // followed by the label.
                                            binding.offerDetailConstraintAvatar.visibility = View.GONE
                                            binding.offerDetailDate.visibility = View.VISIBLE
                                            binding.offerDetailConstraintLike.visibility = View.VISIBLE
                                            binding.offerDetailButtonLike.visibility = View.GONE
                                            binding.offerDetailDate.text = date
                                            binding.offerDetailTextviewLike.text =
                                                supported_count.toString() + " поддержали"
                                            binding.offerDetailTextviewStatus.text =
                                                status_text
                                            // "executed" and "cancelled" differ only in the icon.
                                            // Both hide the chat button and show the admin comment
                                            // when it is non-empty. Any other status keeps the
                                            // chat and hides the status views.
                                            if (status_code == "executed") {
                                                binding.offerDetailImageviewStatus.visibility =
                                                    View.VISIBLE
                                                binding.offerDetailImageviewStatus.setImageResource(
                                                    R.drawable.ic_checked_green
                                                )
                                                binding.offerDetailTextviewStatus.visibility =
                                                    View.VISIBLE
                                                binding.offerDetailButtonChat.visibility =
                                                    View.GONE

                                                // When the comment is empty, the comment block's
                                                // visibility is left unchanged.
                                                if (comment.isNotEmpty()) {
                                                    binding.offerDetailConstraintComment.visibility = View.VISIBLE
                                                    binding.offerDetailTextviewCommentContent.text = comment
                                                    binding.offerDetailTextviewCommentDate.text = comment_date
                                                }
                                            } else if (status_code == "cancelled") {
                                                binding.offerDetailImageviewStatus.visibility =
                                                    View.VISIBLE
                                                binding.offerDetailImageviewStatus.setImageResource(
                                                    R.drawable.ic_close_bright_red
                                                )
                                                binding.offerDetailTextviewStatus.visibility =
                                                    View.VISIBLE
                                                binding.offerDetailButtonChat.visibility =
                                                    View.GONE

                                                if (comment.isNotEmpty()) {
                                                    binding.offerDetailConstraintComment.visibility = View.VISIBLE
                                                    binding.offerDetailTextviewCommentContent.text = comment
                                                    binding.offerDetailTextviewCommentDate.text = comment_date
                                                }
                                            } else {
                                                binding.offerDetailButtonChat.visibility =
                                                    View.VISIBLE
                                                // INVISIBLE, unlike GONE, keeps the space these
                                                // views take in the layout.
                                                binding.offerDetailConstraintComment.visibility = View.INVISIBLE
                                                binding.offerDetailImageviewStatus.visibility = View.INVISIBLE
                                                binding.offerDetailTextviewStatus.visibility =
                                                    View.INVISIBLE
                                            }

                                        } else {

                                            //Показываем автора, дату, кнопки лайка и чата.
                                            binding.offerDetailConstraintAvatar.visibility = View.VISIBLE
                                            binding.offerDetailDate.visibility = View.GONE
                                            binding.offerDetailConstraintLike.visibility = View.GONE
                                            binding.offerDetailConstraintComment.visibility = View.GONE
                                            binding.offerDetailButtonLike.visibility =
                                                View.VISIBLE
                                            // In both branches this chat visibility can still be
                                            // overridden by the navbar check that runs after them,
                                            // which hides the button when the Chat item is
                                            // disabled.
                                            binding.offerDetailButtonChat.visibility =
                                                View.VISIBLE

                                            // The photo object is decoded into File_data with
                                            // AdvClass's Json configuration, and only its path is
                                            // used to load the avatar.
                                            if (offer_detail_json.optJSONObject("photo") != null) {
                                                val photo =
                                                    offer_detail_json.optJSONObject("photo")
                                                val photo_unpack = AdvClass().get_Json_with_for_decode()
                                                    .decodeFromString<File_data>(photo.toString())
                                                Functions_for_views().load_avatar(
                                                    photo_unpack.path,
                                                    binding.offerDetailCircleimageviewAvatar
                                                )
                                            }

                                            binding.offerDetailTextviewAuthorName.text = user

                                            binding.offerDetailTextviewDate.text = date

                                            // Only the supported branch sets isClickable; the
                                            // unsupported branch leaves it at its current value.
                                            if (!supported_by_me) {
                                                binding.offerDetailButtonLike.text =
                                                    "Поддержать"
                                                binding.offerDetailButtonLike.icon =
                                                    resources.getDrawable(R.drawable.image_like_empty)
                                            } else {//Если поддерживаем !
                                                binding.offerDetailButtonLike.text =
                                                    "Вы поддержали"
                                                binding.offerDetailButtonLike.icon =
                                                    resources.getDrawable(R.drawable.image_like)
                                                binding.offerDetailButtonLike.isClickable =
                                                    false
                                            }
                                        }

                                        //Включение/отключение кнопки чата!
                                        if (!isNavbarEnable(Navbar.Chat, requireContext())) binding.offerDetailButtonChat.visibility = View.GONE
                                    }

                                    //Выключить прелоадер
                                    binding.preloaderConstraint.visibility = View.INVISIBLE

                                    //Вывод сообщения с предупреждением для пользователя - если есть.
                                    val ac = AdvClass()
                                    // Runs only when checkErrorFragment found no error, after the
                                    // views are filled and the preloader is hidden.
                                    ac.warningCheck(response_json, requireContext())
                                }
                            }
                        }
                    } else response.close()

                }
            })
    }

    /**
     * Puts the like button into its progress state, sends the support request, and takes it out of
     * that state on failure, on an unsuccessful status and on a successful response. On success
     * without an error the button shows the supported state.
     */
    fun like_offer(id: String){

        //Отключить кнопку
        Functions_for_views().start_stop_button_progress(requireActivity(), binding.offerDetailButtonLike, true)
        // The request comes from WebService.like_offer, and the callbacks below run on an OkHttp
        // worker thread.
        WebHttpClient.getInstance(requireContext()).newCall(WebService(requireContext()).like_offer(id))
            .enqueue(object : Callback {
                // Once is_cancel is set, a failure leaves the button and messages untouched.
                override fun onFailure(call: Call, e: IOException) {
                    //Проверить нахождение во фрагменте (Если уже в другом фрагменте, прервать)
                    if (!is_cancel) {
                        //Включить кнопку
                        Functions_for_views().start_stop_button_progress(requireActivity(), binding.offerDetailButtonLike)

                        val ac = AdvClass()
                        ac.responseOnFailureMess(requireActivity())
                    }
                }

                // Follows the same cancel and close rules as the callback in update.
                override fun onResponse(call: Call, response: Response) {
                    if (!is_cancel) {
                        if (!response.isSuccessful) {
                            // Closed without reading the body before the button is restored and
                            // the message is shown.
                            response.close()
                            Functions_for_views().start_stop_button_progress(
                                requireActivity(),
                                binding.offerDetailButtonLike
                            )

                            val ac = AdvClass()
                            ac.responseNoSuccessfulMess(requireActivity())
                        } else {
                            // The body is read on the worker thread, and only the text is passed
                            // into the posted block.
                            val body_text = response.body?.string().toString()
                            requireActivity().runOnUiThread {
                                // A view destroyed after posting makes the block skip all work.
                                if (is_cancel) return@runOnUiThread
                                //Включить кнопку
                                Functions_for_views().start_stop_button_progress(requireActivity(), binding.offerDetailButtonLike)

                                //Попытка разворачивания.
                                val response_json = JSONObject(
                                    body_text
                                )

                                //Сообщение об ошибке
                                val ac = AdvClass()
                                // Success changes only the button, with the same text, icon and
                                // non-clickable state that update uses for supported_by_me. There
                                // is no reload, and since the count is hidden for offers of other
                                // users, it is not touched.
                                if (!ac.checkErrorMess(response_json, requireContext())) {

                                    binding.offerDetailButtonLike.text = "Вы поддержали"
                                    binding.offerDetailButtonLike.icon =
                                        resources.getDrawable(R.drawable.image_like)
                                    binding.offerDetailButtonLike.isClickable = false
                                }
                            }
                        }
                    } else response.close()
                }
            })
    }

    companion object {

        /**
         * Stores the id under "id", the key onCreateView reads back from arguments.
         */
        fun newInstance(id: String) =
            OfferDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("id", id)
                }
            }
    }
}
