/*
 * Connects CommentFragment's annotated fields and its click handler to views found under a source
 * view, and undoes that in unbind. The constructor fails with a message naming the field if
 * recycler or seerch is absent or of the wrong type.
 */
package cn.torvavel.news.user.dynamic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class CommentFragment_ViewBinding implements Unbinder {
    private CommentFragment target;

    private View seerchView;

    @UiThread
    public CommentFragment_ViewBinding(final CommentFragment target, View source) {
        this.target = target;

        View view;
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.seerch, "field 'seerch' and method 'onViewClicked'");
        target.seerch = Utils.castView(view, R.id.seerch, "field 'seerch'", TextView.class);
        seerchView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to
        // onViewClicked, so quick double taps do not navigate twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentFragment target = this.target;
        // A second unbind throws because target was already cleared. Nulling it right after the
        // check is what makes that guard work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.seerch = null;

        // seerchView keeps its own reference so the listener can still be removed after the
        // fragment's field is nulled.
        seerchView.setOnClickListener(null);
        seerchView = null;
    }
}
