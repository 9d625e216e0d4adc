/*
 * A single Guava Function that holds a selector and performs one of thirty conversions on each
 * call. Most convert between media3 objects and Bundles, as toBundle/fromBundle pairs for Cue,
 * TrackGroupArray, Label, StreamKey, SubtitleConfiguration and others. A few map other things,
 * such as reading Range endpoints or building a DefaultAnalyticsCollector from a Clock. The
 * selector is fixed at construction, so each instance acts as one fixed function wherever a Guava
 * Function is expected.
 */
package unnamed;

import android.os.Bundle;
import android.util.Pair;

import androidx.media3.common.Format;
import androidx.media3.common.Label;
import androidx.media3.common.MediaItem;
import androidx.media3.common.StreamKey;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.MediaExtractorCompatInternal;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.mp4.Track;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.Range;
import com.google.common.net.MediaType;

import java.util.Collection;

public final class BundleConverter implements Function {
   // selects which conversion apply() performs
   public final int easingType;

   public BundleConverter(int i) {
      this.easingType = i;
   }

   @Override
   public Object apply(Object obj) {
      // The input must be of the type the chosen case casts to; any other type raises
      // ClassCastException. Selectors 29 and up, and negative ones, reach the default case, which
      // turns a TrackGroup into a Bundle.
      switch (this.easingType) {
         case 0:
            return BundledExtractorsAdapter.a((Extractor)obj);
         case 1:
            // Cases 1 and 4 both turn a Cue into a Bundle: case 1 uses toSerializableBundle and
            // case 4 uses toBinderBasedBundle. Case 3 reads a Bundle back through Cue.fromBundle.
            return ((Cue)obj).toSerializableBundle();
         case 2:
            return CueGroup.a((Cue)obj);
         case 3:
            return Cue.fromBundle((Bundle)obj);
         case 4:
            return ((Cue)obj).toBinderBasedBundle();
         case 5:
            return DefaultGainProvider.Builder.b((Pair)obj);
         case 6:
            return ((TrackGroupArray)obj).toBundle();
         case 7:
            return ((DefaultTrackSelector.SelectionOverride)obj).toBundle();
         case 8:
            return TrackGroupArray.fromBundle((Bundle)obj);
         case 9:
            return DefaultTrackSelector.SelectionOverride.fromBundle((Bundle)obj);
         case 10:
            return new DefaultAnalyticsCollector((Clock)obj);
         case 11:
            return ((Label)obj).toBundle();
         case 12:
            return Label.fromBundle((Bundle)obj);
         case 13:
            return Format.a((Label)obj);
         case 14:
            // Cases 14 and 15 return the Range's fields a and b directly, without copying or
            // checking them.
            return ((Range)obj).a;
         case 15:
            return ((Range)obj).b;
         case 16:
            // A new iterator is requested on every call, so each result walks the Iterable from
            // its start.
            return ((Iterable)obj).iterator();
         case 17:
            return MediaExtractorCompatInternal.a((Extractor)obj);
         case 18:
            return ((StreamKey)obj).toBundle();
         case 19:
            return ((MediaItem.SubtitleConfiguration)obj).toBundle();
         case 20:
            return StreamKey.fromBundle((Bundle)obj);
         case 21:
            return MediaItem.SubtitleConfiguration.fromBundle((Bundle)obj);
         case 22:
            return MediaType.a((String)obj);
         case 23:
            return ImmutableMultiset.i((Collection)obj);
         case 24:
            return Mp4Extractor.a((Track)obj);
         case 25:
            return Timeline.Window.fromBundle((Bundle)obj);
         case 26:
            return Timeline.Period.fromBundle((Bundle)obj);
         case 27:
            return Format.fromBundle((Bundle)obj);
         case 28:
            return TrackGroupArray.a((TrackGroup)obj);
         default:
            return ((TrackGroup)obj).toBundle();
      }
   }
}
