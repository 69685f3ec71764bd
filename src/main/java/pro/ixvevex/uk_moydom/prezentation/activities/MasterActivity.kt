/*
 * Hosts the master-role screen: a bottom navigation bar whose items are titled or removed from
 * stored navbar settings and the saved user access level, plus one fragment container that every
 * screen switch passes through via loadFragment. On creation it picks the first screen from a push
 * code in the launching intent, or else selects the main tab. It also registers the intercom
 * receiver and asks the server for SIP numbers, which decide whether the intercom service starts
 * or stops. Each resume rereads the access level, refills an empty back stack and may fetch badge
 * counts, whose responses also drive periodic update prompts. On top-level screens a back press
 * needs a second press within ten seconds to leave.
 */
package pro.ixvevex.uk_moydom.prezentation.activities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONObject

import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.app.MainApplication
import pro.ixvevex.uk_moydom.bottom_sheet.MasterContactsFragment
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.domain.configuration.Module
import pro.ixvevex.uk_moydom.domain.configuration.Navbar
import pro.ixvevex.uk_moydom.domain.configuration.checkModule
import pro.ixvevex.uk_moydom.domain.configuration.isNavbarEnable
import pro.ixvevex.uk_moydom.domain.configuration.readNavbarItem
import pro.ixvevex.uk_moydom.domain.navigator.FormCode
import pro.ixvevex.uk_moydom.domain.navigator.pushCodeToFormCode
import pro.ixvevex.uk_moydom.linphone.compatibility.Compatibility
import pro.ixvevex.uk_moydom.linphone.core.IntercomBroadcastReceiver
import pro.ixvevex.uk_moydom.prezentation.fragments.ChatHouseFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.ChatUkFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.CleaningRatingFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.JobMyDetailFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.MasterMainNoAddressFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.OfferCreateFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.OfferDetailFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.OfferDevelopmentFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.PsServiceDetail
import pro.ixvevex.uk_moydom.prezentation.fragments.VoteAccessFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.VoteDetailFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.VoteFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.job_create.JobCreateFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.master_jobs.MasterJobsFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.master_main.MasterMainFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.master_services.MasterServicesFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.meters.MetersFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.notification_detail.NotificationDetailFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.payment.PaymentFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.poll_detail_answer.PollDetailAnswerFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.polls.PollsContainerFragment
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.intercom.IntercomStorage

@AndroidEntryPoint
class MasterActivity : Hilt_MasterActivity() {
    lateinit var mActivity: Activity
    lateinit var mServiceIntent: Intent

    /**
     * Push code taken from the launching intent's extras in onCreate; null means a normal launch.
     * onResume fetches badges only when this code maps to FormCode.other, and otherwise overwrites
     * it with an empty string.
     */
    var type_notification: String?=null
    /**
     * Assigned in onCreate before anything reads it; the badge callbacks in update_badges also use
     * it.
     */
    lateinit var navigation: BottomNavigationView

    /**
     * Holds 0 or 1, where 1 means one back press was already counted on a top-level screen. A
     * second press or the ten-second timer from startTimeCounter sets it back to 0.
     */
    var count_click: Int = 0
    /**
     * Filled from the default shared preferences key "user_access" in onCreate and onResume. Only
     * "full" and "limited" are compared against; it stays empty when the key is absent.
     */
    var user_access: String=""

    /**
     * Counts handled badge responses; the version check runs only while this is a multiple of 10,
     * that is on the 1st, 11th, 21st response and so on.
     */
    var count_update_mess: Int=0

    /**
     * Built with this activity at construction time, registered for the local "intercom_receiver"
     * action in onCreate and unregistered in onDestroy.
     */
    var receiver: BroadcastReceiver = IntercomBroadcastReceiver(this)

    /**
     * The listed fragments count as root screens, and the main screen counts only when it matches
     * the access level. For example, a "limited" user on MasterMainFragment gets a plain
     * back-stack pop. On a root screen the first press shows a toast and starts the timer, and a
     * second press before it ends opens the home screen. Every other screen pops one back stack
     * entry.
     */
    override fun onBackPressed() {

        val currentFragment = supportFragmentManager.findFragmentById(R.id.master_fragment)

        if((currentFragment is MasterJobsFragment) ||
            (currentFragment is MasterMainFragment && user_access=="full")||
            (currentFragment is MasterMainNoAddressFragment && user_access!="full")||
            (currentFragment is MasterContactsFragment) ||
            (currentFragment is MasterServicesFragment) ||
            (currentFragment is ChatHouseFragment))
        {
            if (count_click == 0) {
                count_click = 1
                Toast.makeText(this,"Нажмите повторно для выхода", Toast.LENGTH_SHORT).show()
                startTimeCounter()
            }
            else {
                count_click = 0
                // Starting the launcher's home category with NEW_TASK moves the user out of the
                // app without finishing this activity, so its state and back stack stay alive.
                val startMain = Intent(Intent.ACTION_MAIN)
                startMain.addCategory(Intent.CATEGORY_HOME)
                startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(startMain)

            }
        }

        else {
            // If this pop leaves the stack empty, the back stack listener registered in onCreate
            // loads a main screen again.
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * Replaces the container content and always adds a back stack entry, named "from_push" when
     * the load comes from a notification. Because even the first fragment is on the back stack,
     * popping it empties the stack and triggers the refill listener.
     */
    fun loadFragment(fragment: Fragment,flag_push : Boolean=false) {
        // load fragment
        val currentFragment = supportFragmentManager.findFragmentById(R.id.master_fragment)

        when (currentFragment) {
            null -> {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.master_fragment, fragment)
                    .apply {
                        if (flag_push) addToBackStack("from_push")
                        else addToBackStack(null)
                    }
                    .commit()
            }
            else -> {
                // Only the class is compared. Reselecting the tab that is already shown therefore
                // adds nothing, and a new fragment of the same class with different arguments is
                // also ignored.
                if (fragment.javaClass != currentFragment.javaClass) {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.master_fragment, fragment)
                        .apply {
                            if (flag_push) addToBackStack("from_push")
                            else addToBackStack(null)
                        }
                        .commit()
                }
            }
        }

    }


    /**
     * The access level is read before the menu is built because "limited" removes items. The push
     * code is read after the listener is set so that selecting the main tab actually loads a
     * fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.master_activity)
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        if (sharedPref.contains("user_access")) user_access = "${sharedPref.getString("user_access", "")}"

        //находи нижнюю панель навбар
        navigation = findViewById<BottomNavigationView>(R.id.master_bottom_navigation)!!

        // Titles are set by menu position and removals go by id. Positions are handled from 4 down
        // to 1, with 0 titled before any removal other than position 4. A removal therefore never
        // shifts a position that is still to be titled.
        if (isNavbarEnable(Navbar.Contacts,this)) {
            navigation.menu.getItem(4).title = readNavbarItem(Navbar.Contacts,this)
        } else navigation.menu.removeItem(R.id.bottom_menu_contacts)

        navigation.menu.getItem(0).title = readNavbarItem(Navbar.Main,this)

        // при limited удаляем пункты
        if(user_access == "limited") {
            navigation.menu.removeItem(R.id.bottom_menu_jobs)
            navigation.menu.removeItem(R.id.bottom_menu_services)
            navigation.menu.removeItem(R.id.bottom_menu_chat)

        } else {

            // The chat tab stays when either the house chat navbar item or the ChatUk module is
            // enabled, but its title always comes from the Navbar.Chat setting.
            if (isNavbarEnable(Navbar.Chat,this) || checkModule(Module.ChatUk,this)) {
                navigation.menu.getItem(3).title = readNavbarItem(Navbar.Chat,this)
            } else {
                navigation.menu.removeItem(R.id.bottom_menu_chat)
            }

            if (isNavbarEnable(Navbar.MarketPlace,this)) {
                navigation.menu.getItem(2).title = readNavbarItem(Navbar.MarketPlace,this)
            } else navigation.menu.removeItem(R.id.bottom_menu_services)

            if (isNavbarEnable(Navbar.Job,this)) {
                navigation.menu.getItem(1).title = readNavbarItem(Navbar.Job,this)
            } else navigation.menu.removeItem(R.id.bottom_menu_jobs)
        }

        //слушатель нажатий в нижней панели
        navigation.setOnNavigationItemSelectedListener {
                // Returning true marks the item as selected and false leaves the selection
                // unchanged. Every tab loads through loadFragment, so tapping the tab already
                // shown does nothing.
                item ->

            when (item.itemId) {
                R.id.bottom_menu_main -> {
                    if (user_access != "full") loadFragment(MasterMainNoAddressFragment.newInstance())
                    else loadFragment(MasterMainFragment.newInstance())
                    true
                }
                R.id.bottom_menu_jobs -> {
                    loadFragment(MasterJobsFragment.newInstance())
                    true
                }
                R.id.bottom_menu_services -> {
                    loadFragment(MasterServicesFragment.newInstance())
                    true
                }
                R.id.bottom_menu_chat -> {
                    // When both the house chat and ChatUk are enabled, the house chat is opened.
                    if(isNavbarEnable(Navbar.Chat,this)) loadFragment(ChatHouseFragment.newInstance())
                    else if(checkModule(Module.ChatUk,this)) loadFragment(ChatUkFragment.newInstance())
                    // Opening the chat tab hides its badge; the next update_badges response can
                    // show it again.
                    navigation.getOrCreateBadge(R.id.bottom_menu_chat).apply {
                            isVisible = false
                        }
                    true
                }
                R.id.bottom_menu_contacts -> {
                    loadFragment(MasterContactsFragment.newInstance())
                    true
                }
                else -> false
            }
        }

        //необходимо считать количество sip номеров для текущей УК. в случае отсутствия остановить службу
        update_sip_numbers()

        // Registered with the local broadcast manager, so only broadcasts sent inside this app
        // through LocalBroadcastManager reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter("intercom_receiver"))
        if (intent.extras!=null) {
            type_notification=intent.extras!!.getString("type_notification")
        }

        // A null code selects the main tab, which fires the listener above and loads the main
        // fragment. Known push codes load their screen with flag_push set, and unknown codes fall
        // back to the main tab.
        when(type_notification){
            null -> navigation.setSelectedItemId(R.id.bottom_menu_main)
            else -> {
                when(type_notification.pushCodeToFormCode()){
                    FormCode.job_my_detail -> {
                        val id= intent.extras!!.getString("id")
                        loadFragment(JobMyDetailFragment.newInstance("$id"),true)
                    }
                    FormCode.notification -> {
                        val id= intent.extras!!.getString("id")
                        loadFragment(NotificationDetailFragment.newInstance("$id"),true)
                    }
                    //пуш об офере
                    FormCode.offer_detail ->{
                        val id= intent.extras!!.getString("id")
                        loadFragment(OfferDetailFragment.newInstance("$id"),true)
                    }
                    //пуш о новом сообщении
                    FormCode.message -> {
                        // The job detail is loaded underneath and ChatActivity opens on top with
                        // the same id, so leaving the chat lands on that job.
                        val id= intent.extras!!.getString("id")
                        loadFragment(JobMyDetailFragment.newInstance("$id"),true)
                        val intent = Intent(this, ChatActivity::class.java)
                        intent.putExtra("id", "${id}")
                        startActivity(intent)
                    }
                    //пуш об опросе
                    FormCode.poll_detail -> {
                        val id= intent.extras!!.getString("id")
                        loadFragment(PollDetailAnswerFragment.newInstance("$id"),true)
                    }

                    //переход на вкладку Мои оплаты
                    FormCode.payment -> {
                        loadFragment(PaymentFragment.newInstance(),true)
                    }
                    //перехода на показания счетчиков
                    FormCode.meters -> {
                        val id= intent.extras!!.getString("id")
                        loadFragment(MetersFragment.newInstance(),true)
                    }
                    //переход на оценку клининга
                    FormCode.cleaning -> {
                        loadFragment(CleaningRatingFragment.newInstance(),true)
                    }

                    //переход на голосование детально по id
                    FormCode.vote_detail -> {
                        val id= intent.extras!!.getString("id")
                        loadFragment(VoteDetailFragment.newInstance("$id"),true)
                    }

                    //переход на создание обращения
                    FormCode.create_obr -> {
                        loadFragment(JobCreateFragment.newInstance(),true)
                    }
                    FormCode.create_offer -> {
                        loadFragment(OfferCreateFragment.newInstance(), true)
                    }
                    //переход на создание обращения по развитию
                    FormCode.create_offer_development -> {
                        loadFragment(OfferDevelopmentFragment.newInstance(), true)
                    }

                    FormCode.list_opros -> {
                        loadFragment(PollsContainerFragment.newInstance(),true)
                    }

                    // The main tab is selected first, so the streaming activity opens over the
                    // main screen.
                    FormCode.live_video -> {
                        //здесь переход на видеотрансляцию.
                        navigation.setSelectedItemId(R.id.bottom_menu_main)
                        startActivity(Intent(this,LiveStreamingActivity::class.java))
                    }

                    FormCode.vote_access -> {
                        loadFragment(VoteAccessFragment.newInstance(),true)
                    }

                    FormCode.list_vote -> {
                        loadFragment(VoteFragment.newInstance(),true)
                    }
                    //рейтинг ПС  (переход на страницу услуги с активным компонентом рейтинга)
                    FormCode.ps_rating -> {
                        //переход на страницу ПС
                        val id= intent.extras!!.getString("id")
                        loadFragment(PsServiceDetail.newInstance("${id}", true),true)
                    }
                    FormCode.chat_for_uk -> {
                        loadFragment(ChatUkFragment.newInstance(),true)
                    }
                    else -> navigation.setSelectedItemId(R.id.bottom_menu_main)
                }
            }
        }




        // Fires after every back stack change. When the count reaches 0, the main screen for the
        // access level is loaded, which brings the count back to 1. For example, popping the last
        // entry for a "full" user gives 0, then MasterMainFragment is loaded and the count returns
        // to 1. Any other access value leaves the container as it is.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0 ) {
                // back stack is empty
                if(user_access=="full") loadFragment(MasterMainFragment.newInstance())
                else if(user_access=="limited") loadFragment(MasterMainNoAddressFragment.newInstance())
            }
        }

    }
    /**
     * The access level is reread because it may change while the activity is in the background. An
     * empty back stack is refilled with MasterMainFragment here.
     */
    override fun onResume() {
        super.onResume()
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        if (sharedPref.contains("user_access")) user_access = "${sharedPref.getString("user_access", "")}"
        if (supportFragmentManager.backStackEntryCount == 0 ) {
            // back stack is empty
            loadFragment(MasterMainFragment.newInstance())
        }

        // Skipping the badge request on the resume right after a push handling and clearing the
        // code means later resumes go through the same check with the cleared value.
        if (type_notification.pushCodeToFormCode() == FormCode.other)  update_badges()
        else type_notification=""

    }

    override fun onDestroy() {
        // The receiver registered in onCreate is removed before the activity is torn down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }



    /**
     * Sends the request asynchronously through OkHttp. A response that is unsuccessful, or a JSON
     * response containing the error field, changes nothing, and network failures are ignored. On
     * success it stores the available and registered SIP data, then checkSipNumbers starts or
     * stops the service from the stored count, and finally the admin warnings are checked.
     */
    fun update_sip_numbers() {

            WebHttpClient.getInstance(this).newCall(
                WebService(this).update_sip_numbers()
            ).enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        // The body is read on the OkHttp thread because string() does blocking I/O
                        // and consumes the body. Only the parsing and UI work is posted to the
                        // main thread.
                        val body = response.body?.string()
                        runOnUiThread {
                            val eventObject = JSONObject("$body")
                            if (!eventObject.has(getString(R.string.error_field_name))) {
                                // success
                                val json_array_sip = eventObject.optJSONArray("intercom_available_sip")
                                // A missing "intercom_available_sip" array becomes the text "null"
                                // through the string template and is stored in that form.
                                IntercomStorage(this@MasterActivity).save_intercom_available_sips("$json_array_sip")

                                val json_register_sip: JSONObject = eventObject.optJSONObject("intercom_register_sip")
                                IntercomStorage(this@MasterActivity).save_intercom_register_sips(json_register_sip.toString())
                                checkSipNumbers()
                                //предупреждения от админки
                                AdvClass().warningCheck(eventObject,this@MasterActivity)
                            }
                        }
                    } else response.close()
                }
                override fun onFailure(call: Call, e: IOException) {}
            })

    }

    //функция остановки или запуска службы в зависимости от наличия активных учеток
    private fun checkSipNumbers(){
        // Uses the count of active registered SIP entries that update_sip_numbers has just saved:
        // 0 stops the service, and any other number starts it as a foreground service with the
        // WAKE_UP_SERVICE extra.
        val size = IntercomStorage(this).get_active_intercom_register_sips_count()
        if (size==0) {
            MainApplication.stopLinphoneService()
        }else{

            val intent = Intent(this, MainApplication.getLinphoneServiceClass().javaClass).apply {
                putExtra("WAKE_UP_SERVICE", true)
            }
            Compatibility.startForegroundService(applicationContext, intent)

        }
    }

    //обновление бэджей по новым сообщениям
    fun update_badges() {
        WebHttpClient.getInstance(this).newCall(
            WebService(this).get_badges()
        ).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    val body = response.body?.string()
                    runOnUiThread {
                        val eventObject = JSONObject("$body")
                        if (!eventObject.has(getString(R.string.error_field_name))) {

                            val new_messages_obr = eventObject.optInt("my_new_messages",0)

                            // House chat messages count only when the chat navbar item is enabled,
                            // and ChatUk messages only when that module is enabled. A disabled
                            // source adds 0.
                            val new_messages_house_chat =
                                if (isNavbarEnable(Navbar.Chat,this@MasterActivity))  eventObject.optInt("house_chat_new_messages",0)
                                else 0

                            val new_messages_chat_uk =
                                if (checkModule(Module.ChatUk,this@MasterActivity))  eventObject.optInt("chat_uk_customer_new_messages",0)
                                else 0

                            val jobsBadge = navigation.getOrCreateBadge(R.id.bottom_menu_jobs)
                            val chatBadge = navigation.getOrCreateBadge(R.id.bottom_menu_chat)

                            //выставить бэдж для заявок
                            if (new_messages_obr > 0) {
                                jobsBadge.isVisible = true
                                jobsBadge.number = new_messages_obr
                            } else jobsBadge.isVisible = false

                            //выставить бэдж для чата
                            val all_mess = new_messages_house_chat + new_messages_chat_uk
                            if (all_mess > 0) {
                                chatBadge.isVisible = true
                                chatBadge.number = all_mess
                            } else chatBadge.isVisible = false

                            // проверяем версию приложения. Если текущая версия ниже, то выдаем сообщение.
                            if (count_update_mess%10 == 0) {
                                val obj_version: JSONObject = eventObject.optJSONObject("mobile_version")

                                // The current version is hard-coded and all three values are
                                // compared as floats. With critical "7.10" (7.1 > 7.0) the
                                // blocking dialog appears; with latest "7.05" and critical "6.9"
                                // only the optional one appears. If any value is missing or not a
                                // number, toFloatOrNull returns null and no dialog is shown.
                                val cur_version = "7.00".toFloatOrNull()
                                val lat_version = (obj_version.optString("latest","")).toFloatOrNull()
                                val cri_version = (obj_version.optString("critical","")).toFloatOrNull()

                                if (cur_version!=null && cri_version!=null && lat_version!=null) {
                                    if (cur_version < cri_version)
                                        messUpdateApp("Обновите приложение для возможности использования")
                                    else if (cur_version < lat_version)
                                        messUpdateApp_not_critical("Обновите приложение для доступа к новым функциям")
                                }

                            }
                            count_update_mess+=1
                            //предупреждения от админки
                            AdvClass().warningCheck(eventObject,this@MasterActivity)

                        }

                    }
                } else response.close()
            }
            override fun onFailure(call: Call, e: IOException) {}
        })

    }


    /**
     * A ten-second timer whose only job is to reset count_click when it finishes; the per-second
     * ticks are ignored. It starts on each first back press.
     */
    private fun startTimeCounter() {

        val counter_app: CountDownTimer = object : CountDownTimer(10000, 1000) {

            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                count_click=0
            }
        }
        counter_app.start()

    }

    /**
     * Shows a dialog the user cannot dismiss, and both buttons finish the activity. The update
     * button picks the store by device manufacturer and falls back to a web link when the store
     * app is not installed.
     */
    fun messUpdateApp(mes:String) {

        val builder = MaterialAlertDialogBuilder(this)
        builder.setTitle(AdvClass().getApplicationName(this))
            .setMessage("$mes")
            .setCancelable(false)
            .setNegativeButton("ОК") { dialog, id ->
                dialog.cancel()
                finish()
            }
            .setPositiveButton("Обновить"){ dialog, id ->
                val appPackageName = packageName
                if (Build.MANUFACTURER.lowercase().contains("huawei") || Build.MANUFACTURER.lowercase().contains("honor")) {
                    //открываем АппГалерею
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("appmarket://details?id=$appPackageName")))
                    } catch (anfe: ActivityNotFoundException) {
                        // The web fallback needs the Huawei_id resource. When that resource is
                        // empty nothing is opened, and the activity still finishes below.
                        if (getString(R.string.Huawei_id).isNotEmpty()) {
                            startActivity(Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://appgallery.cloud.huawei.com/marketshare/app/C${getString(R.string.Huawei_id)}")))
                        }
                    }
                } else {
                    //открываем Гугл Плей
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=$appPackageName")
                            )
                        )
                    } catch (anfe: ActivityNotFoundException) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                            )
                        )
                    }
                }
                finish()
            }
        val alert = builder.create()
        alert.show()
    }


    /**
     * Non-blocking variant: "ОК" only closes the dialog, and the update button always tries the
     * market scheme with the web fallback, without checking the manufacturer or finishing the
     * activity.
     */
    fun messUpdateApp_not_critical(mes:String) {

        val builder = MaterialAlertDialogBuilder(this)
        builder.setTitle(AdvClass().getApplicationName(this))
            .setMessage("$mes")
            .setCancelable(false)
            .setNegativeButton("ОК") { dialog, id ->
                dialog.cancel()
            }
            .setPositiveButton("Обновить"){ dialog, id ->
                val appPackageName = packageName

                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
                }
            }
        val alert = builder.create()
        alert.show()
    }


}
