/*
 * CameraX session error listener that captures a use case, a string, a config and a resolution. On
 * an error, it passes them together with the failing session config and error to a static method
 * of the use case's class. Kind 0 calls ImageAnalysis.c, kind 1 calls ImageCapture.n, and any
 * other kind calls Preview.b.
 */
package unnamed;

import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.SessionConfig;

public final class SessionErrorListener implements SessionConfig.ErrorListener {
    public final int kind;
    public final Object config;
    public final Size resolution;
    public final String tag;
    public final UseCase useCase;

    public SessionErrorListener(UseCase useCase2, String str, Object obj, Size size, int kind2) {
        this.kind = kind2;
        this.useCase = useCase2;
        this.tag = str;
        this.config = obj;
        this.resolution = size;
    }

    @Override
    public final void onError(SessionConfig sessionConfig, SessionConfig.SessionError sessionError) {
        // Both useCase and config are cast per kind, so they must be of the matching
        // ImageAnalysis, ImageCapture or Preview types. A mismatch only fails when an error is
        // reported.
        switch (this.kind) {
            case 0:
                ImageAnalysis.c((ImageAnalysis) this.useCase, this.tag, (ImageAnalysisConfig) this.config, this.resolution, sessionConfig, sessionError);
                return;
            case 1:
                ImageCapture.n((ImageCapture) this.useCase, this.tag, (ImageCaptureConfig) this.config, this.resolution, sessionConfig, sessionError);
                return;
            default:
                Preview.b((Preview) this.useCase, this.tag, (PreviewConfig) this.config, this.resolution, sessionConfig, sessionError);
                return;
        }
    }
}
