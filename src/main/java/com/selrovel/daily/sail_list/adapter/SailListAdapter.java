/*
 * Base adapter for the home sail lists. It can put a FixedSail row at index 0 whose radio group
 * switches between list kinds, draws EmptySail rows with an empty layout, and gives every other
 * row the article background. Subclasses add their own view types, declare their kind through
 * getSailType, and call super in each override so these cases still apply. Item clicks come back
 * to the adapter itself, which sends an analytics event for each ArticleBean row. Channel id and
 * name, the rank button's visibility and the load switch are plain fields read by subclasses and
 * holders, so they need to be set before rows are created or loading starts.
 */
package com.selrovel.daily.sail_list.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.data.model.EmptySail;
import cn.torvavel.news.biz.core.data.model.FixedSail;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.refresh.ListPresenter;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.ui.widget.ShadowLayout;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;
import com.selrovel.daily.news.R;

import java.util.List;

public abstract class SailListAdapter extends NewsBaseAdapter implements OnItemClickListener {

    /**
     * Passed to FixedViewHolder at creation, so it must be set before the fixed row is laid out.
     */
    private FixedSelectionListener fixedListener;
    private boolean rankEnabled;
    /**
     * Read when the fixed holder is made; false hides the rank button with GONE.
     */
    private boolean showFixedRank = true;
    private ListPresenter refreshHeader;
    /**
     * Off by default, so subclasses skip paging requests until setLoadEnabled(true) is called.
     */
    protected boolean loadEnabled = false;
    protected String channelId, channelName;

    /**
     * View types for the fixed and empty rows; the subclasses use other numbers (500, 800), so the
     * checks never overlap.
     */
    private static final int FIXED_VIEW_TYPE = 200;
    private static final int EMPTY_VIEW_TYPE = 300;

    @Override
    public int getAbsItemViewType(int position) {
        // The instanceof checks run in order, and rows that are neither fall through to
        // NewsBaseAdapter's article types.
        Object data = getData(position);
        if (data instanceof FixedSail) {
            return FIXED_VIEW_TYPE;
        } else if (data instanceof EmptySail) {
            return EMPTY_VIEW_TYPE;
        } else {
            return super.getAbsItemViewType(position);
        }
    }
    public ListPresenter getRefreshHeader() {
        return refreshHeader;
    }

    public boolean getRankEnabled() {
        return rankEnabled;
    }

    public boolean getLoadEnabled() {
        return loadEnabled;
    }
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setRankEnabled(boolean rankEnabled) {
        this.rankEnabled = rankEnabled;
    }

    @Override
    public boolean onAbsBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The fixed row's check is set to match getSailType before the base binding runs.
        if (holder instanceof FixedViewHolder) {
            ((FixedViewHolder) holder).bindType(getSailType());
        }
        return super.onAbsBindViewHolder(holder, position);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FIXED_VIEW_TYPE) {
            return new FixedViewHolder(parent, R.layout.sail_list_fixed_item, fixedListener, showFixedRank);
        } else if (viewType == EMPTY_VIEW_TYPE) {
            return new EmptyViewHolder(parent, R.layout.sail_list_empty_item);
        } else {
            BaseRecyclerViewHolder baseRecyclerViewHolder = super.onAbsCreateViewHolder(parent, viewType);
            // Every row the base class creates gets the article background, including the fallback
            // rows of subclasses.
            baseRecyclerViewHolder.itemView.setBackgroundResource(R.drawable.sail_list_article_item_background);
            return baseRecyclerViewHolder;
        }
    }

    /**
     * Must return the list kind that FixedViewHolder.bindType uses: 0 selection, 1 or 2
     * subscription, 3 rank, and anything else checks nothing.
     */
    public abstract int getSailType();


    @Override
    public void onItemClick(View itemView, int position) {
        // Only ArticleBean rows send the event; subclasses call this first and then add their own
        // navigation.
        Object data = getData(position);
        if (data instanceof ArticleBean) {
            ArticleBean bean = (ArticleBean) data;
            //首页新闻列表点击
            new Analytics.AnalyticsBuilder(itemView.getContext(), "200007", "", false)
                    .setEventName("新闻列表点击")
                    .setSelfObjectId(String.valueOf(bean.getId()))
                    .setChannelClassName(bean.getChannel_name())
                    .setObjectShortName(bean.getDoc_title())
                    .setColumnId(bean.getColumn_id())
                    .setColumnName(bean.getColumn_name())
                    .setObjectType(ObjectType.C01)
                    .setChannelClassId(bean.getChannel_id())
                    .setPageType("首页")
                    .setLinkUrl(bean.getUrl())
                    .setObjectId(String.valueOf(bean.getGuid()))
                    .build()
                    .send();
        }
    }

    static class FixedViewHolder extends BaseRecyclerViewHolder implements RadioGroup.OnCheckedChangeListener {

        private ShadowLayout shadowLayout;
        private RadioGroup radioGroup;

        private FixedSelectionListener listener;

        public FixedViewHolder(@NonNull ViewGroup parent, int viewType, FixedSelectionListener listener, boolean showRanking) {
            super(parent, viewType);
            shadowLayout = itemView.findViewById(R.id.sail_list_fixed_shadow_container);
            radioGroup = itemView.findViewById(R.id.sail_list_fixed_radio_group);
            View radioRank = radioGroup.findViewById(R.id.sail_list_fixed_rank);
            // Only the rank button can be hidden, and it is looked up inside the radio group.
            radioRank.setVisibility(showRanking ? View.VISIBLE : View.GONE);

            this.listener = listener;
        }

        @Override
        public void bindView() {
            // The change listener is attached on each bind, not in the constructor.
            radioGroup.setOnCheckedChangeListener(this);
            shadowLayout.setShadowRadius(DensityUtils.dp2px(3.0F));
        }

        void bindType(int type) {
            // When the check actually changes and a listener from an earlier bindView is attached,
            // RadioGroup reports it, so type 1 comes back through onCheckedChanged as 2.
            if (type == 0) {
                RadioButton radioSelection = radioGroup.findViewById(R.id.sail_list_fixed_selection);
                radioSelection.setChecked(true);
            } else if (type == 1 || type == 2) {
                RadioButton radioSubscription = radioGroup.findViewById(R.id.sail_list_fixed_subscription);
                radioSubscription.setChecked(true);
            } else if (type == 3) {
                RadioButton radioRank = radioGroup.findViewById(R.id.sail_list_fixed_rank);
                radioRank.setChecked(true);
            }
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (listener != null) {
                // An id that matches none of the buttons reports 0, and the subscription button
                // always reports 2, never 1.
                int type = 0;
                if (checkedId == R.id.sail_list_fixed_selection) {
                    type = 0;
                } else if (checkedId == R.id.sail_list_fixed_subscription) {
                    type = 2;
                } else if (checkedId == R.id.sail_list_fixed_rank) {
                    type = 3;
                }
                listener.onFixedSelectionChanged(type);
            }
        }
    }

    static class EmptyViewHolder extends BaseRecyclerViewHolder {

        public EmptyViewHolder(@NonNull ViewGroup parent, int viewType) {
            super(parent, viewType);
        }

        @Override
        public void bindView() {
        }
    }

    public interface FixedSelectionListener {

        void onFixedSelectionChanged(int type);
    }

    public void setFixedListener(FixedSelectionListener fixedListener) {
        this.fixedListener = fixedListener;
    }

    public void setLoadEnabled(boolean loadEnabled) {
        this.loadEnabled = loadEnabled;
    }

    public void setShowFixedRank(boolean showFixedRank) {
        this.showFixedRank = showFixedRank;
    }

    public void setRefreshHeader(ListPresenter refreshHeader) {
        this.refreshHeader = refreshHeader;
        // refreshHeader must not be null, since its item view is installed as the refresh header
        // right away.
        setHeaderRefresh(refreshHeader.getItemView());
    }

    public SailListAdapter(List list) {
        // Lists built this way include the fixed row.
        this(list, true);
    }

    public SailListAdapter(List list, boolean hasFixed) {
        super(list);
        limitTwoLines = true;
        if (hasFixed) {
            // Inserted after super(list), so it goes in front of the given items and every item
            // position shifts by one.
            getData().add(0, new FixedSail());
        }
        // The adapter is its own click listener, which is why subclasses override onItemClick and
        // call super.
        setOnItemClickListener(this);
    }
}
