/*
 * Works out a phone number's country with libphonenumber and attaches a Decoro input mask to a
 * TextView. installPhoneMask chains country lookup and mask building. If no mask can be built, it
 * falls back to the default country and then to the R.string.phone_mask resource.
 * installRussianPhoneMask uses that resource directly. Both methods keep the current watcher in
 * formatWatcher so that the next call can detach it before installing a new one. That field
 * belongs to the instance, while PhoneNumberUtil is shared through the companion.
 */
package pro.ixvevex.uk_moydom.utils.phone

import android.content.Context
import android.widget.TextView

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

import java.util.Locale

import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.domain.country.Countries
import pro.ixvevex.uk_moydom.domain.country.Country

import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.PhoneNumberUnderscoreSlotsParser
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

/**
 * Класс для работы с телефонами
 * При установке маски используется библиотека Decoro
 */
class PhoneUtils {

    companion object {
        val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
    }

    /**
     * Функция выясняет, к какой стране относится номер телефона
     */
    fun getCountryByPhone(phone: String): Country? {
        // Numbers without a leading "+" are parsed as belonging to the default country. A parse
        // failure or a null yields "", which is then passed to getCountryByCode.
        var code = try {
            val defaultCode = Countries.defaultCountry.code.uppercase(Locale.ROOT)
            val numberProto = phoneUtil.parse(phone, defaultCode)
            phoneUtil.getRegionCodeForNumber(numberProto)
        } catch (e: NumberParseException) {
            ""
        } catch (e: NullPointerException) {
            ""
        }
        return Countries.getCountryByCode(code)
    }

    /**
     * ищет пример мобильного номера и берет из него маску
     */
    fun getPhoneMask(country: String): String? {
        // Returns null when the library has no example mobile number for that region.
        val phoneNumber = phoneUtil.getExampleNumberForType(country.uppercase(Locale.ROOT), PhoneNumberUtil.PhoneNumberType.MOBILE)
            ?: return null
        // For a formatted value "tel:+7-912-345-67-89", drop(4) removes "tel:", and index becomes
        // 3. The prefix is then "+7-", and the remaining digits become underscores, giving
        // "+7-___-___-__-__".
        var format = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.RFC3966)
        format = format.drop(4)
        // If there is no dash, index is 0, the prefix is empty, and every digit is masked.
        val index = format.indexOf('-') + 1
        val prefix = format.take(index)
        val phoneMask = format.substring(index)
        return prefix + phoneMask.replace("[0-9]".toRegex(), "_")
    }

    /**
     * Функция устанавливает специальную маску под вводимый номер телефона в переданном вью
     */
    lateinit var formatWatcher: FormatWatcher
    fun installPhoneMask(context: Context, et: TextView, phone: String) {
        val country = getCountryByPhone(phone) ?: Countries.defaultCountry // определяем страну по телефону
        var phoneMask = getPhoneMask(country.code) // определяем маску телефона
        if (phoneMask == null){
            phoneMask = context.resources.getString(R.string.phone_mask)
        }

        // phoneMask cannot be null here, because a null result was replaced by the resource string
        // above.
        val slots = PhoneNumberUnderscoreSlotsParser().parseSlots(phoneMask!!)
        // Only the previous watcher is detached, so exactly one mask formats the view. Unlike the
        // Russian variant, this method also clears the current text.
        if (this::formatWatcher.isInitialized){
            et.text = ""
            et.removeTextChangedListener(formatWatcher)
        }
        formatWatcher = MaskFormatWatcher(MaskImpl.createTerminated(slots))
        formatWatcher.installOn(et)
    }

    /**
     * Устанавливает маску для рос телефонов (+7)
     */
    fun installRussianPhoneMask(context: Context, et: TextView) {
        val phoneMask = context.resources.getString(R.string.phone_mask)
        val slots = PhoneNumberUnderscoreSlotsParser().parseSlots(phoneMask)
        // The existing text is kept here; only the old watcher is removed before the fixed mask is
        // attached.
        if (this::formatWatcher.isInitialized){
            et.removeTextChangedListener(formatWatcher)
        }
        formatWatcher = MaskFormatWatcher(MaskImpl.createTerminated(slots))
        formatWatcher.installOn(et)
    }
}
