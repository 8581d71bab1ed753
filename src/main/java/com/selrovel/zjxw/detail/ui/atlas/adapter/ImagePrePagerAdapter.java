/*
 * Pages through an album's images with one fragment per page, and can replace the last page with a
 * related news fragment.
 */
package com.selrovel.zjxw.detail.ui.atlas.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.torvavel.news.biz.core.data.news.DraftDetailBean;

import com.selrovel.zjxw.detail.ui.atlas.DetailImagePreviewFragment;
import com.selrovel.zjxw.detail.ui.atlas.ImageMoreFragment;

public class ImagePrePagerAdapter extends FragmentStatePagerAdapter {

    private DraftDetailBean draftDetail;

    public ImagePrePagerAdapter(FragmentManager manager,DraftDetailBean draftDetail) {
        super(manager);
        this.draftDetail=draftDetail;
    }

    @Override
    public int getCount() {
        // With no draft detail the pager reports zero pages.
        return draftDetail==null?0:draftDetail.getArticle().getAlbum_image_count();
    }

    @Override
    public Fragment getItem(int position) {
        // Example: with 5 images and a non-empty related list, positions 0 to 3 show previews and
        // position 4 shows ImageMoreFragment. With a single image, that page stays a preview.
        if (draftDetail.getArticle().getRelated_news() != null
                && draftDetail.getArticle().getRelated_news().size() > 0
                && draftDetail.getArticle().getAlbum_image_count()>1 && position == draftDetail.getArticle().getAlbum_image_count() - 1)//多张图片且最后一张显示更多新闻
            return ImageMoreFragment.newInstance(draftDetail);
        else {
            // Each preview gets the article, the image url at this position, true and the
            // article's mlf id.
            return DetailImagePreviewFragment.newInstance(draftDetail.getArticle(), draftDetail.getArticle().getAlbum_image_list().get(position).getImage_url(),
                    true, draftDetail.getArticle().getMlf_id());
        }
    }
}
