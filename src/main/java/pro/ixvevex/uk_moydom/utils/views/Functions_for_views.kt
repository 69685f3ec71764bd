/*
 * Turns domain values into display strings, icons and colours, and loads avatar images into views.
 * It also stores and reads server-supplied labels in the default SharedPreferences:
 * saveConfiguration writes all ten label keys in one edit, and read_configuration reads them back
 * by type name, returning "" until a save has happened. Several methods chain to
 * FunctionsValid.isValidUrl before handing a path to Picasso. start_stop_button_progress keeps a
 * button's original text in its tag between the "on" and "off" calls, so the two calls must be
 * paired. installSmsCodeMask attaches a four-digit formatting watcher to an EditText.
 */
package pro.ixvevex.uk_moydom.utils.views

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.preference.PreferenceManager
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import org.json.JSONArray
import org.json.JSONObject
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.domain.payment.PaymentType
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.File_data
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.validation.FunctionsValid
import ru.tinkoff.acquiring.sdk.utils.Money
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

public class Functions_for_views {
    /**
     * Chooses the Russian plural form from the last one and two digits. 21 gives "21 сообщение", 3
     * gives "3 сообщения", and 12 gives "12 сообщений" because 12 % 100 falls in 10..20. A
     * negative count has a negative remainder, so it always takes the last branch.
     */
    public fun title_messages_count(count:Int):String{
        return if (count==0){
            "Открыть чат"
        }else{
            (count.toString()+when {
                ((count % 10) == 1) and
                        !(((count % 100) >= 10) and ((count % 100) <= 20)) -> {
                    " сообщение"
                }
                ((count % 10) in 2..4) and
                        !(((count % 100) >= 10) and ((count % 100) <= 20)) -> {
                    " сообщения"
                }
                else -> {
                    " сообщений"
                }
            })
        }
    }
    /**
     * Uses the same plural rule as title_messages_count: 1 gives "1 оценка", 22 gives "22 оценки"
     * and 11 gives "11 оценок".
     */
    public fun title_ratings_count(count:Int):String{
        return if (count==0){
            "Нет оценок"
        }else{
            (count.toString()+when {
                ((count % 10) == 1) and
                        !(((count % 100) >= 10) and ((count % 100) <= 20)) -> {
                    " оценка"
                }
                ((count % 10) in 2..4) and
                        !(((count % 100) >= 10) and ((count % 100) <= 20)) -> {
                    " оценки"
                }
                else -> {
                    " оценок"
                }
            })
        }
    }
    /**
     * Uses the same plural rule with the "от компании" suffix; a count of 0 returns a plain title
     * with no number.
     */
    public fun title_notifications_uk_count(count:Int):String{
        return if (count==0){
            "Cообщения от компании"
        }else{
            (count.toString()+when {
                ((count % 10) == 1) and
                        !(((count % 100) >= 10) and ((count % 100) <= 20)) -> {
                    " сообщение от компании"
                }
                ((count % 10) in 2..4) and
                        !(((count % 100) >= 10) and ((count % 100) <= 20)) -> {
                    " сообщения от компании"
                }
                else -> {
                    " сообщений от компании"
                }
            })
        }
    }

    /**
     * The when has no else branch, so each PaymentType value needs its own branch here or the code
     * will not compile. For example, Card, "150" and true give "Оплата картой • 150 ₽ (Оплачено)".
     */
    public fun set_text_for_payment_job(paymentType: PaymentType, paymentSum: String, paymentStatus:Boolean): String{
        var result = when (paymentType) {
            PaymentType.Card -> {"Оплата картой"}
            PaymentType.Cash -> {"Оплата наличными"}
            PaymentType.Receipt -> {"Оплата через квитанцию"}
            PaymentType.SBPCode -> {"Оплата через СБП QR"}
        }
        result += " • "+paymentSum+" ₽"
        if (paymentStatus){
            result += " (Оплачено)"
        }
        return result
    }
    /**
     * The amount is taken in minor units (coins), widened to Long, and formatted by the acquiring
     * SDK's Money type.
     */
    public fun set_text_for_pay_intercom(paymentSumCoins: Int): String{
        return "стоимость • "+ Money.ofCoins(paymentSumCoins.toLong()).toHumanReadableString()
    }

    /**
     * Only "accepted" and "executed" have their own icons; every other status, including unknown
     * ones, shows the active icon.
     */
    public fun get_image_res_for_status_code(status_code: String):Int{
        return if (status_code == "accepted"){
            R.drawable.icon_job_status_accepted
        }else{
            if (status_code == "executed"){
                R.drawable.icon_job_status_complete
            }else{
                R.drawable.icon_job_status_active
            }
        }
    }

    /**
     * Shows up to the first three photos, one per avatar in index order, and makes unused avatars
     * INVISIBLE so they keep their layout space. With two photos, avatar3 is hidden and avatar2
     * and avatar1 load photoArray[1] and photoArray[0]. Any photos past the third are ignored.
     */
    public fun load_poll_avatars(
        avatar1: CircleImageView,
        avatar2: CircleImageView,
        avatar3: CircleImageView,
        photoArray: Array<File_data>
    ){
        if (photoArray.size > 2) {
            avatar3.visibility = View.VISIBLE
            avatar2.visibility = View.VISIBLE
            avatar1.visibility = View.VISIBLE

            // An entry whose path fails the URL check skips the load, so that avatar keeps
            // whatever image it already showed.
            if (FunctionsValid().isValidUrl(photoArray[2].path)) {
                Picasso.get()
                    .load(photoArray[2].path)
                    .placeholder(R.drawable.image_no_photo)
                    .into(avatar3)
            }

            if (FunctionsValid().isValidUrl(photoArray[1].path)) {
                Picasso.get()
                    .load(photoArray[1].path)
                    .placeholder(R.drawable.image_no_photo)
                    .into(avatar2)
            }

            if (FunctionsValid().isValidUrl(photoArray[0].path)) {
                Picasso.get()
                    .load(photoArray[0].path)
                    .placeholder(R.drawable.image_no_photo)
                    .into(avatar1)
            }
        } else {
            avatar3.visibility = View.INVISIBLE
            if (photoArray.size > 1) {

                avatar2.visibility = View.VISIBLE
                avatar1.visibility = View.VISIBLE

                if (FunctionsValid().isValidUrl(photoArray[1].path)) {
                    Picasso.get()
                        .load(photoArray[1].path)
                        .placeholder(R.drawable.image_no_photo)
                        .into(avatar2)
                }

                if (FunctionsValid().isValidUrl(photoArray[0].path)) {
                    Picasso.get()
                        .load(photoArray[0].path)
                        .placeholder(R.drawable.image_no_photo)
                        .into(avatar1)
                }
            } else {
                avatar2.visibility = View.INVISIBLE
                if (photoArray.size > 0) {

                    avatar1.visibility = View.VISIBLE

                    if (FunctionsValid().isValidUrl(photoArray[0].path)) {
                        Picasso.get()
                            .load(photoArray[0].path)
                            .placeholder(R.drawable.image_no_photo)
                            .into(avatar1)
                    }
                } else {
                    avatar1.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Returns "" for any type not listed, and also when the key has never been saved. Each branch
     * tests contains() first, so the getString fallback is used only if the stored value is null.
     */
    public fun read_configuration(type:String,inputContext:Context):String{
        val prefs:SharedPreferences = PreferenceManager.getDefaultSharedPreferences(inputContext)
        var src_returned = ""
        when (type) {
            "apartment" -> {
                src_returned = if (prefs.contains("apart_label")) {
                    prefs.getString("apart_label","Квартира").toString()
                }else{
                    ""
                }
            }
            "apartment_short" -> {
                // Presence is tested on apart_label while the value is read from
                // apart_label_short. saveConfiguration writes both keys in the same edit.
                src_returned = if (prefs.contains("apart_label")) {
                    prefs.getString("apart_label_short","Кв.").toString()
                }else{
                    ""
                }
            }
            "house" -> {
                src_returned = if (prefs.contains("house_label")) {
                    prefs.getString("house_label","Дом").toString()
                }else{
                    ""
                }
            }
            "cleaning" -> {
                src_returned = if (prefs.contains("cleaning_label")) {
                    prefs.getString("cleaning_label",inputContext.getString(R.string.cleaning_default_title))
                        .toString()
                }else{
                    ""
                }
            }
            "cleaning_yard" -> {
                src_returned = if (prefs.contains("cleaning_yard_label")) {
                    prefs.getString("cleaning_yard_label",inputContext.getString(R.string.cleaning_yard_default_title))
                        .toString()
                }else{
                    ""
                }
            }
            "cleaning_entrance" -> {
                src_returned = if (prefs.contains("cleaning_entrance_label")) {
                    prefs.getString("cleaning_entrance_label",inputContext.getString(R.string.cleaning_entrance_default_title))
                        .toString()
                }else{
                    ""
                }
            }
            "street" -> {
                src_returned = if (prefs.contains("street_label")) {
                    prefs.getString("street_label","Улица").toString()
                }else{
                    ""
                }
            }
            "city" -> {
                src_returned = if (prefs.contains("city_label")) {
                    prefs.getString("city_label","Город").toString()
                }else{
                    ""
                }
            }
            "communal_rent" -> {
                src_returned = if (prefs.contains("communal_rent_label")) {
                    prefs.getString("communal_rent_label",inputContext.getString(R.string.communal_rent_default_title))
                        .toString()
                }else{
                    ""
                }
            }
            "offer" -> {
                src_returned = if (prefs.contains("offer_label")) {
                    prefs.getString("offer_label",inputContext.getString(R.string.offer_default_title))
                        .toString()
                }else{
                    ""
                }
            }
        }
        return src_returned
    }
    /**
     * Walks every object in the array, and a key found in a later object overrides the same key
     * from an earlier one. All ten keys are written even when absent from the input, with
     * hard-coded or resource defaults. After any call, read_configuration therefore finds every
     * key.
     */
    public fun saveConfiguration(configuration: JSONArray,inputContext:Context){

        val prefs:SharedPreferences = PreferenceManager.getDefaultSharedPreferences(inputContext)

        var apart_label = "Квартира"
        var apart_label_short = "Кв."
        var house_label = "Дом"
        var city_label = "Город"
        // Resource-based defaults are resolved in the caller's context, so they follow that
        // context's locale.
        var communal_rent_label = inputContext.getString(R.string.communal_rent_default_title)
        var cleaning_label = inputContext.getString(R.string.cleaning_default_title)
        var cleaning_yard_label = inputContext.getString(R.string.cleaning_yard_default_title)
        var cleaning_entrance_label = inputContext.getString(R.string.cleaning_entrance_default_title)
        var street_label = "Улица"
        var offer_label = inputContext.getString(R.string.offer_default_title)

        // An empty object stands in when a nested value is missing or not a JSON object.
        // has("title") then fails, and the current label is kept.
        val defaultObj = JSONObject()
        for(i in 0 until configuration.length()){
            // getJSONObject throws a JSONException if an element is not an object, and in that
            // case nothing is saved.
            val jsonObject: JSONObject = configuration.getJSONObject(i)
            if (jsonObject.has("apartment_label")){
                apart_label = jsonObject.optString("apartment_label","Квартира")
            }
            if (jsonObject.has("apartment_label_short")){
                apart_label_short = jsonObject.optString("apartment_label_short","Кв.")
            }
            if (jsonObject.has("house_label")){
                house_label = jsonObject.optString("house_label","Дом")
            }
            if (jsonObject.has("street_label")){
                street_label = jsonObject.optString("street_label","Улица")
            }
            if (jsonObject.has("city_label")){
                city_label = jsonObject.optString("city_label","Город")
            }
            if (jsonObject.has("communal_rent")){
                val jsonData:JSONObject = jsonObject.optJSONObject("communal_rent") ?:defaultObj
                if (jsonData.has("title")){
                    communal_rent_label = jsonData.optString("title",communal_rent_label)
                }
            }
            if (jsonObject.has("offer")){
                val jsonData:JSONObject = jsonObject.optJSONObject("offer") ?:defaultObj
                if (jsonData.has("title")){
                    offer_label = jsonData.optString("title",offer_label)
                }
            }
            if (jsonObject.has("cleaning")){
                val jsonData:JSONObject = jsonObject.optJSONObject("cleaning") ?:defaultObj
                // The yard and entrance titles are read only when the cleaning object also has
                // "title"; otherwise all three keep their earlier values.
                if (jsonData.has("title")){
                    cleaning_label = jsonData.optString("title",cleaning_label)
                    cleaning_yard_label = jsonData.optString("yard_title",cleaning_yard_label)
                    cleaning_entrance_label = jsonData.optString("entrance_title",cleaning_entrance_label)
                }
            }
        }
        val servicesEdit = prefs.edit()
        servicesEdit.putString("apart_label",apart_label)
        servicesEdit.putString("apart_label_short",apart_label_short)
        servicesEdit.putString("house_label",house_label)
        servicesEdit.putString("street_label",street_label)
        servicesEdit.putString("city_label",city_label)
        servicesEdit.putString("communal_rent_label",communal_rent_label)
        servicesEdit.putString("offer_label",offer_label)
        servicesEdit.putString("cleaning_label",cleaning_label)
        servicesEdit.putString("cleaning_yard_label",cleaning_yard_label)
        servicesEdit.putString("cleaning_entrance_label",cleaning_entrance_label)
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read_configuration right after sees the new labels.
        servicesEdit.apply()

    }

    /**
     * Codes that are not listed fall back to the gas colour.
     */
    fun meters_color(type:String): Int {
        return when (type) {
            "G" -> {
                R.color.meter_gas
            }
            "H" -> {
                R.color.meter_warm
            }
            "W1" -> {
                R.color.meter_water_cold
            }
            "W2" -> {
                R.color.meter_water_hot
            }
            "E1" -> {
                R.color.meter_electro_day
            }
            "E2" -> {
                R.color.meter_electro_night
            }
            "E3" -> {
                R.color.meter_electro_3
            }
            else -> {
                R.color.meter_gas
            }
        }
    }
    /**
     * Runs on the UI thread so it can be called from background callbacks. turn = true saves the
     * current text in the tag before showProgress replaces the label. turn = false passes that
     * saved text back to hideProgress. If "off" is called without an earlier "on", the tag is
     * null: the button becomes clickable again, but hideProgress is not called.
     */
    fun start_stop_button_progress(activity:Activity,button: Button,turn: Boolean = false){
        activity.runOnUiThread {
            if (turn) {
                AdvClass().hideKeyboard(activity);
                // Clicks stay disabled for the whole time the progress is shown.
                button.isClickable = false
                button.tag = button.text
                button.showProgress {
                    progressColor = activity.resources.getColor(R.color.deep_ocean)
                }
            } else {
                button.isClickable = true
                // Clicks are restored before the label, so a tag holding a value that is not text
                // is still turned into a string by toString.
                button.tag?.toString()?.let {
                    button.hideProgress(
                        it
                    )
                }
            }
        }
    }
    /**
     * A null or invalid URL sets the placeholder directly. This clears any image left over when
     * the view is reused.
     */
    fun load_avatar(url:String?, imageView:CircleImageView){
        if (url!=null){
            if (FunctionsValid().isValidUrl(url)){
                Picasso.get()
                    .load(url)
                    .placeholder(R.drawable.image_no_photo)
                    .into(imageView)
            }else{
                imageView.setImageResource(R.drawable.image_no_photo)
            }
        }else{
            imageView.setImageResource(R.drawable.image_no_photo)
        }
    }
    /**
     * Any type not listed, including an empty string, gets the generic discussion label.
     */
    fun chat_reply_label(type: String):String{
        return when (type) {
            "offer" -> {
                "Предложение"
            }
            "notification" -> {
                "Сообщение от компании"
            }
            else -> {
                "Обсуждение"
            }
        }
    }
    /**
     * Each underscore in "____" becomes one digit slot, so the field accepts exactly four digits.
     * A terminated mask stops further input once the slots are full. Empty slots are drawn as '-'.
     */
    public fun installSmsCodeMask(et:EditText){
        val slots: UnderscoreDigitSlotsParser = UnderscoreDigitSlotsParser()
        val mask: MaskImpl = MaskImpl.createTerminated(slots.parseSlots("____"))
        mask.setPlaceholder('-')
        mask.setShowingEmptySlots(true)
        val listener: MaskFormatWatcher = MaskFormatWatcher(mask)
        listener.installOn(et)
        et.isFocusable = true
        // Both setText calls pass through the watcher installed above. The cursor is then placed
        // at index 0, before the first slot.
        et.setText("-")
        et.setText("")
        et.setSelection(0)
    }
}
