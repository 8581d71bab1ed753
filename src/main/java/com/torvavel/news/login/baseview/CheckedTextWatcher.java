/*
 * Gates a submit view on a checkbox: text changes reach the inherited enabling logic only while
 * the box is ticked, and otherwise submission is forced off.
 */
package com.torvavel.news.login.baseview;

import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;

import cn.torvavel.news.biz.core.utils.SubmitButtonEnabler;

/**
 * 监测验证框输入状态，及确认按钮可点击状态
 */
public class CheckedTextWatcher extends SubmitButtonEnabler {
    /**
     * Must be set through setCheckBox before the first text change, because afterTextChanged reads
     * it without a null check.
     */
    private CheckBox tv_checkBox;

    public CheckedTextWatcher(View btn) {
        super(btn);
    }

    public CheckedTextWatcher(View btn, boolean dynamicAlpha) {
        super(btn, dynamicAlpha);
    }

    public CheckedTextWatcher(View btn, boolean dynamicAlpha, float disableAlpha) {
        super(btn, dynamicAlpha, disableAlpha);
    }

    @Override
    public synchronized void afterTextChanged(Editable s) {
        //当确认按钮checkBox选中时，再判断EditText
        if (tv_checkBox.isChecked()) {
            super.afterTextChanged(s);
        } else {
            setSubmitEnabled(false);
        }
    }

    public void setCheckBox(CheckBox checkBox) {
        tv_checkBox = checkBox;
    }
}
