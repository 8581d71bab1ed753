/*
 * Turns upload callbacks into signals on the Rx emitter. Success emits the token's id, not
 * anything from the response body, then completes. Failure emits an UploadVideoException, which
 * VideoSelectActivity reports with a fixed message.
 */
package cn.torvavel.news.biz.core.media;

import cn.torvavel.news.biz.core.model.UploadSuccessResponse;
import cn.torvavel.news.biz.core.model.UploadVideoException;
import cn.torvavel.news.biz.core.network.compatible.ProgressCallback;

import io.reactivex.ObservableEmitter;

class UploadSuccessCallback extends ProgressCallback<UploadSuccessResponse> {
    final FileUploadEmitter emitter;
    final ObservableEmitter observer;

    UploadSuccessCallback(FileUploadEmitter emitter, ObservableEmitter observer) {
        this.emitter = emitter;
        this.observer = observer;
    }

    @Override
    public void onSuccess(UploadSuccessResponse response) {
        // The isDisposed check stops emission once the chain has been disposed, for example by
        // onDestroy in VideoSelectActivity.
        if (!observer.isDisposed()) {
            observer.onNext(emitter.uploadToken.getId());
            observer.onComplete();
        }
    }

    @Override
    public void onError(String message, int code) {
        super.onError(message, code);
        if (!observer.isDisposed()) {
            observer.onError(new UploadVideoException(code, code));
        }
    }
}
