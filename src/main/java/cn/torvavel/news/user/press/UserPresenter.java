/*
 * Connects the press screen's view to its repository with RxJava: loadLabels fetches the label
 * list off the main thread and hands it to the view, and submit sends either the picked images or
 * one video along with the form fields. Every subscription goes into one CompositeDisposable, so
 * detach, called when the view goes away, stops all pending callbacks at once. The constructor
 * registers itself on the view, so the view has its presenter as soon as it is created.
 */
package cn.torvavel.news.user.press;

import android.text.TextUtils;

import cn.torvavel.news.user.api.bean.Entity;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class UserPresenter implements UserPressContract.Presenter {

    private UserPressContract.UserPressView view;
    private PressRepository repository;
    /**
     * Collects each subscription made by loadLabels and submit; once disposed it stays disposed,
     * so anything added after detach is disposed right away.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    public UserPresenter(UserPressContract.UserPressView view, PressRepository repository) {
        this.view = view;
        this.repository = repository;
        // setPresenter runs before disposables is created, so the view must not call loadLabels or
        // submit from inside setPresenter.
        view.setPresenter(this);
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void loadLabels() {
        view.showLoading();
        Observable<UserPressLabelResponse> labels = repository.fetchLabels();
        // The fetch subscribes on the io scheduler and delivers on the main thread, because the
        // view callbacks below touch the UI.
        io.reactivex.disposables.Disposable disposable = labels.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<UserPressLabelResponse>() {
                    @Override
                    public void accept(UserPressLabelResponse response) throws Exception {
                        view.hideLoading();
                        view.showLabels(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showLabelError(throwable);
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void submit(Map<String, String> params, List<Entity> images, String video) {
        view.showUploading();
        Single<UserPressResponse> responseObservable;
        // Without a video the images are uploaded, otherwise the video
        if (TextUtils.isEmpty(video)) {
            responseObservable = repository.submitImages(images, params);
        } else {
            responseObservable = repository.submitVideo(params, video);
        }
        // Only delivery is moved to the main thread here; the upload itself runs on whatever
        // thread the repository's Single uses.
        io.reactivex.disposables.Disposable disposable = responseObservable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserPressResponse>() {
                    @Override
                    public void accept(UserPressResponse response) throws Exception {
                        view.showSubmitResult(response);
                        // hideUploading runs after the result in both the success and the error
                        // path, so the upload indicator closes either way.
                        view.hideUploading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showSubmitError(throwable);
                        view.hideUploading();
                    }
                });
        disposables.add(disposable);
    }
}
