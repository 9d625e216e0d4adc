// Small stand-in for the AgentWeb library (com.just.agentweb), written for this project: only what its code calls.
package com.just.agentweb;

/** The WebViewClient AgentWeb takes (the platform one; subclass it for page events). */
public class WebViewClient extends android.webkit.WebViewClient {
}
