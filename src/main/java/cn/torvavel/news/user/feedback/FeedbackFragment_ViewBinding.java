/*
 * Fills the fragment's recycler view, input field and counter fields from the inflated layout, and
 * clears them again on unbind. Each lookup is required, so a layout lacking one of these ids fails
 * at bind time with a message naming that field. A second unbind throws because target is already
 * null.
 */
package cn.torvavel.news.user.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
    private FeedbackFragment target;

    @UiThread
    public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.feedback_image_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mInputFeedbackView = Utils.findRequiredViewAsType(source, R.id.feedback_input_view, "field 'mInputFeedbackView'", EditText.class);
        target.mInputCountView = Utils.findRequiredViewAsType(source, R.id.feedback_input_count, "field 'mInputCountView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, code touching the fields after onDestroyView sees null instead of
        // the destroyed views.
        target.mRecyclerView = null;
        target.mInputFeedbackView = null;
        target.mInputCountView = null;
    }
}
