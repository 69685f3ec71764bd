/*
 * Opens a picker filtered to images with multi-select allowed, and turns its result into a list of
 * image URIs, or null on cancel or an empty result.
 */
package pro.ixvevex.uk_moydom.prezentation.my_visible_classes

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

//главный контракт для приема значений
class OpenGalleryContract : ActivityResultContract<Unit, List<Uri>?>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(Intent.ACTION_PICK).apply {
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            type = "image/*"  //filter for images
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri>? {
        if (resultCode != Activity.RESULT_OK || intent == null) return null
        // clipData carries a multi-item result and data a single one, so clipData is read first to
        // keep every selected image.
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
