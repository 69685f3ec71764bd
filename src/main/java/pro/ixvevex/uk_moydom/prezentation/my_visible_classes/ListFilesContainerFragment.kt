/*
 * Shows a vertical list of file records parsed from a JSON array string in the fragment arguments,
 * and opens or downloads a file when an item is tapped. newInstance stores the string under the
 * "files" key. onCreateView inflates the binding, attaches the adapter, turns each array element
 * into File_data and hands the list to the adapter. The fragment is the adapter's click listener,
 * so taps come back to onClickItem and onClickItem2, which delegate to FunctionsForFiles.
 */
package pro.ixvevex.uk_moydom.prezentation.my_visible_classes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.ContainerListFilesBinding
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.File_data
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.GenericAdapter
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.OnItemClickListener
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.ViewHolderFactory
import pro.ixvevex.uk_moydom.utils.file.FunctionsForFiles

@AndroidEntryPoint
class ListFilesContainerFragment : Hilt_ListFilesContainerFragment(), OnItemClickListener<SomeData> {

    /**
     * Set only between onCreateView and onDestroyView, so the fragment does not keep a destroyed
     * view hierarchy.
     */
    private var _binding: ContainerListFilesBinding? = null
    private lateinit var files_adapter: GenericAdapter<SomeData>
    var dataList = mutableListOf<SomeData>()

    /**
     * Every item uses the same card layout and FileViewHolder, with this fragment passed in as the
     * click listener.
     */
    private val dataAdapter = object : GenericAdapter<SomeData>(this@ListFilesContainerFragment) {
        override fun getLayoutId(position: Int, obj: SomeData): Int {
            return R.layout.card_file_record
        }

        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            return ViewHolderFactory.FileViewHolder(view)
        }
    }

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: ContainerListFilesBinding get() = _binding!!

    companion object {
        fun newInstance(files: String): ListFilesContainerFragment {
            val fragment = ListFilesContainerFragment()
            val args = Bundle()
            args.putString("files", files)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = ContainerListFilesBinding.inflate(inflater, container, false)

        files_adapter = dataAdapter
        binding.recycleviewFiles.layoutManager = LinearLayoutManager(activity)
        binding.recycleviewFiles.setAdapter(files_adapter)

        if (getArguments() != null) {
            val json_string: String? = getArguments()?.getString("files")
            var jsonObject: JSONObject? = null

            var jsonArray_one: JSONArray? = null
            try {
                jsonArray_one = JSONArray(json_string)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Cleared before refilling so that re-creating the view does not append duplicates to
            // entries from an earlier pass.
            dataList.clear()
            // If the string is not a valid JSON array, the parse error is only printed and the
            // adapter receives an empty list.
            if (jsonArray_one != null) {
                for (i in 0 until jsonArray_one.length()) {
                    try {
                        jsonObject = jsonArray_one.getJSONObject(i)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Missing keys become empty strings, e.g. {"name":"a.pdf"} yields
                    // File_data("a.pdf", "", "", "").
                    val name = jsonObject!!.optString("name", "")
                    val path = jsonObject.optString("path", "")
                    val extension = jsonObject.optString("extension", "")
                    val size = jsonObject.optString("size", "")
                    dataList.add(File_data(name, path, extension, size))
                }
            }
            files_adapter.update(dataList)
        }

        return binding.root
    }

    /**
     * First item-click callback: opens the tapped file through FunctionsForFiles using the
     * fragment's context.
     */
    override fun onClickItem(data: SomeData) {
        val functions_for_file = FunctionsForFiles()
        functions_for_file.fileOpen(data, requireContext())
    }

    /**
     * Second item-click callback: downloads the tapped file instead of opening it.
     */
    override fun onClickItem2(data: SomeData) {
        val functions_for_file = FunctionsForFiles()
        functions_for_file.fileDownload(data, requireContext())
    }


}
