package com.selrovel.core.utils;

import android.media.MediaScannerConnection;

public final class GalleryUtils {

    private GalleryUtils() {
    }

    /** Has the media scanner index a saved image so that it shows in the gallery. */
    public static void notifyGallery(String path) {
        MediaScannerConnection.scanFile(DensityUtils.getContext(), new String[]{path}, null, null);
    }
}
