/*
 * Builds app storage folders and removes query strings from image URLs. Avatar and download
 * folders sit inside the app's external files area, and picture folders sit under the public
 * Pictures directory. Each getter creates its folder when it does not exist and returns the
 * absolute path.
 */
package cn.torvavel.news.biz.core.utils;

import android.os.Environment;

import com.selrovel.core.utils.AppUtils;

import java.io.File;
import java.util.regex.Pattern;

/**
 * 存储工具类
 *
 */

public class StoragePaths {

    /**
     * Folder name used inside both the app-specific and the public storage paths.
     */
    private static String appDir = "zjxw";
    private static String imagesDir = appDir + "/images";
    private static String avatarDir = appDir + "/images/avatar";
    private static String downloadDir = appDir + "/download";
    private static String mediaDir = appDir + "/media";

    public static String getAvatarDir() {
        // The relative path is passed as the type argument of getExternalFilesDir, giving a nested
        // folder inside the app's own external files directory.
        File avatarFile = new File(AppUtils.getContext().getExternalFilesDir(avatarDir).getAbsolutePath());
        if (!avatarFile.exists()) {
            avatarFile.mkdirs();
        }
        return avatarFile.getAbsolutePath();
    }

    public static String getDownloadDir() {
        File download = new File(AppUtils.getContext().getExternalFilesDir(downloadDir).getAbsolutePath());
        if (!download.exists()) {
            download.mkdirs();
        }
        return download.getAbsolutePath();
    }

    public static String getPicturesDir() {
        // The public Pictures directory with the app folder below it; getPicturesDir and
        // getPublicPicturesDir return the same path.
        File external = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + File.separator + appDir);
        if (!external.exists()) {
            external.mkdirs();
        }
        return external.getAbsolutePath();
    }

    public static String getPublicPicturesDir() {
        File external = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + File.separator + appDir);
        if (!external.exists()) {
            external.mkdirs();
        }
        return external.getAbsolutePath();
    }


    public static String stripImageQuery(String original) {
        String path = original;
        String[] keyStr;

        if (path.contains(".jpg?")) {
            // Pattern.quote is needed because "." and "?" are regex metacharacters.
            keyStr = path.split(Pattern.quote(".jpg?"));
            // When the input is exactly ".jpg?", split returns an empty array, and the length
            // check then leaves the path unchanged.
            if (keyStr != null && keyStr.length > 0) {
                path = keyStr[0] + ".jpg";
            }
        } else if (path.contains(".gif?")) {
            keyStr = path.split(Pattern.quote(".gif?"));
            if (keyStr != null && keyStr.length > 0) {
                path = keyStr[0] + ".gif";
            }
        } else if (path.contains(".png?")) {
            keyStr = path.split(Pattern.quote(".png?"));
            if (keyStr != null && keyStr.length > 0) {
                path = keyStr[0] + ".png";
            }
        } else if (path.contains(".jpeg?")) {
            keyStr = path.split(Pattern.quote(".jpeg?"));
            if (keyStr != null && keyStr.length > 0) {
                path = keyStr[0] + ".jpeg";
            }
        } else if (path.contains(".webp?")) {
            keyStr = path.split(Pattern.quote(".webp?"));
            if (keyStr != null && keyStr.length > 0) {
                path = keyStr[0] + ".webp";
            }
        } else if (path.contains(".tiff?")) {
            keyStr = path.split(Pattern.quote(".tiff?"));
            if (keyStr != null && keyStr.length > 0) {
                path = keyStr[0] + ".tiff";
            }
        }
        return path;
    }
}
