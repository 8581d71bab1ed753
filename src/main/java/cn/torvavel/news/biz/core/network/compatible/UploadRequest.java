/*
 * CompatRequest fixed to ApiType.POST_UPLOAD; it requires a ProgressCallback.
 */
package cn.torvavel.news.biz.core.network.compatible;

import com.core.network.api.ApiType;

public abstract class UploadRequest<T> extends CompatRequest<T> {
    public UploadRequest(ProgressCallback<T> callback) {
        super(callback, ApiType.POST_UPLOAD);
    }
}
