/*
 * Builds TLS socket factories backed by the platform's default trust store, and offers a host-name
 * check that defers to HttpsURLConnection's default verifier. getSSLSocketFactory initialises a
 * TLS SSLContext with the trust managers from getTrustManager and a new SecureRandom. Both methods
 * pass any exception to ExceptionThrowingCallbacks.throwRuntimeWrapped and return null if that
 * call comes back.
 */
package com.weltetra.wslib.net;

import android.text.TextUtils;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import unnamed.ExceptionThrowingCallbacks;
import unnamed.SslHostnameVerifier;

/**
 * @desc 解决https证书问题
 */
public class SSLSocketClient {

    public static boolean verifyHost(String hostname, SSLSession session) {
        return isHostAllowed(hostname, session);
    }

    public static HostnameVerifier getHostnameVerifier() {
        // A new verifier instance is created on each call.
        return new SslHostnameVerifier();
    }

    public static SSLSocketFactory getSSLSocketFactory() {

        try {
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            // With null key managers, no client certificate is offered during the handshake.
            sslContext.init(null, getTrustManager(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            ExceptionThrowingCallbacks.throwRuntimeWrapped(e);
            // Callers must be ready for null here if the callback returns instead of throwing.
            return null;
        }
    }

    public static TrustManager[] getTrustManager() {
        try {
            final TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust anchors.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] mTrustManagerArray = trustManagerFactory.getTrustManagers();
            return mTrustManagerArray;
        } catch (Exception e) {
            ExceptionThrowingCallbacks.throwRuntimeWrapped(e);
            return null;
        }
    }


    // Rejects empty host names; every host, listed or not, goes to the platform check.
    private static boolean isHostAllowed(String hostname, SSLSession session) {
        // Null or empty names fail here and never reach the platform verifier.
        if (TextUtils.isEmpty(hostname)) {
            return false;
        } else {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }


}
