/*
 * Shows two payment-treatment list fragments in a ViewPager2 with tabs, the first built in ACTIVE
 * mode and the second in ARCHIVE mode. onCreateView inflates the binding and then builds the pager
 * adapter and the tab titles. Tab titles come from tabList by page position. onDestroyView drops
 * the binding and both lists, so they exist only while the view does.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment_treatments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import pro.ixvevex.uk_moydom.databinding.FragmentPaymentTreatmentsContainerBinding
import pro.ixvevex.uk_moydom.domain.usecase.jobs.TreatmentsLoadingMode
import pro.ixvevex.uk_moydom.extensions.backAction
import pro.ixvevex.uk_moydom.prezentation.fragments.base.ViewPagerAdapter

@AndroidEntryPoint
class PaymentTreatmentsContainerFragment: Hilt_PaymentTreatmentsContainerFragment() {

    companion object {
        fun newInstance(): PaymentTreatmentsContainerFragment {
            return PaymentTreatmentsContainerFragment()
        }
    }

    private var _binding: FragmentPaymentTreatmentsContainerBinding? = null
    /**
     * Throws if read before onCreateView sets _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!
    private var fragmentsList: List<PaymentTreatmentsListFragment>? = null
    private var tabList: List<String>? = null
    private var selectedPage = 0



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        _binding = FragmentPaymentTreatmentsContainerBinding.inflate(inflater, container, false)

        // Must follow the inflate above, because setupAdapters reads the binding.
        setupAdapters()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
        fragmentsList = null
        tabList = null
    }

    private fun setupAdapters() {

        // The order pairs with tabList: page 0 is ACTIVE under the first title and page 1 is
        // ARCHIVE under the second.
        fragmentsList = listOf(PaymentTreatmentsListFragment.newInstance(TreatmentsLoadingMode.ACTIVE),
            PaymentTreatmentsListFragment.newInstance(TreatmentsLoadingMode.ARCHIVE))

        tabList = listOf("Открытые", "Закрытые")

        // The adapter gets the host activity, not this fragment, and activity!! throws if the
        // fragment is detached.
        binding.viewPager.adapter = ViewPagerAdapter(activity!!, fragmentsList!!)

        TabLayoutMediator(binding.tabLayout,
                binding.viewPager, TabLayoutMediator.TabConfigurationStrategy{
                    // The position indexes tabList directly, so tabList needs an entry for every
                    // page.
                    tab, position ->  tab.text = tabList!![position]
        }).attach()

        binding.viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Keeps the most recently selected page index.
                selectedPage = position
            }
        })

    }

    private fun setListeners() {

        binding.toolbar.setNavigationOnClickListener {

            backAction()
        }
    }

}
