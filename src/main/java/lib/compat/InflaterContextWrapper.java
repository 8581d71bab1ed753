/*
 * Wraps a Context on devices below Android O so that layout inflation and window access pass
 * through wrapper contexts. The inflater it returns is cloned into this wrapper, so inflated views
 * get this wrapper as their context. Its getApplicationContext hands out an AppContextWrapper,
 * whose window service is a SafeWindowManager. That manager ignores BadTokenException from addView
 * and forwards every other call to the real window manager.
 */
package lib.compat;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class InflaterContextWrapper extends ContextWrapper {

    private LayoutInflater inflater;

    public InflaterContextWrapper(Context context) {
        super(context);
    }

    /**
     * 按版本包裹 Context
     */
    public static Context wrap(Context base) {
        // On O and later the base is returned unchanged, so callers get either the original
        // context or a new wrapper.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            base = new InflaterContextWrapper(base);
        }
        return base;
    }

    @Override
    public Context getApplicationContext() {
        // A new AppContextWrapper is created on every call rather than kept.
        return new AppContextWrapper(super.getApplicationContext());
    }

    @Override
    public Object getSystemService(final String name) {
        Object service = super.getSystemService(name);
        if (LAYOUT_INFLATER_SERVICE.equals(name)) {
            // The inflater is cloned once and cached, and later calls return the cached clone. If
            // the base service is not a LayoutInflater and nothing is cached, null is returned.
            if (service instanceof LayoutInflater && inflater == null) {
                inflater = ((LayoutInflater) service).cloneInContext(this);
            }
            return inflater;
        }
        return service;
    }

    static class SafeWindowManager implements WindowManager {
        private final WindowManager delegate;

        private SafeWindowManager(WindowManager delegate) {
            this.delegate = delegate;
        }

        @Override
        public void addView(View view, ViewGroup.LayoutParams params) {
            // A BadTokenException here is swallowed, so the caller carries on as if the add had
            // succeeded.
            try {
                delegate.addView(view, params);
            } catch (BadTokenException ignored) {
            }
        }

        @Override
        public Display getDefaultDisplay() {
            return delegate.getDefaultDisplay();
        }

        @Override
        public void removeView(View view) {
            delegate.removeView(view);
        }

        @Override
        public void removeViewImmediate(View view) {
            delegate.removeViewImmediate(view);
        }

        @Override
        public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
            delegate.updateViewLayout(view, params);
        }

        public void requestAppKeyboardShortcuts(KeyboardShortcutsReceiver receiver, int deviceId) {
            delegate.requestAppKeyboardShortcuts(receiver, deviceId);
        }

        public android.graphics.Region getCurrentImeTouchRegion() {
            return delegate.getCurrentImeTouchRegion();
        }

    }

    static class AppContextWrapper extends ContextWrapper {

        public AppContextWrapper(Context base) {
            super(base);
        }

        @Override
        public Object getSystemService(String name) {
            if (WINDOW_SERVICE.equals(name)) {
                // Each request wraps the base window manager in a new SafeWindowManager; other
                // service names pass through unchanged.
                return new SafeWindowManager((WindowManager) super.getSystemService(name));
            }
            return super.getSystemService(name);
        }

    }

}
