/*
 * Opens a chooser for picking several photos or videos, then turns the returned intent into a list
 * of content URIs. A multi-item pick is read from clipData and a single pick from data. A
 * cancelled result, or one with neither, yields null.
 */
package pro.ixvevex.uk_moydom.system

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

class PickMultiplyPhotoAndVideoContract
    : ActivityResultContract<Unit, List<Uri>?>() {

    override fun createIntent(context: Context, input: Unit): Intent {

        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        ).apply {
            type = "image/* video/*"

            // Set to true to allow the user to select multiple media items.
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        return Intent.createChooser(intent, "")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri>? {
        val uris = mutableListOf<Uri>()
        if (resultCode == Activity.RESULT_OK && intent != null) {
            when {
                // clipData is checked before data, so a multi-item result is always read item by
                // item from the clip, even if data is also set; three picked items give a list of
                // three URIs.
                intent.clipData != null -> {
                    for (i in 0 until intent.clipData!!.itemCount) {
                        val uri = intent.clipData!!.getItemAt(i).uri
                        uris.add(uri)
                    }

                    return uris
                }

                intent.data != null -> {
                    // Handle single item being sent
                    return listOf(intent.data!!)
                }
                else -> return null
            }
        }
        return null
    }

}
