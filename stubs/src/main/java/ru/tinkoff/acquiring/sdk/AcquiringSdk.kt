// Stand-in for AcquiringSdk of the Tinkoff acquiring SDK (ru.tinkoff.acquiring:ui, which no registry
// serves): only the members the app calls. It talks to no bank; the flags are kept and read by no one.
package ru.tinkoff.acquiring.sdk

object AcquiringSdk {
    var isDeveloperMode: Boolean = false
    var isDebug: Boolean = false
}
