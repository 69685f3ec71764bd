// Stand-in for PDFView of com.github.barteksc:android-pdf-viewer, which no registry serves: a
// working replacement with only the members that the app calls.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

/**
 * Shows a PDF document: load() draws every page into a bitmap as wide as the view and puts the pages
 * one under another in a scrolling column. The view is "recycled" while it shows no document: at
 * first and after recycle(). android.graphics.pdf.PdfRenderer needs the native pdfium, which
 * Robolectric lacks (its pages come out empty), so Apache PDFBox draws the pages.
 */
public class PDFView extends RelativeLayout {
    private final LinearLayout pages;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private float maxZoom = 3f;
    private volatile boolean recycled = true;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        ScrollView scroll = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(pages, new ScrollView.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public boolean isRecycled() {
        return recycled;
    }

    /** Drops the document shown. */
    public void recycle() {
        recycled = true;
        runOnMain(pages::removeAllViews);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    private void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) action.run();
        else mainHandler.post(action);
    }

    private int pageWidth() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        return width > 0 ? width : getResources().getDisplayMetrics().widthPixels;
    }

    public class Configurator {
        private final InputStream stream;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        /**
         * Reads the document and renders its pages on the calling thread; the pages are shown on
         * the main thread. Throws when the stream is not a readable PDF document.
         */
        public void load() throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = stream) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) bytes.write(buffer, 0, n);
            }
            List<Bitmap> bitmaps = render(bytes.toByteArray(), pageWidth());
            recycled = false;
            runOnMain(() -> {
                pages.removeAllViews();
                for (Bitmap bitmap : bitmaps) {
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    pages.addView(image, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            });
        }
    }

    /** The pages of a PDF document, each drawn [width] pixels wide by PDFBox. */
    static List<Bitmap> render(byte[] pdf, int width) throws IOException {
        List<Bitmap> bitmaps = new ArrayList<>();
        try (PDDocument document = Loader.loadPDF(pdf)) {
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                BufferedImage image = renderer.renderImage(i, width / document.getPage(i).getMediaBox().getWidth(), ImageType.RGB);
                int w = image.getWidth(), h = image.getHeight();
                bitmaps.add(Bitmap.createBitmap(image.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888));
            }
        }
        return bitmaps;
    }
}
