/*
 * Wraps one OkHttpClient in a final field set once by the constructor.
 */
package ru.lorvimex.tds.sdk.network;

import okhttp3.OkHttpClient;

/**
 * @hide
 * HTTP клиент SDK
 */
public class HttpClientHolder {
    public final OkHttpClient client;

    public HttpClientHolder(OkHttpClient client) {
        this.client = client;
    }
}
