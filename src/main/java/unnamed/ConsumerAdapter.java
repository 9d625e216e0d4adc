/*
 * Consumer that holds two untyped objects and, on accept, casts them to the types that one of two
 * CameraX static methods needs, then passes them along with the accepted value. Kind 0 expects a
 * Surface and a SurfaceTexture and receives a SurfaceRequest.Result. Any other kind expects a
 * DefaultSurfaceProcessor and a SurfaceOutput and receives a SurfaceOutput.Event.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.internal.CameraUseCaseAdapter;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.core.util.Consumer;

public final class ConsumerAdapter
implements Consumer {
    public final int kind;
    
    /**
     * Typed only as Object, so a pairing that does not match kind shows up as a ClassCastException
     * when accept runs, not at construction.
     */
    public final Object first;
    public final Object second;

    public ConsumerAdapter(int i, Object object, Object object_1) {
        this.kind = i;
        this.first = object;
        this.second = object_1;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0 -> {
                CameraUseCaseAdapter.b((Surface)this.first, (SurfaceTexture)this.second, (SurfaceRequest.Result)object);
                return;
            }
            default -> {
                DefaultSurfaceProcessor.a((DefaultSurfaceProcessor)this.first, (SurfaceOutput)this.second, (SurfaceOutput.Event)object);
            }
        }
    }
}
