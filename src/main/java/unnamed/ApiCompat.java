/*
 * Static pass-through helpers for three framework types: ContentInfo.Builder constructors and
 * setters, ApplicationMediaCapabilities.Builder setup that declares supported HDR formats and the
 * HEVC video MIME type, and corner lookups on WindowInsets. Each method makes one framework call
 * and keeps no state. A caller builds a capabilities object by calling
 * createMediaCapabilitiesBuilder, then any of the add methods in any order, and then builds it.
 */
package unnamed;

import android.content.ClipData;
import android.media.ApplicationMediaCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public abstract class ApiCompat {
   public static void setFlags(ContentInfo.Builder builder, int i) {
      builder.setFlags(i);
   }

   /**
    * The literals passed here and in the other add...Type methods are the values of the
    * framework's MediaFeature.HdrType constants, written out as plain strings.
    */
   public static void addHdr10Type(ApplicationMediaCapabilities.Builder builder) {
      builder.addSupportedHdrType("android.media.feature.hdr.hdr10");
   }

   public static void addHdr10PlusType(ApplicationMediaCapabilities.Builder builder) {
      builder.addSupportedHdrType("android.media.feature.hdr.hdr10_plus");
   }

   public static void addDolbyVisionType(ApplicationMediaCapabilities.Builder builder) {
      builder.addSupportedHdrType("android.media.feature.hdr.dolby_vision");
   }

   public static ApplicationMediaCapabilities.Builder createMediaCapabilitiesBuilder() {
      return new ApplicationMediaCapabilities.Builder();
   }

   public static ContentInfo.Builder createContentInfoBuilder(ClipData clipData, int i) {
      return new ContentInfo.Builder(clipData, i);
   }

   /**
    * The framework copy constructor carries over every field of the given ContentInfo, so a single
    * setter can change one field while the others stay as they were.
    */
   public static ContentInfo.Builder copyContentInfoBuilder(ContentInfo contentInfo) {
      return new ContentInfo.Builder(contentInfo);
   }

   public static RoundedCorner getTopLeftCorner(WindowInsets windowInsets) {
      // Position 0 is RoundedCorner.POSITION_TOP_LEFT; getTopRightCorner below passes 1, which is
      // POSITION_TOP_RIGHT.
      return windowInsets.getRoundedCorner(0);
   }

   public static void noOp() {
   }

   public static void addHevcMimeType(ApplicationMediaCapabilities.Builder builder) {
      builder.addSupportedVideoMimeType("video/hevc");
   }

   public static void setSource(ContentInfo.Builder builder, int i) {
      builder.setSource(i);
   }

   public static void setClip(ContentInfo.Builder builder, ClipData clipData) {
      builder.setClip(clipData);
   }

   public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
      builder.setLinkUri(uri);
   }

   public static void setExtras(ContentInfo.Builder builder, Bundle bundle) {
      builder.setExtras(bundle);
   }

   public static RoundedCorner getTopRightCorner(WindowInsets windowInsets) {
      return windowInsets.getRoundedCorner(1);
   }

   public static void addHlgType(ApplicationMediaCapabilities.Builder builder) {
      builder.addSupportedHdrType("android.media.feature.hdr.hlg");
   }
}
