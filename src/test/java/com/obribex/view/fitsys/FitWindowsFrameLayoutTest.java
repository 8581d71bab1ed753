/*
 * Builds each layout with a fitType attribute set in code and feeds it window insets of 50 px at
 * the top and 96 px at the bottom. It checks that only the chosen edge becomes padding and that
 * the insets come back unconsumed.
 */
package com.obribex.view.fitsys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.WindowInsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FitWindowsFrameLayoutTest {

    @Test
    public void fitTopAppliesTopInsetAsPaddingAndLeavesInsetsToSiblings() {
        // Builds the attribute set in code, so no XML layout is needed to set fitType.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.fitType, "top")
                .build();
        FitWindowsFrameLayout layout = new FitWindowsFrameLayout(RuntimeEnvironment.getApplication(), attrs);
        layout.setFitsSystemWindows(true);

        // Insets.of takes left, top, right and bottom, so this gives a 50 px top inset and a 96 px
        // bottom inset.
        WindowInsets insets = new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(0, 50, 0, 96))
                .build();
        WindowInsets result = layout.dispatchApplyWindowInsets(insets);

        assertEquals(50, layout.getPaddingTop());
        assertEquals(0, layout.getPaddingBottom());
        // Insets left unconsumed are still passed on to the views that come after this one.
        assertFalse(result.isConsumed());
    }

    @Test
    public void fitWindowsLayoutWithFitBottomAppliesOnlyTheBottomInset() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.fitType, "bottom")
                .build();
        FitWindowsLayout layout = new FitWindowsLayout(RuntimeEnvironment.getApplication(), attrs);
        layout.setFitsSystemWindows(true);

        layout.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(0, 50, 0, 96))
                .build());

        assertEquals(0, layout.getPaddingTop());
        // With the bottom fit type only the 96 px bottom inset becomes padding, and the top
        // padding stays 0.
        assertEquals(96, layout.getPaddingBottom());
    }
}
