/*
 * Computes a percentage commission and builds the text summary and JSON extra data for two payment
 * kinds: a single job amount, and a gkh amount with insurance. Callers pass the commission from
 * comission into the builders, which format every amount with double_to_string and add the parts
 * for the total.
 */
package pro.ixvevex.uk_moydom.domain.payment

import org.json.JSONObject
import pro.ixvevex.uk_moydom.adv_classes.double_to_string
import kotlin.math.pow

class PayUtils {
    // Commission rounded to two decimal places
    fun comission(summ: Double, percent: Double) : Double {
        // A zero or negative percent gives no commission.
        if (percent > 0) {
            var x : Double = 10.0
            x = 10.0.pow(2)
            // Scales by 100, rounds, and divides back: 1234.5 at 2.5% is 30.8625, times 100 is
            // 3086.25, rounded to 3086, giving 30.86.
            return Math.round((summ*percent/100) * x) / x
        } else {
            return 0.0
        }
    }

    fun descriptionForPayJob(title: String, summ: Double, commission: Double): String {
        var description: String = title + " - " + double_to_string(summ)
        description += "\nКомиссия - " + double_to_string(commission)
        description += "\nИтого - " + double_to_string(summ + commission)

        return description
    }

    fun additionalDataForPayJob(summ: Double, commission: Double): JSONObject {
        val additionalData = JSONObject()
        additionalData.put("all", double_to_string(summ + commission))
        additionalData.put("payJob", double_to_string(summ))
        additionalData.put("pc", double_to_string(commission))

        return additionalData
    }

    fun descriptionForPayGKH(title: String, gkh: Double, insuranse: Double, commission: Double): String {
        var description: String = title + " - " + double_to_string(gkh)
        // Insurance is shown only when positive, but the total below always adds it.
        if (insuranse>0) description += "\nСтраховка - " + double_to_string(insuranse)
        description += "\nКомиссия - " + double_to_string(commission)
        description += "\nИтого - " + double_to_string(gkh + insuranse + commission)

        return description
    }

    fun additionalDataForGKH(gkh: Double, insuranse_summ: Double, commission: Double): JSONObject {
        val additionalData = JSONObject()
        additionalData.put("all", double_to_string(gkh + insuranse_summ + commission))
        additionalData.put("gkh", double_to_string(gkh))
        // Unlike the description, "ins" is written even when zero.
        additionalData.put("ins", double_to_string(insuranse_summ))
        additionalData.put("pc", double_to_string(commission))

        return additionalData
    }

    fun additionalDataForS_FirstnameField(pref: String, isRecurent: Boolean, day: Int): JSONObject {
        val S_FirstnameField = JSONObject()
        S_FirstnameField.put("pref", pref.toString())

        // The date key appears only for recurring payments.
        if (isRecurent) {
            S_FirstnameField.put("date", day.toString())
        }

        return S_FirstnameField
    }
}
