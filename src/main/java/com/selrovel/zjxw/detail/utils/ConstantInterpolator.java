/*
 * Animation interpolator that ignores progress and reports the value given at construction, so an
 * animator using it holds one fixed fraction for its whole run.
 */
package com.selrovel.zjxw.detail.utils;

import android.view.animation.LinearInterpolator;

/**
 * 无论输入如何，始终返回固定值的插值器
 */
public class ConstantInterpolator extends LinearInterpolator {
    private float constantValue;

    public ConstantInterpolator(float constantValue) {
        this.constantValue = constantValue;
    }

    @Override
    public float getInterpolation(float input) {
        return this.constantValue;
    }
}
