/*
 * Builds the ranking section of a sail list: a header row with one radio button per rank category,
 * followed by one row per ranked column. getAbsItemViewType maps RankTitleSail items and
 * RankColumnsBean items to two private view types, and onAbsCreateViewHolder builds the matching
 * holder; any other item goes to SailListAdapter. Title text, the category listener and the
 * show-state flag are copied into each holder only when it is created, so the setters must be
 * called before the list first lays out its rows. Tapping the help text in the header, or a ranked
 * row, opens a page and sends an analytics event.
 */
package com.selrovel.daily.sail_list.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.data.model.RankResponse;
import cn.torvavel.news.biz.core.data.model.RankTitleSail;
import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.news.R;

import java.util.List;

public class SailRankAdapter extends SailListAdapter {
    /**
     * View type for the header row; the rank row uses the next value, and both are kept apart from
     * the types the base adapter returns.
     */
    private static final int titleViewType = 700;
    private static final int rankItemViewType = titleViewType + 1;

    /**
     * Handed to each RankItemViewHolder when it is created; changing it later does not update
     * holders that already exist.
     */
    private boolean showRankState;  //显示排名变化状态
    /**
     * May stay null; the header then ignores category changes.
     */
    private CategorySelectListener categoryListener;
    private String title;

    public SailRankAdapter(List list) {
        super(list);
    }

    @Override
    public int getAbsItemViewType(int position) {
        // Item class alone picks the row type, so a list may mix rank items with whatever
        // SailListAdapter renders.
        Object item = getData(position);
        if (item instanceof RankTitleSail)
            return titleViewType;
        else if (item instanceof RankResponse.RankCategorysBean.RankColumnsBean)
            return rankItemViewType;
        return super.getAbsItemViewType(position);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // channelId and channelName come from the base adapter; title and categoryListener are
        // read at this moment, not at bind time.
        if (viewType == titleViewType)
            return new RankTitleViewHolder(parent, R.layout.sail_list_rank_title_item, title, categoryListener,channelId,channelName);
        else if (viewType == rankItemViewType)
            return new RankItemViewHolder(parent, R.layout.sail_list_rank_item, showRankState,channelId,channelName);
        return super.onAbsCreateViewHolder(parent, viewType);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Base handling runs first for every row; only ranked column rows get the extra navigation
        // and event below.
        super.onItemClick(itemView, position);
        Object object = getData(position);
        if (object instanceof RankResponse.RankCategorysBean.RankColumnsBean) {
            RankResponse.RankCategorysBean.RankColumnsBean rankColumnsBean = (RankResponse.RankCategorysBean.RankColumnsBean) object;
            // Marks the opened page as reached from the home page through the from_type extra.
            Bundle bundle = new Bundle();
            bundle.putString("from_type", "home_page");
            Nav.fromContext(itemView.getContext()).setExtras(bundle).toUrl(rankColumnsBean.url);
            // Event 500003 carries the column id and name so the tap can be tied to one
            // subscription column.
            new Analytics.AnalyticsBuilder(itemView.getContext(), "500003", "", false)
                    .setEventName("点击订阅号条目").setPageType("首页").setColumnId(String.valueOf(rankColumnsBean.column_id)).setColumnName(rankColumnsBean.name)//订阅号id
                    .setObjectType(ObjectType.C90).build().send();
        }
    }

    public void setShowRankState(boolean showRankState) {
        this.showRankState = showRankState;
    }

    public void setCategoryListener(CategorySelectListener categoryListener) {
        this.categoryListener = categoryListener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Fixed type code this adapter reports through getSailType.
     */
    @Override
    public int getSailType() {
        return 3;
    }

    /**
     * Receives the id and name of the category whose radio button the user checked.
     */
    public interface CategorySelectListener {
        void onCategorySelected(int categoryId, String categoryName);
    }

    /**
     * Header row: shows the title, the date range of the selected category and one radio button
     * per category, and tells categoryListener when the user switches category.
     */
    static class RankTitleViewHolder extends BaseRecyclerViewHolder<RankTitleSail> implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
        private TextView rankDateView;
        private TextView rankHelpView;
        private TextView rankNameView;
        private RadioGroup rankTypeGroup;
        private CategorySelectListener categoryListener;

        public RankTitleViewHolder(@NonNull ViewGroup parent, int layoutID, String title, CategorySelectListener categoryListener, String channelId, String channelName) {
            super(parent, layoutID);
            rankTypeGroup = itemView.findViewById(R.id.rank_type_group);
            rankDateView = itemView.findViewById(R.id.rank_date);
            rankHelpView = itemView.findViewById(R.id.rank_help);
            rankNameView = itemView.findViewById(R.id.rank_name);

            // Title is set once here, so a holder reused for a later bind keeps the title it was
            // created with.
            rankNameView.setText(title);
            rankHelpView.setOnClickListener(this);
            this.categoryListener = categoryListener;
        }

        @Override
        public void bindView() {
            RankTitleSail rankTitleSail = getData();

            List<RankResponse.RankCategorysBean> categorys = rankTitleSail.mCategoryBeans;
            // With no categories, the help text's parent view is hidden, which presumably holds
            // the whole header content, and binding stops without touching the radio group.
            if (categorys == null || categorys.size() == 0) {
                ((View) rankHelpView.getParent()).setVisibility(View.GONE);
                return;
            } else
                ((View) rankHelpView.getParent()).setVisibility(View.VISIBLE);

            // The listener is removed before the buttons are rebuilt and re-checked, so redrawing
            // the current selection does not report it to categoryListener as a user choice; it is
            // attached again once the loop ends.
            rankTypeGroup.setOnCheckedChangeListener(null);
            rankTypeGroup.removeAllViews();
            // Buttons are rebuilt on every bind, one per category and in list order; each carries
            // its RankCategorysBean as its tag so the click handlers can read the category back.
            for (int i = 0; i < rankTitleSail.mCategoryBeans.size(); i++) {
                RankResponse.RankCategorysBean rankCategory = rankTitleSail.mCategoryBeans.get(i);
                RadioButton rankTypeView = (RadioButton) LayoutInflater.from(itemView.getContext()).inflate(R.layout.rank__type_item, rankTypeGroup, false);
                rankTypeGroup.addView(rankTypeView, i);
                rankTypeView.setText(rankCategory.name);
                rankTypeView.setTag(rankCategory);
                // Only the category whose id equals rankTitleSail.categoryId is checked, and only
                // that one sets the date text.
                if (rankCategory.id == rankTitleSail.categoryId) {
                    rankTypeView.setChecked(true);
                    // The first entry of rank_dates gives the date shown; an empty bean stands in
                    // when there is none, so the date line below never reads from null.
                    RankResponse.RankCategorysBean.RankDatesBean rankDate = (rankCategory.rank_dates == null || rankCategory.rank_dates.isEmpty())
                            ? null : rankCategory.rank_dates.get(0);
                    if (rankDate == null)
                        rankDate = new RankResponse.RankCategorysBean.RankDatesBean();
                    // Equal begin and end dates show one date, e.g. "0501"; different ones are
                    // joined, e.g. "0501" and "0507" become "0501-0507"; the result is wrapped in
                    // parentheses.
                    String date = TextUtils.equals(rankDate.begin_date, rankDate.end_date) ? rankDate.begin_date : rankDate.begin_date + "-" + rankDate.end_date;
                    rankDateView.setText("(" + date + ")");
                }
            }
            rankTypeGroup.setOnCheckedChangeListener(this);
        }


        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The checked button's tag gives the category, and categoryListener, if set, gets its
            // id and name.
            View rankTypeView = group.findViewById(checkedId);
            RankResponse.RankCategorysBean rankCategory = (RankResponse.RankCategorysBean) rankTypeView.getTag();
            if (rankCategory == null) return;
            if (categoryListener != null)
                categoryListener.onCategorySelected(rankCategory.id, rankCategory.name);
        }

        @Override
        public void onClick(View v) {
            // When no button is checked there is nothing to open, so the tap is ignored.
            View rankTypeView = rankTypeGroup.findViewById(rankTypeGroup.getCheckedRadioButtonId());
            if (rankTypeView == null) return;
            RankResponse.RankCategorysBean rankCategory = (RankResponse.RankCategorysBean) rankTypeView.getTag();
            // Opens the column rank page for the checked category, using id 0 when the button has
            // no tag.
            Nav.fromContext(itemView.getContext()).toPath("/native/column_rank.html?category_id=" + (rankCategory == null ? 0 : rankCategory.id));
            new Analytics.AnalyticsBuilder(v.getContext(), "200035", "", false)
                    .setEventName("点击打榜助力").setPageType("首页").build().send();
        }
    }

    /**
     * One ranked column row: icon, position, title, current value and, if enabled, an icon for how
     * the position changed.
     */
    static class RankItemViewHolder extends BaseRecyclerViewHolder<RankResponse.RankCategorysBean.RankColumnsBean> {

        private TextView rankIndexView;
        private TextView rankHotView;
        private TextView rankTitleView;
        private ImageView rankStateView;
        private ImageView rankIconView;
        private boolean showRankState;

        public RankItemViewHolder(@NonNull ViewGroup parent, int layoutID, boolean showRankState, String channelId, String channelName) {
            super(parent, layoutID);
            rankIndexView = itemView.findViewById(R.id.rank_index);
            rankStateView = itemView.findViewById(R.id.rank_state);
            rankIconView = itemView.findViewById(R.id.rank_icon);
            rankTitleView = itemView.findViewById(R.id.rank_title);
            rankHotView = itemView.findViewById(R.id.rank_hot);
            this.showRankState = showRankState;
        }

        @Override
        public void bindView() {
            RankResponse.RankCategorysBean.RankColumnsBean rankItem = getData();
            ImageLoader.with(itemView.getContext()).load(rankItem.pic_url).apply(ImageOptions.defaultOptions()).into(rankIconView);
            int rankIconBackgroundID = R.drawable.rank_other_background;
            int rankTextColor = itemView.getResources().getColor(R.color._ffffff);
            //处理排名变化状态
            int rankStateID;
            // A column new to the ranking shows the "new" icon whatever changed_rank holds;
            // otherwise a positive change shows up, negative shows down, zero shows no change.
            if (rankItem.new_on_rank)
                rankStateID = R.mipmap.sail_rank_new;
            else if (rankItem.changed_rank > 0)
                rankStateID = R.mipmap.sail_rank_up;
            else if (rankItem.changed_rank < 0)
                rankStateID = R.mipmap.sail_rank_down;
            else
                rankStateID = R.mipmap.sail_rank_no_change;

            rankStateView.setImageResource(rankStateID);
            // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not
            // state is shown.
            rankStateView.setVisibility(showRankState ? View.VISIBLE : View.INVISIBLE);

            // Positions 1, 2 and 3 each get their own background with white text; any other index,
            // e.g. 7, keeps the default background and switches the text to grey.
            switch (rankItem.index) {
                case 1:
                    rankIconBackgroundID = R.drawable.rank_first_background;
                    break;
                case 2:
                    rankIconBackgroundID = R.drawable.rank_second_background;
                    break;
                case 3:
                    rankIconBackgroundID = R.drawable.rank_three_background;
                    break;
                default:
                    rankTextColor = itemView.getResources().getColor(R.color._bfbfbf);
                    break;
            }
            rankIndexView.setBackgroundResource(rankIconBackgroundID);
            rankIndexView.setTextColor(rankTextColor);

            rankIndexView.setText(String.valueOf(rankItem.index));
            rankTitleView.setText(rankItem.name);
            // current_value is shown as a plain number with no formatting.
            rankHotView.setText(String.valueOf(rankItem.current_value));
        }
    }
}
