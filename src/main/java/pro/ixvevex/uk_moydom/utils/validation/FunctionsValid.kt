/*
 * Checks text input for validity. Null or empty input is rejected before any pattern or URL check,
 * so both methods return false rather than throwing.
 */
package pro.ixvevex.uk_moydom.utils.validation

import android.text.TextUtils
import android.util.Patterns
import android.webkit.URLUtil

public class FunctionsValid {
    fun isValidEmail(target: CharSequence?): Boolean {
        return if (target=="") false else (if (TextUtils.isEmpty(target)) {
            false
        } else {
            android.util.Patterns.EMAIL_ADDRESS.matcher(target.toString().trim()).matches()
        })
    }
    fun isValidUrl(target: String?): Boolean {
        return if (target=="") false else (if (TextUtils.isEmpty(target)) {
            false
        } else {
            URLUtil.isValidUrl(target)
        })
    }
}
