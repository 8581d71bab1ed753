/*
 * Reads a whole asset file into memory in 4 KB chunks and decodes it as UTF-8. readText and
 * readAssetFile both give the same result.
 */
package com.selrovel.core.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Text of a file under assets/, or null when it cannot be read.
 */
public final class AssetUtils {

    private AssetUtils() {
    }

    public static String readAsset(String path) {
        // try-with-resources closes the stream on both success and failure.
        try (InputStream in = DensityUtils.getContext().getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A missing file or a read error gives null instead of an exception.
            return null;
        }
    }

    public static String readText(String path) {
        return readAsset(path);
    }

    public static String readAssetFile(String path) {
        return readAsset(path);
    }
}
