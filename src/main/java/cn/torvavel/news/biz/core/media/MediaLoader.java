/*
 * Queries the Android MediaStore on external storage and turns the rows into MediaEntity lists of
 * audio, images or videos, newest first. Image and video loading first builds a map from media id
 * to thumbnail file path, then attaches the matching path to each entity, or null when the
 * thumbnail table has no row for that id. Each method opens and closes its own cursor and returns
 * an empty list when the query gives null or no rows. All queries run on the calling thread, with
 * the ContentResolver taken from DensityUtils.getContext().
 */
package cn.torvavel.news.biz.core.media;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.SparseArray;

import com.selrovel.core.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class MediaLoader {

    /*图片*/
    private final Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    /*图片缩略图*/
    private final Uri imageThumbnailUri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
    /*视频缩略图*/
    private final Uri videoThumbnailUri = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
    /*视频*/
    private final Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    /*音频*/
    private final Uri audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

    /*图片*/
    private final String imageProjection[] = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE
    };

    /*图片缩略图*/
    private final String imageThumbnailProjection[] = {
            MediaStore.Images.Thumbnails._ID,
            MediaStore.Images.Thumbnails.IMAGE_ID,
            MediaStore.Images.Thumbnails.DATA
    };

    /*视频*/
    private final String videoProjection[] = {
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DURATION
    };

    /*视频缩略图*/
    private final String videoThumbnailProjection[] = {
            MediaStore.Video.Thumbnails._ID,
            MediaStore.Video.Thumbnails.VIDEO_ID,
            MediaStore.Video.Thumbnails.DATA
    };

    /*音频*/
    private final String audioProjection[] = {
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.SIZE
    };

    /**
     * Scans the whole image thumbnail table with no selection or sort and keys each path by
     * IMAGE_ID. If two thumbnail rows share an image id, the later row's path replaces the earlier
     * one.
     */
    private SparseArray<String> loadImageThumbnails() {
        SparseArray<String> thumbnailPathSparseArray = new SparseArray<>();
        ContentResolver contentResolver = DensityUtils.getContext().getContentResolver();
        Cursor thumbnailCursor = contentResolver.query(imageThumbnailUri,
                imageThumbnailProjection,
                null, null, null);
        // ContentResolver.query can return null, for example when the provider is unavailable; in
        // that case there is nothing to close.
        if (thumbnailCursor == null) {
            return thumbnailPathSparseArray;
        }
        // moveToFirst is false for an empty result, but the cursor is still open and must be
        // closed before returning.
        if (!thumbnailCursor.moveToFirst()) {
            thumbnailCursor.close();
            return thumbnailPathSparseArray;
        }
        // Column positions are resolved once, outside the loop, from the same projection the query
        // used.
        int imageIdIdx = thumbnailCursor.getColumnIndex(imageThumbnailProjection[1]);
        int imagePathIdx = thumbnailCursor.getColumnIndex(imageThumbnailProjection[2]);
        while (!thumbnailCursor.isAfterLast()) {
            int imageId = thumbnailCursor.getInt(imageIdIdx);
            String imagePath = thumbnailCursor.getString(imagePathIdx);
            thumbnailPathSparseArray.put(imageId, imagePath);
            thumbnailCursor.moveToNext();
        }
        thumbnailCursor.close();
        return thumbnailPathSparseArray;
    }


    /**
     * Same steps as loadImageThumbnails, but over the video thumbnail table and keyed by VIDEO_ID.
     */
    private SparseArray<String> loadVideoThumbnails() {
        SparseArray<String> thumbnailPathSparseArray = new SparseArray<>();
        ContentResolver contentResolver = DensityUtils.getContext().getContentResolver();
        Cursor thumbnailCursor = contentResolver.query(videoThumbnailUri,
                videoThumbnailProjection,
                null, null, null);
        if (thumbnailCursor == null) {
            return thumbnailPathSparseArray;
        }
        if (!thumbnailCursor.moveToFirst()) {
            thumbnailCursor.close();
            return thumbnailPathSparseArray;
        }
        int videoIdIdx = thumbnailCursor.getColumnIndex(videoThumbnailProjection[1]);
        int videoPathIdx = thumbnailCursor.getColumnIndex(videoThumbnailProjection[2]);
        while (!thumbnailCursor.isAfterLast()) {
            int videoId = thumbnailCursor.getInt(videoIdIdx);
            String videoPath = thumbnailCursor.getString(videoPathIdx);
            thumbnailPathSparseArray.put(videoId, videoPath);
            thumbnailCursor.moveToNext();
        }
        thumbnailCursor.close();
        return thumbnailPathSparseArray;
    }

    /**
     * Audio entities have no thumbnail lookup, so their thumbnail path is always null.
     */
    public List<MediaEntity> loadAudioEntities() {
        ContentResolver contentResolver = DensityUtils.getContext().getContentResolver();
        List<MediaEntity> entities = new ArrayList<>();
        // Sorting by DATE_ADDED DESC puts the most recently added file at index 0.
        Cursor cursor = contentResolver.query(audioUri, audioProjection, null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return entities;
        }
        if (!cursor.moveToFirst()) {
            cursor.close();
            return entities;
        }
        int idIdx = cursor.getColumnIndex(audioProjection[0]);
        int pathIdx = cursor.getColumnIndex(audioProjection[1]);
        int nameIdx = cursor.getColumnIndex(audioProjection[2]);
        int sizeIdx = cursor.getColumnIndex(audioProjection[3]);
        while (!cursor.isAfterLast()) {
            int id = cursor.getInt(idIdx);
            String path = cursor.getString(pathIdx);
            String name = cursor.getString(nameIdx);
            long size = cursor.getLong(sizeIdx);
            // The item URI is the collection URI with the row id appended; id 42 gives audioUri
            // followed by "/42".
            Uri contentUri = Uri.withAppendedPath(audioUri, Integer.toString(id));
            MediaEntity entity = new MediaEntity(path, null, contentUri, name, MediaEntity.TYPE_AUDIO, size);
            entities.add(entity);
            cursor.moveToNext();
        }
        cursor.close();
        return entities;
    }

    public List<MediaEntity> loadImages() {
        // The thumbnail map is built and its cursor closed before the main query opens, so only
        // one cursor is open at a time.
        SparseArray<String> thumbnailPathSparseArray = loadImageThumbnails();
        List<MediaEntity> entities = new ArrayList<>();
        ContentResolver contentResolver = DensityUtils.getContext().getContentResolver();
        Cursor cursor = contentResolver.query(imageUri, imageProjection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return entities;
        }
        if (!cursor.moveToFirst()) {
            cursor.close();
            return entities;
        }
        int idIdx = cursor.getColumnIndex(imageProjection[0]);
        int pathIdx = cursor.getColumnIndex(imageProjection[1]);
        int nameIdx = cursor.getColumnIndex(imageProjection[2]);
        int sizeIdx = cursor.getColumnIndex(imageProjection[3]);
        while (!cursor.isAfterLast()) {
            int id = cursor.getInt(idIdx);
            String path = cursor.getString(pathIdx);
            String name = cursor.getString(nameIdx);
            long size = cursor.getLong(sizeIdx);
            Uri contentUri = Uri.withAppendedPath(imageUri, Integer.toString(id));
            // SparseArray.get returns null for an id with no thumbnail row, so the entity's
            // thumbnail path may be null.
            MediaEntity entity = new MediaEntity(path, thumbnailPathSparseArray.get(id), contentUri, name, MediaEntity.TYPE_IMAGE, size);
            entities.add(entity);
            cursor.moveToNext();
        }
        cursor.close();
        return entities;
    }


    /**
     * Like loadImages, but uses the video tables and also reads duration for the longer
     * MediaEntity constructor.
     */
    public List<MediaEntity> loadVideos() {
        SparseArray<String> thumbnailPathSparseArray = loadVideoThumbnails();
        List<MediaEntity> entities = new ArrayList<>();
        ContentResolver contentResolver = DensityUtils.getContext().getContentResolver();
        Cursor cursor = contentResolver.query(videoUri, videoProjection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return entities;
        }
        if (!cursor.moveToFirst()) {
            cursor.close();
            return entities;
        }
        int idIdx = cursor.getColumnIndex(videoProjection[0]);
        int pathIdx = cursor.getColumnIndex(videoProjection[1]);
        int nameIdx = cursor.getColumnIndex(videoProjection[2]);
        int sizeIdx = cursor.getColumnIndex(videoProjection[3]);
        int durationIdx = cursor.getColumnIndex(videoProjection[4]);
        while (!cursor.isAfterLast()) {
            int id = cursor.getInt(idIdx);
            String path = cursor.getString(pathIdx);
            String name = cursor.getString(nameIdx);
            long size = cursor.getLong(sizeIdx);
            // MediaStore reports DURATION in milliseconds.
            long duration = cursor.getLong(durationIdx);
            Uri contentUri = Uri.withAppendedPath(videoUri, Integer.toString(id));
            // The order of size and duration here decides what VideoSelectActivity reads back
            // through getDuration and getDateAdded, so change both places together.
            MediaEntity entity = new MediaEntity(path, thumbnailPathSparseArray.get(id), contentUri, name, MediaEntity.TYPE_VIDEO, size, duration);
            entities.add(entity);
            cursor.moveToNext();
        }
        cursor.close();
        return entities;
    }
}
