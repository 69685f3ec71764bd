package pro.ixvevex.uk_moydom.utils.text

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets a money field hold only a sum in rubles: digits with at most one decimal mark ("." or ",")
 * and at most two digits of kopecks after it. An edit that would break this is refused.
 */
class MoneyValueFilter : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val result = StringBuilder(dest)
            .replace(dstart, dend, source.subSequence(start, end).toString())
            .toString()
        // null keeps the edit as typed; otherwise the replaced text is put back unchanged.
        return if (MONEY.matches(result)) null else dest.subSequence(dstart, dend)
    }

    companion object {
        private val MONEY = Regex("^\\d*([.,]\\d{0,2})?$")
    }
}
