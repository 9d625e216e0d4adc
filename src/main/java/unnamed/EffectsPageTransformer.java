/*
 * Hands each ViewPager2 page view and its position relative to the current page to
 * EffectsGenerateFrag.transformEffectPage.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.weltetra.dreamface.ui.EffectsGenerateFrag;

public final class EffectsPageTransformer implements ViewPager2.PageTransformer {
    @Override
    public final void transformPage(View view, float f) {
        EffectsGenerateFrag.transformEffectPage(view, f);
    }
}
