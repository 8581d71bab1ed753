/*
 * Binds three MainActivity views by id, searching from a source view: the root floor layout, the
 * bottom radio group and the notification view. unbind nulls them again. The stored activity
 * reference works as a once-only flag: unbind clears it, and a second call throws
 * IllegalStateException.
 */
package com.torvavel.news.launcher;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavel.news.widget.DailyRadioGroup;
import com.selrovel.daily.list.widget.floor.FloorDispatchFrameLayout;
import com.selrovel.daily.news.ui.widget.NotifyView;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity activity;

    @UiThread
    public MainActivity_ViewBinding(MainActivity activity) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // this constructor runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity activity, View source) {
        this.activity = activity;
        // Each lookup is required: an absent id or a view of another class throws, and the quoted
        // field name appears in the error.
        activity.rootLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'rootLayout'", com.selrovel.daily.list.widget.floor.FloorDispatchFrameLayout.class);
        activity.mBottomGroup = Utils.findRequiredViewAsType(source, R.id.launcher_bottom, "field 'mBottomGroup'", DailyRadioGroup.class);
        activity.mNotifyView = Utils.findRequiredViewAsType(source, R.id.notifycation_view, "field 'mNotifyView'", NotifyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields so that any later unbind call hits the null branch instead
            // of touching the activity.
            this.activity = null;
            activity.rootLayout = null;
            activity.mBottomGroup = null;
            activity.mNotifyView = null;
        }
    }
}
