/*
 * Keeps one PointResponseLoader for the whole process, created on first use and replaced by reset.
 * requestPoint captures the loader when it is called and passes each subscriber to it. An
 * Observable obtained before a reset therefore keeps using the old loader.
 */
package com.selrovel.daily.news.ui.widget;

import cn.torvavel.news.biz.core.model.PointResponseWrapper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public class ToolbarManager {
    private static final ToolbarManager INSTANCE = new ToolbarManager();
    private PointResponseLoader loader;

    private ToolbarManager() {
    }

    public static ToolbarManager getInstance() {
        return INSTANCE;
    }

    public PointResponseLoader getLoader() {
        if (loader == null)
            loader = new PointResponseLoader();
        return loader;
    }

    /** The bullet points of the current loader, replayed to each subscriber. */
    public Observable<PointResponseWrapper> requestPoint() {
        // Captured at call time rather than at subscription, so a later reset() does not change
        // what this Observable subscribes to.
        final PointResponseLoader pointLoader = getLoader();
        return Observable.wrap(new ObservableSource<PointResponseWrapper>() {
            @Override
            @SuppressWarnings("unchecked")
            public void subscribe(Observer<? super PointResponseWrapper> observer) {
                // The cast only lets the loader deliver PointResponseWrapper values, which any
                // Observer of a supertype accepts.
                pointLoader.subscribePoints((Observer<PointResponseWrapper>) observer);
            }
        });
    }

    public void reset() {
        // Later getLoader and requestPoint calls use this new loader.
        loader = new PointResponseLoader();
    }

}
