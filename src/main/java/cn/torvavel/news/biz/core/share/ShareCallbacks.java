/*
 * Groups the listener that share steps report to. The class itself is never instantiated.
 * Implementers must handle the result, error and cancel outcomes and may override any of the
 * intermediate steps, which do nothing by default.
 */
package cn.torvavel.news.biz.core.share;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Share progress as the share actions and builders report it.
 */
public final class ShareCallbacks {

    /**
     * The private constructor keeps the class a holder for its nested interface only.
     */
    private ShareCallbacks() {
    }

    /**
     * Only the last three methods are abstract; every other callback has an empty default body.
     */
    public interface OnShareListener {

        default void onPrepare(SHARE_MEDIA platform) {
        }

        default void onCheckInstall(SHARE_MEDIA platform) {
        }

        default void onShareLaunched(SHARE_MEDIA platform) {
        }

        default void onLaunch(SHARE_MEDIA platform) {
        }

        default void onStart(SHARE_MEDIA platform) {
        }

        default void onMessage(SHARE_MEDIA platform, String message) {
        }

        default void onShareMessage(SHARE_MEDIA platform, String message) {
        }

        default void onShared(SHARE_MEDIA platform) {
        }

        default void onClientMissing(SHARE_MEDIA platform) {
        }

        default void onFavorite(SHARE_MEDIA platform) {
        }

        default void onLike(SHARE_MEDIA platform) {
        }

        default void onReturn(SHARE_MEDIA platform) {
        }

        default void onFinish(SHARE_MEDIA platform) {
        }

        /**
         * Together with onError and onCancel, these are the outcomes every implementer must
         * handle.
         */
        void onResult(SHARE_MEDIA platform);

        void onError(SHARE_MEDIA platform, Throwable throwable);

        void onCancel(SHARE_MEDIA platform);
    }
}
