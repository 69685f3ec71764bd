/*
 * Shows the full set of dashboard services in a three-column grid, and tapping an icon opens that
 * service's action. The list travels through the fragment arguments as a serialized string.
 * onCreate parses it back with Gson, and onViewCreated builds the adapter and submits the parsed
 * list. The binding and adapter are cleared in onDestroyView and rebuilt when the view is created
 * again.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import pro.ixvevex.uk_moydom.databinding.ServicesAllFragmentBinding
import pro.ixvevex.uk_moydom.domain.models.dashboard.DashboardService
import pro.ixvevex.uk_moydom.domain.navigator.ServiceIntents
import pro.ixvevex.uk_moydom.extensions.backAction
import pro.ixvevex.uk_moydom.extensions.serialize
import pro.ixvevex.uk_moydom.prezentation.fragments.master_main.ServicesIconAdapter

@AndroidEntryPoint
class ServicesAllFragment : Hilt_ServicesAllFragment() {

    companion object {
        fun newInstance(services: List<DashboardService>) = ServicesAllFragment().apply {
            arguments = Bundle().apply {
                putString(SERVICES_KEY, services.serialize())
            }
        }

        private const val SERVICES_KEY = "SERVICES_KEY"
    }

    private var _binding: ServicesAllFragmentBinding? = null
    private val binding get() = _binding!!

    private var serviceAdapter: ServicesIconAdapter? = null
    private var services: List<DashboardService> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments. If the key is missing,
        // services stays empty.
        requireArguments().getString(SERVICES_KEY)?.let {
            // The TypeToken keeps the generic element type, so Gson builds DashboardService
            // objects rather than untyped maps.
            val type = object : TypeToken<List<DashboardService>>() {}.type
            // If Gson returns null, for example for a JSON null, the list falls back to empty.
            services = Gson().fromJson<List<DashboardService>>(it, type) ?: emptyList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ServicesAllFragmentBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapters()
        setListeners()
        subscribe()

        // The list is submitted after setupAdapters has created serviceAdapter.
        serviceAdapter?.submitList(services)
    }

    private fun setupAdapters() = binding.serviceAllRecycleviewServices.apply {

        // The click callback receives the tapped item and passes its action, with the activity and
        // context, to ServiceIntents for navigation.
        serviceAdapter = ServicesIconAdapter {
            ServiceIntents().navigateToService(
                it.action,
                requireActivity(),
                requireContext()
            )
        }
        layoutManager = GridLayoutManager(activity, 3)
        adapter = serviceAdapter
    }

    private fun setListeners() = with(binding) {
        toolbar.setNavigationOnClickListener { this@ServicesAllFragment.backAction() }
    }

    private fun subscribe() = with(binding) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The adapter is dropped along with the binding, and onViewCreated creates a new one.
        serviceAdapter = null
    }
}
