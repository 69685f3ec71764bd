/*
 * Downloads a PDF over HTTPS on the IO dispatcher and streams it into a PDFView, after first
 * clearing the view's current document.
 */
package pro.ixvevex.uk_moydom.extensions

import com.github.barteksc.pdfviewer.PDFView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException
import java.io.BufferedInputStream
import java.net.URL
import javax.net.ssl.HttpsURLConnection

suspend fun PDFView.retrieveFromUrl(url: String){
    this.recycle();
    withContext(Dispatchers.IO){
        // A URL that is not HTTPS fails this cast with a ClassCastException.
        val connection= URL(url).openConnection() as HttpsURLConnection;
        // Reading responseCode sends the request; any status other than 200 disconnects and
        // throws.
        if (connection.responseCode != HttpsURLConnection.HTTP_OK) {
            connection.disconnect();
            throw ResponseNotSuccessfulException();
        }
        val inputStream= BufferedInputStream(connection.inputStream)
        // The stream is loaded only while the view still reports itself recycled; otherwise the
        // stream and connection are closed unused.
        if (this@retrieveFromUrl.isRecycled)
            this@retrieveFromUrl
                .fromStream(inputStream)
                .load()
        else {
            inputStream.close();
            connection.disconnect();
        }
    }
}
