// Small stand-in for the PictureSelector fork of uCrop (com.yalantis.ucrop), written for this project: only what its code calls.
package com.yalantis.ucrop;

import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Crops every picture of com.yalantis.ucrop.CropTotalDataSource the same way: the first into
 * the output Uri, the others into new cache files; all output Uris come back under
 * com.yalantis.ucrop.OutputUriList.
 */
public class UCropMultipleActivity extends UCropActivity {
    /**
     * All sources get the same automatic crop; the fork's multiple-crop screen lets the user crop
     * each picture in turn.
     */
    @Override
    protected List<Uri> sources(Bundle extras) {
        ArrayList<String> paths = extras.getStringArrayList(UCrop.EXTRA_CROP_TOTAL_DATA_SOURCE);
        if (paths == null || paths.isEmpty()) return super.sources(extras);
        List<Uri> uris = new ArrayList<>();
        for (String path : paths) uris.add(path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path)));
        return uris;
    }
}
