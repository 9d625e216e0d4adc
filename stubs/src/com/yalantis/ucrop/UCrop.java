// Small stand-in for the PictureSelector fork of uCrop (com.yalantis.ucrop), written for this project: only what its code calls.
package com.yalantis.ucrop;

import android.os.Bundle;

/**
 * A crop request: an Intent (a) and its extras (b), which the caller fills with the keys below
 * and starts UCropActivity (one source) or UCropMultipleActivity (several) with. The result
 * intent carries the output Uri under EXTRA_OUTPUT_URI (and as its data).
 */
public class UCrop {
    /**
     * These keys are package-private here, so code outside this package cannot read them, while
     * uCrop declares its EXTRA_ keys public.
     */
    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_OUTPUT_URI_LIST = "com.yalantis.ucrop.OutputUriList";
    static final String EXTRA_CROP_TOTAL_DATA_SOURCE = "com.yalantis.ucrop.CropTotalDataSource";
    static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    static final String EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX";
    static final String EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY";
    static final String EXTRA_COMPRESSION_QUALITY = "com.yalantis.ucrop.CompressionQuality";
    static final String EXTRA_MAX_BITMAP_SIZE = "com.yalantis.ucrop.MaxBitmapSize";
    static final String EXTRA_STATUS_BAR_COLOR = "com.yalantis.ucrop.StatusBarColor";
    static final String EXTRA_DARK_STATUS_BAR = "com.yalantis.ucrop.isDarkStatusBarBlack";

    /** The engine the crop screens load images with (null: BitmapFactory). */
    static UCropImageEngine imageEngine;

    /** The intent that starts the crop screen. */
    public android.content.Intent a;
    /** Its extras. */
    public Bundle b;

    /**
     * This constructor leaves a and b null and stores no source or output Uri, while uCrop builds
     * its request from the source and destination Uris and creates the intent and option bundle
     * itself.
     */
    public UCrop() {
    }

    public void setImageEngine(UCropImageEngine engine) {
        imageEngine = engine;
    }

    /** Crop options, kept in a Bundle that the caller merges into the request. */
    public static class Options {
        private final Bundle optionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return optionBundle;
        }

        /** JPEG/WebP quality of the output, 0..100. */
        public void setCompressionQuality(int quality) {
            optionBundle.putInt(EXTRA_COMPRESSION_QUALITY, quality);
        }

        /** Largest width or height the source is decoded at. */
        public void setMaxBitmapSize(int size) {
            optionBundle.putInt(EXTRA_MAX_BITMAP_SIZE, size);
        }

        /** Status bar colour of the crop screen (ARGB). */
        public void setStatusBarColor(int color) {
            optionBundle.putInt(EXTRA_STATUS_BAR_COLOR, color);
        }
    }
}
