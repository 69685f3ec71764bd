// Stand-in for ExoPlayer 2 with its RTMP extension (com.google.android.exoplayer2), which no
// registry serves: it plays nothing and opens no network connection.
package com.google.android.exoplayer2.source

import android.net.Uri

import com.google.android.exoplayer2.upstream.DataSource

class ExtractorMediaSource private constructor(
    override val uri: Uri,
    val dataSourceFactory: DataSource.Factory
) : MediaSource {

    class Factory(private val dataSourceFactory: DataSource.Factory) {
        fun createMediaSource(uri: Uri): ExtractorMediaSource = ExtractorMediaSource(uri, dataSourceFactory)
    }
}
