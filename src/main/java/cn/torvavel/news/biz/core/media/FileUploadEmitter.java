/*
 * Wraps one callback-style file upload as an RxJava Observable<Long>. Each subscription sends a
 * new UploadFileRequest and passes the emitter to UploadSuccessCallback, which signals the result.
 */
package cn.torvavel.news.biz.core.media;

import cn.torvavel.news.biz.core.model.UploadToken;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class FileUploadEmitter implements ObservableOnSubscribe<Long> {
    final VideoSelectActivity activity;
    /**
     * Both the request and the callback read this: the request uses it for the URL and form
     * fields, and the callback uses it for the id it emits.
     */
    final UploadToken uploadToken;
    final MediaEntity mediaEntity;

    FileUploadEmitter(VideoSelectActivity activity, UploadToken uploadToken, MediaEntity mediaEntity) {
        this.activity = activity;
        this.uploadToken = uploadToken;
        this.mediaEntity = mediaEntity;
    }

    @Override
    public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
        //文件上传
        new UploadFileRequest(this, new UploadSuccessCallback(this, emitter))
                .putFile("file", mediaEntity.getThumbnailPath()).exe();
    }
}
