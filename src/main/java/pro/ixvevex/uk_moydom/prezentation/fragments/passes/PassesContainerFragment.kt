/*
 * Hosts two pass lists, active and archived, as pages of a ViewPager2 whose tab titles come from
 * TabLayoutMediator. The back arrow runs backAction, and the add button opens the pass creation
 * screen. The binding, page fragments and tab titles are created in onCreateView and cleared in
 * onDestroyView. setupAdapters relies on the binding already being inflated.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.passes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.FragmentPassesContainerBinding
import pro.ixvevex.uk_moydom.domain.pass.PassesLoadingMode
import pro.ixvevex.uk_moydom.extensions.backAction
import pro.ixvevex.uk_moydom.prezentation.fragments.PassCreateFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.base.ViewPagerAdapter

@AndroidEntryPoint
class PassesContainerFragment() : Fragment()  {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding : FragmentPassesContainerBinding? = null
    private val binding : FragmentPassesContainerBinding
        get() = _binding!!

    private var tabList : List<String>? = null
    private var fragmentsList : List<PassesListFragment>? = null
    /**
     * Index of the page last selected, where 0 is the active list and 1 the archive.
     */
    private var selectedPage = 0

    companion object {
        fun newInstance() : PassesContainerFragment {
            return PassesContainerFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation comes first because setupAdapters reads the views through binding.
        _binding = FragmentPassesContainerBinding.inflate(inflater, container, false)
        setupAdapters()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
         setListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding and lists are dropped here so nothing keeps references to a destroyed view.
        _binding = null
        fragmentsList = null
        tabList = null
    }

    private fun setupAdapters() {
        with(binding) {
            // Fragment order must match tabList: position 0 is ACTIVE under the first title, and
            // position 1 is ARCHIVE under the second.
            fragmentsList = listOf(
                PassesListFragment.newInstance(PassesLoadingMode.ACTIVE),
                PassesListFragment.newInstance(PassesLoadingMode.ARCHIVE)
            )
            tabList = listOf("Активные", "Архивные")
            // The cast throws if the fragment has no FragmentActivity host at this point.
            viewPager.adapter = ViewPagerAdapter(activity as FragmentActivity, fragmentsList!!)

            // The mediator is attached after the pager has its adapter, because attach fails
            // without one. Each tab's title is read from tabList by its position.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = tabList!![position]
            }.attach()

            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    selectedPage = position
                }
            })
        }
    }

    private fun setListeners() {
        with(binding) {
            toolbar.setNavigationOnClickListener {
                this@PassesContainerFragment.backAction()
            }

            addButton.setOnClickListener {
                // The create screen is added on top rather than replacing this fragment.
                // addToBackStack lets back remove it and show the passes again.
                parentFragmentManager.commit {
                    add(R.id.master_fragment, PassCreateFragment.newInstance())
                    addToBackStack(null)
                }
            }
        }
    }
}
