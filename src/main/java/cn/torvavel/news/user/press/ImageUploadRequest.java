/*
 * Describes a single image upload sent by UploadEmitter, whose results reach the ProgressCallback
 * passed to the constructor.
 */
package cn.torvavel.news.user.press;

import cn.torvavel.news.biz.core.network.compatible.ProgressCallback;
import cn.torvavel.news.biz.core.network.compatible.UploadRequest;
import cn.torvavel.news.user.api.bean.UploadImageResponse;

class ImageUploadRequest extends UploadRequest<UploadImageResponse.DataBean> {


    final UploadEmitter uploadEmitter;

    ImageUploadRequest(UploadEmitter uploadEmitter, ProgressCallback callback) {
        super(callback);
        this.uploadEmitter = uploadEmitter;
    }

    @Override
    public void onSetupParams(Object... params) {
        // Only the returnId flag is set here; the file part itself is attached by UploadEmitter
        // through putFile before exe runs.
        put("returnId", true);
    }

    @Override
    public String getApi() {
        return "/api/file/upload";
    }
}
