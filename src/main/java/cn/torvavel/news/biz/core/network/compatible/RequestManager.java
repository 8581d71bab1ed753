/*
 * Uses one shared instance to cancel HTTP requests by tag through HttpManager. A page registers
 * once, and a lifecycle observer then cancels the requests tagged with that page when the page
 * reaches ON_DESTROY. A weak set remembers registered pages, so the same page is never given a
 * second observer.
 */
package cn.torvavel.news.biz.core.network.compatible;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import http.client.core.HttpManager;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Cancels requests by the tag they were made with.
 */
public class RequestManager {
    /**
     * Created eagerly when the class loads. get and getInstance both return this same object.
     */
    private static final RequestManager INSTANCE = new RequestManager();

    /**
     * Backed by a WeakHashMap, so holding a page here does not keep it from being
     * garbage-collected.
     */
    private final Set<LifecycleOwner> registered = Collections.newSetFromMap(new WeakHashMap<>());

    public static RequestManager get() {
        return INSTANCE;
    }

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public void cancel(Object tag) {
        HttpManager.cancel(tag);
    }

    /**
     * Registers a page that tags its requests with itself: when it is destroyed, its requests
     * are cancelled.
     */
    public void register(final LifecycleOwner page) {
        // add returns false for a page that is already registered, which stops a duplicate
        // observer that would cancel twice.
        if (!registered.add(page)) {
            return;
        }
        page.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The page is dropped from the set before its requests are cancelled, so the
                    // set does not keep destroyed pages.
                    registered.remove(owner);
                    cancel(owner);
                }
            }
        });
    }
}
