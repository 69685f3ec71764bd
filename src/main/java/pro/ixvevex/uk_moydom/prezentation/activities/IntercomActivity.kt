/*
 * Runs the screen for an incoming intercom SIP call on the shared Linphone Core. From it the user
 * can answer, send the door-opening DTMF sequence, hang up, and watch the intercom camera in a
 * WebView. A core listener is registered from onResume to onPause and calls updateIntercomData and
 * then changeButtonsState, and onResume runs both once more to catch up. updateIntercomData finds
 * the intercom by the caller's SIP username and passes its video ID to setVideo, which fetches a
 * stream link over HTTP and loads it. The service is bound in onStart and unbound in onStop, and
 * onStop also clears the cached intercom and video ID.
 */
package pro.ixvevex.uk_moydom.prezentation.activities

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException

import okhttp3.Callback
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject
import org.linphone.core.Account
import org.linphone.core.AudioDevice
import org.linphone.core.Call
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.RegistrationState

import pro.ixvevex.uk_moydom.adv_classes.isJSONValid
import pro.ixvevex.uk_moydom.app.MainApplication
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.IntercomActivityBinding
import pro.ixvevex.uk_moydom.domain.intercom.IntercomNumber
import pro.ixvevex.uk_moydom.domain.intercom.findByIntercomSip
import pro.ixvevex.uk_moydom.linphone.compatibility.Compatibility
import pro.ixvevex.uk_moydom.linphone.utils.AudioRouteUtils
import pro.ixvevex.uk_moydom.linphone.utils.PermissionHelper
import pro.ixvevex.uk_moydom.services.LinPhoneService
import pro.ixvevex.uk_moydom.utils.intercom.IntercomStorage
import pro.ixvevex.uk_moydom.utils.validation.FunctionsValid

/**
 * Hilt generates the Hilt_IntercomActivity base class that this activity extends.
 */
@AndroidEntryPoint
class IntercomActivity: Hilt_IntercomActivity() {

    private lateinit var binding: IntercomActivityBinding
    /**
     * Assigned only in onServiceConnected, so it must not be read before the bind completes.
     */
    private lateinit var mService: LinPhoneService
    private lateinit var core: Core
    private lateinit var wvVideo: WebView

    /**
     * Holds the intercom matched to the current call, and is null whenever the call is not
     * IncomingReceived, Connected or StreamsRunning.
     */
    private var intercom: IntercomNumber? = null
    /**
     * Read from the "from_call" extra, and when it is true onCreate accepts the call at once.
     */
    private var isFromCall = false
    private var mBound = false
    /**
     * Holds the video ID whose link was last requested, so setVideo can skip repeat requests. An
     * empty value means no video has been requested.
     */
    private var currentVideo: String = ""

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // This cast needs the bound service to return a LinPhoneService.LocalBinder.
            val binder = service as LinPhoneService.LocalBinder
            mService = binder.getService()
            mBound = true
            if (mBound) {
                mService.hideForegroundServiceNotification()
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            mBound = false
        }
    }

    /**
     * While the activity is paused this listener is detached, so onResume has to resync the screen
     * by hand.
     */
    private val coreListener = object : CoreListenerStub() {
        override fun onCallStateChanged(
            core: Core,
            call: Call,
            state: Call.State?,
            message: String
        ) {
            // The order matters here: updateIntercomData enables open from the sequence, and
            // changeButtonsState may then disable it again.
            updateIntercomData(call)
            changeButtonsState(state)
        }

        override fun onAccountRegistrationStateChanged(
            core: Core,
            account: Account,
            state: RegistrationState?,
            message: String
        ) = Unit
        override fun onAudioDevicesListUpdated(core: Core) = Unit
        override fun onAudioDeviceChanged(core: Core, audioDevice: AudioDevice) = Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("MyLog", "IntercomActivity onCreate")

        PermissionHelper.required(this)
        // These three calls let the screen appear over the lock screen and wake the display.
        Compatibility.setShowWhenLocked(this, true)
        Compatibility.setTurnScreenOn(this, true)
        Compatibility.requestDismissKeyguard(this)

        binding = IntercomActivityBinding.inflate(layoutInflater)
        // If the extras are missing, isFromCall stays false.
        intent?.extras?.let {
            isFromCall = it.getBoolean("from_call")
        }
        setContentView(binding.root)

        PermissionHelper.get().requestMicPermission(this)

        // This is the same core instance that back() later fetches to end all calls.
        core = MainApplication.getIntercomCore(applicationContext)

        binding.answer.setOnClickListener {
            core.currentCall?.accept()
            AudioRouteUtils.routeAudioToSpeaker(core.currentCall, true,  this)
        }

        binding.open.setOnClickListener {
            // This does nothing when the intercom has no sequence. Otherwise it sends the digits,
            // then ends the call and closes the screen after 4000 ms.
            intercom?.sequence?.let {
                core.currentCall?.sendDtmfs(it)
                Handler().postDelayed({
                    core.currentCall?.terminate()
                    finish()
                }, 4000)
            }
        }

        binding.hangUp.setOnClickListener {
            core.currentCall?.terminate()
        }

        binding.resultButtonClose.setOnClickListener {
            back()
        }


        wvVideo = binding.webviewVideo
        wvVideo.settings.useWideViewPort = true
        wvVideo.settings.loadWithOverviewMode = true
        wvVideo.settings.setSupportZoom(true)
        wvVideo.settings.builtInZoomControls = true
        wvVideo.setScrollbarFadingEnabled(true)
        wvVideo.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        wvVideo.webViewClient = object : WebViewClient() {
            // Every navigation is loaded inside the same WebView rather than handed off to another
            // app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(wvVideo, url)
                // Each finished page gets a viewport meta tag 200 ms later, which fits the page to
                // the device width and allows zoom.
                Handler().postDelayed({
                    wvVideo.loadUrl("javascript:(function(){var m=document.createElement('META'); m.name='viewport'; m.content='width=device-width, user-scalable=yes'; document.body.appendChild(m);})()")
                }, 200)
            }
        }

        // This repeats the answer button's action for activities opened from the call path.
        if (isFromCall) {
            core.currentCall?.accept()
            AudioRouteUtils.routeAudioToSpeaker(core.currentCall, true,  this)
        }
    }

    override fun onStart() {
        super.onStart()

        // If the first bind throws, it binds again with an explicit package and class name.
        try {
            val intent = Intent(this, LinPhoneService::class.java)
            bindService(intent, connection, Context.BIND_EXTERNAL_SERVICE)
        } catch (e: Exception) {
            val intent = Intent()
            val serviceName = "pro.ixvevex.uk_moydom.Services.LinPhoneService"
            val packageName = "pro.ixvevex.uk_moydom.Services"
            intent.setClassName(packageName, serviceName)
            bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }
    }

    override fun onResume() {
        super.onResume()
        core.addListener(coreListener)
        // This pulls in any state changes that were missed while the listener was detached.
        updateIntercomData(core.currentCall)
        changeButtonsState(core.currentCall?.state)
    }

    override fun onPause() {
        super.onPause()
        core.removeListener(coreListener)
    }

    override fun onStop() {
        super.onStop()
        // This pairs with the bindService call in onStart.
        unbindService(connection)
        mBound = false
        intercom = null
        // Because this is cleared, the next resume fetches the video link again.
        currentVideo = ""
    }

    /**
     * Enables answer only for IncomingReceived, and hang-up also for Connected and StreamsRunning.
     * It never enables open, which only updateIntercomData does.
     */
    private fun changeButtonsState(state: Call.State?) {
        when (state) {
            Call.State.IncomingReceived -> {
                binding.answer.isEnabled = true
                binding.hangUp.isEnabled = true
            }
            Call.State.Connected,Call.State.StreamsRunning -> {
                binding.answer.isEnabled = false
                binding.hangUp.isEnabled = true
            }
            Call.State.Released -> {
                binding.answer.isEnabled = false
                binding.hangUp.isEnabled = false
                binding.open.isEnabled = false
                // Once the call is Released, the screen closes by itself 4000 ms later.
                Handler().postDelayed({
                    core.currentCall?.terminate()
                    finish()
                }, 4000)
            }
            else -> {
                binding.answer.isEnabled = false
                binding.hangUp.isEnabled = false
                binding.open.isEnabled = false
            }
        }
    }

    private fun updateIntercomData(call: Call?) {
        // A null call, or a call in a state such as OutgoingInit, clears the intercom data and
        // disables open.
        if (call?.state != Call.State.IncomingReceived && call?.state != Call.State.Connected && call?.state != Call.State.StreamsRunning) {
            intercom = null
            currentVideo = ""
            binding.open.isEnabled = false
        } else {
            val sips = IntercomStorage(this).get_intercom_register_sips()
            // The caller's SIP username is the lookup key, and "0" is used when the remote address
            // is missing.
            intercom = sips.findByIntercomSip(call?.remoteAddress?.username ?: "0")
            // For example, a null intercom or an empty sequence leaves open disabled.
            binding.open.isEnabled = !intercom?.sequence.isNullOrEmpty()
            binding.toolbar.title = intercom?.address ?: ""
            // When there is no idVideo, this shows the placeholder and resets currentVideo, so a
            // later call that has video will load it.
            intercom?.idVideo?.let { setVideo(it) } ?: run { currentVideo = ""
                wvVideo.visibility = View.INVISIBLE
                binding.placeholderVideo.visibility = View.VISIBLE
            }
        }
    }

    private fun setVideo(idVideo: String) {
        // The call moves through IncomingReceived, Connected and StreamsRunning, and each state
        // calls this, but only the first call per ID sends a request.
        if (currentVideo == idVideo) return
        currentVideo = idVideo

        // OkHttp runs these callbacks off the main thread, which is why the views are touched
        // inside runOnUiThread.
        WebHttpClient.getInstance(this).newCall(WebService(this).get_video_camera(idVideo)).enqueue(object : Callback {
            override fun onResponse(call: okhttp3.Call, response: Response) {
                if (!isFinishing && response.isSuccessful) {
                    // The body is read here, off the UI thread. A null body turns into the text
                    // "null", which fails to parse.
                    val strResponse = response.body?.string().toString()
                    runOnUiThread {
                        // If the JSON does not parse, the result is dropped without notice and the
                        // placeholder stays.
                        val json = try { JSONObject(strResponse) } catch (e: JSONException) { return@runOnUiThread }
                        if (isJSONValid(json.toString())) {
                            // The expected shape is {"get_video":{"link":...}}. If the object is
                            // missing or the URL is invalid, nothing is loaded.
                            json.optJSONObject("get_video")?.let {
                                val linkVideo = it.optString("link", "")
                                if (FunctionsValid().isValidUrl(linkVideo)) {
                                    wvVideo.loadUrl(linkVideo)
                                    // 500 ms after loading starts, the WebView is shown in place
                                    // of the placeholder.
                                    Handler().postDelayed({
                                        wvVideo.visibility = View.VISIBLE
                                        binding.placeholderVideo.visibility = View.GONE
                                    }, 500)
                                }
                            }
                        }
                    }
                } else {
                    // This branch closes the response without reading it.
                    response.close()
                }
            }

            override fun onFailure(call: okhttp3.Call, e: IOException) {

            }
        })
    }

    /**
     * This ends every call on the core and opens MasterActivity, but the activity does not call
     * finish itself.
     */
    private fun back() {
        MainApplication.getIntercomCore(this).terminateAllCalls()
        val intent = Intent(applicationContext, MasterActivity::class.java)
        intent.flags = intent.flags
        startActivity(intent)
    }
}
