/*
 * A PDF view that, on every touch passing through it, asks its parents not to intercept touches,
 * so the whole gesture stays with the PDF.
 */
package pro.ixvevex.uk_moydom.prezentation.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.github.barteksc.pdfviewer.PDFView

class TouchPDFViewer : PDFView {
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        this.requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(ev)
    }
}
