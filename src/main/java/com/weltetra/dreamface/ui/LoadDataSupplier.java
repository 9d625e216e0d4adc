/*
 * Implements Function0 so that invoke() calls one of six factory methods, chosen by the index
 * fixed at construction: 0 to 2 call PictureResultFrag$loadData$1 builders and 3 to 5 call
 * VideoResultFrag$loadData$1 builders.
 */
package com.weltetra.dreamface.ui;

import kotlin.jvm.functions.Function0;

public final class LoadDataSupplier implements Function0<Object> {
    public final int index;

    public LoadDataSupplier(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return PictureResultFrag$loadData$1.createPlaceholderOptions();
            case 1:
                return PictureResultFrag$loadData$1.createThumbnailOptions();
            case 2:
                return PictureResultFrag$loadData$1.createStrongBlurOptions();
            case 3:
                return VideoResultFrag$loadData$1.createPlaceholderBlur();
            case 4:
                return VideoResultFrag$loadData$1.createPreviewBlur();
            // Any index other than 0 to 4, including negatives, lands here and calls
            // createStrongBlur.
            default:
                return VideoResultFrag$loadData$1.createStrongBlur();
        }
    }
}
