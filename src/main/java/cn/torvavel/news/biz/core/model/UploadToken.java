/*
 * Holds the values needed to make one upload: an id, a numeric cloud type, the upload address, a
 * key, a token, a callback, an access id and a policy. Every field is a plain value with a getter
 * and setter. Nothing in this class checks that the fields are set together or agree with each
 * other.
 */
package cn.torvavel.news.biz.core.model;

import java.io.Serializable;

public class UploadToken implements Serializable {
    /**
     * A long, so ids beyond the int range are kept whole.
     */
    private long id;
    /**
     * Stored as a bare int with no named constants in this class.
     */
    private int cloudType;
    private String uploadUrl;
    private String key;
    private String token;
    private String callback;
    private String accessid;
    private String policy;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCloudType() {
        return cloudType;
    }

    public void setCloudType(int cloudType) {
        this.cloudType = cloudType;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public String getAccessid() {
        return accessid;
    }

    public void setAccessid(String accessid) {
        this.accessid = accessid;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }
}
