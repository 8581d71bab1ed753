/*
 * Adds feed ad loading and placement to the base news adapter. buildFeedAds requests a batch,
 * converts the results into ArticleBean items and stores them as pending. insertBindAds places
 * each pending ad at its slot and removes it from the pending list, so an ad whose slot lies past
 * the current end waits for a later call.
 */
package com.selrovel.daily.news.ui.adapter;

import android.app.Activity;

import cn.torvavel.news.biz.core.data.news.AdsChannelBean;
import cn.torvavel.news.biz.core.model.ArticleBean;

import com.selrovel.daily.ad.AdBatchLoader;
import com.selrovel.daily.ad.model.AdModel;
import com.selrovel.daily.ad.model.AdType;
import com.selrovel.daily.list.adapter.AdBeanConverter;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewsAdsAdapter extends NewsBaseAdapter {


    private List<ArticleBean> mAdList;
    private int adLoads;

    public void setAdList(List<ArticleBean> adList) {
        mAdList = adList;
    }

    public NewsAdsAdapter(List datas) {
        super(datas);
    }


    public void buildFeedAds(AdsChannelBean adChannels, Activity context) {
        if (adChannels == null || adChannels.getFeed() == null) return;
        // Each call bumps the counter, and the callback compares it with the value captured here,
        // so only the latest request's ads are used.
        int load = ++adLoads;
        AdBatchLoader.from(context).setIndexModels(adChannels.getFeed())
                .setAdType(AdType.FEED)
                .setDuration(2000).setBatchListener((models, failSlotIds) -> {
                    // A later first page asked for its own ads: this batch's would sit beside them.
                    if (load != adLoads) return;
                    List<ArticleBean> ads = new ArrayList<>();
                    for (AdModel model : models) {
                        ArticleBean bean = AdBeanConverter.toArticleBean(model);
                        // Models that the converter turns into null are dropped.
                        if (bean != null) ads.add(bean);
                    }
                    setAdList(ads);
                    insertBindAds();
                }).load();
    }

    public void insertBindAds() {


        if (mAdList != null && !mAdList.isEmpty() && datas != null) {
            Iterator<ArticleBean> iterator = mAdList.iterator();
            while (iterator.hasNext()) {
                ArticleBean adsItem = iterator.next();
                int targetIndex = insertItem(adsItem);
                // Ads placed here leave the pending list. The notify index adds the header count
                // to get the adapter position.
                if (targetIndex >= 0 && targetIndex < datas.size()) {
                    datas.add(targetIndex, adsItem);
                    iterator.remove();
                    notifyItemInserted(getHeaderCount() + targetIndex);
                }
            }
        }
    }

    private int insertItem(ArticleBean adsItem) {
        // adPosition is 1-based and counts every item except hidden articles. With adPosition 3
        // and a hidden article at index 1, the counted items are indices 0, 2 and 3, so the ad
        // goes in at index 3. Returns -1 when too few items are counted.
        int insertNo = adsItem.adPosition - 1;
        int insertIndex = 0;
        for (int i = 0; i < datas.size(); i++) {
            boolean isHiddenArticle = datas.get(i) instanceof ArticleBean ? !((ArticleBean) datas.get(i)).isVisible() : false;
            if (!isHiddenArticle) {
                if (insertIndex == insertNo) {
                    return i;
                }
                insertIndex++;
            }
        }
        return -1;
    }
}
