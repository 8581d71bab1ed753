/*
 * Links the recommended-words fragment and model: it registers with the view on construction,
 * loads the proposals in dispatch, saves the selection in submitSelection and leaves the screen on
 * success or skip. Only the load subscription is tracked, and run disposes it.
 */
package cn.torvavel.news.user.recommend;

import android.app.Activity;
import android.view.View;

import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RecommendPresenter implements RecommendContract.RecommendActions {
    private RecommendContract.RecommendView view;
    private RecommendContract.RecommendModel model;
    private CompositeDisposable disposables;

    public RecommendPresenter(RecommendContract.RecommendView view, RecommendContract.RecommendModel model) {
        this.view = view;
        // Registering here means the view must already exist; the fragment keeps this reference
        // for its click and lifecycle calls.
        this.view.onResult(this);
        this.model = model;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void run() {
        this.disposables.dispose();
    }

    @Override
    public void dispatch(Object... params) {
        // The load result goes to showProposalWords and any failure message to showLoadError.
        Disposable disposable = model.request("").subscribe(new Consumer<RecommendResponse.DataBean>() {
            @Override
            public void accept(RecommendResponse.DataBean response) throws Exception {
                view.showProposalWords(response);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.showLoadError(throwable.getMessage());
            }
        });
        disposables.add(disposable);
    }

    @Override
    public void submitSelection(final View targetView, String opinion_ids) {
        model.createSaveRequest(new EmptyLoadCallback<String>() {
            @Override
            public void onSuccess(String o) {
                view.showSubmitSuccess();
                // After the success toast, navigation to the main page's recommend item follows,
                // and the activity behind the clicked view is finished.
                openMainPage(targetView);
            }
            @Override
            public void onError(String msg, int code) {
                super.onError(msg, code);
                view.showSubmitError(msg, code);
            }
        }).exe(opinion_ids);

    }

    @Override
    public void skipSetting(View view) {
        // Finishing requires the view's context to be an Activity; otherwise the tap does nothing.
        if (view.getContext() instanceof Activity)
            ((Activity) view.getContext()).finish();
    }

    public void openMainPage(View view) {
        Nav.fromContext(view.getContext()).to("/launcher/main?item=recommend");
        if (view.getContext() instanceof Activity)
            ((Activity) view.getContext()).finish();
    }
}
