/*
 * A HostnameVerifier whose decision for each host and session comes entirely from
 * SSLSocketClient.verifyHost.
 */
package unnamed;

import com.weltetra.wslib.net.SSLSocketClient;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class SslHostnameVerifier implements HostnameVerifier {
   @Override
   public final boolean verify(String str, SSLSession sSLSession) {
      return SSLSocketClient.verifyHost(str, sSLSession);
   }
}
