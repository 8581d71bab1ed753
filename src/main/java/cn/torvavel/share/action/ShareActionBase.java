/*
 * Runs a single share: subclasses only supply the media through withMedia, and share() does the
 * rest. It builds a Umeng ShareAction for the chosen platform, attaches that media and forwards
 * each Umeng callback to the listener. The setters return T, the concrete subclass, so a chain can
 * still reach the subclass's own methods.
 */
package cn.torvavel.share.action;

import android.app.Activity;

import cn.torvavel.news.biz.core.share.ShareCallbacks;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * One share to one platform over Umeng's ShareAction, reporting to an OnShareListener.
 */
abstract class ShareActionBase<T extends ShareActionBase<T>> {

    protected final Activity activity;
    protected SHARE_MEDIA platform;
    protected ShareCallbacks.OnShareListener listener;

    ShareActionBase(Activity activity) {
        this.activity = activity;
    }

    /**
     * The cast holds because each subclass names itself as T.
     */
    @SuppressWarnings("unchecked")
    public T platform(SHARE_MEDIA platform) {
        this.platform = platform;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T callback(ShareCallbacks.OnShareListener listener) {
        this.listener = listener;
        return (T) this;
    }

    protected abstract void withMedia(ShareAction action);

    /**
     * The listener hears onPrepare and onCheckInstall before the share starts, then the four Umeng
     * events as they arrive. Each forward checks for a listener, so sharing without one still
     * works.
     */
    public void share() {
        if (listener != null) {
            listener.onPrepare(platform);
            listener.onCheckInstall(platform);
        }
        ShareAction action = new ShareAction(activity).setPlatform(platform);
        // Media is attached before share() ends the chain.
        withMedia(action);
        action.setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
                if (listener != null) listener.onStart(media);
            }

            @Override
            public void onResult(SHARE_MEDIA media) {
                if (listener != null) listener.onResult(media);
            }

            @Override
            public void onError(SHARE_MEDIA media, Throwable t) {
                if (listener != null) listener.onError(media, t);
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {
                if (listener != null) listener.onCancel(media);
            }
        }).share();
    }
}
