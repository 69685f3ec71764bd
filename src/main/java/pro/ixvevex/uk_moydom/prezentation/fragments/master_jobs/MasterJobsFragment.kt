/*
 * Hosts a two-tab pager that shows the active and the closed job lists, with a button that opens
 * job creation. The pager and its tabs are built in onCreateView, and the listeners are set in
 * onViewCreated. Everything that depends on the view is cleared again in onDestroyView.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.master_jobs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.MasterJobsFragmentBinding
import pro.ixvevex.uk_moydom.domain.usecase.jobs.TreatmentsLoadingMode
import pro.ixvevex.uk_moydom.prezentation.fragments.base.ViewPagerAdapter
import pro.ixvevex.uk_moydom.prezentation.fragments.job_create.JobCreateFragment

@AndroidEntryPoint
class MasterJobsFragment : Fragment() {

    private var _binding: MasterJobsFragmentBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; the !! throws if it is read outside that
     * window.
     */
    private val binding get() = _binding!!

    private var fragmentsList: List<Fragment>? = null
    private var tabList: List<String>? = null

    companion object {
        fun newInstance() = MasterJobsFragment()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MasterJobsFragmentBinding.inflate(inflater, container, false)

        setupAdapters()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding and the lists stops the fragment from holding on to a destroyed
        // view hierarchy.
        _binding = null
        tabList = null
        fragmentsList = null
    }

    private fun setupAdapters() {

        fragmentsList = listOf(
            JobListFragment.newInstance(TreatmentsLoadingMode.ACTIVE),
            JobListFragment.newInstance(TreatmentsLoadingMode.ARCHIVE)
        )

        // Titles are matched to pages by index, so this order must follow fragmentsList: index 0
        // is the ACTIVE list and index 1 is the ARCHIVE list.
        tabList = listOf("Активные", "Закрытые")
        val adapter = ViewPagerAdapter(activity as FragmentActivity, fragmentsList!!)
        binding.viewPager.adapter = adapter
        // attach() keeps the tabs and the pager in step, and it asks for each tab's title by its
        // position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabList!![position]
        }.attach()
    }

    private fun setListeners(){
        binding.jobAddButton.setOnClickListener {
            parentFragmentManager.beginTransaction().apply {
                // add keeps this fragment underneath the new one, and addToBackStack lets Back
                // remove the creation screen and return here.
                add(R.id.master_fragment, JobCreateFragment.newInstance())
                addToBackStack(null)
                commit()
            }
        }
    }
}
