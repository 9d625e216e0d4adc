/*
 * Static wrappers over android.net.http UrlRequest.Builder setters: they set the method, add
 * Range, User-Agent or arbitrary headers, allow the direct executor and attach an upload provider.
 * One more wrapper creates a new Gainmap from a bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Gainmap;
import android.net.http.UploadDataProvider;
import android.net.http.UrlRequest;

import java.util.concurrent.Executor;

public abstract class UrlRequestBuilderHelpers {
    public static void applyHttpMethod(UrlRequest.Builder builder, String str) {
        builder.setHttpMethod(str);
    }

    public static void addRangeHeader(UrlRequest.Builder builder, String str) {
        // Only the header name is fixed here, so the caller supplies the whole value, such as
        // bytes=0-1023.
        builder.addHeader("Range", str);
    }

    public static Gainmap createGainmap(Bitmap bitmap) {
        return new Gainmap(bitmap);
    }

    public static UrlRequest.Builder enableDirectExecutor(UrlRequest.Builder builder) {
        // Returns the builder so calls can be chained; the other setters in this class drop the
        // returned builder.
        return builder.setDirectExecutorAllowed(true);
    }

    public static void setUploadProvider(UrlRequest.Builder builder, UploadDataProvider uploadDataProvider, Executor executor) {
        // The executor is the one on which the upload provider's callbacks run.
        builder.setUploadDataProvider(uploadDataProvider, executor);
    }

    public static void addUserAgentHeader(UrlRequest.Builder builder, String str) {
        builder.addHeader("User-Agent", str);
    }

    public static void addHeader(UrlRequest.Builder builder, String str, String str2) {
        builder.addHeader(str, str2);
    }
}
