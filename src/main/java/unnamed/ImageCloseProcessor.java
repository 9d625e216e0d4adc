/*
 * Runs when a ForwardingImageProxy is closed and calls one of two ImageProcessingUtil helpers with
 * the two captured proxies and the closed image.
 */
package unnamed;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProcessingUtil;
import androidx.camera.core.ImageProxy;

public final class ImageCloseProcessor implements ForwardingImageProxy.OnImageCloseListener {

    public final int kind;

    public final ImageProxy firstProxy;
    public final ImageProxy secondProxy;

    public ImageCloseProcessor(ImageProxy imageProxy, ImageProxy imageProxy2, int i) {
        this.kind = i;
        this.firstProxy = imageProxy;
        this.secondProxy = imageProxy2;
    }

    @Override // androidx.camera.core.ForwardingImageProxy.OnImageCloseListener
    public final void onImageClose(ImageProxy imageProxy) {
        int i = this.kind;
        ImageProxy imageProxy2 = this.secondProxy;
        ImageProxy imageProxy3 = this.firstProxy;
        switch (i) {
            case 0:
                // The order is the first captured proxy, the second captured proxy, then the image
                // just closed. Kind 0 uses helper b and any other kind uses a.
                ImageProcessingUtil.b(imageProxy3, imageProxy2, imageProxy);
                return;
            default:
                ImageProcessingUtil.a(imageProxy3, imageProxy2, imageProxy);
                return;
        }
    }
}
