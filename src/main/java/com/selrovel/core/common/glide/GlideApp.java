/*
 * Chooses the GlideRequests for a host. On the main thread, an activity that is a LifecycleOwner
 * (found by unwrapping ContextWrappers), or a fragment with a context, gets its own instance. That
 * instance is cached in a weak map and tied to the owner through OwnerLifecycle, which forwards
 * start, stop and destroy to Glide and removes the map entry on destroy. Off the main thread, for
 * a destroyed owner, or for a context with no such activity, a single shared instance is built
 * lazily; its lifecycle starts each listener at once and never stops it. Neither kind reports
 * child request managers.
 */
package com.selrovel.core.common.glide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.utils.DensityUtils;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Entry to Glide that hands out one GlideRequests per host: requests of an activity or fragment
 * pause when it stops and are cleared when it is destroyed; off the main thread, or for a context
 * with no lifecycle, the application's GlideRequests is used.
 */
public final class GlideApp {

    /**
     * Keys are held weakly, so an entry does not keep its activity or fragment alive.
     */
    private static final Map<LifecycleOwner, GlideRequests> OWNER_REQUESTS = new WeakHashMap<>();
    private static GlideRequests applicationRequests;

    private GlideApp() {
    }

    public static GlideRequests with(@NonNull Context context) {
        // Only main-thread calls get a lifecycle-bound instance, because forOwner adds an AndroidX
        // lifecycle observer, which must be done on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Context base = context;
            // Unwraps until it reaches a LifecycleOwner or a context that is not a wrapper; for
            // example, a ContextThemeWrapper around an AppCompatActivity resolves to the activity.
            while (base instanceof ContextWrapper && !(base instanceof LifecycleOwner)) {
                base = ((ContextWrapper) base).getBaseContext();
            }
            // Both tests are required: a LifecycleOwner that is not an Activity, or an Activity
            // that is not a LifecycleOwner, falls through to the application instance.
            if (base instanceof LifecycleOwner && base instanceof Activity) {
                return forOwner((LifecycleOwner) base, base);
            }
        }
        return forApplication(context);
    }

    public static GlideRequests with(@NonNull Activity activity) {
        return with((Context) activity);
    }

    public static GlideRequests with(@NonNull Fragment fragment) {
        // A fragment with no context, or a call off the main thread, gets the application
        // instance; if the fragment has no context, DensityUtils.getContext supplies one.
        if (fragment.getContext() == null || Looper.myLooper() != Looper.getMainLooper()) {
            return forApplication(fragment.getContext() != null ? fragment.getContext() : DensityUtils.getContext());
        }
        return forOwner(fragment, fragment.getContext());
    }

    public static GlideRequests with(@NonNull View view) {
        // A view inside a tagged BaseFragment view is bound to that fragment; otherwise it is
        // bound through its own context.
        Fragment fragment = BaseFragment.findAttachFragmentByView(view);
        if (fragment != null && fragment.getContext() != null) {
            return with(fragment);
        }
        return with(view.getContext());
    }

    /**
     * Synchronized on the class so that only one shared instance is ever built; the application
     * context of the first caller is used.
     */
    private static synchronized GlideRequests forApplication(Context context) {
        if (applicationRequests == null) {
            Context app = context.getApplicationContext();
            applicationRequests = new GlideRequests(Glide.get(app), new Lifecycle() {
                @Override
                public void addListener(@NonNull LifecycleListener listener) {
                    // Each listener is started as soon as it is added and is never stopped or
                    // destroyed, so these requests are not paused by any screen's lifecycle.
                    listener.onStart();
                }

                @Override
                public void removeListener(@NonNull LifecycleListener listener) {
                }
            }, EMPTY_TREE, app);
        }
        return applicationRequests;
    }

    private static GlideRequests forOwner(LifecycleOwner owner, Context context) {
        GlideRequests requests = OWNER_REQUESTS.get(owner);
        if (requests == null) {
            // A destroyed owner gets no new entry, since its ON_DESTROY has already passed and the
            // entry would never be removed; the application instance is returned instead.
            if (owner.getLifecycle().getCurrentState() == androidx.lifecycle.Lifecycle.State.DESTROYED) {
                return forApplication(context);
            }
            // Building the OwnerLifecycle registers its observer, which is what later removes this
            // entry when the owner is destroyed.
            requests = new GlideRequests(Glide.get(context), new OwnerLifecycle(owner), EMPTY_TREE, context);
            OWNER_REQUESTS.put(owner, requests);
        }
        return requests;
    }

    private static final RequestManagerTreeNode EMPTY_TREE = new RequestManagerTreeNode() {
        @NonNull
        @Override
        public Set<RequestManager> getDescendants() {
            // Reports no child request managers, so operations over descendants reach only this
            // manager.
            return Collections.emptySet();
        }
    };

    /** Glide's lifecycle driven by an AndroidX lifecycle owner. */
    private static final class OwnerLifecycle implements Lifecycle, LifecycleEventObserver {
        /**
         * A weak-keyed set, so a listener that Glide drops without calling removeListener does not
         * stay reachable from here.
         */
        private final Set<LifecycleListener> listeners = Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());
        private final LifecycleOwner owner;

        OwnerLifecycle(LifecycleOwner owner) {
            this.owner = owner;
            owner.getLifecycle().addObserver(this);
        }

        @Override
        public void addListener(@NonNull LifecycleListener listener) {
            // A listener added late is brought to the current state at once: destroyed if
            // DESTROYED, started if STARTED or RESUMED, and otherwise stopped.
            listeners.add(listener);
            androidx.lifecycle.Lifecycle.State state = owner.getLifecycle().getCurrentState();
            if (state == androidx.lifecycle.Lifecycle.State.DESTROYED) {
                listener.onDestroy();
            } else if (state.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
                listener.onStart();
            } else {
                listener.onStop();
            }
        }

        @Override
        public void removeListener(@NonNull LifecycleListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull androidx.lifecycle.Lifecycle.Event event) {
            // Iterates over a copy so a listener may remove itself during its callback; ON_CREATE,
            // ON_RESUME and ON_PAUSE pass through with no effect.
            for (LifecycleListener listener : listeners.toArray(new LifecycleListener[0])) {
                if (event == androidx.lifecycle.Lifecycle.Event.ON_START) {
                    listener.onStart();
                } else if (event == androidx.lifecycle.Lifecycle.Event.ON_STOP) {
                    listener.onStop();
                } else if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                    listener.onDestroy();
                }
            }
            // After destroy, the observer is detached and the owner's entry removed; a later
            // with() for the same owner then finds it DESTROYED and returns the application
            // instance.
            if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                source.getLifecycle().removeObserver(this);
                // Locks on the class, the same lock forApplication uses.
                synchronized (GlideApp.class) {
                    OWNER_REQUESTS.remove(source);
                }
            }
        }
    }
}
