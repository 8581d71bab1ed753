/*
 * Header holder that shows a "related news for keyword" title, with the keyword shortened to five
 * characters, and can collapse itself to zero height.
 */
package com.selrovel.daily.search.widget;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovel.core.recycleView.HeaderItemHolder;
import com.selrovel.daily.search.R;

public class TextHeader extends HeaderItemHolder {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public TextHeader(ViewGroup parent) {
        super(parent, R.layout.module_search_header_text);
        ButterKnife.bind(this, itemView);
    }

    public void setKeyword(String keyword) {
        // `keyword` must be non-null. For example, "abcdefgh" is shown as "abcde...", and shorter
        // keywords are unchanged.
        if (keyword.length() > 5) {
            keyword = keyword.substring(0, 5) + "...";
        }
        tvTitle.setText("找到“" + keyword + "”" + "的相关新闻");
    }

    /**
     * Zero height hides the header while it keeps its slot in the list. Without layout params yet,
     * the call changes nothing.
     */
    public void setContainerVisible(boolean isVisible) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = isVisible ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        itemView.setLayoutParams(params);
        itemView.requestLayout();
    }


}
