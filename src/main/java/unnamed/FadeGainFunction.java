/*
 * Guava function that holds a fade provider, a position and a duration. For each Pair it receives,
 * it returns the result of a static helper on the gain provider builder, called with those three
 * values and the pair.
 */
package unnamed;

import android.util.Pair;

import androidx.media3.common.audio.DefaultGainProvider;

import com.google.common.base.Function;

public final class FadeGainFunction implements Function {
    public final long positionUs;
    public final DefaultGainProvider.FadeProvider fadeProvider;
    public final long durationUs;

    public FadeGainFunction(long j, long j2, DefaultGainProvider.FadeProvider fadeProvider) {
        this.positionUs = j;
        this.fadeProvider = fadeProvider;
        this.durationUs = j2;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        long j = this.durationUs;
        return DefaultGainProvider.Builder.a(this.positionUs, this.fadeProvider, j, (Pair) obj);
    }
}
