/*
 * Builds a form body from the stored session keys followed by the caller's params, and sends it
 * with HttpURLConnection on a shared thread pool. The result comes back through a Handler on the
 * main looper. request is the entry point and post behaves the same. postForm does the blocking
 * network work, and session supplies the prefix of the body.
 */
package com.telnetra.library.screen;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.telnetra.library.app.AppContext;
import com.telnetra.library.http.HttpCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts the params as a form to a full URL on a background thread, then answers the callback on
 * the main thread: onSuccess with the reply body, or onFailure on an IO error or a non-2xx status.
 */
public class HttpUtils {
    /**
     * Cached pool, shared by every request: it makes threads as needed and reuses idle ones.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void request(final String url, final Map<String, String> params, final HttpCallback callback) {
        // Bound to the main looper, so the callback runs on the main thread whichever thread
        // called request.
        final Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception from postForm goes to onFailure, including a malformed URL, a
                    // null params map or a null value, which URLEncoder rejects.
                    final String body = postForm(url, params);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(body);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }
        });
    }

    public static void post(String url, Map<String, String> params, HttpCallback callback) {
        request(url, params, callback);
    }

    /**
     * The old API knew its caller by the session: the signed-in user's usercode and token stand for
     * it. They go first, so a caller's own keys of the same name come later and win.
     */
    private static String session() throws IOException {
        // Without an application context the prefix is empty, so the form holds only the caller's
        // params.
        if (AppContext.getContext() == null) {
            return "";
        }
        SharedPreferences user = AppContext.getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
        // A missing key is sent with an empty value.
        return "usercode=" + URLEncoder.encode(user.getString("usercode", ""), "UTF-8")
                + "&token=" + URLEncoder.encode(user.getString("token", ""), "UTF-8");
    }

    private static String postForm(String url, Map<String, String> params) throws IOException {
        StringBuilder form = new StringBuilder(session());
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The ampersand goes in only after earlier content: session "usercode=a&token=b" plus
            // {page: 2} gives "usercode=a&token=b&page=2", and an empty session gives "page=2".
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Connecting and reading each fail with an IOException after 15 seconds.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            // The body is encoded as UTF-8 to match the charset in the Content-Type header.
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            int code = conn.getResponseCode();
            // For a status such as 404 the body is never read, and the caller gets "HTTP 404 for"
            // plus the URL.
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads in 4 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            // Runs after success and after every throw above, so the connection is always
            // released.
            conn.disconnect();
        }
    }
}
