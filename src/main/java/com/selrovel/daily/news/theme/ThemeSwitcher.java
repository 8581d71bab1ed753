/*
 * Collects theme attributes for views in an activity through Builder. On apply, it switches the
 * activity to a new style and has each collected attribute re-apply itself from the activity's
 * theme. Views are looked up when an add method is called, so the layout must already be set.
 * apply can be called any number of times after build.
 */
package com.selrovel.daily.news.theme;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selrovel.daily.news.theme.attr.BackgroundColorAttr;
import com.selrovel.daily.news.theme.attr.BackgroundDrawableAttr;
import com.selrovel.daily.news.theme.attr.ImageDrawableAttr;
import com.selrovel.daily.news.theme.attr.TextColorAttr;
import com.selrovel.daily.news.theme.attr.ThemeAttr;

import java.util.HashSet;
import java.util.Set;

/**
 * 切换主题时，为已登记的各个View重新应用对应的主题属性。
 */
public final class ThemeSwitcher {

    /**
     * The switcher keeps no state of its own and apply delegates to this builder, so add calls
     * made on the same builder after build also affect this switcher.
     */
    Builder builder;

    private ThemeSwitcher(Builder builder) {
        this.builder = builder;
    }

    public void apply(int themeId) {
        builder.setTheme(themeId);
    }

    public static class Builder {
        Activity activity;
        /**
         * The attribute classes define no equals, so entries are compared by identity. Adding the
         * same view and attribute twice keeps both, and the order in which they are applied is
         * unspecified.
         */
        Set<ThemeAttr> attrs = new HashSet<>();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * The fragment must be attached here, since its activity is read only once, at
         * construction.
         */
        public Builder(Fragment fragment) {
            this.activity = fragment.getActivity();
        }

        private View findView(int resId) {
            return activity.findViewById(resId);
        }

        private void applyAttrs(int styleId) {
            Resources.Theme theme = activity.getTheme();
            for (ThemeAttr a : attrs) {
                a.applyTheme(theme, styleId);
            }
        }

        /**
         * 背景色
         */
        public Builder addBackgroundColor(int viewId, int attrId) {
            ThemeAttr attr = new BackgroundColorAttr(findView(viewId), attrId);
            attrs.add(attr);
            return this;
        }

        public Builder addBackgroundDrawable(int viewId, int attrId) {
            ThemeAttr attr = new BackgroundDrawableAttr(findView(viewId), attrId);
            attrs.add(attr);
            return this;
        }

        public ThemeSwitcher build() {
            return new ThemeSwitcher(this);
        }

        /**
         * The style is set first so that getTheme in applyAttrs returns the updated theme the
         * attributes resolve against.
         */
        protected void setTheme(int styleId) {
            activity.setTheme(styleId);
            applyAttrs(styleId);
        }

        public Builder addAttr(ThemeAttr attr) {
            attrs.add(attr);
            return this;
        }

        public Builder addImageDrawable(int viewId, int attrId) {
            ThemeAttr attr = new ImageDrawableAttr(findView(viewId), attrId);
            attrs.add(attr);
            return this;
        }

        public Builder addTextColor(int viewId, int attrId) {
            ThemeAttr textAttr = new TextColorAttr(findView(viewId), attrId);
            attrs.add(textAttr);
            return this;
        }
    }
}
