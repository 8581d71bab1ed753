/*
 * Replaces a view's background with the drawable that the attribute refers to in the given style.
 */
package com.selrovel.daily.news.theme.attr;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class BackgroundDrawableAttr extends ThemeAttr {
    public BackgroundDrawableAttr(View view, int attributeId) {
        super(view, attributeId);
    }

    public BackgroundDrawableAttr(int viewId, int attributeId) {
        super(viewId, attributeId);
    }

    @Override
    public void applyTheme(Resources.Theme newTheme, int styleId) {
        View v = view;
        if (v == null) return;
        // The attribute is read from the style resource itself, not from the resolved theme. The
        // array is recycled as soon as the id is read, and an id of 0 means the style holds no
        // reference, so the background is left unchanged.
        TypedArray array = newTheme.obtainStyledAttributes(styleId, new int[]{attrId});
        int resId = array.getResourceId(0, 0);
        array.recycle();
        if (resId == 0) return;
        Drawable drawable = v.getResources().getDrawable(resId);
        v.setBackgroundDrawable(drawable);
    }
}
