package com.selrovel.core.base.toolbar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.selrovel.core.R;

/**
 * A top bar inflated from the layout the subclass names (getLayoutRes or getLayoutId). A view bound
 * with bindClick reports to onClick; the back button (iv_top_bar_back) goes back, unless the
 * activity is a TopBarBackInterceptor that takes it.
 */
public abstract class TopBarViewHolder implements View.OnClickListener {

    protected final Activity activity;
    protected final View rootView;

    public TopBarViewHolder(ViewGroup parent, Activity activity) {
        this.activity = activity;
        rootView = activity.getLayoutInflater().inflate(getLayoutRes(), parent, false);
    }

    protected int getLayoutRes() {
        return getLayoutId();
    }

    protected int getLayoutId() {
        return R.layout.core_top_bar_default;
    }

    public View getView() {
        return rootView;
    }

    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    public <T extends View> T findView(int id) {
        return rootView.findViewById(id);
    }

    protected void bindClick(int id) {
        View view = rootView.findViewById(id);
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_top_bar_back) {
            if (activity instanceof TopBarBackInterceptor && ((TopBarBackInterceptor) activity).interceptBack(v)) {
                return;
            }
            activity.onBackPressed();
        }
    }
}
