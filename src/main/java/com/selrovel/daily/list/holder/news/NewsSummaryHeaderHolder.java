/*
 * Shows a summary line in a header row and resizes its text container to fit that line. The
 * container's width from the inflated layout is kept as the base. Each setSummary call measures
 * the new text and sets the container either to the base or to the text width plus 80 pixels.
 */
package com.selrovel.daily.list.holder.news;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrovel.core.recycleView.HeaderItemHolder;
import com.selrovel.daily.list.R;

public class NewsSummaryHeaderHolder extends HeaderItemHolder {

    ViewGroup mTextContainer;

    TextView mTv;

    /**
     * Read once from the layout params at construction. Every later resize starts from this value,
     * so repeated setSummary calls never build on an earlier widened width.
     */
    int mContainerBaseWidth;//自适应宽度初始宽度

    public NewsSummaryHeaderHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_recommend_summary_header);
        ButterKnife.bind(this, itemView);
        mTv = (TextView) itemView.findViewById(R.id.tv);
        mTextContainer = itemView.findViewById(R.id.rl_text_container);
        mContainerBaseWidth = mTextContainer.getLayoutParams().width;
    }

    /**
     * 调整文字容器宽度
     */
    private void adjustContainerWidth(String text) {
        float width = mTv.getPaint().measureText(text);
        // With a base of 300, text measuring 200 is under 220, so the container stays 300. Text
        // measuring 250 gives 300 + (250 - 300 + 80) = 330, which is the text width plus 80.
        if (width < mContainerBaseWidth - 40 * 2) {
            //文字宽度小于基础宽度减去左右边距，设置为基础宽度
            mTextContainer.getLayoutParams().width = mContainerBaseWidth;
            mTextContainer.requestLayout();
        } else {
            //容器宽度 = 基础宽度 + （文字宽度 - 基础宽度）+ 左右边距
            mTextContainer.getLayoutParams().width = mContainerBaseWidth + (int) (width - mContainerBaseWidth + 40 * 2);
            mTextContainer.requestLayout();
        }
    }

    public void setSummary(String summary) {
        mTv.setText(summary);
        adjustContainerWidth(summary);
    }
}
