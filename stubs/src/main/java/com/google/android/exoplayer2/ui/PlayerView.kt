// Stand-in for ExoPlayer 2 with its RTMP extension (com.google.android.exoplayer2), which no
// registry serves: it plays nothing and opens no network connection.
package com.google.android.exoplayer2.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.google.android.exoplayer2.SimpleExoPlayer

/** A plain FrameLayout that holds the player it shows; it draws no video. */
class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var player: SimpleExoPlayer? = null

    fun setPlayer(player: SimpleExoPlayer?) {
        this.player = player
    }

    fun onPause() {
        player?.playWhenReady = false
    }
}
