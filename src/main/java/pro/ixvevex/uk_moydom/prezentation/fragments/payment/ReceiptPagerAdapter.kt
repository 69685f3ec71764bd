/*
 * Gives a ViewPager2 one ReceiptPageFragment for each URL, so the page count always equals the
 * list size.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import pro.ixvevex.uk_moydom.prezentation.fragments.receipt_page.ReceiptPageFragment

// Адаптер для ViewPager
class ReceiptPagerAdapter(fragment: Fragment, private val urls: List<String>) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = urls.size

    override fun createFragment(position: Int): ReceiptPageFragment {
        // The page position is used directly as the index into urls.
        return ReceiptPageFragment.newInstance(urls[position])
    }
}
