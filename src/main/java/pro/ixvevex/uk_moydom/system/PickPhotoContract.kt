package pro.ixvevex.uk_moydom.system

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

/**
 * Picks one photo (or, with another [type], one item of that type) from the gallery.
 */
open class PickPhotoContract(private val type: String = "image/*")
    : ActivityResultContract<Unit, Uri?>() {

    override fun createIntent(context: Context, input: Unit): Intent {

        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        ).apply {
            type = this@PickPhotoContract.type
        }
        // The chooser is given an empty title.
        return Intent.createChooser(intent, "")
    }

    // Returns null when the picker is cancelled or returns no data URI.
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        if (resultCode == Activity.RESULT_OK && intent != null) {
            return intent.data
        }
        return null
    }

}
