package cn.torvavel.news.user.press;

import android.text.TextUtils;

import cn.torvavel.news.user.api.bean.Entity;

import io.reactivex.e0;
import io.reactivex.n0.g_2;
import io.reactivex.w;

import java.util.List;
import java.util.Map;

/**
 * Drives the press screen: it loads labels and submits a report, then forwards each outcome to the
 * view.
 */
public class UserPresenter implements UserPressContract.Presenter {

    private UserPressContract.UserPressView view;
    private PressRepository repository;
    /**
     * Every subscription made here is added to this one container, and detach() acts on all of
     * them at once.
     */
    private io.reactivex.disposables.a disposables;

    public UserPresenter(UserPressContract.UserPressView view, PressRepository repository) {
        this.view = view;
        this.repository = repository;
        view.setPresenter(this);
        disposables = new io.reactivex.disposables.a();
    }

    @Override
    public void detach() {
        // This reaches the subscriptions from both loadLabels and submit.
        disposables.e();
    }

    @Override
    public void loadLabels() {
        view.showLoading();
        w<UserPressLabelResponse> labels = repository.fetchLabels();
        io.reactivex.disposables.b disposable = labels.g5(io.reactivex.r0.a.c())
                .y3(io.reactivex.l0.e.a.b()).c5(new g_2<UserPressLabelResponse>() {
                    @Override
                    public void accept(UserPressLabelResponse response) throws Exception {
                        // Loading is hidden before showLabels runs.
                        view.hideLoading();
                        view.showLabels(response);
                    }
                }, new g_2<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showLabelError(throwable);
                    }
                });
        // Added so detach() covers this request.
        disposables.b(disposable);
    }

    @Override
    public void submit(Map<String, String> params, List<Entity> images, String video) {
        view.showUploading();
        e0<UserPressResponse> responseObservable;
        // Without a video the images are uploaded, otherwise the video
        if (TextUtils.isEmpty(video)) {
            responseObservable = repository.submitImages(images, params);
        } else {
            responseObservable = repository.submitVideo(params, video);
        }
        io.reactivex.disposables.b disposable = responseObservable.s0(io.reactivex.l0.e.a.b())
                .J0(new g_2<UserPressResponse>() {
                    @Override
                    public void accept(UserPressResponse response) throws Exception {
                        // Both outcomes end with hideUploading, which comes after the result or
                        // the error has been shown.
                        view.showSubmitResult(response);
                        view.hideUploading();
                    }
                }, new g_2<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showSubmitError(throwable);
                        view.hideUploading();
                    }
                });
        // Added so detach() covers this request.
        disposables.b(disposable);
    }
}
