/*
 * A checked exception signalling a failed video upload, built from an error code and a status
 * code.
 */
package cn.torvavel.news.biz.core.model;

/**
 * 描述：上传视频失败的时候抛的异常
 */

public class UploadVideoException extends Exception {

    public UploadVideoException(int errorCode, int statusCode) {
    }
}
