/*
 * A Guava Predicate whose selector picks one of ten tests. Most run over media3 objects: ID3
 * comment, internal and text frames, MP4 mdta entries, preload status, and a String handed to
 * HttpDataSource.a. The default checks whether a Class is an interface. Each instance is one fixed
 * test.
 */
package unnamed;

import androidx.media3.container.MdtaMetadataEntry;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.extractor.GaplessInfoHolder;
import androidx.media3.extractor.metadata.id3.CommentFrame;
import androidx.media3.extractor.metadata.id3.InternalFrame;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;

import com.google.common.base.Predicate;
import com.google.common.reflect.ClassPath;

public final class FilterPredicate implements Predicate {
   // selects which test apply() performs
   public final int easingType;

   public FilterPredicate(int i) {
      this.easingType = i;
   }

   @Override
   public boolean apply(Object obj) {
      // The argument must match the cast in the chosen case. Values 9 and above, and negative
      // values, fall to the default, which returns true for interface types, annotation types
      // included.
      switch (this.easingType) {
         case 0:
            ((ClassPath.ClassInfo)obj).getClass();
            throw null;
         case 1:
            return DefaultPreloadManager.k((DefaultPreloadManager.PreloadStatus)obj);
         case 2:
            return GaplessInfoHolder.a((CommentFrame)obj);
         case 3:
            return GaplessInfoHolder.b((InternalFrame)obj);
         case 4:
            return HttpDataSource.a((String)obj);
         case 5:
            return Mp3Extractor.a((TextInformationFrame)obj);
         case 6:
            return Mp4Extractor.f((MdtaMetadataEntry)obj);
         case 7:
            return Mp4Extractor.b((MdtaMetadataEntry)obj);
         case 8:
            return Mp4Extractor.e((MdtaMetadataEntry)obj);
         default:
            return ((Class)obj).isInterface();
      }
   }
}
