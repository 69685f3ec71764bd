/*
 * WorkManager job that calls setEnabled(true) on the timeKeyManager on the IO dispatcher, then
 * always reports success.
 */
package org.lansaria.timeKey.push.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.lansaria.timeKeyManagerOrNull

class OnMessageDeletedWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /**
     * Resolved on first use in doWork; requireNotNull throws IllegalArgumentException there if
     * timeKeyManagerOrNull returns null.
     */
    private val timeKeyManager by lazy {
        requireNotNull(timeKeyManagerOrNull())
    }

    override suspend fun doWork(): Result {
        withContext(Dispatchers.IO) {
            async { timeKeyManager.setEnabled(true) }.await()
        }
        return Result.success()
    }
}
