/*
 * RecommendNewsHeader is a list row holder that shows one VideoRecommendBean title, either after a
 * colored tag badge or after a small drawn bar. It collapses the row when there is nothing to
 * show. bindData always writes the text first and then sets the row height from the title and tag.
 * setTitleText builds a SpannableString with a single span: the bar image covers index 0, or a
 * badge covers the whole tag.
 */
package com.selrovel.daily.news.ui.holder.recommend;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.ui.span.TagBackgroundSpan;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.news.bean.VideoRecommendBean;
import com.selrovel.daily.news.ui.widget.span.TagImageSpan;

public class RecommendNewsHeader extends BaseRecyclerViewHolder {

    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    public RecommendNewsHeader(ViewGroup parent) {
        super(parent, R.layout.module_news_recommend_item_news_header);
        ButterKnife.bind(this,rootView);
    }

    public void bindData(VideoRecommendBean data) {
        setTitleText(mTvTitle,data);
        // The row collapses only when both title and tag are empty. A tag alone or a title alone
        // keeps it visible.
        if (TextUtils.isEmpty(data.getTitle()) && TextUtils.isEmpty(data.getTag())){
            setHeaderShown(false);
        }else {
            setHeaderShown(true);
        }
    }

    private void setTitleText(TextView textView,VideoRecommendBean data) {
        if (TextUtils.isEmpty(data.getTag())){
            // without a tag, a small red bar is drawn in front of the title
            float h = textView.getPaint().descent() - textView.getPaint().ascent();
            // The two leading spaces give the image span a character to replace at index 0, and
            // the second space stays as a gap before the title.
            String title = "  "+data.getTitle();
            String str = title;
            // The bar is 2dp wide and 60% of the font's ascent-to-descent height, truncated to
            // int. A 20px line gives a 12px bar.
            Bitmap iconBitmap = Bitmap.createBitmap(UIUtils.dip2px(2.0F), (int) (h * 0.6), Bitmap.Config.ARGB_4444);
            iconBitmap.eraseColor(Color.parseColor("#d12324"));
            SpannableString span = new SpannableString(str);
            span.setSpan(new TagImageSpan(rootView.getContext(), iconBitmap), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(span);
        } else {
            String tag = data.getTag();
            StringBuilder sb = new StringBuilder();
            sb.append(TextUtils.isEmpty(tag)?"":tag);
            sb.append(data.getTitle());
            // With a tag but no title, a trailing space is added, so the text runs one character
            // past the badge span. For example, tag "Hot" gives "Hot " with the span on 0..3.
            if (TextUtils.isEmpty(data.getTitle()) && !TextUtils.isEmpty(data.getTag())){
                sb.append(" ");
            }
            SpannableString span = new SpannableString(sb);
            int tag_len = tag.length();
            int tag_color = getTagColorRes(data.getTag_color());
            TagBackgroundSpan span1 = new TagBackgroundSpan(textView.getContext(),tag_color,3,1,3,1,0,3,11);
            span.setSpan(span1, 0, tag_len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(span);

        }
    }

    /**
     * Height 0 hides the row in place while it keeps its adapter position. Passing the params back
     * through setLayoutParams makes the change take effect. If the root view has no layout params,
     * nothing changes.
     */
    private void setHeaderShown(boolean isShown){
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        if (params != null) {
            params.height = isShown ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            rootView.setLayoutParams(params);
        }
    }

    /**
     * Code 0 or any unrecognised value maps to _d12324, 1 maps to _2a9fdd and 2 maps to _666666.
     */
    private int getTagColorRes(int color){
        if (color == 0){
            return R.color._d12324;
        } else if (color == 1) {
            return R.color._2a9fdd;
        }else if (color == 2) {
            return R.color._666666;
        }
        return R.color._d12324;
    }
}
