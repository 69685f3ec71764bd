// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves: an audio route of
// the core (no sound is played or recorded).
package org.linphone.core

class AudioDevice internal constructor(val type: Type, val deviceName: String) {
    enum class Type {
        Earpiece,
        Speaker
    }
}
