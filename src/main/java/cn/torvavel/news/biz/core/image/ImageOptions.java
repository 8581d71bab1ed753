/*
 * Builds Glide RequestOptions from two private recipes: cropped(), which fills the view by
 * centre-cropping, and fitted(), which scales the whole picture to fit inside the view. Both
 * recipes set the same placeholder and error drawable. Each public method builds a new
 * RequestOptions on every call, so a caller can change its result without affecting anyone else,
 * and the public names only choose between the two recipes.
 */
package cn.torvavel.news.biz.core.image;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;

import cn.torvavel.news.biz.core.R;

/**
 * The Glide options the app's image views load with: a grey placeholder and error image, cropped
 * to fill list pictures and fitted for banners, pop-ups and ads.
 */
public class ImageOptions {

    /**
     * Has no state, and every method is static, so getInstance only gives object-style access to
     * them.
     */
    private static final ImageOptions INSTANCE = new ImageOptions();

    public static ImageOptions getInstance() {
        return INSTANCE;
    }

    /**
     * CenterCrop scales until both sides cover the view, then cuts off the overflow. For example,
     * a 400x200 picture in a 100x100 view is scaled by 0.5 to 200x100, and its middle 100x100 is
     * kept.
     */
    private static RequestOptions cropped() {
        return new RequestOptions()
                .placeholder(R.drawable.module_biz_image_placeholder)
                .error(R.drawable.module_biz_image_placeholder)
                .transform(new CenterCrop());
    }

    /**
     * FitCenter scales until the whole picture fits. For example, a 400x200 picture in a 100x100
     * view becomes 100x50, and nothing is cut off.
     */
    private static RequestOptions fitted() {
        return new RequestOptions()
                .placeholder(R.drawable.module_biz_image_placeholder)
                .error(R.drawable.module_biz_image_placeholder)
                .transform(new FitCenter());
    }

    public static RequestOptions defaultOptions() {
        return cropped();
    }

    public static RequestOptions get() {
        return cropped();
    }

    public static RequestOptions defaults() {
        return cropped();
    }

    public static RequestOptions getDefault() {
        return cropped();
    }

    public static RequestOptions getDefaultOptions() {
        return cropped();
    }

    public static RequestOptions smallImageOptions() {
        return cropped();
    }

    public static RequestOptions largeImageOptions() {
        return cropped();
    }

    public static RequestOptions forLarge() {
        return cropped();
    }

    public static RequestOptions forTopic() {
        return cropped();
    }

    public static RequestOptions subject() {
        return cropped();
    }

    public static RequestOptions newsItem() {
        return cropped();
    }

    public static RequestOptions bannerImageOptions() {
        return fitted();
    }

    public static RequestOptions popupImageOptions() {
        return fitted();
    }

    public static RequestOptions getAdOptions() {
        return fitted();
    }

    public static RequestOptions getBumperOptions() {
        return fitted();
    }
}
