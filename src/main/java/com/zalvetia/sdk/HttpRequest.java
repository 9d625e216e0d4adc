/*
 * Helpers for building request bodies and headers: form-encoding a parameter map, gzipping a map
 * as JSON, and copying the headers map onto a plain or TLS connection. The headers field must be
 * set before either header setter runs. Its keys and values must be Strings or the casts in the
 * setters fail.
 */
package com.zalvetia.sdk;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

abstract class HttpRequest {
    public HashMap headers;
    public Context context;
    public String requestUrl;

    /**
     * Builds key=value pairs joined by '&', with each side URL-encoded as UTF-8 and values turned
     * to text with String.valueOf; for {q:"a b", n:1} it gives "q=a+b&n=1", in HashMap iteration
     * order, which is unspecified.
     */
    public static byte[] toFormBytes(HashMap params) throws UnsupportedEncodingException {
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            stringBuilder.append(URLEncoder.encode((String) entry.getKey(), "utf-8")).append("=").append(URLEncoder.encode(String.valueOf(entry.getValue()), "utf-8")).append("&");
        }
        String stringParam = stringBuilder.toString();
        // Drops the trailing '&'; an empty map yields a zero-length array.
        if (stringBuilder.length() > 0) {
            stringParam = stringBuilder.substring(0, stringBuilder.length() - 1);
        }
        return stringParam.getBytes("UTF-8");
    }

    public static byte[] gzipJsonBody(HashMap map) {
        byte[] bytes = null;
        String json = new JSONObject(map).toString();
        if (StringUtils2.isEmpty(json)) {
            return null;
        }
        ByteArrayOutputStream bos = null;
        GZIPOutputStream gzip = null;
        try {
            bos = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(bos);
            gzip.write(json.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The GZIP stream must be closed before bos is read so the deflate data and trailer
            // are flushed into it.
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            // If writing failed, the exception is only printed and whatever bytes reached bos are
            // still returned.
            bytes = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.flush();
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bytes;
    }

    public final void setHeaders(HttpURLConnection conn) {
        for (Map.Entry e : (Set<Map.Entry>) this.headers.entrySet()) {
            conn.setRequestProperty((String) e.getKey(), (String) e.getValue());
        }
    }

    public final void setHttpsHeaders(HttpsURLConnection conn) {
        for (Map.Entry e : (Set<Map.Entry>) this.headers.entrySet()) {
            conn.setRequestProperty((String) e.getKey(), (String) e.getValue());
        }
    }

    public HttpRequest() {
    }
}
