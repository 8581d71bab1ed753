/*
 * Enables a submit view only while every bound TextView holds text, optionally dimming the view
 * while it is disabled. bindTextViews registers this as a TextWatcher on each view and runs one
 * check at once. afterTextChanged rescans all bound views on every edit and passes the result to
 * setSubmitEnabled, which does nothing when the enabled state already matches. After
 * unbindTextViews removes the watcher and drops the list, checks do nothing.
 */
package cn.torvavel.news.biz.core.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 当所有TextView都有输入值时，将submit设置为可点击
 */
public class SubmitButtonEnabler implements TextWatcher {
    private List<TextView> textViews;
    private View submitView;
    private boolean useAlphaEffect;
    /**
     * Alpha applied while disabled when useAlphaEffect is on. The shorter constructors pass 0,
     * which makes the disabled view fully transparent.
     */
    private float disabledAlpha;

    public SubmitButtonEnabler(View submit) {
        this(submit, false, 0);
    }

    public SubmitButtonEnabler(View submit, boolean useAlphaEffect) {
        this(submit, useAlphaEffect, 0);
    }



    /**
     * Throws IllegalArgumentException for a null submit view, so later calls can use the view
     * without checking it.
     */
    public SubmitButtonEnabler(View submit, boolean useAlphaEffect, float disabledAlpha) {
        if (submit == null) {
            throw new IllegalArgumentException("submit view is null");
        }
        this.submitView = submit;
        this.useAlphaEffect = useAlphaEffect;
        this.disabledAlpha = disabledAlpha;
    }

    public void bindTextViews(TextView... textViews) {
        if (textViews == null) {
            return;
        }
        // Repeated binds add to the same list, so views from several calls are all checked.
        if (this.textViews == null) {
            this.textViews = new ArrayList<>(textViews.length);
        }

        for (TextView tv : textViews) {
            tv.addTextChangedListener(this);
            this.textViews.add(tv);
        }

        // Runs the check now so the button matches the initial text. The Editable argument is
        // never read, so null is passed.
        afterTextChanged(null);
    }

    public void unbindTextViews() {
        if (this.textViews == null) {
            return;
        }

        for (TextView tv : this.textViews) {
            tv.removeTextChangedListener(this);
        }
        this.textViews.clear();
        this.textViews = null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public synchronized void afterTextChanged(Editable s) {
        if (textViews == null) {
            return;
        } else {

            // Stops at the first empty view. That view gets size 12, views before it get 13, and
            // views after it keep their current size.
            for (TextView tv : textViews) {

                // Only an exactly empty string counts as missing, so text made only of spaces
                // enables the button.
                if ("".equals(tv.getText().toString())) {
                    tv.setTextSize(12f);
                    setSubmitEnabled(false);
                    return;
                }
                tv.setTextSize(13f);
            }

            setSubmitEnabled(true);
        }
}

    public void setDisabledAlpha(float disabledAlpha) {
        this.disabledAlpha = disabledAlpha;
    }

    public void setSubmitEnabled(boolean enable) {
        // Because a matching state returns early, alpha changes only on transitions, so a
        // setDisabledAlpha change takes effect at the next disable.
        if (enable == submitView.isEnabled()) {
            return;
        }
        if (enable) {
            submitView.setEnabled(true);
            if (useAlphaEffect) {
                submitView.setAlpha(1);
            }
        } else {
            submitView.setEnabled(false);
            if (useAlphaEffect) {
                submitView.setAlpha(1 * disabledAlpha);
            }

        }
    }

}
