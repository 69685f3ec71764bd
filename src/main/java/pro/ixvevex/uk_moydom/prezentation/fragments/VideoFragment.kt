/*
 * Shows the user's cameras and the video of one of them in a WebView. update() fetches the list,
 * decodes the "my_video" array into cameras and passes the first camera to showCamera. onClickItem
 * passes a tapped inactive camera to the same method. showCamera rewrites the active flags, pushes
 * them to the adapter and requests that camera's link. Both requests answer on OkHttp threads,
 * check is_cancel and _binding, and touch views only on the UI thread.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import kotlinx.serialization.serializer
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.VideoFragmentBinding
import pro.ixvevex.uk_moydom.extensions.backAction
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.GenericAdapter
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.OnItemClickListener
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Video_data
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.validation.FunctionsValid

/**
 * Фрагмент видеокамер: список камер пользователя и видео выбранной камеры.
 * The first camera is shown when the list arrives; tapping another camera in the list shows its
 * video instead.
 */
@AndroidEntryPoint
class VideoFragment : Fragment(), OnItemClickListener<SomeData> {

    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that span
     * throws, so every late callback tests _binding first.
     */
    private var _binding: VideoFragmentBinding? = null
    private val binding get() = _binding!!
    var is_cancel = false
    private lateinit var videoAdapter: GenericAdapter<SomeData>
    /**
     * Built once per fragment instance, not once per view, and attached to each new RecyclerView
     * in onCreateView.
     */
    private val dataAdapter = VideoFragmentDataAdapter(this)
    /**
     * The current list with its active flags. showCamera replaces it with copies, and each reply
     * handled by update() replaces it whole.
     */
    private var cameras: List<Video_data> = emptyList()

    companion object {
        fun newInstance() = VideoFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Network callbacks check this flag and skip UI work once the view is gone.
        is_cancel = true
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = VideoFragmentBinding.inflate(inflater, container, false)
        // A recreated view must clear the flag left by the previous onDestroyView, or every
        // callback of the new view would be skipped.
        is_cancel = false

        binding.toolbar.setNavigationOnClickListener { backAction() }
        binding.videoFragmentButtonClose.setOnClickListener { backAction() }

        val webView = binding.videoFragmentWebviewMainVideo
        // Together with loadWithOverviewMode, the page is zoomed out to fit the WebView's width
        // instead of opening at full scale.
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.webViewClient = object : WebViewClient() {
            // Navigation stays inside this WebView; no external browser opens.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
        }

        // Must be set before update(), since showCamera calls videoAdapter.update and reading a
        // lateinit property before it is assigned throws.
        videoAdapter = dataAdapter
        binding.videoFragmentRecyclerCamera.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.videoFragmentRecyclerCamera.adapter = videoAdapter

        update()
        return binding.root
    }

    /**
     * Выбор камеры в списке
     */
    override fun onClickItem(data: SomeData) {
        // Tapping the camera already shown does nothing, so its stream is not reloaded.
        if (data is Video_data && !data.active) {
            showCamera(data.id)
        }
    }

    override fun onClickItem2(data: SomeData) {
    }

    /**
     * Загрузка списка камер
     */
    fun update() {
        // Hidden again on the UI thread once a successful reply has been handled, whether or not
        // that reply reported an error.
        binding.preloaderConstraint.visibility = View.VISIBLE
        WebHttpClient.getInstance(requireContext()).newCall(
            WebService(requireContext()).get_video_camera_list()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val act = activity ?: return
                AdvClass().responseOnFailureFragment(act, act.supportFragmentManager, is_cancel)
            }

            override fun onResponse(call: Call, response: Response) {
                if (!is_cancel) {
                    if (!response.isSuccessful) {
                        response.close()
                        AdvClass().responseNoSuccessfulFragment(requireActivity(), activity!!.supportFragmentManager)
                    } else {
                        // The body is read on the callback thread; only the view work is moved to
                        // the UI thread.
                        val body = response.body?.string().toString()
                        requireActivity().runOnUiThread {
                            // The view may have been destroyed between enqueue and this post
                            // running.
                            if (_binding == null) return@runOnUiThread
                            val jsonResponse = JSONObject(body)
                            if (!AdvClass().checkErrorFragment(jsonResponse, requireContext(), activity!!.supportFragmentManager)) {
                                val json = AdvClass().get_Json_with_for_decode()
                                // A reply without the "my_video" array gives an empty list: the
                                // chooser stays hidden and no video loads.
                                val videoList = jsonResponse.optJSONArray("my_video")
                                cameras = if (videoList != null)
                                    json.decodeFromString(json.serializersModule.serializer<List<Video_data>>(), videoList.toString())
                                else emptyList()
                                // The camera list is only worth showing when there is a choice.
                                val several = cameras.size > 1
                                binding.videoFragmentTextviewCameraChoiseTitle.visibility = if (several) View.VISIBLE else View.GONE
                                binding.videoFragmentRecyclerCamera.visibility = if (several) View.VISIBLE else View.GONE
                                // For example, three cameras show the chooser and start the first
                                // camera; a single camera hides the chooser and still starts.
                                cameras.firstOrNull()?.let { showCamera(it.id) }
                            }
                            binding.preloaderConstraint.visibility = View.INVISIBLE
                            AdvClass().warningCheck(jsonResponse, requireContext())
                        }
                    }
                } else response.close()
            }
        })
    }

    /**
     * Marks the camera active in the list and loads its video link into the WebView. A reply for
     * a camera that is no longer the active one is ignored.
     */
    private fun showCamera(id: String) {
        // For cameras A, B and C with id B, only B's copy gets active = true, and A and C become
        // false.
        cameras = cameras.map { it.copy(active = it.id == id) }
        videoAdapter.update(cameras)
        // The WebView stays hidden until this camera's link loads, so a failed or invalid reply
        // leaves it hidden.
        binding.videoFragmentWebviewMainVideo.visibility = View.INVISIBLE
        WebHttpClient.getInstance(requireContext()).newCall(
            WebService(requireContext()).get_video_camera(id)).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (!is_cancel) AdvClass().responseOnFailureMess(requireActivity())
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response before is_cancel is checked, so it is closed on every
                // path, including a cancelled one or a failed read.
                val body = response.use { it.body?.string().toString() }
                if (!is_cancel) {
                    if (!response.isSuccessful) {
                        AdvClass().responseNoSuccessfulMess(requireActivity())
                    } else requireActivity().runOnUiThread {
                        if (_binding == null) return@runOnUiThread
                        val jsonResponse = JSONObject(body)
                        if (!AdvClass().checkErrorMess(jsonResponse, requireContext())) {
                            // A missing get_video object or link field ends up as an empty string.
                            val link = jsonResponse.optJSONObject("get_video")?.optString("link", "").orEmpty()
                            // If the user taps B while A's request is pending, A's reply finds A
                            // inactive and leaves B's video in place.
                            if (FunctionsValid().isValidUrl(link) && cameras.any { it.active && it.id == id }) {
                                binding.videoFragmentWebviewMainVideo.loadUrl(link)
                                binding.videoFragmentWebviewMainVideo.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        })
    }
}
