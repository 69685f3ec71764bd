/*
 * Exposes the platform alarm service from any Context, or null when unavailable.
 */
package alarm

import android.app.AlarmManager
import android.content.Context

val Context.alarmManager: AlarmManager?
  get() = getSystemService(AlarmManager::class.java)
