/*
 * Supplies an image as the media for the base share flow. withMedia passes whatever image is held
 * when share() runs, so set it first.
 */
package cn.torvavel.share.action;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;

/**
 * Shares an image to one platform.
 */
public class ImageShareAction extends ShareActionBase<ImageShareAction> {

    private UMImage image;

    public ImageShareAction(Activity activity) {
        super(activity);
    }

    public ImageShareAction image(UMImage image) {
        this.image = image;
        return this;
    }

    @Override
    protected void withMedia(ShareAction action) {
        action.withMedia(image);
    }
}
