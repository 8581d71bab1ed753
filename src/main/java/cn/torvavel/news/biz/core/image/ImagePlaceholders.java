package cn.torvavel.news.biz.core.image;

import cn.torvavel.news.biz.core.R;

/**
 * The drawable shown while an image loads and when it fails.
 */
public final class ImagePlaceholders {

    private ImagePlaceholders() {
    }

    public static int defaultPlaceholder() {
        return R.drawable.module_biz_image_placeholder;
    }
}
