/*
 * Wraps an ImageShareAction in setter-style methods, forwarding each value to it while keeping its
 * own copy of platform and listener. share() first reports onShareLaunched for that platform and
 * then runs the action. The listener therefore hears of the launch before prepare, the install
 * check and the platform's events.
 */
package cn.torvavel.share.builder;

import android.app.Activity;

import cn.torvavel.news.biz.core.share.ShareCallbacks;
import cn.torvavel.share.action.ImageShareAction;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Builder form of {@link ImageShareAction}; tells the listener when the platform is launched.
 */
public class ImageShareBuilder {

    private final ImageShareAction action;
    /**
     * This copy is kept only to pass to onShareLaunched; the action holds its own.
     */
    private SHARE_MEDIA platform;
    private ShareCallbacks.OnShareListener listener;

    public ImageShareBuilder(Activity activity) {
        action = new ImageShareAction(activity);
    }

    public ImageShareBuilder setImage(UMImage image) {
        action.image(image);
        return this;
    }

    public ImageShareBuilder setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        action.platform(platform);
        return this;
    }

    public ImageShareBuilder setListener(ShareCallbacks.OnShareListener listener) {
        this.listener = listener;
        action.callback(listener);
        return this;
    }

    public void share() {
        if (listener != null) listener.onShareLaunched(platform);
        action.share();
    }
}
