/*
 * Describes the image upload call: it posts to the file upload endpoint with a returnId flag set
 * to true. The file itself is added by ImageUploadEmitter through putFile before exe, and progress
 * and results go to the callback given to the super constructor.
 */
package cn.torvavel.news.user.feedback;

import cn.torvavel.news.biz.core.network.compatible.ProgressCallback;
import cn.torvavel.news.biz.core.network.compatible.UploadRequest;
import cn.torvavel.news.user.api.bean.UploadImageResponse;

class ImageUploadRequest extends UploadRequest<UploadImageResponse.DataBean> {

    final ImageUploadEmitter emitter;

    ImageUploadRequest(ImageUploadEmitter emitter, ProgressCallback callback) {
        super(callback);
        this.emitter = emitter;
    }

    @Override
    public void onSetupParams(Object... params) {
        put("returnId", true);
    }

    @Override
    public String getApi() {
        return "/api/file/upload";
    }
}
