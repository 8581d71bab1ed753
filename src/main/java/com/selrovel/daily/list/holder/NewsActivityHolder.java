/*
 * Fills a list row for an activity or topic item with a cover image, a status tag, the title, a
 * date range and a participant count. The doc type chooses which fields are read. Type 6 uses the
 * topic status and dates and hides the count, and other types use the activity fields. For type 7,
 * a published name list overrides the status. The tag's text and its background drawable level are
 * set together, with the level read from integer resources. The time view's selected state marks
 * items already read, and a click marks the item read at once.
 */
package com.selrovel.daily.list.holder;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntegerRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.utils.GlideLoadUtilKt;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;
import com.selrovel.daily.list.utils.TextFormatUtils;
import com.selrovel.daily.list.utils.TextViewUtils;

import app.db.dao.ReadNewsDao;

/**
 * Description : 活动-样式
 */

public class NewsActivityHolder extends SuperNewsHolder {

    @BindView(R2.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R2.id.tv_title)
    TextView  mTvTitle;
    @BindView(R2.id.tv_time)
    TextView  mTvTime;
    @BindView(R2.id.tv_enrol_num)
    TextView  mTvEnrolNum;
    @BindView(R2.id.tv_activity_state)
    TextView  mTvActivityState;
    @BindView(R2.id.tv_other)
    TextView  mTvOther;

    public NewsActivityHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_news_activity);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Reads an integer resource through the item view's context; used here to get drawable levels.
     */
    private int getIntegerRes(@IntegerRes int levelRes) {
        return itemView.getContext().getResources().getInteger(levelRes);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void bindView() {
        // With no data, the row keeps whatever the previous bind left in it.
        if (mData == null) return;

        // The first image URL is loaded only when the helper accepts the view's context; otherwise
        // the old picture stays.
        if (!GlideLoadUtilKt.isGlideContextInvalid(mIvPicture.getContext())) {
            ImageLoader.withView(mIvPicture).load(mData.urlByIndex(0)).apply(ImageOptions.defaults())
                    .into(mIvPicture);
        }
        // Type 6 takes its status from the topic field, and every other type takes it from the
        // activity field.
        int status = mData.getDoc_type() == 6 ?
                     mData.getTopic_status() : mData.getActivity_status();
        String stString = "";
        int level = 0;
        // Type 7 with an announced list takes precedence over the status switch below.
        if(mData.getDoc_type() == 7 && mData.isActivity_announced()){
            level = getIntegerRes(R.integer.level_activity_nameList);
            stString = "\u540d\u5355\u516c\u5e03";
        }else {
            // Statuses 0, 1 and 2 each map to a label and a level; any other value leaves the
            // label empty, which hides the tag below.
            switch (status) {
                case 0:
                    stString = "\u9884\u70ed";
                    level = getIntegerRes(R.integer.level_activity_preview);
                    break;
                case 1:
                    stString = "\u8fdb\u884c\u4e2d";
                    level = getIntegerRes(R.integer.level_activity_doing);
                    break;
                case 2:
                    stString = "\u5df2\u7ed3\u675f";
                    level = getIntegerRes(R.integer.level_activity_done);
                    break;
                default:
                    break;
            }
        }
        if (TextUtils.isEmpty(stString)) {
            mTvActivityState.setVisibility(View.GONE);
        } else {
            mTvActivityState.setVisibility(View.VISIBLE);
            mTvActivityState.setText(stString);
        }
        Drawable drawableBgTag = mTvActivityState.getBackground();
        // The level is applied only when a status matched, letting a level-based background such
        // as a level-list pick its state.
        if (drawableBgTag != null && level != 0) {
            drawableBgTag.setLevel(level);
        }

        //设置文章标题
        bindTitle(mTvTitle);
        //根据阅读记录显示已阅读
        mTvTime.setSelected(ReadNewsDao.hasRecord(mData.getId()));

        // Both branches format the range as start, a dash, then end, each date in slash form.
        if(mData.getDoc_type() == 6) {
            //设置文章时间
            mTvTime.setText(String.format("%s-%s",
                                          TextFormatUtils.formatSlashDate(mData.getTopic_start()),
                                          TextFormatUtils.formatSlashDate(mData.getTopic_end())));
            //设置参与人数
            mTvEnrolNum.setVisibility(View.GONE);

        }else {
            //设置文章时间
            mTvTime.setText(String.format("%s-%s",
                                          TextFormatUtils.formatSlashDate(mData.getActivity_start()),
                                          TextFormatUtils.formatSlashDate(mData.getActivity_end())));
            //设置参与人数
            int activity_register_count = mData.getActivity_register_count();
            // A count of 0 or less hides the view, though its text is still set; for example 25
            // becomes "25" plus the fixed suffix.
            mTvEnrolNum.setVisibility(activity_register_count <= 0 ? View.GONE : View.VISIBLE);
            mTvEnrolNum.setText(String.valueOf(activity_register_count) + "\u4eba\u53c2\u4e0e");
            TextViewUtils.applyStyle(mTvEnrolNum);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Marks the item read right after the base click handling, which matches the ReadNewsDao
        // check in bindView.
        super.onItemClick(view, position);
        mTvTime.setSelected(true);
    }
}
