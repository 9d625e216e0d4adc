/*
 * Static one-line wrappers around platform methods added in API level 29, covering audio
 * attributes and tracks, view-inspection property mapping, saving styleable attribute data, and
 * accessibility timeouts. Callers must check the SDK level before calling any of them, because
 * older platforms lack these methods.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.AudioAttributes;
import android.media.AudioTrack;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityManager;
import android.view.inspector.PropertyMapper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class AndroidCompat {
  public static void applyAllowedCapturePolicy(
      AudioAttributes.Builder audioAttributesBuilder, int capturePolicy) {
    audioAttributesBuilder.setAllowedCapturePolicy(capturePolicy);
  }

  public static void applyHapticChannelsMuted(
      AudioAttributes.Builder audioAttributesBuilder, boolean muted) {
    audioAttributesBuilder.setHapticChannelsMuted(muted);
  }

  public static void applyOffloadedPlayback(AudioTrack.Builder audioTrackBuilder, boolean offload) {
    audioTrackBuilder.setOffloadedPlayback(offload);
  }

  /**
   * Each map method registers the named property as an object property for the given attribute id.
   * The int it returns is the id the mapper assigns, and the caller keeps that id to report the
   * property's value later.
   */
  public static int mapBackgroundTint(PropertyMapper propertyMapper, int propertyId) {
    return propertyMapper.mapObject("backgroundTint", propertyId);
  }

  public static int mapButtonTint(PropertyMapper propertyMapper, int propertyId) {
    return propertyMapper.mapObject("buttonTint", propertyId);
  }

  public static int mapButtonTintMode(PropertyMapper propertyMapper, int propertyId) {
    return propertyMapper.mapObject("buttonTintMode", propertyId);
  }

  public static int mapCheckMarkTint(PropertyMapper propertyMapper, int propertyId) {
    return propertyMapper.mapObject("checkMarkTint", propertyId);
  }

  public static int mapCheckMarkTintMode(PropertyMapper propertyMapper, int propertyId) {
    return propertyMapper.mapObject("checkMarkTintMode", propertyId);
  }

  public static int mapTint(PropertyMapper propertyMapper, int propertyId) {
    return propertyMapper.mapObject("tint", propertyId);
  }

  public static int mapTintMode(PropertyMapper propertyMapper, int propertyId) {
    return propertyMapper.mapObject("tintMode", propertyId);
  }

  /**
   * The two save methods put the same int into different slots. Here it becomes the default style
   * attribute, with style resource 0. The Start variant passes it as the style resource, with
   * attribute 0. The caller must choose by whether the int it holds is a theme attribute or a
   * style resource.
   */
  public static void saveStyleableAttributesEnd(
      CoordinatorLayout coordinatorLayout,
      Context context,
      int[] stylable,
      AttributeSet attrs,
      TypedArray attributes,
      int defAttr) {
    coordinatorLayout.saveAttributeDataForStyleable(
        context, stylable, attrs, attributes, /* defStyleAttr= */ defAttr, /* defStyleRes= */ 0);
  }

  public static void saveStyleableAttributesStart(
      CoordinatorLayout coordinatorLayout,
      Context context,
      int[] stylable,
      AttributeSet attrs,
      TypedArray attributes,
      int defAttr) {
    coordinatorLayout.saveAttributeDataForStyleable(
        context, stylable, attrs, attributes, /* defStyleAttr= */ 0, /* defStyleRes= */ defAttr);
  }

  /**
   * Returns either the 10000 ms default given here or a value that the user's accessibility
   * settings call for, for content that has both text and controls.
   */
  public static int recommendedTimeoutMillis(AccessibilityManager accessibilityManager) {
    return accessibilityManager.getRecommendedTimeoutMillis(
        10000,
        /* checkMask= */ AccessibilityManager.FLAG_CONTENT_TEXT
            | AccessibilityManager.FLAG_CONTENT_CONTROLS);
  }
}
