/*
 * Hosts two tabs of the user's offers, active and archived, in a ViewPager2 and opens the offer
 * creation screen. The binding, the page fragments and the tab titles are built in onCreateView,
 * and listeners are attached in onViewCreated. All three are cleared in onDestroyView, so they are
 * rebuilt each time the view is recreated, for example on returning from the back stack. A
 * page-change callback records the selected position in selectedPage.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.offers_my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.FragmentOffersContainerBinding
import pro.ixvevex.uk_moydom.domain.models.offers.list.OffersLoadingMode
import pro.ixvevex.uk_moydom.extensions.backAction
import pro.ixvevex.uk_moydom.prezentation.fragments.OfferCreateFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.base.ViewPagerAdapter
import androidx.viewpager2.widget.ViewPager2

@AndroidEntryPoint
class OffersContainerFragment : Hilt_OffersContainerFragment() {
    private var _binding: FragmentOffersContainerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    private var fragmentsList: List<OffersListFragment>? = null
    private var tabList: List<String>? = null
    private var selectedPage = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOffersContainerBinding.inflate(inflater, container, false)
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
        with(binding) {
            fragmentsList = listOf(
                OffersListFragment.newInstance(OffersLoadingMode.ACTIVE),
                OffersListFragment.newInstance(OffersLoadingMode.ARCHIVE)
            )
            // Titles must follow the order of fragmentsList, since the mediator looks up each
            // tab's title by page position.
            tabList = listOf("Активные", "Закрытые")
            viewPager.adapter = ViewPagerAdapter(requireActivity(), fragmentsList!!)
            // Tab 0 is titled "Активные" and tab 1 "Закрытые". The mediator stays linked to the
            // pager after attach.
            TabLayoutMediator(tabLayout, viewPager) { tab, i-> tab.text = tabList!![i] }.attach()
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    selectedPage = position
                }
            })
        }
    }

    private fun setListeners() = with(binding){
        toolbar.setNavigationOnClickListener { this@OffersContainerFragment.backAction() }
        addButton.setOnClickListener {
            // Replaces the content of master_fragment in the parent manager. Adding to the back
            // stack lets back navigation return here, which recreates this view.
            parentFragmentManager.beginTransaction()
                .replace(R.id.master_fragment, OfferCreateFragment.newInstance())
                .addToBackStack("OfferCreateFragment")
                .commit()
        }
    }

    companion object {
        fun newInstance() = OffersContainerFragment()
    }
}
