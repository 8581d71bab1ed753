/*
 * Supplies a web page as the media for the base share flow; the page given through web() is
 * attached when share() runs.
 */
package cn.torvavel.share.action;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web page to one platform.
 */
public class WebShareAction extends ShareActionBase<WebShareAction> {

    private UMWeb web;

    public WebShareAction(Activity activity) {
        super(activity);
    }

    public WebShareAction web(UMWeb web) {
        this.web = web;
        return this;
    }

    @Override
    protected void withMedia(ShareAction action) {
        action.withMedia(web);
    }
}
