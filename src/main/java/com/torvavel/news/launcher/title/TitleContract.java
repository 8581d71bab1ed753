/*
 * Declares the view, model and presenter roles for the launcher title area: the model returns
 * version and point-notice data as Flowables, the presenter loads and cancels, and the view shows
 * results.
 */
package com.torvavel.news.launcher.title;

import io.reactivex.Flowable;

public interface TitleContract {

    interface TitleView {
        void setPresenter(BasePresenter presenter);

        void showVersion(TitleResponse.DataBean responseBean);

        void showPointNotice(TitleResponse.DataBean responseBean);
    }

    interface TitleModel {
        Flowable<TitleResponse.DataBean> fetchVersion(String appDirectUrl);

        Flowable<TitleResponse.DataBean> fetchPointNotice(long push_timestamp, long ar_timestamp);
    }

    interface BasePresenter {

        void unsubscribe();

        void loadPointNotice(Object... args);
    }
}
