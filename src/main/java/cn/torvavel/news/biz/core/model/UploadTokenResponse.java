/*
 * Holds the UploadToken needed for a media upload behind one getter and setter; it is null until
 * set.
 */
package cn.torvavel.news.biz.core.model;

/**
 * 上传文章媒体的令牌
 */
public class UploadTokenResponse {

    /**
     * 上传需要的凭证
     */
    private UploadToken uploadToken;

    public UploadToken getUploadToken() {
        return uploadToken;
    }

    public void setUploadToken(UploadToken uploadToken) {
        this.uploadToken = uploadToken;
    }
}
