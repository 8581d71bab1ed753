/*
 * Base for theme attributes: holds a target view and an attribute id and leaves it to subclasses
 * how the attribute is applied to the view.
 */
package com.selrovel.daily.news.theme.attr;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeAttr {
    protected View view;
    protected int attrId;
    protected int viewId;

    public ThemeAttr(View view, int attrId) {
        this.view = view;
        this.attrId = attrId;
    }

    /**
     * Only the view id is stored here and view stays null, so the subclasses' applyTheme does
     * nothing for such an instance.
     */
    public ThemeAttr(int viewId, int attrId) {
        this.viewId = viewId;
        this.attrId = attrId;
    }

    public abstract void applyTheme(Resources.Theme newTheme, int styleId);


    protected int resolveAttribute(Resources.Theme theme) {
        TypedValue typedValue = new TypedValue();
        // With reference resolution on, data holds the final value after any chain of references
        // is followed, for example the color int of a color attribute.
        theme.resolveAttribute(attrId, typedValue, true);
        return typedValue.data;
    }

    protected int getViewId() {
        // -1 stands for no view.
        return view != null ? view.getId() : -1;
    }

    protected boolean isViewMissing() {
        return view == null;
    }
}
