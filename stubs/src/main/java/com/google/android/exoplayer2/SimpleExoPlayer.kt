// Stand-in for ExoPlayer 2 with its RTMP extension (com.google.android.exoplayer2), which no
// registry serves: it plays nothing and opens no network connection.
package com.google.android.exoplayer2

import com.google.android.exoplayer2.source.MediaSource

/**
 * Holds the source it was prepared with and whether it should play; a released player keeps
 * nothing.
 */
class SimpleExoPlayer internal constructor() {
    var mediaSource: MediaSource? = null
        private set

    var playWhenReady: Boolean = false

    var isReleased: Boolean = false
        private set

    fun prepare(mediaSource: MediaSource) {
        check(!isReleased) { "Player is released" }
        this.mediaSource = mediaSource
    }

    fun release() {
        isReleased = true
        mediaSource = null
        playWhenReady = false
    }
}
