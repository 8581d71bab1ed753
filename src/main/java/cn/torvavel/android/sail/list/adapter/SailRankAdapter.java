/*
 * Adds two row kinds to the parent list adapter: a title row holding a radio group of rank
 * categories with the selected category's date range, and ranked entry rows showing index, icon,
 * name, value and an optional movement icon. getItemViewType picks the kind from each item's
 * runtime class, and onCreateViewHolder hands the adapter's current rankTitle, rankTypeListener
 * and showRankState to each new holder, so the setters need to run before holders are created to
 * reach them. Clicking an entry row opens its url with a from_type extra and sends an analytics
 * event. Checking a category in the title row reports it through RankTypeListener, and the help
 * link opens a rank page for the checked category.
 */
package cn.torvavel.android.sail.list.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import cn.torvavel.android.sail.list.R;
import cn.torvavel.android.sail.list.model.RankResponse.RankCategorysBean;
import cn.torvavel.android.sail.list.model.RankTitleSail;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.image.IImageOption;
import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

import java.util.List;

public class SailRankAdapter extends SailListAdapter {
    /**
     * View type ids returned for title and entry items and matched again in onCreateViewHolder;
     * any other item falls through to the parent's types.
     */
    private static final int TYPE_RANK_TITLE = 700;
    private static final int TYPE_RANK_ITEM = 701;

    /**
     * Read only when a title holder is constructed, so a later setRankTitle call does not change
     * holders that already exist.
     */
    private String rankTitle;

    /**
     * Like rankTitle, this value is copied into each entry holder at construction and is not
     * re-read on bind.
     */
    private boolean showRankState; // 是否显示上升/下降/持平
    private RankTypeListener rankTypeListener;

    public SailRankAdapter(List data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position) {
        // The decision rests on the item's class alone: a RankTitleSail gives the title row, a
        // RankColumnsBean gives an entry row.
        Object item = getData(position);
        if (item instanceof RankTitleSail) {
            return TYPE_RANK_TITLE;
        } else if (item instanceof RankCategorysBean.RankColumnsBean) {
            return TYPE_RANK_ITEM;
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_RANK_TITLE) {
            return new RankTitleViewHolder(parent, R.layout.sail_list_rank_title_item, rankTitle, rankTypeListener, channelId, channelName);
        } else if (viewType == TYPE_RANK_ITEM) {
            return new RankItemViewHolder(parent, R.layout.sail_list_rank_item, showRankState, channelId, channelName);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The parent's click handling runs for every row first, and only entry rows go on to
        // navigate and send analytics.
        super.onItemClick(view, position);
        Object item = getData(position);
        if (item instanceof RankCategorysBean.RankColumnsBean) {
            RankCategorysBean.RankColumnsBean bean = (RankCategorysBean.RankColumnsBean) item;

            Bundle bundle = new Bundle();
            bundle.putString("from_type", "home_page");
            Nav.from(view.getContext()).setExtras(bundle).to(bean.url);
            new Analytics.AnalyticsBuilder(view.getContext(), "500003", "", false)
                    .setEventDetail("点击订阅号条目").setPageType("首页")
                    .setObjectID(String.valueOf(bean.column_id)).setObjectName(bean.name)
                    .setObjectType(ObjectType.C90).build().send();
        }
    }

    @Override
    public int getListType() {
        return 3;
    }

    public void setShowRankState(boolean showRankState) {
        this.showRankState = showRankState;
    }

    public void setRankTypeListener(RankTypeListener rankTypeListener) {
        this.rankTypeListener = rankTypeListener;
    }

    public void setRankTitle(String rankTitle) {
        this.rankTitle = rankTitle;
    }

    /**
     * Called by the title holder with the id and name of the category the user just checked;
     * bindData detaches the group listener while it rebuilds, so rebuilding alone does not trigger
     * it.
     */
    public interface RankTypeListener {
        void onRankTypeChanged(int categoryId, String categoryName);
    }

    static class RankItemViewHolder extends BaseRecyclerViewHolder<RankCategorysBean.RankColumnsBean> {
        private TextView rankIndexView;
        private ImageView rankStateView;
        private ImageView rankIconView;
        private TextView rankTitleView;
        private TextView rankHotView;
        private boolean showState;

        public RankItemViewHolder(@NonNull ViewGroup parent, @LayoutRes int id, boolean showState, final String channelId, final String channelName) {
            super(parent, id);
            rankIndexView = itemView.findViewById(R.id.rank_index);
            rankStateView = itemView.findViewById(R.id.rank_state);
            rankIconView = itemView.findViewById(R.id.rank_icon);
            rankTitleView = itemView.findViewById(R.id.rank_title);
            rankHotView = itemView.findViewById(R.id.rank_hot);
            this.showState = showState;
        }

        @Override
        public void bindData() {
            RankCategorysBean.RankColumnsBean item = getData();
            ImageLoader.with(itemView.getContext()).load(item.pic_url).apply(IImageOption.getDefaultOption()).into(rankIconView);

            // Starts from the default badge and white text; the index switch below may replace
            // either.
            int bgResId = R.drawable.rank_other_background;
            int textColor = itemView.getResources().getColor(R.color._ffffff);

            // new_on_rank takes precedence over changed_rank, so a new entry with changed_rank 3
            // still shows the new icon; otherwise a positive value shows up, a negative value
            // shows down, and 0 shows no change.
            int stateResId;
            if (item.new_on_rank) {
                stateResId = R.drawable.sail_rank_new;
            } else if (item.changed_rank > 0) {
                stateResId = R.drawable.sail_rank_up;
            } else if (item.changed_rank < 0) {
                stateResId = R.drawable.sail_rank_down;
            } else {
                stateResId = R.drawable.sail_rank_no_change;
            }
            rankStateView.setImageResource(stateResId);
            // INVISIBLE rather than GONE keeps the icon's space in the layout when states are
            // hidden.
            rankStateView.setVisibility(showState ? View.VISIBLE : View.INVISIBLE);

            // Indexes 1 to 3 get their own badge backgrounds and keep white text; any other index
            // keeps the default badge with gray text, e.g. index 2 gives the second background in
            // white, and index 7 gives the other background in _bfbfbf.
            switch (item.index) {
                case 1:
                    bgResId = R.drawable.rank_first_background;
                    break;
                case 2:
                    bgResId = R.drawable.rank_second_background;
                    break;
                case 3:
                    bgResId = R.drawable.rank_three_background;
                    break;
                default:
                    textColor = itemView.getResources().getColor(R.color._bfbfbf);
                    break;
            }
            rankIndexView.setBackgroundResource(bgResId);
            rankIndexView.setTextColor(textColor);
            rankIndexView.setText(String.valueOf(item.index));
            rankTitleView.setText(item.name);
            rankHotView.setText(String.valueOf(item.current_value));
        }
    }

    static class RankTitleViewHolder extends BaseRecyclerViewHolder<RankTitleSail> implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

        private RadioGroup typeGroup;
        private TextView dateView;
        private TextView helpView;
        private TextView nameView;

        private RankTypeListener listener;

        public RankTitleViewHolder(@NonNull ViewGroup parent, @LayoutRes int id, String title, RankTypeListener listener, final String channelId, final String channelName) {
            super(parent, id);
            typeGroup = itemView.findViewById(R.id.rank_type_group);
            dateView = itemView.findViewById(R.id.rank_date);
            helpView = itemView.findViewById(R.id.rank_help);
            nameView = itemView.findViewById(R.id.rank_name);
            // The title is set once here, not in bindData, so rebinding this holder to another
            // item keeps the same title.
            nameView.setText(title);
            helpView.setOnClickListener(this);
            this.listener = listener;
        }

        @Override
        public void bindData() {
            RankTitleSail rankTitleSail = getData();
            List<RankCategorysBean> mCategoryBeans = rankTitleSail.mCategoryBeans;
            // With no categories, the whole row containing the help link (its parent view) is
            // hidden and no buttons are built; a later bind with categories makes it visible
            // again.
            if (mCategoryBeans == null || mCategoryBeans.size() == 0) {
                ((View) helpView.getParent()).setVisibility(View.GONE);
                return;
            } else {
                ((View) helpView.getParent()).setVisibility(View.VISIBLE);
            }

            // The listener is detached before clearing and re-checking buttons, so
            // setChecked(true) below does not call onCheckedChanged and report a change to
            // RankTypeListener; it is reattached after the loop.
            typeGroup.setOnCheckedChangeListener(null);
            typeGroup.removeAllViews();
            for (int i = 0; i < rankTitleSail.mCategoryBeans.size(); i++) {
                RankCategorysBean bean = rankTitleSail.mCategoryBeans.get(i);
                // Buttons are inflated fresh on every bind, and each keeps its category bean as
                // its tag so both the check handler and the help click can read the category back.
                RadioButton button = (RadioButton) LayoutInflater.from(itemView.getContext())
                        .inflate(R.layout.rank__type_item, typeGroup, false);
                typeGroup.addView(button, i);
                button.setText(bean.name);
                button.setTag(bean);
                // Only the button whose category id equals the item's categoryId is checked and
                // supplies the date text; if none matches, dateView keeps whatever text it had
                // before.
                if (bean.id == rankTitleSail.categoryId) {
                    button.setChecked(true);
                    // Only the first rank_dates entry is used; a null or empty list falls back to
                    // a new empty RankDatesBean.
                    RankCategorysBean.RankDatesBean rankDatesBean = (bean.rank_dates == null || bean.rank_dates.size() == 0)
                            ? null : bean.rank_dates.get(0);
                    if (rankDatesBean == null) rankDatesBean = new RankCategorysBean.RankDatesBean();
                    // Equal begin and end dates show one date, as "(A)"; otherwise the range is
                    // shown as "(A-B)".
                    String dateResult = TextUtils.equals(rankDatesBean.begin_date, rankDatesBean.end_date) ?
                            rankDatesBean.begin_date : (rankDatesBean.begin_date + "-" + rankDatesBean.end_date);
                    dateView.setText("(" + dateResult + ")");
                }
            }
            typeGroup.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The tag set in bindData carries the category; a view without a tag is ignored.
            RankCategorysBean bean = (RankCategorysBean) group.findViewById(checkedId).getTag();
            if (bean == null) return;

            if (listener != null) {
                listener.onRankTypeChanged(bean.id, bean.name);
            }
        }

        @Override
        public void onClick(View v) {
            // 获取已选择的 categoryId
            if (typeGroup.findViewById(typeGroup.getCheckedRadioButtonId()) == null) {
                return;
            }
            RankCategorysBean categorysBean = (RankCategorysBean)
                typeGroup
                .findViewById(typeGroup.getCheckedRadioButtonId())
                .getTag();
            // The rank page gets the checked category's id, or 0 if that button has no tag.
            Nav.from(itemView.getContext())
                    .toPath("/native/column_rank.html?" +
                            "category_id=" + ((categorysBean == null) ? 0 : categorysBean.id));
            new Analytics.AnalyticsBuilder(v.getContext(), "200035", "", false)
                    .setEventDetail("点击打榜助力").setPageType("首页").build().send();
        }
    }

}
