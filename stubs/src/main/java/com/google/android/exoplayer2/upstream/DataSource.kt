// Stand-in for ExoPlayer 2 with its RTMP extension (com.google.android.exoplayer2), which no
// registry serves: it plays nothing and opens no network connection.
package com.google.android.exoplayer2.upstream

interface DataSource {
    /** Makes the sources that a media source reads from. */
    interface Factory
}
