/*
 * Runs one HTTP GET for each constructed object on a new thread and delivers the result through
 * Apicallback on the main looper. Success means status 200, with the body read in full and decoded
 * as UTF-8. Any other status, or any thrown Exception, becomes an error text with issuccuss false.
 * The callback is posted once, after the connection work ends.
 */
package com.ki.videostatus.Rest;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ki.videostatus.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Fetches one feed from the feed server (R.string.server followed by the URL-encoded feed name).
 * The constructor starts the GET on a background thread; the answer comes back on the main thread.
 */
public class Myrequest {

    public interface Apicallback {
        /**
         * response is the body when issuccuss is true, else a readable error message.
         */
        void onGetResponse(String response, boolean issuccuss);
    }

    public Myrequest(Context context, final String feed, final Apicallback apicallback) {
        // The server prefix is read on the calling thread before the background thread starts, so
        // the Context is not used off that thread.
        final String server = context.getString(R.string.server);
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String response;
                boolean issuccuss = false;
                try {
                    // URLEncoder turns a space into "+", which is swapped for "%20" so the server
                    // reads it as a space in the path: feed "Good Morning" gives server +
                    // "Good%20Morning".
                    HttpURLConnection connection = (HttpURLConnection) new URL(server
                            + URLEncoder.encode(feed, "UTF-8").replace("+", "%20")).openConnection();
                    int code = connection.getResponseCode();
                    // A status other than 200 skips reading the body; for a 404 on feed "x" the
                    // text reads like "HTTP 404 Not Found: x".
                    if (code != HttpURLConnection.HTTP_OK) {
                        response = "HTTP " + code + " " + connection.getResponseMessage() + ": " + feed;
                    } else {
                        InputStream in = connection.getInputStream();
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        // read returns -1 at the end of the stream, and each pass copies only the
                        // n bytes just read.
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                        in.close();
                        // Bytes are gathered first and decoded at the end, so a multi-byte UTF-8
                        // character split across two reads is still decoded whole.
                        response = out.toString("UTF-8");
                        issuccuss = true;
                    }
                    connection.disconnect();
                } catch (Exception e) {
                    // A bad URL, a network failure or a read error all end here, with their
                    // toString as the message.
                    response = e.toString();
                }
                // Copies into final locals so that the posted Runnable can capture them.
                final String body = response;
                final boolean ok = issuccuss;
                // Posting to the main looper lets the callback update views directly.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        apicallback.onGetResponse(body, ok);
                    }
                });
            }
        }).start();
    }
}
