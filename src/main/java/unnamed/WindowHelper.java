/*
 * Static one-line wrappers around newer Android window, surface, activity-option and handwriting
 * APIs. Each forwards to a single platform or Material call, with fixed or passed-through
 * arguments.
 */
package unnamed;

import android.app.ActivityOptions;
import android.view.DisplayShape;
import android.view.SurfaceView;
import android.view.WindowInsets;
import android.widget.EditText;
import android.window.SurfaceSyncGroup;

import com.google.android.material.search.SearchBar;

public abstract class WindowHelper {
    /**
     * Returns a new SurfaceSyncGroup on each call, always under the same fixed name.
     */
    public static SurfaceSyncGroup createSyncGroup() {
      return new SurfaceSyncGroup("exo-sync-b-334901521");
    }

    public static void setBackgroundActivityStartMode(ActivityOptions activityOptions) {
      // Lets a PendingIntent sent with these options start an activity from the background.
      activityOptions.setPendingIntentBackgroundActivityStartMode(
          ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }

    public static void setSurfaceLifecycleMode(SurfaceView surfaceView) {
      surfaceView.setSurfaceLifecycle(2);
    }

    public static void setDisplayShape(
        WindowInsets.Builder builder, DisplayShape displayShape) {
      builder.setDisplayShape(displayShape);
    }

    public static void setIsHandwritingDelegate(EditText editText) {
      // Marks the field as a handwriting delegate, so handwriting started on another view can be
      // routed into it.
      editText.setIsHandwritingDelegate(/* isHandwritingDelegate= */ true);
    }

    // Only the left and right handwriting bounds are extended.
    public static void setBoundsOffsets(SearchBar searchBar, float offsetLeft, float offsetRight) {
      searchBar.setHandwritingBoundsOffsets(offsetLeft, 0f, offsetRight, 0f);
    }
}
