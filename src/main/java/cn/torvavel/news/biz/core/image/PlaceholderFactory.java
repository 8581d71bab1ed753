package cn.torvavel.news.biz.core.image;

import androidx.annotation.DrawableRes;

/**
 * The drawable a picture shows while it loads.
 */
public final class PlaceholderFactory {

    private PlaceholderFactory() {
    }

    @DrawableRes
    public static int create() {
        return ImagePlaceholders.defaultPlaceholder();
    }
}
