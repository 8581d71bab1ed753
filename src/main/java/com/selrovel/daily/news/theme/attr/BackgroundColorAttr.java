/*
 * Sets a view's background to the color the attribute resolves to in the new theme, and does
 * nothing when no view was given.
 */
package com.selrovel.daily.news.theme.attr;

import android.content.res.Resources;
import android.view.View;

public class BackgroundColorAttr extends ThemeAttr {

    public BackgroundColorAttr(View view, int attrId) {
        super(view, attrId);
    }

    public BackgroundColorAttr(int viewId, int attrId) {
        super(viewId, attrId);
    }

    @Override
    public void applyTheme(Resources.Theme newTheme, int styleId) {
        if (view != null) {
            view.setBackgroundColor(resolveAttribute(newTheme));
        }
    }
}
