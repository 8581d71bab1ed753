package cn.torvavel.news.biz.core.glide;

import androidx.annotation.DrawableRes;

import cn.torvavel.news.biz.core.image.ImagePlaceholders;

/**
 * The drawable a picture shows while it loads.
 */
public final class ImagePlaceholder {

    private ImagePlaceholder() {
    }

    @DrawableRes
    public static int get() {
        return ImagePlaceholders.defaultPlaceholder();
    }
}
