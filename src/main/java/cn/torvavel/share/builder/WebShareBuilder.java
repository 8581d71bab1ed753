/*
 * Wraps a WebShareAction in setter-style methods; platform and listener are stored here and also
 * passed to the action. share() announces the launch before running the action, so that notice
 * precedes every event from the base share flow.
 */
package cn.torvavel.share.builder;

import android.app.Activity;

import cn.torvavel.news.biz.core.share.ShareCallbacks;
import cn.torvavel.share.action.WebShareAction;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Builder form of {@link WebShareAction}; tells the listener when the platform is launched.
 */
public class WebShareBuilder {

    private final WebShareAction action;
    private SHARE_MEDIA platform;
    /**
     * Kept so share() can announce the launch; the action gets the same listener for its own
     * events.
     */
    private ShareCallbacks.OnShareListener listener;

    public WebShareBuilder(Activity activity) {
        action = new WebShareAction(activity);
    }

    public WebShareBuilder setWeb(UMWeb web) {
        action.web(web);
        return this;
    }

    public WebShareBuilder setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        action.platform(platform);
        return this;
    }

    public WebShareBuilder setListener(ShareCallbacks.OnShareListener listener) {
        this.listener = listener;
        action.callback(listener);
        return this;
    }

    public void share() {
        if (listener != null) listener.onShareLaunched(platform);
        action.share();
    }
}
