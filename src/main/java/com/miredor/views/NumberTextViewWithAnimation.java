/*
 * Shows a number that counts up from zero to a target over one second. The animator drives the
 * number property through the getter and setter below, and each set rewrites the text.
 */
package com.miredor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;

public class NumberTextViewWithAnimation extends TextView {

    int duration = 1000;
    float number;

    public NumberTextViewWithAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animateNumber(float finalNumber) {
        // The property name is resolved by reflection to setNumber and getNumber, so those methods
        // must stay public and keep their names.
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "number", 0, finalNumber);
        anim.setDuration(duration);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.start();
    }

    public float getNumber() {
        return number;
    }

    public void setNumber(float number) {
        this.number = number;
        // Rounds to a whole number with no decimals, e.g. 41.6 shows as 42.
        String newNumber = String.format("%1$1.0f", number);
        setText(newNumber);
    }
}
