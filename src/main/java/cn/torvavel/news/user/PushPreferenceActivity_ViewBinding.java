/*
 * Connects PushPreferenceActivity to its layout. It looks up the three switch views by id, stores
 * them in the activity's fields, and attaches a checked-change listener to each one that forwards
 * to the matching switch handler. Because the listeners are installed during binding, any later
 * setChecked that changes a switch calls its handler. unbind undoes both steps and may run only
 * once.
 */
package cn.torvavel.news.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PushPreferenceActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here means the bindings are gone, and a second unbind then throws.
     */
    private PushPreferenceActivity target;

    /**
     * Kept so that unbind can remove each listener after the activity's fields are nulled.
     */
    private View dailyHotspotView;
    private View localNewsView;
    private View activityMessagesView;

    @UiThread
    public PushPreferenceActivity_ViewBinding(PushPreferenceActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PushPreferenceActivity_ViewBinding(final PushPreferenceActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an error naming the field and the method when the id is not in the layout.
        view = Utils.findRequiredView(source, R.id.push_preference_breaking_news, "field 'mDailyHotspot' and method 'switchDailyHotspot'");
        // castView checks that the view is a CompoundButton before assigning it to the field.
        target.mDailyHotspot = Utils.castView(view, R.id.push_preference_breaking_news, "field 'mDailyHotspot'", CompoundButton.class);
        dailyHotspotView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Passes buttonView and isChecked straight through, so the handler sees every
                // state change, including ones made by setChecked.
                target.switchDailyHotspot(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.push_preference_local_news, "field 'mLocalNews' and method 'switchLocalNews'");
        target.mLocalNews = Utils.castView(view, R.id.push_preference_local_news, "field 'mLocalNews'", CompoundButton.class);
        localNewsView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.switchLocalNews(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.push_preference_news_activity, "field 'mActivityMessages' and method 'switchActivityMessages'");
        target.mActivityMessages = Utils.castView(view, R.id.push_preference_news_activity, "field 'mActivityMessages'", CompoundButton.class);
        activityMessagesView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.switchActivityMessages(buttonView, isChecked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PushPreferenceActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fields first, then detaches each listener, so the switches no longer call into
        // the activity.
        target.mDailyHotspot = null;
        target.mLocalNews = null;
        target.mActivityMessages = null;

        ((CompoundButton) this.dailyHotspotView).setOnCheckedChangeListener(null);
        this.dailyHotspotView = null;
        ((CompoundButton) this.localNewsView).setOnCheckedChangeListener(null);
        this.localNewsView = null;
        ((CompoundButton) this.activityMessagesView).setOnCheckedChangeListener(null);
        this.activityMessagesView = null;
    }
}
