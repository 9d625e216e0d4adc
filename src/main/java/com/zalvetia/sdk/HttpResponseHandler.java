/*
 * Turns an HTTP or HTTPS connection's response into callbacks: onSuccess with the full body for a
 * 2xx status, onError otherwise. Subclasses supply the two callbacks, and readStream buffers the
 * whole body in memory before onSuccess sees it.
 */
package com.zalvetia.sdk;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

public abstract class HttpResponseHandler {
    /**
     * Copies the stream in 2048-byte chunks until read returns -1. A failed read is only printed,
     * so a partial body is returned. Closing a ByteArrayOutputStream does not stop toByteArray
     * from working.
     */
    public static byte[] readStream(BufferedInputStream inStream) {
        ByteArrayOutputStream outSteam = null;
        try {
            outSteam = new ByteArrayOutputStream();
            byte[] buffer = new byte[2048];
            int len;
            while ((len = inStream.read(buffer, 0, buffer.length)) != -1) {
                outSteam.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outSteam != null) {
                try {
                    outSteam.flush();
                    outSteam.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return outSteam.toByteArray();
    }

    public abstract void onSuccess(byte[] result);

    public abstract void onError(String msg, String code);

    public final void handleResponse(HttpURLConnection conn) {
        BufferedInputStream inStream = null;
        try {
            int responseCode = conn.getResponseCode();
            // Statuses outside 200-299 go to onError with the code as both message and code, e.g.
            // 404 gives ("404", "404").
            if (responseCode < 200 || responseCode >= 300) {
                onError(responseCode + "", responseCode + "");
                return;
            }
            conn.getContentType();
            conn.getContentLength();
            inStream = new BufferedInputStream(conn.getInputStream());
            // onSuccess runs inside the try, so any exception it throws is caught below and also
            // reported through onError.
            onSuccess(readStream(inStream));
        } catch (Exception e) {
            onError(e.toString(), e.getClass().getSimpleName());
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void handleHttpsResponse(HttpsURLConnection conn) {
        BufferedInputStream inStream = null;
        try {
            int responseCode = conn.getResponseCode();
            if (responseCode < 200 || responseCode >= 300) {
                // A 500 gives the message "Bad Response Code500" with code "500".
                onError("Bad Response Code" + responseCode, responseCode + "");
                return;
            }
            conn.getContentType();
            conn.getContentLength();
            inStream = new BufferedInputStream(conn.getInputStream());
            onSuccess(readStream(inStream));
        } catch (IOException e2) {
            onError(e2.toString(), e2.getClass().getSimpleName());
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
}
