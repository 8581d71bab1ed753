/*
 * Looks up the splash countdown view and stores it in the activity's mCircleProgress, and clears
 * it again on unbind. The one-argument constructor searches the window's decor view, so the layout
 * must already be set.
 */
package com.torvavel.news.launcher;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavel.news.widget.CircleProgress;

public class CoverStoryActivity_ViewBinding implements Unbinder {
    private CoverStoryActivity activity;

    @UiThread
    public CoverStoryActivity_ViewBinding(CoverStoryActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CoverStoryActivity_ViewBinding(CoverStoryActivity activity, View source) {
        this.activity = activity;
        // The lookup is required: a missing id or a view of another class throws, and the message
        // names the quoted field.
        activity.mCircleProgress = Utils.findRequiredViewAsType(source, R.id.splash_circle_progress, "field 'mCircleProgress'", CircleProgress.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoverStoryActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The reference is cleared first, so a second unbind reaches the null branch and
            // throws.
            this.activity = null;
            activity.mCircleProgress = null;
        }
    }
}
