/*
 * Applies the attribute's resolved color as a view's text color, directly on a TextView and
 * through a reflective setTextColor call on any other view.
 */
package com.selrovel.daily.news.theme.attr;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import cn.torvavel.news.biz.core.utils.ReflectUtils;

public class TextColorAttr extends ThemeAttr {

    public TextColorAttr(View view, int attrId) {
        super(view, attrId);
    }

    public TextColorAttr(int viewId, int attrId) {
        super(viewId, attrId);
    }

    @Override
    public void applyTheme(Resources.Theme newTheme, int styleId) {
        View v = view;
        if (v == null) return;
        if (v instanceof TextView) {
            ((TextView) v).setTextColor(resolveAttribute(newTheme));
        } else {
            try {
                // Any failure of the reflective call, such as a view with no matching method, is
                // caught and printed, so that view keeps its color and the remaining attributes
                // are still applied.
                ReflectUtils.invokeMethodInferTypes(v.getClass(), view, "setTextColor", resolveAttribute(newTheme));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
