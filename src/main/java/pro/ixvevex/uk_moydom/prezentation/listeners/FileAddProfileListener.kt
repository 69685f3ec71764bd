/*
 * Single-method callback passing a count, a Context, an Activity and a list of SomeData items.
 */
package pro.ixvevex.uk_moydom.prezentation.listeners

import android.app.Activity
import android.content.Context
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData

interface FileAddProfileListener {
    fun onFileAddProfile(count: Int, context: Context, activity: Activity, files: List<SomeData>)
}
