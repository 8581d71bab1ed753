package cn.torvavel.news.biz.core.image;

import com.bumptech.glide.request.RequestOptions;

/**
 * The Glide options of list pictures.
 */
public final class ImageOptionsFactory {

    private ImageOptionsFactory() {
    }

    public static RequestOptions create() {
        return ImageOptions.defaultOptions();
    }
}
