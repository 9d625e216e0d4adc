/*
 * ExtractorsFactory that builds extractors for one container format chosen by kind, passing the
 * stored subtitle parser factory to that format's static factory method. Kind 0 selects fragmented
 * MP4, 1 Matroska, 2 MP4, and any other kind MPEG-TS.
 */
package unnamed;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.TsExtractor;

public final class ExtractorFactory implements ExtractorsFactory {
    public final int kind;
    public final SubtitleParser.Factory subtitleFactory;

    public ExtractorFactory(SubtitleParser.Factory factory, int kind2) {
        this.kind = kind2;
        this.subtitleFactory = factory;
    }

    @Override
    public final Extractor[] createExtractors() {
        switch (this.kind) {
            case 0:
                return FragmentedMp4Extractor.a(this.subtitleFactory);
            case 1:
                return MatroskaExtractor.a(this.subtitleFactory);
            case 2:
                return Mp4Extractor.c(this.subtitleFactory);
            default:
                return TsExtractor.b(this.subtitleFactory);
        }
    }
}
