package app.key.watch

import android.content.Context

/**
 * Holds only a Context, which other classes read to open preferences.
 */
class KeyTimeStorage(val context: Context)
