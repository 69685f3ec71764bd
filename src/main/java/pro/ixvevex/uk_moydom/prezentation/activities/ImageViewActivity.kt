/*
 * Shows the resource named by the "url" extra. Values starting with "http" load in a zoomable
 * WebView, and addresses ending in ".pdf" go through an online viewer; any other value is read as
 * a local file path and decoded into the image view. MyWebViewClient keeps link navigation inside
 * the WebView and, after a page loads, scales it down to fit the screen height stored in visota.
 * Back steps through the WebView history before closing the activity.
 */
package pro.ixvevex.uk_moydom.prezentation.activities

import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.AppCompatImageView

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import pro.ixvevex.uk_moydom.R

@AndroidEntryPoint
class ImageViewActivity : Hilt_ImageViewActivity() {
    var url : String? = null
    /**
     * Screen height in pixels, set only when extras are present; the page-fit scale divides it by
     * the content height.
     */
    var visota : Float = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.image_view_activity)
        val image_view_webview = findViewById<WebView>(R.id.image_view_webview)!!
        val image_view_imageview = findViewById<AppCompatImageView>(R.id.image_view_imageview)!!

        if(intent.extras!=null) {
            visota = applicationContext.resources.displayMetrics.heightPixels.toFloat()
            url = intent.extras!!.getString("url")
            // The match is case-insensitive and at index 0, so "https" addresses take this branch
            // as well.
            if( url!!.lowercase().indexOf("http")==0 ){
                image_view_webview.getSettings().setSupportZoom(true)
                image_view_webview.getSettings().setBuiltInZoomControls(true)
                image_view_webview.isScrollbarFadingEnabled = true
                image_view_webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
                image_view_webview.getSettings().setLoadWithOverviewMode(true)
                image_view_webview.getSettings().setUseWideViewPort(true)
                image_view_webview.setWebViewClient(MyWebViewClient())
                image_view_webview.getSettings().setJavaScriptEnabled(true)
                // PDF files are shown through an online viewer
                if( url!!.lowercase().lastIndexOf(".pdf")==url!!.length-4){
                    image_view_webview.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + url)
                } else {
                    image_view_webview.loadUrl(url!!)
                }
            } else {
                image_view_imageview.visibility = View.VISIBLE
                image_view_webview.visibility = View.INVISIBLE
                // Without the http prefix the value is treated as a file path; when that file is
                // missing, the image view stays empty.
                val photoFile = File(url!!)
                if (photoFile.exists()) {
                    image_view_imageview.setImageBitmap(
                        BitmapFactory.decodeFile(photoFile.absolutePath)
                    )
                }
            }
        }
    }

    private inner class MyWebViewClient : WebViewClient() {
        /**
         * Returning true after loading the URL itself keeps every followed link inside this
         * WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // fit the page to the screen height once it has been laid out
            Handler().postDelayed({
                // With a 2000 px screen and a content height of 4000, scale is 50 and the page
                // starts at 50%. Content that already fits gives 100 or more and is left alone.
                val scale = 100 * (visota / view.contentHeight.toFloat())
                if (scale < 100) {
                    view.setInitialScale(scale.toInt())
                }
            }, 500)
        }
    }
    /**
     * Each back press moves one page back in the WebView history until none is left, then closes
     * normally.
     */
    override fun onBackPressed() {
        val image_view_webview = findViewById<WebView>(R.id.image_view_webview)!!
        if (image_view_webview.canGoBack()) {
            image_view_webview.goBack()
        } else {
            super.onBackPressed()
        }
    }
    fun ok_back(view: View) {
        finish()
    }
}
