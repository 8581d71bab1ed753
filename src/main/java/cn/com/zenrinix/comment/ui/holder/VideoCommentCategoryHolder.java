/*
 * Shows a video comment category header with a name and a formatted count. The constructor
 * inflates the header layout and binds its two text views, and bindView fills them from the
 * current data bean.
 */
package cn.com.zenrinix.comment.ui.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.zenrinix.comment.R;
import cn.com.zenrinix.comment.R2;
import cn.torvavel.news.biz.core.data.comment.NewsCommentCategoryBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.utils.DensityUtils;

public class VideoCommentCategoryHolder extends BaseRecyclerViewHolder<NewsCommentCategoryBean> {

    @BindView(R2.id.tv_hot)
    TextView mTvHot;
    @BindView(R2.id.tv_comment_num)
    TextView mTvNum;

    public VideoCommentCategoryHolder(ViewGroup parent) {
        super(DensityUtils.inflate(R.layout.module_comment_video, parent, false));
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView() {
        mTvHot.setText(mData.getName());
        mTvNum.setText(formatCount(mData.getCount()));
    }

    /**
     * Caps large counts and hides non-positive ones. For example, 120000 gives "99999+", 42 gives
     * "42", and 0 or a negative count gives an empty string.
     */
    private String formatCount(int count) {
        String countText;
        if (count > 99999) {
            countText = "99999+";
        } else {
            // The conditional mixes an int and a String, so it yields an Object and String.valueOf
            // prints either the number or the empty text.
            countText = String.valueOf(count > 0 ? count : "");
        }
        return countText;

    }
}
