/*
 * Keeps fragments in soft references, keyed by a string the factory derives from a type value, and
 * asks the factory to create and cache a new one when nothing is cached or the old one was
 * collected. Separately it pools views: each view registered through addAttachListener is recorded
 * when it leaves the window and dropped when it returns, and pollDetachedView hands one such view
 * out for reuse. Because both caches hold soft references, entries can disappear under memory
 * pressure.
 */
package cn.torvavel.news.biz.core.utils.cache;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class FragmentCache<T> {
    protected Map<String, SoftReference<Fragment>> fragmentRefs;
    protected SparseArray<SoftReference<View>> viewRefs;
    private FragmentFactory<T> factory;

    private View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
            viewRefs.remove(view.hashCode());
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            // Detached views are keyed by their hashCode so that re-attaching the same view
            // removes the same entry.
            viewRefs.put(view.hashCode(), new SoftReference<>(view));
        }
    };

    public FragmentCache(FragmentFactory<T> factory) {
        this.factory = factory;
        this.fragmentRefs = new HashMap<>();
        this.viewRefs = new SparseArray<>();
    }

    public void addAttachListener(@NonNull View view) {
        view.addOnAttachStateChangeListener(this.attachListener);
    }

    protected Fragment getCachedFragment(String key) {
        SoftReference<Fragment> fragmentRef = this.fragmentRefs.get(key);
        return fragmentRef != null ? fragmentRef.get() : null;
    }

    /**
     * The factory is called only on a miss, so the same key yields the same instance for as long
     * as it is still referenced.
     */
    public Fragment getFragment(T type) {
        String key = this.factory.keyOf(type);
        Fragment fragment = this.getCachedFragment(key);
        if (fragment == null) {
            fragment = this.factory.createFragment(type);
            this.cacheFragment(key, fragment);
        }
        return fragment;
    }

    /**
     * Takes and removes entries from index 0 onward, skipping cleared references, and returns null
     * once the pool is empty. The returned view is unregistered so its later attach or detach no
     * longer puts it back in the pool.
     */
    public View pollDetachedView() {
        View view = null;
        while (this.viewRefs.size() > 0) {
            int key = this.viewRefs.keyAt(0);
            SoftReference<View> ref = this.viewRefs.get(key);
            this.viewRefs.remove(key);
            if (ref != null && (view = ref.get()) != null) {
                if (this.attachListener != null) {
                    view.removeOnAttachStateChangeListener(this.attachListener);
                }
                break;
            }
        }
        return view;
    }

    protected void cacheFragment(String key, Fragment fragment) {
        this.fragmentRefs.put(key, new SoftReference<>(fragment));
    }

    public interface FragmentFactory<T> {
        Fragment createFragment(T data);

        String keyOf(T data);
    }
}
