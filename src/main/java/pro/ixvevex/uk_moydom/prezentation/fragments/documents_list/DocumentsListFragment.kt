/*
 * Shows one folder of a document tree as a scrolling list, loads its subfolders and documents with
 * a web request, and opens a tapped entry as a new fragment stacked on top. newInstance stores the
 * folder in the arguments under "section". onCreateView reads it back, sets up the list, toolbar,
 * pull-to-refresh and close button, then calls update. update queues an OkHttp call whose
 * callbacks switch to the UI thread before touching views. The isCancel flag and the nullable
 * _binding let responses that arrive after the view is destroyed be skipped.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.documents_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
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
import pro.ixvevex.uk_moydom.databinding.DocumentsListFragmentBinding
import pro.ixvevex.uk_moydom.domain.documents.Document
import pro.ixvevex.uk_moydom.domain.documents.DocumentDir
import pro.ixvevex.uk_moydom.domain.documents.DocumentsData
import pro.ixvevex.uk_moydom.domain.documents.rootDir
import pro.ixvevex.uk_moydom.extensions.backAction
import pro.ixvevex.uk_moydom.prezentation.fragments.DocumentFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.master_main.MasterMainFragment
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData
import pro.ixvevex.uk_moydom.prezentation.widgets.DividerDecorationWithoutLast
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass

@AndroidEntryPoint
class DocumentsListFragment: Hilt_DocumentsListFragment() {
    companion object {
        /**
         * The folder defaults to rootDir, so calling with no argument opens the top level. The
         * folder must be Serializable because it travels through putSerializable.
         */
        fun newInstance(documentDir: DocumentDir = rootDir): DocumentsListFragment {
            val documentsListFragment = DocumentsListFragment()
            val bundle = Bundle().apply {
                putSerializable("section", documentDir)
            }
            documentsListFragment.arguments = bundle
            return documentsListFragment
        }
    }

    private var _binding: DocumentsListFragmentBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView. Reading it while _binding is null throws.
     */
    private val binding get() = _binding!!
    private var documentsAdapter: DocumentsAdapter? = null

    /**
     * Reset to false for each new view and set to true in onDestroyView. The network callbacks
     * check it so they leave the views alone once the view is gone.
     */
    private var isCancel = false

    /**
     * Replaced from the arguments when they exist; otherwise the root folder is loaded.
     */
    private var section = rootDir

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DocumentsListFragmentBinding.inflate(inflater, container, false)
        isCancel = false

        arguments?.let {
            // The cast relies on the bundle holding a DocumentDir under "section", as newInstance
            // writes it.
            section = it.getSerializable("section") as DocumentDir
        }
        // An empty name leaves the toolbar title as the layout defines it.
        if (section.name.isNotEmpty()) {
            binding.toolbar.title = section.name
        }

        // Picks the target by the tapped item's type: a Document opens DocumentFragment, and a
        // DocumentDir opens another DocumentsListFragment for that folder. Any other SomeData does
        // nothing.
        val itemsListener: (someData: SomeData) -> Unit = {
            if (it is Document) {
                val fragmentManager = parentFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.setCustomAnimations(
                    R.anim.slide_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out,
                )
                // add, not replace, keeps this list underneath the new screen, so back returns to
                // it with the fade_in and slide_out animations. addToBackStack(null) makes each
                // tap its own back step.
                fragmentTransaction.add(R.id.master_fragment, DocumentFragment.newInstance(it))
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()
            } else if (it is DocumentDir) {
                val fragmentManager = parentFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.setCustomAnimations(
                    R.anim.slide_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out,
                )
                // Going through newInstance again lets the user walk down the tree one level per
                // fragment.
                fragmentTransaction.add(R.id.master_fragment, newInstance(documentDir = it))
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()
            }
        }
        documentsAdapter = DocumentsAdapter(
            itemsListener
        )

        // The drawable is force-unwrapped, so a missing resource throws here.
        val divier = DividerDecorationWithoutLast(
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.devider_padding
            )!!
        )

        binding.content.apply {
            layoutManager = LinearLayoutManager(
                activity,
                RecyclerView.VERTICAL,
                false
            )
            adapter = documentsAdapter
            addItemDecoration(divier)
        }


        binding.toolbar.setNavigationOnClickListener {
            backAction()
        }

        // Pull-to-refresh reloads the same folder. update skips the preloader overlay while the
        // swipe spinner is showing.
        binding.swipeRefresh.setOnRefreshListener {
            update(section)
        }

        binding.buttonClose.setOnClickListener {
            val fragmentManager = parentFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            // Unlike item taps, this replaces the container's content with MasterMainFragment and
            // records it under the back stack name "back_to_master".
            fragmentTransaction.replace(R.id.master_fragment, MasterMainFragment.newInstance())
            fragmentTransaction.addToBackStack("back_to_master")
            fragmentTransaction.commit()
        }

        update(section)

        return binding.root
    }

    private fun update(section: DocumentDir) {
        // Only a load that was not started by a swipe shows the overlay, because during a refresh
        // the spinner already shows progress.
        if (!binding.swipeRefresh.isRefreshing) {
            binding.preloaderConstraint.visibility = View.VISIBLE
        }


        val client = WebHttpClient.getInstance(requireContext())
        // enqueue runs the request in the background, and OkHttp calls the callbacks on a worker
        // thread. That is why every view change is wrapped in runOnUiThread.
        client.newCall(
            WebService(requireContext()).get_document_list(
                section_id = section.id,
            )
        ).enqueue(
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // If the fragment is detached, activity is null and the failure is dropped.
                    // isCancel is passed on unchanged.
                    val act = activity ?: return
                    act.runOnUiThread { _binding?.swipeRefresh?.isRefreshing = false }
                    AdvClass().responseOnFailureFragment(
                        act,
                        act.supportFragmentManager,
                        isCancel
                    )
                }

                override fun onResponse(call: Call, response: Response) {
                    // Once cancelled, the response is only closed so its connection is released.
                    if (!isCancel) {
                        if (!response.isSuccessful) { // если запрос отправлен, но от сервера пришла ошибка не 200.
                            response.close()
                            requireActivity().runOnUiThread { _binding?.swipeRefresh?.isRefreshing = false }
                            AdvClass().responseNoSuccessfulFragment(
                                requireActivity(),
                                activity!!.supportFragmentManager
                            )
                        } else {
                            // The body is read on the worker thread, which keeps network reading
                            // off the main thread.
                            val stringData = response.body?.string().toString()
                            requireActivity().runOnUiThread {
                                // Checked again because the view may be destroyed between posting
                                // this block and running it.
                                if (isCancel) return@runOnUiThread
                                val jsonObject = JSONObject(stringData)

                                // When checkErrorFragment returns true, the list is not rebuilt.
                                // The loading indicators below are still reset.
                                if (!AdvClass().checkErrorFragment(
                                        jsonObject,
                                        requireContext(),
                                        activity!!.supportFragmentManager
                                    )
                                ) {
                                    val jsonExtended = AdvClass().get_Json_with_for_decode()
                                    val elementsMasterList: MutableList<SomeData> = mutableListOf()

                                    val sections: JSONObject? = jsonObject.optJSONObject("get_sections_and_docs")
                                    val sectionsString = sections.toString()

                                    val sectionsAndDocs =
                                        jsonExtended.decodeFromString<DocumentsData>(sectionsString)

                                    // Folders are added before documents, so subfolders come
                                    // first. For example, 2 sections and 3 documents give 5 rows,
                                    // with the folders at positions 0 and 1.
                                    elementsMasterList.addAll(sectionsAndDocs.sections)
                                    elementsMasterList.addAll(sectionsAndDocs.documents)

                                    // submitList replaces the whole list the adapter shows.
                                    documentsAdapter?.submitList(elementsMasterList)
                                }

                                // These run whether or not an error was reported, so both
                                // indicators clear after every successful HTTP response that
                                // reaches this point.
                                binding.swipeRefresh.isRefreshing = false
                                binding.preloaderConstraint.visibility = View.INVISIBLE

                                AdvClass().warningCheck(jsonObject, requireContext())
                            }
                        }
                    } else response.close()
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The flag is set before _binding is cleared. Callbacks still in flight see the flag, and
        // their _binding?. calls do nothing once it is null.
        isCancel = true
        _binding = null
    }
}
