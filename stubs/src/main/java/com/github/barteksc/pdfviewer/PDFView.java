// Stand-in for PDFView of com.github.barteksc:android-pdf-viewer, which no registry serves: a
// working replacement with only the members that the app calls.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.InflaterInputStream;

/**
 * Shows a PDF document: load() draws every page into a bitmap as wide as the view and puts the pages
 * one under another in a scrolling column. The view is "recycled" while it shows no document: at
 * first and after recycle(). android.graphics.pdf.PdfRenderer needs the native pdfium, which
 * Robolectric lacks (its pages come out empty), so the pages are drawn here from their content
 * streams: filled rectangles and text in their colours, at their places and sizes.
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

    private static final Pattern OBJECT = Pattern.compile("(\\d+)\\s+0\\s+obj(.*?)endobj", Pattern.DOTALL);
    private static final Pattern TOKEN = Pattern.compile(
            "\\((?:\\\\.|[^\\\\)])*\\)|\\[|]|/[^\\s/\\[\\]()<>]+|[-+]?(?:\\d+\\.?\\d*|\\.\\d+)|[A-Za-z'*]+");

    /** The pages of a PDF document, in their order in the file, each drawn [width] pixels wide. */
    static List<Bitmap> render(byte[] pdf, int width) throws IOException {
        String text = new String(pdf, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) throw new IOException("not a PDF document");
        Map<String, String> objects = new HashMap<>();
        List<String> pages = new ArrayList<>();
        for (Matcher m = OBJECT.matcher(text); m.find(); ) {
            objects.put(m.group(1), m.group(2));
            if (m.group(2).matches("(?s)\\s*<<.*/Type\\s*/Page\\b.*")) pages.add(m.group(2));
        }
        List<Bitmap> bitmaps = new ArrayList<>();
        for (String page : pages) {
            Matcher box = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)").matcher(page);
            float w = 612, h = 792;
            if (box.find()) {
                w = Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1));
                h = Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2));
            }
            float scale = width / w;
            Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, Math.round(h * scale)), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            Matcher contents = Pattern.compile("/Contents\\s+(\\d+)\\s+0\\s+R").matcher(page);
            if (contents.find()) draw(content(objects.get(contents.group(1))), new Canvas(bitmap), scale, h);
            bitmaps.add(bitmap);
        }
        return bitmaps;
    }

    /** The stream of a content object, inflated when it is /FlateDecode. */
    private static String content(String object) throws IOException {
        if (object == null || !object.contains("stream")) return "";
        int start = object.indexOf("stream") + 6;
        while (start < object.length() && (object.charAt(start) == '\r' || object.charAt(start) == '\n')) start++;
        byte[] data = object.substring(start, object.lastIndexOf("endstream")).getBytes(StandardCharsets.ISO_8859_1);
        if (!object.contains("/FlateDecode")) return new String(data, StandardCharsets.ISO_8859_1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new InflaterInputStream(new java.io.ByteArrayInputStream(data))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    /** Runs a page's operators: colours (rg, g), rectangles (re, f) and text (BT, Tf, Td, TD, Tm, TL, T*, Tj, TJ, '). */
    private static void draw(String content, Canvas canvas, float scale, float height) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        List<String> operands = new ArrayList<>();
        List<float[]> rects = new ArrayList<>();
        float size = 12, leading = 0, lineX = 0, lineY = 0;
        StringBuilder shown = new StringBuilder();
        for (Matcher m = TOKEN.matcher(content); m.find(); ) {
            String token = m.group();
            char first = token.charAt(0);
            if (first == '(' || first == '/' || first == '[' || first == ']' || first == '-' || first == '+'
                    || first == '.' || Character.isDigit(first)) {
                operands.add(token);
                continue;
            }
            switch (token) {
                case "rg": paint.setColor(Color.rgb(level(operands, 3), level(operands, 2), level(operands, 1))); break;
                case "g": paint.setColor(Color.rgb(level(operands, 1), level(operands, 1), level(operands, 1))); break;
                case "re": rects.add(new float[] {number(operands, 4), number(operands, 3), number(operands, 2), number(operands, 1)}); break;
                case "f": case "F": case "f*":
                    for (float[] r : rects) {
                        canvas.drawRect(r[0] * scale, (height - r[1] - r[3]) * scale, (r[0] + r[2]) * scale, (height - r[1]) * scale, paint);
                    }
                    rects.clear();
                    break;
                case "n": rects.clear(); break;
                case "BT": lineX = 0; lineY = 0; break;
                case "Tf": size = number(operands, 1); break;
                case "TL": leading = number(operands, 1); break;
                case "TD": leading = -number(operands, 1); // and moves as Td
                case "Td": lineX += number(operands, 2); lineY += number(operands, 1); break;
                case "Tm": lineX = number(operands, 2); lineY = number(operands, 1); break;
                case "T*": lineY -= leading; break;
                case "'": lineY -= leading; // and shows as Tj
                case "Tj": case "TJ":
                    shown.setLength(0);
                    for (String operand : operands) if (operand.startsWith("(")) shown.append(unescape(operand));
                    paint.setTextSize(size * scale);
                    canvas.drawText(shown.toString(), lineX * scale, (height - lineY) * scale, paint);
                    break;
                default: break;
            }
            operands.clear();
        }
    }

    /** The operand [back] places before the operator, as a number (0 when missing). */
    private static float number(List<String> operands, int back) {
        int i = operands.size() - back;
        try {
            return i >= 0 ? Float.parseFloat(operands.get(i)) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int level(List<String> operands, int back) {
        return Math.round(Math.max(0, Math.min(1, number(operands, back))) * 255);
    }

    /** The text of a PDF string literal "(...)", its escapes resolved. */
    private static String unescape(String literal) {
        StringBuilder out = new StringBuilder();
        String body = literal.substring(1, literal.length() - 1);
        for (int i = 0; i < body.length(); i++) {
            char c = body.charAt(i);
            if (c != '\\' || i + 1 == body.length()) {
                out.append(c);
                continue;
            }
            char next = body.charAt(++i);
            if (next >= '0' && next <= '7') {
                int end = i;
                while (end < body.length() && end < i + 3 && body.charAt(end) >= '0' && body.charAt(end) <= '7') end++;
                out.append((char) Integer.parseInt(body.substring(i, end), 8));
                i = end - 1;
            } else {
                out.append(next == 'n' ? '\n' : next == 'r' ? '\r' : next == 't' ? '\t' : next);
            }
        }
        return out.toString();
    }
}
