// Small stand-in for the PictureSelector fork of uCrop (com.yalantis.ucrop), written for this project: only what its code calls.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.os.BundleCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Crop screen: decodes the source (through UCrop's image engine, else BitmapFactory), cuts the
 * largest centred part with the asked aspect ratio, scales it down to the asked max size and
 * shows it. "完成" compresses it into the output Uri and returns RESULT_OK with that Uri (as the
 * data and under com.yalantis.ucrop.OutputUri); "取消" or Back returns RESULT_CANCELED.
 */
public class UCropActivity extends Activity {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private final List<Bitmap> cropped = new ArrayList<>();
    private Bundle extras;
    private ImageView preview;
    private TextView done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        if (extras.containsKey(UCrop.EXTRA_STATUS_BAR_COLOR)) getWindow().setStatusBarColor(extras.getInt(UCrop.EXTRA_STATUS_BAR_COLOR));
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView())
                .setAppearanceLightStatusBars(extras.getBoolean(UCrop.EXTRA_DARK_STATUS_BAR));
        setContentView(buildLayout());
        setResult(RESULT_CANCELED);
        List<Uri> sources = sources(extras);
        if (sources.isEmpty()) finish();
        else cropNext(sources, 0);
    }

    /** The pictures to crop. */
    protected List<Uri> sources(Bundle extras) {
        Uri input = BundleCompat.getParcelable(extras, UCrop.EXTRA_INPUT_URI, Uri.class);
        return input == null ? Collections.emptyList() : Collections.singletonList(input);
    }

    /** Where the index-th crop goes; null means a new file in the cache directory. */
    protected Uri outputFor(Bundle extras, int index) {
        return index == 0 ? BundleCompat.getParcelable(extras, UCrop.EXTRA_OUTPUT_URI, Uri.class) : null;
    }

    private View buildLayout() {
        float density = getResources().getDisplayMetrics().density;
        int barHeight = (int) (56 * density);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        root.setFitsSystemWindows(true);
        preview = new ImageView(this);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        FrameLayout.LayoutParams previewLp = new FrameLayout.LayoutParams(-1, -1);
        previewLp.bottomMargin = barHeight;
        root.addView(preview, previewLp);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button("取消");
        done = button("完成");
        done.setEnabled(false);
        bar.addView(cancel);
        bar.addView(new View(this), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(done);
        root.addView(bar, new FrameLayout.LayoutParams(-1, barHeight, Gravity.BOTTOM));
        cancel.setOnClickListener(v -> finish());
        done.setOnClickListener(v -> save());
        return root;
    }

    private TextView button(String text) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(16);
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad / 2, pad, pad / 2);
        return button;
    }

    /**
     * The crop is made without any user input, since crop() cuts the centred aspect-ratio part at
     * once; uCrop's crop screen lets the user move, scale and rotate the image before saving.
     */
    private void cropNext(List<Uri> sources, int index) {
        if (index >= sources.size()) {
            preview.setImageBitmap(cropped.get(0));
            done.setEnabled(true);
            return;
        }
        int maxSize = extras.getInt(UCrop.EXTRA_MAX_BITMAP_SIZE, 4096);
        UCropImageEngine.OnCallbackListener<Bitmap> onLoaded = bitmap -> WORKER.execute(() -> {
            Bitmap result = bitmap == null ? null : crop(bitmap,
                    extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_X), extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y),
                    extras.getInt(UCrop.EXTRA_MAX_SIZE_X), extras.getInt(UCrop.EXTRA_MAX_SIZE_Y));
            runOnUiThread(() -> {
                if (isFinishing()) return;
                if (result == null) {
                    // A failed load or crop ends with RESULT_CANCELED and no error extra; uCrop
                    // returns UCrop.RESULT_ERROR with the throwable under its error extra.
                    finish();
                    return;
                }
                cropped.add(result);
                cropNext(sources, index + 1);
            });
        });
        Uri source = sources.get(index);
        if (UCrop.imageEngine != null) UCrop.imageEngine.loadImage(this, source, maxSize, maxSize, onLoaded);
        else WORKER.execute(() -> onLoaded.onCall(decode(source, maxSize)));
    }

    private void save() {
        done.setEnabled(false);
        int quality = extras.getInt(UCrop.EXTRA_COMPRESSION_QUALITY, 90);
        WORKER.execute(() -> {
            ArrayList<Uri> outputs = new ArrayList<>();
            try {
                for (int i = 0; i < cropped.size(); i++) {
                    Uri out = outputFor(extras, i);
                    if (out == null) out = Uri.fromFile(new File(getCacheDir(), "ucrop_" + System.currentTimeMillis() + "_" + i + ".jpg"));
                    // The format follows a .png ending on the output name; uCrop takes the
                    // compression format from its options, JPEG by default, whatever the file is
                    // called.
                    Bitmap.CompressFormat format = String.valueOf(out.getLastPathSegment()).toLowerCase().endsWith(".png")
                            ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
                    try (OutputStream os = getContentResolver().openOutputStream(out)) {
                        if (os == null || !cropped.get(i).compress(format, quality, os)) throw new IOException("cannot write " + out);
                    }
                    outputs.add(out);
                }
            } catch (IOException | RuntimeException e) {
                outputs = null;
            }
            ArrayList<Uri> result = outputs;
            runOnUiThread(() -> {
                if (result != null) {
                    // Only the output Uris go back; uCrop's result also carries the crop's aspect
                    // ratio, image size and offsets.
                    Intent data = new Intent().setData(result.get(0))
                            .putExtra(UCrop.EXTRA_OUTPUT_URI, result.get(0))
                            .putParcelableArrayListExtra(UCrop.EXTRA_OUTPUT_URI_LIST, result);
                    setResult(RESULT_OK, data);
                }
                finish();
            });
        });
    }

    /** The largest centred aspectX:aspectY part, scaled down to fit maxWidth x maxHeight (0 = any). */
    static Bitmap crop(Bitmap source, float aspectX, float aspectY, int maxWidth, int maxHeight) {
        int w = source.getWidth(), h = source.getHeight(), cw = w, ch = h;
        if (aspectX > 0 && aspectY > 0) {
            float ratio = aspectX / aspectY;
            if ((float) w / h > ratio) cw = Math.max(1, Math.round(h * ratio));
            else ch = Math.max(1, Math.round(w / ratio));
        }
        float scale = 1f;
        if (maxWidth > 0) scale = Math.min(scale, (float) maxWidth / cw);
        if (maxHeight > 0) scale = Math.min(scale, (float) maxHeight / ch);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        return Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, cw, ch, matrix, true);
    }

    /** Decodes at most maxSize px on the longer side, turned upright as its EXIF data says; null on failure. */
    private Bitmap decode(Uri uri, int maxSize) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > maxSize) sample *= 2;
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            int rotation;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                rotation = in == null ? 0 : new ExifInterface(in).getRotationDegrees();
            }
            if (bitmap == null || rotation == 0) return bitmap;
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
