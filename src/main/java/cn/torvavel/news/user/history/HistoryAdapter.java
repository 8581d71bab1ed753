/*
 * Lists browsing-history entries, one text row each, inflated from history_item. When an entry has
 * a type, the type text is put in front of the title and drawn as a rounded badge. The badge span
 * covers only those leading characters. Ad entries get a different badge colour from all other
 * types.
 */
package cn.torvavel.news.user.history;

import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.span.RoundedTextSpan;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.core.utils.StringUtils;

import java.util.List;

public class HistoryAdapter extends BaseRecyclerAdapter<HistoryResponse.DataBean.LocalListBean> {
    /**
     * The raw List is accepted as is; its elements are only read back as history entries when rows
     * bind.
     */
    public HistoryAdapter(List mData) {
        super(mData);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false);
        return new HistoryViewHolder(inflate);
    }

    static class HistoryViewHolder extends BaseRecyclerViewHolder<HistoryResponse.DataBean.LocalListBean> {
        @BindView(R2.id.history_title_name)
        TextView mTitleName;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView() {
            HistoryResponse.DataBean.LocalListBean data = getData();

            CharSequence showTitle;

            // A type of length 2 and a 10-character title give a 12-character text, with the badge
            // span over characters 0 to 2 only.
            if (!StringUtils.isEmpty(data.type)) {
                int typeColor;
                showTitle = new SpannableString(data.type + data.title);

                // Default badge colour for every non-ad type. It is replaced below only when the
                // type text equals the ad label exactly.
                typeColor = R.color._d12324;

                // Comparing from the constant's side would not throw on a null type, though here
                // the type is already known to be non-empty.
                if ("广告".equals(data.type)) {
                     typeColor = R.color._4682c5;
                }
             ((SpannableString) showTitle).setSpan(new RoundedTextSpan(itemView.getContext(), typeColor, 4f, 2f, 4f, 2f, 0f, 6f, 12f, 0.5f, 0f), 0, data.type.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Without a type the title is shown as plain text with no span.
                showTitle = new SpannableString(data.title);
            }
            mTitleName.setText(showTitle);
        }
    }

}
