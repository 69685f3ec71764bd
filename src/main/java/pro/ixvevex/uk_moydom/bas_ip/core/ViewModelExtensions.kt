/*
 * Lets an AndroidViewModel read string resources and reach the application context through the
 * Application it holds.
 */
package pro.ixvevex.uk_moydom.bas_ip.core

import android.app.Application
import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel

fun AndroidViewModel.getString(@StringRes resId: Int)
        = getApplication<Application>().getString(resId)

fun AndroidViewModel.context(): Context = getApplication<Application>().applicationContext
