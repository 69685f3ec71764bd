/*
 * Shows the details of one notification. It copies the id from the fragment arguments into the
 * view model, asks the view model to refresh, and renders what the view model's flows emit.
 * Content, the loading spinner, the swipe-refresh indicator and errors each come from their own
 * flow, collected through subscribeOnStateStarted. Loaded content fills in the date, theme, text
 * and file list, and decides whether to show a button to a linked form (a fragment or an activity)
 * and a chat button. Both buttons add a fragment over master_fragment with a back-stack entry.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.notification_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.NotificationDetailFragmentBinding
import pro.ixvevex.uk_moydom.domain.chats.HouseChatReplyTypes
import pro.ixvevex.uk_moydom.domain.chats.toTextCode
import pro.ixvevex.uk_moydom.domain.configuration.Navbar
import pro.ixvevex.uk_moydom.domain.configuration.isNavbarEnable
import pro.ixvevex.uk_moydom.domain.models.notifications.NotificationDetail
import pro.ixvevex.uk_moydom.domain.navigator.FormCode
import pro.ixvevex.uk_moydom.domain.navigator.pushCodeToFormCode
import pro.ixvevex.uk_moydom.domain.navigator.ServiceIntents
import pro.ixvevex.uk_moydom.extensions.backAction
import pro.ixvevex.uk_moydom.extensions.showErrorMessage
import pro.ixvevex.uk_moydom.extensions.subscribeOnStateStarted
import pro.ixvevex.uk_moydom.prezentation.fragments.ChatHouseFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.base.FilesAdapter
import pro.ixvevex.uk_moydom.utils.file.FunctionsForFiles

@AndroidEntryPoint
class NotificationDetailFragment : Hilt_NotificationDetailFragment() {

    private var _binding: NotificationDetailFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; onDestroyView clears _binding, so any
     * access after that throws.
     */
    private val binding: NotificationDetailFragmentBinding get() = _binding!!
    private val viewModel: NotificationDetailViewModel by viewModels()

    /**
     * Kept in a field so updateContent can submit file lists; cleared together with the binding.
     */
    private var filesAdapter: FilesAdapter? = null

    companion object {
        private const val NOTIFICATION_ID_KEY = "NOTIFICATION_ID_KEY"

        /**
         * The id goes into the arguments rather than a field so it survives fragment recreation;
         * onCreate reads it back under the same key.
         */
        fun newInstance(id: String) = NotificationDetailFragment().apply {
            arguments = Bundle().apply {
                putString(NOTIFICATION_ID_KEY, id)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key gives an empty string, not null. requireArguments throws if the fragment
        // was created without arguments instead of through newInstance.
        viewModel.notificationId.value = requireArguments().getString(NOTIFICATION_ID_KEY, "")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NotificationDetailFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayoutParams()
        setupAdapters()
        setListeners()
        subscribe()
        // Runs on every view creation, so coming back from the back stack reloads the
        // notification.
        viewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references to the destroyed view so a fragment kept on the back stack does not
        // hold it.
        _binding = null
        filesAdapter = null
    }

    private fun setupLayoutParams() {
        binding.swipeRefresh.setColorSchemeResources(R.color.swipe_refresh_color)
    }

    private fun setupAdapters() = binding.files.apply {
        filesAdapter = FilesAdapter(
            onDownloadClick = {
                FunctionsForFiles().fileDownload(it, requireContext())
            },
            onOpenClick = {
                FunctionsForFiles().fileOpen(it, requireContext())
            }
        )

        layoutManager = LinearLayoutManager(activity)
        adapter = this@NotificationDetailFragment.filesAdapter
    }

    private fun setListeners() = binding.apply {
        swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }

        ivBack.setOnClickListener {
            this@NotificationDetailFragment.backAction()
        }

        buttonChat.setOnClickListener {
            // The chat only opens after content has loaded; a tap before that does nothing.
            val notification = viewModel.content.value
            if (notification != null) {
                val fragment = ChatHouseFragment.newInstance(
                    HouseChatReplyTypes.notification.toTextCode(),
                    viewModel.notificationId.value,
                    getNotificationPreviewText(notification.theme)
                )
                parentFragmentManager.beginTransaction()
                    .add(R.id.master_fragment, fragment)
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    private fun getNotificationPreviewText(theme: String): String {
        // A 150-character theme becomes its first 100 characters plus "...", 103 in total. A theme
        // of exactly 100 characters is returned unchanged.
        return if (theme.length > 100) theme.take(100) + "..." else theme
    }

    private fun subscribe() = binding.apply {
        subscribeOnStateStarted {
            viewModel.content.collectLatest {
                // Null content is skipped, so the last rendered notification stays on screen.
                it?.let {
                    updateContent(it)
                }
            }
        }
        subscribeOnStateStarted {
            viewModel.isContentVisible.collectLatest { isVisible ->
                content.isVisible = isVisible
            }
        }
        subscribeOnStateStarted {
            viewModel.isLoadingVisible.collectLatest { isVisible ->
                preloaderProgressbar.isVisible = isVisible
            }
        }
        subscribeOnStateStarted {
            viewModel.isRefreshingVisible.collectLatest { isVisible ->
                swipeRefresh.isRefreshing = isVisible
            }
        }
        subscribeOnStateStarted {
            viewModel.exception.collectLatest { error ->
                error?.let {
                    this@NotificationDetailFragment.showErrorMessage(it)
                }
            }
        }
    }

    fun updateContent(data: NotificationDetail) {
        binding.apply {
            date.text = data.date
            theme.text = data.theme
            message.text = data.content

            // The empty list is still submitted, so the adapter drops files left from an earlier
            // notification.
            files.isVisible = data.files.isNotEmpty()
            filesAdapter?.submitList(data.files)

            // The form button appears only for a non-empty target code that maps to a form other
            // than FormCode.notification. Otherwise it is hidden.
            if (data.targetForm.isNotEmpty() && data.targetForm.pushCodeToFormCode() != FormCode.notification) {
                val target = ServiceIntents().getTargetFragmentByCode(
                    targetForm = data.targetForm,
                    targetId = data.targetId
                )
                // A fragment target takes priority. The activity lookup runs only when no fragment
                // exists for this code.
                if (target != null) {
                    buttonForm.isVisible = true
                    buttonForm.setOnClickListener {
                        parentFragmentManager.beginTransaction()
                            .add(R.id.master_fragment, target)
                            .addToBackStack(null)
                            .commit()
                    }
                } else {
                    val targetActivity = ServiceIntents().getTargetActivityByCode(
                        targetForm = data.targetForm,
                        targetId = data.targetId,
                        context = requireContext())
                    if (targetActivity != null) {
                        buttonForm.isVisible = true
                        buttonForm.setOnClickListener {
                            // The intent is built again on each tap from the same form code and
                            // id, using the context at that moment.
                            val targetActivity = ServiceIntents().getTargetActivityByCode(
                                targetForm = data.targetForm,
                                targetId = data.targetId,
                                context = requireContext())
                            if (targetActivity != null) {
                                startActivity(targetActivity)
                            }
                        }
                    }
                }
            } else {
                buttonForm.isVisible = false
            }

            // Chat is offered only for non-private notifications, and only when the chat navbar
            // entry is enabled.
            buttonChat.isVisible = !data.private && isNavbarEnable(Navbar.Chat, requireContext())
        }
    }

}
