/*
 * Callback with separate click and download handlers, each given the item of type T.
 */
package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

interface OnFileClickListener <T>{
    fun onFileClick(data:T)
    fun onFileDownload(data:T)
}
