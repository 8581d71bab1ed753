/*
 * Gives Glide a drawable resource id for each kind of picture, one static method per kind. All six
 * methods return the same module_biz_image_placeholder drawable, so changing the picture for one
 * kind means editing only that kind's method.
 */
package cn.torvavel.news.biz.core.image;

import androidx.annotation.DrawableRes;

import cn.torvavel.news.biz.core.R;

/**
 * The drawables Glide requests show while loading and on failure, by kind of picture.
 */
public final class GlideOptions {

    /**
     * Private so that the class is used only through its static methods.
     */
    private GlideOptions() {
    }

    @DrawableRes
    public static int getDefault() {
        return R.drawable.module_biz_image_placeholder;
    }

    @DrawableRes
    public static int defaultPlaceholder() {
        return R.drawable.module_biz_image_placeholder;
    }

    @DrawableRes
    public static int defaultImage() {
        return R.drawable.module_biz_image_placeholder;
    }

    @DrawableRes
    public static int defaultOptions() {
        return R.drawable.module_biz_image_placeholder;
    }

    @DrawableRes
    public static int subject() {
        return R.drawable.module_biz_image_placeholder;
    }

    @DrawableRes
    public static int newsItem() {
        return R.drawable.module_biz_image_placeholder;
    }
}
