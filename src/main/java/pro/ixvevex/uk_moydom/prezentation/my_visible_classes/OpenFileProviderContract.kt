/*
 * Lets the user pick one or more openable documents of any type through the system document
 * picker. It returns their URIs, or null when the picker is cancelled or returns nothing.
 */
package pro.ixvevex.uk_moydom.prezentation.my_visible_classes

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

//класс для открытия файлов на планшете/телефоне
class OpenFileProviderContract : ActivityResultContract<Unit, MutableList<Uri>?>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            type = "*/*"
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): MutableList<Uri>? {
        if (resultCode != Activity.RESULT_OK || intent == null) return null

        // A multi-item pick arrives in clipData and a single pick in data; clipData is checked
        // first so a multi-selection is not cut down to one item.
        if (intent.clipData != null) {
            val uris = mutableListOf<Uri>()
            for (i in 0 until intent.clipData!!.itemCount) {
                uris.add(intent.clipData!!.getItemAt(i).uri)
            }
            return uris
        } else if (intent.data != null) {
            return mutableListOf(intent.data!!)
        } else {
            return null
        }
    }
}
