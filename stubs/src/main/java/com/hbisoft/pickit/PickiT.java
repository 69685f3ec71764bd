// Stand-in for PickiT of com.hbisoft:pickit, which no registry serves: a working replacement
// with only the members that the app calls.
package com.hbisoft.pickit;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked Uri into a file path. A file Uri gives its own path at once. The file of a
 * content Uri is copied, on a background thread, into the app's cache directory under its display
 * name, and the copy's path is reported. Callbacks come on the activity's UI thread.
 */
public class PickiT {
    private final Context context;
    private final PickiTCallbacks listener;
    private final Activity activity;

    public PickiT(Context context, PickiTCallbacks listener, Activity activity) {
        this.context = context;
        this.listener = listener;
        this.activity = activity;
    }

    public void getPath(Uri uri, int APILevel) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            listener.PickiTonCompleteListener(uri.getPath(), false, false, true, "");
            return;
        }
        listener.PickiTonUriReturned();
        listener.PickiTonStartListener();
        new Thread(() -> copyToCache(uri)).start();
    }

    private void copyToCache(Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        long size = -1;
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (nameIndex >= 0) name = cursor.getString(nameIndex);
                if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) size = cursor.getLong(sizeIndex);
            }
        } catch (RuntimeException e) {
            // The provider has no metadata; the name comes from the Uri below.
        }
        if (name == null || name.isEmpty()) name = uri.getLastPathSegment();
        if (name == null || name.isEmpty()) name = "file";
        name = name.replace('/', '_');

        File dir = new File(context.getCacheDir(), "Temp");
        File out = new File(dir, name);
        try {
            if (!dir.mkdirs() && !dir.isDirectory()) throw new IOException("Cannot create " + dir);
            try (InputStream in = resolver.openInputStream(uri);
                 OutputStream os = new FileOutputStream(out)) {
                if (in == null) throw new IOException("Cannot open " + uri);
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastProgress = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    os.write(buffer, 0, n);
                    done += n;
                    if (size > 0) {
                        int progress = (int) Math.min(100, done * 100 / size);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            activity.runOnUiThread(() -> listener.PickiTonProgressUpdate(progress));
                        }
                    }
                }
            }
            String path = out.getAbsolutePath();
            activity.runOnUiThread(() -> listener.PickiTonCompleteListener(path, false, true, true, ""));
        } catch (IOException | SecurityException e) {
            out.delete();
            String reason = e.getMessage();
            activity.runOnUiThread(() -> listener.PickiTonCompleteListener(null, false, true, false, reason));
        }
    }
}
