/*
 * Static wrappers around the platform MediaParser. Seven of the ten methods set one boolean
 * parameter key to true. The rest forward a caller-chosen key and value, read the input length, or
 * run one parse step. Nothing is stored here; every setting lives only on the MediaParser instance
 * passed in.
 */
package unnamed;

import android.media.MediaParser;

import java.io.IOException;
import java.util.ArrayList;

public abstract class MediaParserHelper {
    public static void enableEagerTrackTypeExposure(MediaParser mediaParser) {
        // Keys are exact, case-sensitive strings; the mediaparser and mediaParser spellings in
        // these methods are each kept as written.
        mediaParser.setParameter("android.media.mediaparser.eagerlyExposeTrackType", Boolean.TRUE);
    }

    public static void enableInBandCryptoInfo(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.inBandCryptoInfo", Boolean.TRUE);
    }

    public static void enableSupplementalData(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.includeSupplementalData", Boolean.TRUE);
    }

    public static long getInputLength(MediaParser.InputReader inputReader) {
        // Returns the length in bytes as the reader reports it, or -1 when the length is unknown.
        return inputReader.getLength();
    }

    public static void disableMatroskaCuesSeeking(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.matroska.disableCuesSeeking", Boolean.TRUE);
    }

    public static void advanceParser(MediaParser mediaParser, MediaParser.SeekableInputReader seekableInputReader) throws IOException {
        // Reads from the given input, and an IOException from the read goes straight to the
        // caller.
        mediaParser.advance(seekableInputReader);
    }

    public static void setParserParameter(MediaParser mediaParser, String str, Object obj) {
        // Accepts any key and value, so checking them is left to MediaParser.
        mediaParser.setParameter(str, obj);
    }

    public static void enableCaptionFormatExposure(MediaParser mediaParser, ArrayList arrayList) {
        // The list itself becomes the parameter value and is not copied here.
        mediaParser.setParameter("android.media.mediaParser.exposeCaptionFormats", arrayList);
    }

    public static void enableDummySeekMap(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.exposeDummySeekMap", Boolean.TRUE);
    }

    public static void enableChunkIndexAsMediaFormat(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaParser.exposeChunkIndexAsMediaFormat", Boolean.TRUE);
    }

    public static void enableInBandCaptionOverride(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaParser.overrideInBandCaptionDeclarations", Boolean.TRUE);
    }
}
