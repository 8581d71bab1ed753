/*
 * Bridges the result of one image upload into the Flowable created by UploadEmitter, emitting the
 * image id on success or a failure that names the local file path.
 */
package cn.torvavel.news.user.press;

import android.text.TextUtils;

import cn.torvavel.news.biz.core.network.compatible.ProgressCallback;
import cn.torvavel.news.user.api.bean.UploadImageException;
import cn.torvavel.news.user.api.bean.UploadImageResponse;

import io.reactivex.FlowableEmitter;

class UploadCallback extends ProgressCallback<UploadImageResponse.DataBean> {


    final UploadEmitter uploadEmitter;
    final FlowableEmitter emitter;

    UploadCallback(UploadEmitter uploadEmitter, FlowableEmitter emitter) {
        this.uploadEmitter = uploadEmitter;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(UploadImageResponse.DataBean response) {
        if (!emitter.isCancelled()) {
            // The id is stored on the entity before emitting, so obtainImageId returns it directly
            // if the same entity is submitted again.
            String imageId = uploadEmitter.entity.id = response.id;
            emitter.onNext(imageId);
            emitter.onComplete();
        }
    }

    @Override
    public void onError(String msg, int code) {
        super.onError(msg, code);
        if (!emitter.isCancelled()) {
            // The error carries the local path of the failed image, and an empty server message
            // falls back to a default text.
            emitter.onError(new UploadImageException(TextUtils.isEmpty(msg) ? "上传图片失败" : msg, uploadEmitter.entity.path));
        }
    }

}
