/*
 * Static wrappers over Android resource-loader, media-routing and low-level OS calls. They create
 * a ResourcesLoader, load a ResourcesProvider from a resources table descriptor, build a route
 * discovery preference, create a CloseGuard and an anonymous memory file, query an SDK extension
 * version and perform two casts. None of them keeps state between calls.
 */
package unnamed;

import android.content.res.loader.ResourcesLoader;
import android.content.res.loader.ResourcesProvider;
import android.media.MediaRouter2;
import android.media.RouteDiscoveryPreference;
import android.os.ParcelFileDescriptor;
import android.os.ext.SdkExtensions;
import android.system.ErrnoException;
import android.system.Os;
import android.util.CloseGuard;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.List;

public abstract class ResourcesLoaderHelper {
    public static void noOp() {
        // empty
    }

    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static ResourcesLoader newResourcesLoader() {
        return new ResourcesLoader();
    }

    public static ResourcesProvider loadResourcesProvider(ParcelFileDescriptor pfd) throws IOException {
        // Passes null as the AssetsProvider, so the provider is built only from the table the
        // descriptor points to.
        return ResourcesProvider.loadFromTable(pfd, null);
    }

    public static MediaRouter2.ControllerCallback castControllerCallback(Object value) {
        return (MediaRouter2.ControllerCallback)value;
    }

    public static MediaRouter2.RouteCallback castRouteCallback(Object value) {
        return (MediaRouter2.RouteCallback)value;
    }

    public static RouteDiscoveryPreference.Builder newRouteDiscoveryPreferenceBuilder(List list) {
        // The false argument is the active-scan flag, so discovery built from this builder starts
        // without active scanning.
        return new RouteDiscoveryPreference.Builder(list, false);
    }

    public static CloseGuard newCloseGuard() {
        return new CloseGuard();
    }

    public static FileDescriptor createMemfdDescriptor() throws ErrnoException {
        // Uses no flags, and the returned descriptor is left open for the caller to close.
        return Os.memfd_create("temp.arsc", 0);
    }

    public static void noOpAlt() {
        // empty
    }
}
