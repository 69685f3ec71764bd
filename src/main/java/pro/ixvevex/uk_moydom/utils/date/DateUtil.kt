/*
 * Formats dates with shared fixed-pattern formatters in the US locale, and parses date strings by
 * trying several patterns in turn. Every formatting extension delegates to one top-level
 * formatter, so all callers share those instances.
 */
package pro.ixvevex.uk_moydom.utils.date

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

val TIME_FORMAT_DD_MM_YY_HH_MM = SimpleDateFormat("dd.MM.yy HH:mm", Locale.US)
val TIME_FORMAT_DD_MM_YYYY_HH_MM = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US)
val TIME_FORMAT = SimpleDateFormat("HH:mm", Locale.US)
val DATE_FORMAT_DD_MM_YY = SimpleDateFormat("dd.MM.yy", Locale.US)
val DATE_FORMAT_DD_MM_YYYY = SimpleDateFormat("dd.MM.yyyy", Locale.US)
val DATE_FORMAT_YYYY_MM_DD = SimpleDateFormat("yyyy-MM-dd", Locale.US)
val TIME_FILENAME_FORMAT = SimpleDateFormat("dd-MM-yyyy-HH-mm-ss", Locale.US)

fun Date.format_DD_MM_YY_HH_MM(): String = TIME_FORMAT_DD_MM_YY_HH_MM.format(this)
fun Date.format_DD_MM_YY(): String = DATE_FORMAT_DD_MM_YY.format(this)
fun Date.format_DD_MM_YYYY(): String = DATE_FORMAT_DD_MM_YYYY.format(this)
fun Date.format_TIME(): String = TIME_FORMAT.format(this)
fun Date.format_YYYY_MM_DD(): String = DATE_FORMAT_YYYY_MM_DD.format(this)
fun Date.format_for_filename(): String = TIME_FILENAME_FORMAT.format(this)


fun current_time(): Date = Calendar.getInstance().time

/**
 * Moves the current time by difference days, counted as 24-hour steps on the HOUR field; a
 * negative value goes back, so -2 gives 48 hours ago.
 */
fun add_days_to_now(difference: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.HOUR, difference * 24)
    return calendar.time
}

// Every format is tried; the first successful one in order of preference wins
fun parseOnlyDate(dateString: String): Date? {
    var date: Date? = null
    try {
        date = DATE_FORMAT_YYYY_MM_DD.parse(dateString)
    } catch (e: ParseException) {
    }
    var date2: Date? = null
    try {
        date2 = DATE_FORMAT_DD_MM_YYYY.parse(dateString)
    } catch (e: ParseException) {
    }
    var date3: Date? = null
    try {
        date3 = DATE_FORMAT_DD_MM_YY.parse(dateString)
    } catch (e: ParseException) {
    }
    // A later pattern's result is used only when every earlier pattern threw.
    return date ?: date2 ?: date3
}

/**
 * Tries the same three date-only patterns in the same order as parseOnlyDate. Because parse stops
 * at the end of the matched prefix, trailing time text is not read, and the result carries no time
 * of day.
 */
fun parseDateWithTime(dateString: String): Date? {
    var date: Date? = null
    try {
        date = DATE_FORMAT_YYYY_MM_DD.parse(dateString)
    } catch (e: ParseException) {
    }
    var date2: Date? = null
    try {
        date2 = DATE_FORMAT_DD_MM_YYYY.parse(dateString)
    } catch (e: ParseException) {
    }
    var date3: Date? = null
    try {
        date3 = DATE_FORMAT_DD_MM_YY.parse(dateString)
    } catch (e: ParseException) {
    }
    return date ?: date2 ?: date3
}
