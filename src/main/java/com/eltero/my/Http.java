/*
 * Runs each GET on its own new thread. doGet starts the thread, and get opens a connection to the
 * address url builds, requires status 200 and parses the UTF-8 body with Gson into the class
 * given. The bean, or ERROR, is then posted to the handler, which runs it on its looper's thread.
 * Calls share no state, and replies are told apart only by what.
 */
package com.eltero.my;

import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a url off the main thread and hands the bean parsed from its JSON body to a handler.
 */
public class Http {
    /**
     * Sent when a request fails: no connection, an HTTP error status or a body that does not parse.
     */
    public static final int ERROR = 2;

    /**
     * The url as it goes out. When the system property api.host is set (as http://127.0.0.1:PORT),
     * its scheme and host stand in place of the url's own.
     */
    public static String url(String url) {
        String host = System.getProperty("api.host");
        return host == null || host.isEmpty() ? url : url.replaceFirst("^[a-zA-Z]+://[^/]+", host);
    }

    /**
     * Sends the bean to handler as message what, with the bean as obj, or ERROR on failure.
     */
    public static <T> void doGet(final Class<T> beanClass, final String url, final int what, final Handler handler) {
        // The caller returns at once, and the outcome arrives only as a message.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A caller must pick a what other than 2, or a success could not be told from
                    // ERROR.
                    handler.sendMessage(handler.obtainMessage(what, get(beanClass, url)));
                } catch (IOException | JsonParseException e) {
                    // Other runtime exceptions are not caught; they end the thread and no message
                    // is sent.
                    handler.sendEmptyMessage(ERROR);
                }
            }
        }).start();
    }

    private static <T> T get(Class<T> beanClass, String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url(url)).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // Any status but 200 fails the request, with the code in the exception message.
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            // The body is always decoded as UTF-8, and the reader closes before disconnect runs in
            // finally.
            try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                return new Gson().fromJson(reader, beanClass);
            }
        } finally {
            connection.disconnect();
        }
    }
}
