/*
 * Single-method callback that reports a file count as an integer.
 */
package pro.ixvevex.uk_moydom.prezentation.listeners

interface FileAddListener {
    fun onFileAdd(count: Int)
}
