/*
 * Starts one image upload each time the Flowable from uploadImage is subscribed. It wires a fresh
 * ImageUploadCallback to the subscriber and passes this object so the callback can reach the
 * entity.
 */
package cn.torvavel.news.user.feedback;

import cn.torvavel.news.user.api.bean.UploadImageEntity;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.annotations.NonNull;

class ImageUploadEmitter implements FlowableOnSubscribe<String> {

    final UploadImageEntity entity;
    final FeedbackModel feedbackModel;

    ImageUploadEmitter(FeedbackModel feedbackModel, UploadImageEntity entity) {
        this.feedbackModel = feedbackModel;
        this.entity = entity;
    }

    @Override
    public void subscribe(@NonNull FlowableEmitter<String> subscriber) throws Exception {
        ImageUploadCallback callback = new ImageUploadCallback(this, subscriber);
        // The file part is read from entity.path and sent under the form field "file"; results
        // arrive only through the callback.
        new ImageUploadRequest(this, callback).putFile("file", entity.path).exe();
    }
}
