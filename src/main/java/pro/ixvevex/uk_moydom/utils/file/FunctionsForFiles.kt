/*
 * Opens or hands off remote file links, which come either as adapter items or as raw strings. Each
 * entry point first checks the link with URLUtil.isValidUrl. A valid link starts an Activity, and
 * an invalid one shows a message through AdvClass().mess. fileOpen sends image extensions to
 * ImageViewActivity and all other files to an ACTION_VIEW intent, while the two download methods
 * always use ACTION_VIEW.
 */
package pro.ixvevex.uk_moydom.utils.file

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil

import pro.ixvevex.uk_moydom.prezentation.activities.ImageViewActivity
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.File_data
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass

class FunctionsForFiles {

    /**
     * The check lowercases the input and then looks for substrings, so "JPG", "image/png" and
     * "photo.jpeg" all return true.
     */
    fun is_fotofile_by_type(input_type : String) : Boolean{
        val type = input_type.lowercase()
        if (type.contains("jpg") || type.contains("png") || type.contains("jpeg") ) return true
        return false
    }

    fun fileOpen(data: SomeData, context: Context){
        // This when has no else branch, so any SomeData that is not File_data is silently ignored.
        when(data){
            is File_data -> {
                if (URLUtil.isValidUrl(data.path)){
                    // The viewer is chosen from data.extension, not from the path, so an image URL
                    // with a non-image extension opens through ACTION_VIEW.
                    if ( is_fotofile_by_type(data.extension)){
                        //открываем через встроенное средство просмотра фоток
                        val intent = Intent(context, ImageViewActivity::class.java)
                        // ImageViewActivity reads the link from the "url" extra.
                        intent.putExtra("url", data.path)
                        context.startActivity(intent)
                    }else{
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.path)))
                    }
                }else{
                    AdvClass().mess("Некорректная ссылка на файл", context)
                }
            }
        }
    }

    fun fileDownload(data: SomeData, context: Context){
        when(data){
            is File_data -> {
                if (URLUtil.isValidUrl(data.path)){
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.path)))
                }else{
                    AdvClass().mess("Некорректная ссылка на файл", context)

                }
            }
        }
    }

    /**
     * Applies the same validity check as fileDownload, but to a plain string instead of a
     * File_data item.
     */
    fun anyFileDownload(url: String, context: Context){
        if (URLUtil.isValidUrl(url)){
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }else{
            AdvClass().mess("Некорректная ссылка на файл", context)
        }
    }
}
