/*
 * Plays a live RTMP video stream above a chat fragment. onCreate inflates the layout and puts
 * ChatHouseFragment into its container. onResume builds a fresh SimpleExoPlayer, binds it to the
 * view and starts playback from a URL built from the domain name. The player is released in
 * onPause on SDK 23 and lower, in onStop above that, in onDestroy, and when ok_back closes the
 * screen, so each return to the foreground starts with a new player.
 */
package pro.ixvevex.uk_moydom.prezentation.activities

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSourceFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.Util
import dagger.hilt.android.AndroidEntryPoint
import pro.ixvevex.uk_moydom.DomainClass
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.LiveStreamingActivityBinding
import pro.ixvevex.uk_moydom.prezentation.fragments.ChatHouseFragment

@AndroidEntryPoint
class LiveStreamingActivity : Hilt_LiveStreamingActivity() {

    private lateinit var binding: LiveStreamingActivityBinding
    lateinit var chatFragment: ChatHouseFragment

    lateinit var playerView: PlayerView
    lateinit var player: SimpleExoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LiveStreamingActivityBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // commitNow runs the replace synchronously, so the chat fragment is attached before
        // onCreate returns rather than on a later pass of the main loop.
        this.chatFragment = ChatHouseFragment.newInstance()
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.live_streaming_chat_fragment, chatFragment)
            .commitNow()
    }

    override fun onResume() {
        super.onResume()

        // The dots are stripped from the domain name before it is appended to the path, so a name
        // such as a.b.c gives the last path segment abc.
        val url = "rtmp://stream.provider.example/VjqLjv/" + DomainClass(this).domain_name.replace(".","")
        val bandwidthMeter: BandwidthMeter = DefaultBandwidthMeter()
        val videoTrackSelectionFactory: TrackSelection.Factory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)

        // onResume runs again after every pause, so a player left from an earlier pass is released
        // before the field is overwritten with a new one.
        if (::player.isInitialized) {
            player.release()
        }
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector)
        playerView = binding.simplePlayer
        playerView.setPlayer(player)
        val rtmpDataSourceFactory = RtmpDataSourceFactory()
        val videoSource: MediaSource = ExtractorMediaSource.Factory(rtmpDataSourceFactory)
            .createMediaSource(Uri.parse(url))
        player.prepare(videoSource)
        player.playWhenReady = true
    }

    override fun onDestroy() {
        super.onDestroy()
        release_player()
    }

    override fun onPause() {
        super.onPause()
        // From API 24 an activity can stay visible while paused in multi-window mode, so there the
        // player is stopped in onStop; on older versions it is stopped already in onPause.
        if (Util.SDK_INT <= 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            release_player();
        }
    }


    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            release_player();
        }
    }

    fun ok_back(view: View) {
        release_player()
        finish()
    }

    fun release_player(){
        if (player != null) {
            player.release();
        }
    }

}
