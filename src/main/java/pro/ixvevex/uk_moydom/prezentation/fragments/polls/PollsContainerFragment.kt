/*
 * Hosts two poll lists, active and archive, as ViewPager2 pages with a matching tab bar and a
 * toolbar back button. onCreateView inflates the binding and builds the pages and tab titles
 * before returning the root, and onViewCreated then wires the toolbar. The binding, page list and
 * titles live only between onCreateView and onDestroyView, where they are set to null.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.polls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import pro.ixvevex.uk_moydom.databinding.FragmentPollsContainerBinding
import pro.ixvevex.uk_moydom.domain.models.polls.list.PollsLoadingMode
import pro.ixvevex.uk_moydom.extensions.backAction
import pro.ixvevex.uk_moydom.prezentation.fragments.base.ViewPagerAdapter

@AndroidEntryPoint
class PollsContainerFragment : Hilt_PollsContainerFragment() {

    private var _binding: FragmentPollsContainerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private var fragmentsList: List<PollsListFragment>? = null
    private var tabList: List<String>? = null

    /**
     * Index of the last selected page, starting at 0 for the active tab.
     */
    private var selectedPage = 0

    companion object {
        fun newInstance(
        ): PollsContainerFragment {
            return PollsContainerFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPollsContainerBinding.inflate(inflater, container, false)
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

    // *************************************
    // Setup
    // *************************************

    //*** pager ***
    private fun setupAdapters() = binding.apply {
        // Order matters: index 0 is the active list and index 1 the archive, and tabList must keep
        // the same order so titles match pages.
        fragmentsList = listOf(
            PollsListFragment.newInstance(PollsLoadingMode.ACTIVE),
            PollsListFragment.newInstance(PollsLoadingMode.ARCHIVE)
        )
        tabList = listOf("Активные", "Закрытые")

        // The cast fails if the fragment has no host activity at this point.
        val pagerAdapter = ViewPagerAdapter(
            activity as FragmentActivity,
            fragmentsList!!
        )
        viewPager.adapter = pagerAdapter
        TabLayoutMediator(
            tabLayout, viewPager
        ) { tab, position -> tab.text = tabList!![position] }.attach()
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectedPage = position
            }
        })
    }

    // *************************************
    // Listeners
    // *************************************

    private fun setListeners() = binding.apply {
        toolbar.setNavigationOnClickListener { backAction() }
    }
}
