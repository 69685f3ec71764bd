/*
 * Shows a receipt archive as a list of month items, and tapping an item opens a ReceiptsFragment
 * with only that month's receipts. The receipts arrive as a serialized ReceiptArchive in the
 * arguments and are written into the view model's receipts state in onCreateView. The view model's
 * content flow then feeds the adapter once the view reaches the created state. The binding and
 * adapter exist only between onCreateView and onDestroyView.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.receipts_archive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.ReceiptArchiveFragmentBinding
import pro.ixvevex.uk_moydom.extensions.backAction
import pro.ixvevex.uk_moydom.extensions.subscribeOnStateCreated
import pro.ixvevex.uk_moydom.prezentation.fragments.payment.ReceiptArchive
import pro.ixvevex.uk_moydom.prezentation.fragments.receipts.ReceiptsFragment

@AndroidEntryPoint
class ReceiptsArchiveFragment : Hilt_ReceiptsArchiveFragment() {

    internal var receiptsAdapter: ReceiptsArchiveAdapter? = null
    private val viewModel: ReceiptsArchiveViewModel by viewModels()

    private var _binding: ReceiptArchiveFragmentBinding? = null
    /**
     * Throws if used outside the view's lifetime, because _binding is null before onCreateView and
     * after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ReceiptArchiveFragmentBinding.inflate(inflater, container, false)

        // Arguments are expected to hold a ReceiptArchive under FLAG_KEY, and the cast fails if
        // that key is absent or holds another type.
        arguments?.let { viewModel.receipts.value = (it.getSerializable(FLAG_KEY) as ReceiptArchive).data }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupAdapters runs before subscribe so receiptsAdapter is set when lists arrive;
        // otherwise the safe call in subscribe would drop them.
        setListeners()
        setupAdapters()
        subscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared so the fragment holds no views after its view is destroyed.
        receiptsAdapter = null
        _binding = null
    }

    private fun setupAdapters() = binding.payments.apply {
        receiptsAdapter =
            ReceiptsArchiveAdapter { monthItem ->
                val transaction = parentFragmentManager
                    .beginTransaction()
                    .apply {
                        setCustomAnimations(
                            R.anim.slide_in,
                            R.anim.fade_out,
                            R.anim.fade_in,
                            R.anim.slide_out
                        )
                    }

                // An item for month 3 keeps only receipts dated in month 3 of that item's year.
                val receipts = viewModel.receipts.value.filter { it.date.month == monthItem.month && it.date.year == monthItem.year }

                // add, not replace, keeps the archive under the new fragment, and the back stack
                // entry lets back return to it.
                transaction.add(R.id.master_fragment, ReceiptsFragment.newInstance(ReceiptArchive(receipts)))
                transaction.addToBackStack("ReceiptsFragment")
                transaction.commit()
            }
        layoutManager = LinearLayoutManager(requireContext())
        adapter = receiptsAdapter
    }

    private fun setListeners() = binding.run {

        toolbar.setNavigationOnClickListener {
            this@ReceiptsArchiveFragment.backAction()
        }

    }

    private fun subscribe() = binding.run {
        subscribeOnStateCreated {
            viewModel.content.collectLatest {
                receiptsAdapter?.submitList(it)
            }
        }
    }

    companion object{
        fun newInstance(archive: ReceiptArchive) = ReceiptsArchiveFragment().apply {
            arguments = Bundle().apply {
                putSerializable(FLAG_KEY, archive)
            }
        }

        /**
         * Shared by newInstance and onCreateView to store and read the archive.
         */
        const val FLAG_KEY = "FLAG_KEY"
    }
}
