/*
 * Declares the three roles of the press screen in one place: a Presenter that the view drives, the
 * UserPressView callbacks the presenter answers with, and the PressService calls that reach the
 * network, with labels as an Observable and each submit as a Single.
 */
package cn.torvavel.news.user.press;

import cn.torvavel.news.user.api.bean.Entity;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public interface UserPressContract {

    interface Presenter {

        void loadLabels();

        void submit(Map<String, String> map, List<Entity> images, String video);

        void detach();
    }

    interface UserPressView {

        void showLabels(UserPressLabelResponse o);

        void showLabelError(Throwable throwable);

        void showSubmitResult(UserPressResponse response);

        void showSubmitError(Throwable throwable);

        void showLoading();

        void hideLoading();

        void showUploading();

        void hideUploading();

        void setPresenter(Presenter presenter);

    }

    interface PressService {

        Observable<UserPressLabelResponse> fetchLabels();

        /**
         * The argument order differs between the two submits: submitImages takes the items first,
         * and submitVideo takes the field map first.
         */
        Single<UserPressResponse> submitImages(List<Entity> items, Map<String, String> map);

        Single<UserPressResponse> submitVideo(Map<String, String> map, String videoPath);

    }
}
