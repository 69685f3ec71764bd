// Stand-in for the Linphone SDK's logger (org.linphone.core.tools.Log), which no registry serves:
// writes to the Android log under the tag "Linphone".
package org.linphone.core.tools

object Log {
    private const val TAG = "Linphone"

    @JvmStatic
    fun i(vararg objects: Any?) {
        android.util.Log.i(TAG, objects.joinToString(""))
    }

    @JvmStatic
    fun w(vararg objects: Any?) {
        android.util.Log.w(TAG, objects.joinToString(""))
    }
}
