/*
 * Sets the title and wires the back button during construction, using the view the superclass has
 * already inflated.
 */
package com.selrovel.core.base.toolbar;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrovel.core.R;

/**
 * Top bar with a back button and a title.
 */
public class DefaultTopBarHolder extends TopBarViewHolder {

    public DefaultTopBarHolder(ViewGroup parent, Activity activity, String title) {
        super(parent, activity);
        setTitle(title);
        bindClick(R.id.iv_top_bar_back);
    }

    public void setTitle(CharSequence title) {
        TextView titleView = findViewById(R.id.tv_top_bar_title);
        // A layout without the title view is accepted; the title is then ignored.
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
