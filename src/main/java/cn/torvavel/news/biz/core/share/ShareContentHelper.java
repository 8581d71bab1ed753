/*
 * Turns an UmengShareBean into Umeng share media. buildWebMedia makes a web link whose title,
 * thumbnail and description come from the bean. Where the bean has none, it falls back to the app
 * icon and a default text, which a cached channel's own share picture or summary can override.
 * buildImageMedia picks the first image source the bean has.
 */
package cn.torvavel.news.biz.core.share;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.db.ChannelCache;

import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.ImageUtils;
import com.selrovel.daily.db.bean.ChannelBean;

/**
 * 构建分享内容
 */

public class ShareContentHelper {


    public static UMWeb buildWebMedia(@NonNull UmengShareBean bean) {
        UMWeb web = new UMWeb(bean.getTargetUrl());

        //标题
        if (!TextUtils.isEmpty(bean.getTitle())) {
            web.setTitle(bean.getTitle());
        }
        //设置缩略图
        if (!TextUtils.isEmpty(bean.getImgUri())) {
            String picUrl = bean.getImgUri();
            if (picUrl.contains("?w=") || picUrl.contains("?width=")) picUrl = picUrl.split("[?]")[0];
            web.setThumb(new UMImage(DensityUtils.getContext(), picUrl));
        } else {
            web.setThumb(new UMImage(DensityUtils.getContext(), R.mipmap.ic_share));

            //频道自定义分享图
            if (bean.getChannelId() != null) {
                String execChannelParam = bean.getChannelId();
                if (!TextUtils.isEmpty(execChannelParam)) {
                    ChannelBean channelBean = ChannelCache.get().getChannelFromId(execChannelParam);
                    if (channelBean != null && !TextUtils.isEmpty(channelBean.getCustom_share_pic_url())) {
                        web.setThumb(new UMImage(DensityUtils.getContext(), channelBean.getCustom_share_pic_url()));
                    }
                }
            }
        }

        //内容
        if (!TextUtils.isEmpty(bean.getTextContent())) {
            web.setDescription(bean.getTextContent());
        } else {
            web.setDescription(DensityUtils.getString(R.string.module_core_share_content_from));

            //频道自定义分享内容
            if (bean.getChannelId() != null) {
                String execChannelParam = bean.getChannelId();
                if (!TextUtils.isEmpty(execChannelParam)) {
                    ChannelBean channelBean = ChannelCache.get().getChannelFromId(execChannelParam);
                    if (channelBean != null && !TextUtils.isEmpty(channelBean.getCustom_share_summary())) {
                        web.setDescription(channelBean.getCustom_share_summary());
                    }
                }
            }
        }
        return web;
    }

    public static UMImage buildImageMedia(@NonNull UmengShareBean bean) {
        UMImage image;

        // Sources are tried in this order: bitmap, image URI, then a non-zero resource ID. Each
        // result uses SCALE compression. Null means the bean has no image.
        if (bean.getBimtap() != null) {
            image = new UMImage(DensityUtils.getContext(), bean.getBimtap());
            image.compressStyle = UMImage.CompressStyle.SCALE;
            return image;
        }

        if (!TextUtils.isEmpty(bean.getImgUri())) {
            image = new UMImage(DensityUtils.getContext(), bean.getImgUri());
            image.compressStyle = UMImage.CompressStyle.SCALE;
            return image;
        }

        if (bean.getPicId() != 0) {
            image = new UMImage(DensityUtils.getContext(), ImageUtils.fromResource(bean.getPicId()));
            image.compressStyle = UMImage.CompressStyle.SCALE;
            return image;
        }

        return null;
    }
}
