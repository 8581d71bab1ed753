/*
 * Starts a bullet-list request as soon as the loader is constructed. It records the request state
 * under one ConfigStore key: 1 before the request, 2 on success, 3 on cancel or error. The result
 * or error is pushed into a ReplaySubject. Because the subject replays, an observer that
 * subscribes after the response has arrived still receives it.
 */
package com.selrovel.daily.news.ui.widget;

import cn.torvavel.news.biz.core.model.PointResponseWrapper;
import cn.torvavel.news.biz.core.network.compatible.ToastErrorCallback;
import cn.torvavel.news.biz.core.task.BulletListTask;

import com.selrovel.core.config.ConfigStore;

import io.reactivex.Observer;
import io.reactivex.subjects.ReplaySubject;

public class PointResponseLoader {
    /**
     * A ReplaySubject buffers every item and the terminal error it receives, and replays them to
     * each new subscriber, so the order of construction and subscription does not matter.
     */
    private ReplaySubject<PointResponseWrapper> pointSubject = ReplaySubject.create();

    public PointResponseLoader() {
        // The request fires from the constructor, so merely creating a loader starts network work
        // and overwrites the shared loading key.
        loadPoints();
    }

    private void loadPoints() {
        // loading state: 1 = loading, 2 = success, 3 = failed
        ConfigStore.getInstance().put("bottom_news_id_loading", 1).commit();
        new BulletListTask(new ToastErrorCallback<PointResponseWrapper>() {
            @Override
            public void onSuccess(PointResponseWrapper r) {
                ConfigStore.getInstance().put("bottom_news_id_loading", 2).commit();
                // The response is pushed without a following onComplete, so subscribers stay
                // subscribed after receiving it.
                pointSubject.onNext(r);
            }

            @Override
            public void onCancel() {
                ConfigStore.getInstance().put("bottom_news_id_loading", 3).commit();
            }

            @Override
            public void onError(String msg, int code) {
                super.onError(msg, code);
                ConfigStore.getInstance().put("bottom_news_id_loading", 3).commit();
                // onError terminates the subject, so any later subscriber gets only this error,
                // built from the message; the numeric code is not carried along.
                pointSubject.onError(new Throwable(msg));
            }
        }).exe();
    }

    public void subscribePoints(Observer<PointResponseWrapper> observer) {
        // Subscribing replays anything already emitted, then delivers future events on whatever
        // thread the task callback runs on.
        pointSubject.subscribe(observer);
    }
}
