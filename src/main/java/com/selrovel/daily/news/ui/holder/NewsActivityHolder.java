/*
 * Binds one activity or topic card: a large picture, the title, a state badge, a date range, a
 * sign-up count for activities and a read count. The badge's text and background level depend on
 * the item's status. Topic items read their status and dates from the topic fields, and all other
 * items from the activity fields. Selecting the item marks the time view as selected, which
 * matches the read state set at bind time.
 */
package com.selrovel.daily.news.ui.holder;

import android.graphics.drawable.Drawable;
import android.support.annotation.IntegerRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.image.ImageOptions;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.daily.db.dao.ReadNewsHelper;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.news.bean.type.DocType;
import com.selrovel.daily.news.tools.NewsViewUtils;
import com.selrovel.daily.news.utils.time.TimeFormatter;

/**
 * 活动 / 专题
 */
public class NewsActivityHolder extends NewsBaseHolder {

    @BindView(R2.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.tv_enrol_num)
    TextView mTvEnrolNum;
    @BindView(R2.id.tv_activity_state)
    TextView mTvActivityState;
    @BindView(R2.id.tv_other)
    TextView mTvOther;

    public NewsActivityHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_news_activity);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData() {
        // With no article bound, the views keep whatever they showed before.
        if (article == null) {
            return;
        }
        ImageLoader.with(mIvPicture).load(article.urlByIndex(0)).apply(ImageOptions.largeImageOptions()).into(mIvPicture);

        int status;
        if (article.getDoc_type() == DocType.TOPIC) {
            status = article.getTopic_status();
        } else {
            status = article.getActivity_status();
        }

        // Status 1 or an announced list picks the ongoing level, and anything else picks the
        // finished level; this step is skipped if the view has no background.
        Drawable background = mTvActivityState.getBackground();
        if (background != null) {
            if (status == 1) {
                background.setLevel(getIntegerRes(R.integer.level_activity_doing));
            } else {
                if (article.isActivity_announced()) {
                    background.setLevel(getIntegerRes(R.integer.level_activity_doing));
                } else {
                    background.setLevel(getIntegerRes(R.integer.level_activity_done));
                }
            }
        }

        // A status outside 0 to 2 leaves the previous text in place.
        switch (status) {
            case 0:
                mTvActivityState.setText("未开始");
                break;
            case 1:
                mTvActivityState.setText("进行中");
                break;
            case 2:
                mTvActivityState.setText("已结束");
                break;
            default:
                break;
        }
        bindTitle(mTvTitle);
        mTvTime.setSelected(ReadNewsHelper.isRead(article.getId()));

        if (article.getDoc_type() == DocType.TOPIC) { // 专题
            mTvTime.setText(TimeFormatter.format(article.getTopic_start()) + "-" + TimeFormatter.format(article.getTopic_end()));
            mTvEnrolNum.setVisibility(View.GONE);

        } else { // 活动
            // This overrides the status text set above, so an ended activity whose list is out
            // shows the announced label with the ongoing background.
            if (article.isActivity_announced()) { // 名单已公布
                mTvActivityState.setText("名单公布");
            }
            mTvTime.setText(TimeFormatter.format(article.getActivity_start()) + "-" + TimeFormatter.format(article.getActivity_end()));

            int activityCount = article.getActivity_register_count();
            // The count is hidden when it is 0 or less, though its text is still set.
            mTvEnrolNum.setVisibility(activityCount <= 0 ? View.GONE : View.VISIBLE);
            mTvEnrolNum.setText(String.valueOf(activityCount) + "人参与");
            NewsViewUtils.updateStyle(mTvEnrolNum);
        }

        // Stays empty when there is no read count, which clears any text left from an earlier
        // bind.
        String otherText = "";
        if (!TextUtils.isEmpty(article.getRead_count_general())) {
            otherText += article.getRead_count_general();
        }

        mTvOther.setText(otherText);
    }

    /**
     * Reads an integer resource through the item view's context; here it supplies the drawable
     * levels.
     */
    private int getIntegerRes(@IntegerRes int id) {
        return itemView.getContext().getResources().getInteger(id);
    }

    @Override
    public void onViewSelected(View view, int position) {
        super.onViewSelected(view, position);
        mTvTime.setSelected(true);
    }

}
