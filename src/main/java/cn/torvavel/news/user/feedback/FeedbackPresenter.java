/*
 * Runs feedback submission on behalf of a view. The constructor hands itself to the view through
 * onResult. submitFeedback shows loading and subscribes to the model's Single on the io scheduler.
 * Results come back on the main thread as showSubmitSuccess or showError, each followed by
 * hideLoading. The single Disposable field holds the one request in flight, and run cancels it.
 */
package cn.torvavel.news.user.feedback;

import cn.torvavel.news.user.api.bean.Entity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FeedbackPresenter implements FeedbackContract.Presenter {
    private FeedbackContract.View2 view;
    private FeedbackContract.Model model;
    private Disposable disposable;

    public FeedbackPresenter(FeedbackContract.View2 view, FeedbackContract.Model model) {
        this.view = view;
        // This runs before model is assigned, so the view must not call submitFeedback from inside
        // onResult.
        this.view.onResult(this);
        this.model = model;
    }

    @Override
    public void dispatch(Object... args) {
    }

    @Override
    public void run() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void submitFeedback(String content, List<Entity> imageEntity) {
        view.showLoading();
        // Disposing the previous subscription means only the latest submission can report back, so
        // a second send replaces the pending request rather than running alongside it.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = model
                .submit(imageEntity,content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        view.showSubmitSuccess(s);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showError(throwable);
                        view.hideLoading();
                    }
                });
    }
}
