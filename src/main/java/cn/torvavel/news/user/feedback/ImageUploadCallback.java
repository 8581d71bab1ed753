/*
 * Turns the result of one image upload request into events on the Flowable that uploadImage
 * returned: either the new file id followed by completion, or an UploadImageException that names
 * the failing image's path.
 */
package cn.torvavel.news.user.feedback;

import android.text.TextUtils;

import cn.torvavel.news.biz.core.network.compatible.ProgressCallback;
import cn.torvavel.news.user.api.bean.UploadImageException;
import cn.torvavel.news.user.api.bean.UploadImageResponse;

import io.reactivex.FlowableEmitter;

class ImageUploadCallback extends ProgressCallback<UploadImageResponse.DataBean> {

    final ImageUploadEmitter emitter;
    final FlowableEmitter subscriber;

    ImageUploadCallback(ImageUploadEmitter emitter, FlowableEmitter subscriber) {
        this.emitter = emitter;
        this.subscriber = subscriber;
    }

    @Override
    public void onSuccess(UploadImageResponse.DataBean body) {

        if (!subscriber.isCancelled()) {
            String id = body.id;
            // Writing the id back onto the shared entity lets uploadImage skip this image on a
            // later submit.
            emitter.entity.id = id;
            subscriber.onNext(id);
            subscriber.onComplete();
        }
    }

    @Override
    public void onError(String msg, int code) {
        super.onError(msg, code);
        // super.onError runs first so the base callback's handling still happens; nothing is
        // emitted once the subscriber has cancelled.
        if (!subscriber.isCancelled()) {
            subscriber.onError(new UploadImageException(TextUtils.isEmpty(msg) ? "上传图片失败" : msg, emitter.entity.path));
        }
    }

}
