/*
 * Starts a fresh upload of the entity's file under the form field "file" each time its Flowable is
 * subscribed, routing the outcome through UploadCallback into that subscriber's emitter.
 */
package cn.torvavel.news.user.press;

import cn.torvavel.news.user.api.bean.UploadImageEntity;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.annotations.NonNull;

class UploadEmitter implements FlowableOnSubscribe<String> {
    final PressRepository repository;
    final UploadImageEntity entity;

    UploadEmitter(PressRepository repository, UploadImageEntity entity) {
        this.repository = repository;
        this.entity = entity;
    }

    @Override
    public void subscribe(@NonNull FlowableEmitter<String> emitter) throws Exception {
        new ImageUploadRequest(this, new UploadCallback(this, emitter)).putFile("file", entity.path).exe();
    }

}
