/*
 * Decodes a successful response body as UTF-8 and passes the text to onText; if decoding fails,
 * the error goes to onError instead.
 */
package com.zalvetia.sdk;

import java.io.UnsupportedEncodingException;

/**
 * @desc   将 HTTP 响应体按 UTF-8 解码为文本的回调
 */
public abstract class TextResponseHandler extends HttpResponseHandler {
    public abstract void onText(String result);

    @Override
    public final void onSuccess(byte[] responseBody) {
        try {
            onText(new String(responseBody, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            onError(e.toString(), e.getClass().getSimpleName());
        }
    }
}
