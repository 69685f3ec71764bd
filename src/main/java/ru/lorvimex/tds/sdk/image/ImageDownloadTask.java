/*
 * Downloads one image in the background with the holder's HTTP client and saves it as a file named
 * fileName in the given directory. It returns the file's path, or null when the response is
 * unsuccessful or has no body, or when any exception is thrown.
 */
package ru.lorvimex.tds.sdk.image;

import android.os.AsyncTask;

import java.io.File;

import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

import ru.lorvimex.tds.sdk.network.HttpClientHolder;
import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;

/**
 * @hide
 * Асинхронная задача для получения изображения
 */
public class ImageDownloadTask extends AsyncTask<String, Void, String> {
    public final String directory;
    public final String fileName;
    public final HttpClientHolder httpClient;

    public ImageDownloadTask(String directory, String fileName, HttpClientHolder httpClient) {
        this.directory = directory;
        this.fileName = fileName;
        this.httpClient = httpClient;
    }

    @Override
    public String doInBackground(String... uris) {
        try {
            // Only the first URI is used; any further arguments are ignored.
            Request request = new Request.Builder().url(uris[0]).build();
            try (Response response = httpClient.client.newCall(request).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    File file = new File(directory, fileName);
                    // Try-with-resources closes both the response and the sink; an existing file
                    // with the same name is overwritten.
                    try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                        sink.writeAll(response.body().source());
                    }
                    return file.getPath();
                }
            }
        } catch (Exception exception) {
            Logger.log(LogLevel.ERROR, "Error downloading image", exception);
        }

        return null;
    }
}
