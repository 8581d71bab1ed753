/*
 * Sends favourite or unfavourite requests and reports the outcome with a toast. When a
 * ShowHideCallback is given, it gets onHide on success and onShow on error. collectFavorite is the
 * variant without a callback.
 */
package cn.torvavel.news.biz.core.utils;

import cn.torvavel.news.biz.core.callback.ShowHideCallback;
import cn.torvavel.news.biz.core.model.FavoriteResponse;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;
import cn.torvavel.news.biz.core.toast.ToastUtil;

import com.selrovel.core.utils.DensityUtils;

public class FavoriteUtils {

    public static void collectFavorite(final boolean collect, String id, String url_scheme) {
        updateFavorite(collect, id, url_scheme, null);
    }

    /**
     * 收藏或取消收藏，结果通过 callback 回调
     */
    public static void updateFavorite(final boolean collect, String id, String url_scheme, final ShowHideCallback callback) {
        new PostFormRequest<FavoriteResponse>(new EmptyLoadCallback<FavoriteResponse>() {
            @Override
            public void onSuccess(FavoriteResponse data) {
                ToastUtil.showTextToast(DensityUtils.getContext(), collect ? "收藏成功" : "取消收藏成功");
                if (callback != null) {
                    callback.onHide();
                }
            }

            @Override
            public void onError(String message, int code) {
                // The base error handling runs first. The server message is then toasted and the
                // callback is told to show again.
                super.onError(message, code);
                ToastUtil.showTextToast(DensityUtils.getContext(), message);
                if (callback != null) {
                    callback.onShow();
                }
            }
        }) {
            @Override
            public void onSetupParams(Object... params) {
                // The parameters arrive in the order passed to exe(id, collect, url_scheme).
                // "action" therefore carries the collect boolean.
                put("id", params[0]);
                put("action", params[1]);
                put("url_scheme", params[2]);
            }

            @Override
            public String getApi() {
                return "/api/favorite/collect";
            }
        }.exe(id, collect, url_scheme);
    }
}
