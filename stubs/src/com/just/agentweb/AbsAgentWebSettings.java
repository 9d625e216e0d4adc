// Small stand-in for the AgentWeb library (com.just.agentweb), written for this project: only what its code calls.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** Settings applied to AgentWeb's WebView; getInstance() gives the usual ones for web pages. */
public abstract class AbsAgentWebSettings {
    public static AbsAgentWebSettings getInstance() {
        return new AbsAgentWebSettings() {};
    }

    /** Applies the settings to the WebView. */
    protected void apply(WebView webView) {
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setSupportZoom(false);
        s.setTextZoom(100);
        s.setDefaultTextEncodingName("utf-8");
        s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        s.setCacheMode(WebSettings.LOAD_DEFAULT);
        s.setAllowFileAccess(false);
    }
}
