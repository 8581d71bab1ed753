/*
 * Wires FeedbackActivity's views. The constructor looks up the send text view and the back view by
 * id. It stores the send view into the activity's field and routes debounced clicks on the back
 * view to onBack. unbind undoes this and may be called only once; a second call throws.
 */
package cn.torvavel.news.user.feedback;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View backView;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // With no explicit root, the window's decor view is searched, so the activity's content
        // must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        target.feedbackSendView = Utils.findRequiredViewAsType(source, R.id.feedback_send_view, "field 'feedbackSendView'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.feedback_back_view, "method 'onBack'");
        // Kept here so unbind can detach the click listener, since the activity holds no field for
        // this view.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeated unbind fail the null check above instead of
        // touching the fields again.
        this.target = null;

        target.feedbackSendView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
