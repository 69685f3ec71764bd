/*
 * Holds one lazily built instance: create runs creator once, checking twice around a lock; later
 * arguments are ignored until destroy clears it, and get throws when empty.
 */
package pro.ixvevex.uk_moydom.linphone.utils

open class SingletonHolder<out T: Any, in A>(val creator: (A) -> T) {
    @Volatile
    private var instance: T? = null

    fun exists(): Boolean = instance != null
    fun get() = instance!!

    fun destroy() {
        instance = null
    }

    fun create(arg: A): T =
        instance ?: synchronized(this){
            instance ?: creator(arg).also { instance = it
            }
        }
    fun required(arg: A) = instance ?: create(arg)
}
