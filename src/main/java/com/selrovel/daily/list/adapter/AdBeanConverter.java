/*
 * Turns an ad model into the two list models the feed shows: an article row and a focus (carousel)
 * item. Both mark the result as an ad and keep the source model on it. The article form picks its
 * layout from the ad type string and may return null, while the focus form always returns an item.
 */
package com.selrovel.daily.list.adapter;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.FocusBean;

import com.selrovel.daily.ad.model.AdModel;

import java.util.ArrayList;
import java.util.List;

public class AdBeanConverter {

    /**
     * Builds an article row for an ad. The switch on the type decides list_style (and doc_type for
     * video). A null type skips the switch and leaves the bean's default style. An unknown type
     * returns null, so callers must handle null.
     */
    public static ArticleBean toArticleBean(AdModel filedAdModel) {
        ArticleBean articleBean = new ArticleBean();
        articleBean.setVisible(true);
        articleBean.isAd = true;
        articleBean.adModel = filedAdModel;
        // Example: "Video" sets doc_type 9 and list_style 4, the same style as "BigImgAndTitle";
        // "Title" gives style 1.
        if (filedAdModel.getType() != null) {
            switch (filedAdModel.getType()) {
                case "ImgAndTitle":
                    articleBean.setList_style(2);
                    break;
                case "BigImgAndTitle":
                    articleBean.setList_style(4);
                    break;
                case "ThreeImgAndTitle":
                    articleBean.setList_style(3);
                    break;
                case "Title":
                    articleBean.setList_style(1);
                    break;
                case "Video":
                    articleBean.setDoc_type(9);
                    articleBean.setList_style(4);
                    break;
                default:
                    return null;
            }
        }
        articleBean.setUrl(filedAdModel.getClickRouteUrl());
        articleBean.setVideo_url(filedAdModel.getAnimationUrl());
        // Always holds three entries, one per image slot, even when some of the ad's image URLs
        // are null.
        List<String> pics = new ArrayList<>();
        pics.add(filedAdModel.getImageUrlOne());
        pics.add(filedAdModel.getImageUrlTwo());
        pics.add(filedAdModel.getImageUrlThreen());
        articleBean.setList_pics(pics);
        articleBean.setList_title(filedAdModel.getTitle());
        articleBean.adPosition = filedAdModel.getPosition();
        articleBean.adTag = filedAdModel.getLabel();
        return articleBean;
    }

    public static FocusBean toFocusBean(AdModel filedAdModel) {
        FocusBean focusBean = new FocusBean();
        focusBean.setTitle(filedAdModel.getTitle());
        focusBean.setUrl(filedAdModel.getClickRouteUrl());
        focusBean.setImage_url(filedAdModel.getImageUrlOne());
        focusBean.isAd = true;
        focusBean.adModel = filedAdModel;
        // The slot id goes through Long.valueOf before String.valueOf, so the focus id is a plain
        // decimal number; slot-id text that is not a number makes Long.valueOf throw
        // NumberFormatException.
        focusBean.setId(String.valueOf(Long.valueOf(filedAdModel.getSlotId())));
        focusBean.adTag = filedAdModel.getLabel();
        return focusBean;
    }

}
