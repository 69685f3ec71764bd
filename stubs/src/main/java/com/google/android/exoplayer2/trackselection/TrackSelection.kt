// Stand-in for ExoPlayer 2 with its RTMP extension (com.google.android.exoplayer2), which no
// registry serves: it plays nothing and opens no network connection.
package com.google.android.exoplayer2.trackselection

interface TrackSelection {
    /** Makes the track selections of a selector. */
    interface Factory
}
