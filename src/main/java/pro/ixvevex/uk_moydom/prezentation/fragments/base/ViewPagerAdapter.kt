/*
 * Feeds a ViewPager2 from a fixed list of already-built fragments, one page per entry in list
 * order.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(fa: FragmentActivity, private val list: List<Fragment>) :
    FragmentStateAdapter(fa) {

    override fun getItemCount(): Int = list.size

    override fun createFragment(position: Int) = list[position]
}
