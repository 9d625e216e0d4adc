/*
 * OkHttp interceptor that hands each chain to Special.intercept and returns its response, letting
 * any IOException propagate.
 */
package unnamed;

import com.weltetra.wslib.net.Special;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class SpecialInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return Special.intercept(chain);
    }
}
