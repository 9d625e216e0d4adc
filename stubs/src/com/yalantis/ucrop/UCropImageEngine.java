// Small stand-in for the PictureSelector fork of uCrop (com.yalantis.ucrop), written for this project: only what its code calls.
package com.yalantis.ucrop;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/** Loads images for the crop screen (the project passes a Glide-based one). */
public interface UCropImageEngine {
    /** Shows the image at url in imageView. */
    void loadImage(Context context, String url, ImageView imageView);

    /** Decodes the image at url to a bitmap of at most maxWidth x maxHeight and hands it to call. */
    void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<android.graphics.Bitmap> call);

    interface OnCallbackListener<T> {
        void onCall(T data);
    }
}
