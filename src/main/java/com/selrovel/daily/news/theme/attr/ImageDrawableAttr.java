/*
 * Loads the drawable that the attribute references in the given style and sets it as an image
 * view's content, leaving the image unchanged when the style gives no resource.
 */
package com.selrovel.daily.news.theme.attr;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public class ImageDrawableAttr extends ThemeAttr {

    public ImageDrawableAttr(int viewId, int drawableId) {
        super(viewId, drawableId);
    }

    public ImageDrawableAttr(View view, int drawableId) {
        super(view, drawableId);
    }

    @Override
    public void applyTheme(Resources.Theme newTheme, int styleId) {
        View v = view;
        if (v == null) return;
        TypedArray array = newTheme.obtainStyledAttributes(styleId, new int[]{attrId});
        int resId = array.getResourceId(0, 0);
        array.recycle();
        if (resId == 0) return;
        // The view must be an ImageView, because any other view makes the cast throw
        // ClassCastException.
        Drawable d = v.getResources().getDrawable(resId);
        ((ImageView) v).setImageDrawable(d);
    }
}
