/*
 * Tracks one image being uploaded: its list position, local and temporary paths, server id and an
 * UploadState code.
 */
package cn.torvavel.news.user.api.bean;

/**
 * 上传的图片
 *
 */
public class UploadImageEntity extends Entity {
    public int position;
    public int state = UploadState.NOT_UPLOADED;//0  未上传 ；1 正在上传 ；2 已上传
    public String path;
    public String id;

    public String tempPath;

    public interface UploadState {
        int NOT_UPLOADED = 0;//0  未上传
        int UPLOADING = 1;//1 正在上传

        int UPLOAD_FINISH = 2;//2 已上传

        int UPLOAD_ERROR = -1;// 上传错误
    }

    /**
     * Returns path, so a string built from this object shows the image path.
     */
    @Override
    public String toString() {
        return path;
    }
}
