/*
 * Single-method callback passing a photo number, Context, Activity, a SomeData list and a nullable
 * view tag string.
 */
package pro.ixvevex.uk_moydom.prezentation.listeners

import android.app.Activity
import android.content.Context
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData

interface FileAddVoteAccessListener {
    fun onFileAddVoteAccess(
        number_photo: Int,
        context: Context,
        activity: Activity,
        files: List<SomeData>,
        view_tag: String?
    )
}
