/*
 * Runs through the Handler post in RankResponseCallback and applies a successful rank to the page.
 * It toasts the response text, marks the bound article as ranked, and relabels the rank button
 * "拉票" so the next tap takes the share path. It then broadcasts the column id with delta_count.
 */
package com.selrovel.zjxw.detail.ui.topbar;

import cn.torvavel.news.biz.core.model.PromoteResponse;
import cn.torvavel.news.biz.core.utils.AppFeatureUtils;
import cn.torvavel.news.biz.core.toast.ToastUtil;

class RankSuccessTask implements Runnable {
    final RankResponseCallback callback;
    final PromoteResponse response;

    RankSuccessTask(RankResponseCallback callback, PromoteResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        ToastUtil.showTextToast(this.callback.context, this.response.toast);
        this.callback.holder.draft.getArticle().setRank_hited(true);
        this.callback.holder.rankActionView.setText("拉票");
        AppFeatureUtils.sendHitRankBroadcast(this.callback.context, this.callback.columnId, this.response.delta_count);
    }
}
