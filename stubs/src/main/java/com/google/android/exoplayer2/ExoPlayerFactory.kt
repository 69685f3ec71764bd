// Stand-in for ExoPlayer 2 with its RTMP extension (com.google.android.exoplayer2), which no
// registry serves: it plays nothing and opens no network connection.
package com.google.android.exoplayer2

import android.content.Context

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

object ExoPlayerFactory {
    @JvmStatic
    fun newSimpleInstance(context: Context, trackSelector: DefaultTrackSelector): SimpleExoPlayer {
        return SimpleExoPlayer()
    }
}
