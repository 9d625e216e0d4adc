/*
 * Stateless listener that forwards each image-available callback from an ImageReaderProxy straight
 * to ImageCapture.d.
 */
package unnamed;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.impl.ImageReaderProxy;

public final class ImageCaptureListener implements ImageReaderProxy.OnImageAvailableListener {
    @Override
    public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        ImageCapture.d(imageReaderProxy);
    }
}
