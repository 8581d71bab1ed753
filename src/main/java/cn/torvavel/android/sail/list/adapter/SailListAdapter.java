/*
 * Base for the sail-style list adapters: on top of NewsBaseAdapter it adds an optional fixed tab
 * row at index 0, an empty-state row, a background for default rows and article click analytics.
 * Subclasses report their list type through getListType. Each bind of the fixed row checks the tab
 * for that type, and a tab change reports a type back to FixedSelectionListener. Subclasses extend
 * getItemType, onCreateItemViewHolder, onBindData and onItemClick and call through to these
 * versions for rows they do not handle. Channel id and name, set through setters, feed the
 * subclasses' navigation and analytics.
 */
package cn.torvavel.android.sail.list.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.android.sail.list.R;
import cn.torvavel.android.sail.list.model.EmptySail;
import cn.torvavel.android.sail.list.model.FixedSail;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.header.HeaderHolder;
import cn.torvavel.news.biz.core.model.ArticleBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.ui.widget.ShadowLayout;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;

import java.util.List;

public abstract class SailListAdapter extends NewsBaseAdapter implements com.selrovel.core.recycleView.listener.OnItemClickListener {

    /**
     * Types step by 100 (100, 200, 300), so subclasses can pick values such as 500 or 800 without
     * clashing.
     */
    private static final int DEFAULT_VIEW_TYPE = 100;
    private static final int FIXED_VIEW_TYPE = DEFAULT_VIEW_TYPE + 100;
    private static final int EMPTY_VIEW_TYPE = FIXED_VIEW_TYPE + 100;
    private SailListAdapter.FixedSelectionListener fixedSelectionListener;
    protected String channelId;
    protected String channelName;
    /**
     * Read by subclass paging code; false until setLoadMoreEnabled(true) is called.
     */
    protected boolean loadMoreEnabled = false;
    /**
     * Only setFixedEnabled changes this flag; the constructor argument of the same name decides
     * whether the FixedSail row is added, without storing it.
     */
    private boolean fixedEnabled;
    private HeaderHolder headerConfig;
    /**
     * Read only when a fixed holder is created, so later changes do not reach existing holders.
     */
    private boolean rankVisible = true;

    public SailListAdapter(List list) {
        // Defaults to showing the fixed tab row.
        this(list, true);
    }

    @Override
    public int getItemType(int position) {
        Object object = getData(position);
        // Marker rows are matched by class; everything else uses NewsBaseAdapter's types.
        if (object instanceof FixedSail) {
            return FIXED_VIEW_TYPE;
        } else if (object instanceof EmptySail) {
            return EMPTY_VIEW_TYPE;
        }
        return super.getItemType(position);
    }

    @Override
    public boolean onBindData(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SailListAdapter.FixedViewHolder) {
            SailListAdapter.FixedViewHolder viewHolder = (SailListAdapter.FixedViewHolder) holder;
            // Each bind re-checks the tab for this adapter's list type; for types other than 0 to
            // 3 nothing is checked.
            viewHolder.checkTab(getListType());
        }
        return super.onBindData(holder, position);
    }

    @Override
    public BaseRecyclerViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FIXED_VIEW_TYPE) {
            return new SailListAdapter.FixedViewHolder(parent, R.layout.sail_list_fixed_item, fixedSelectionListener, rankVisible);
        } else if (viewType == EMPTY_VIEW_TYPE) {
            return new SailListAdapter.EmptyViewHolder(parent, R.layout.sail_list_empty_item);
        } else {
            BaseRecyclerViewHolder baseRecyclerViewHolder = super.onCreateItemViewHolder(parent, viewType);
            // Rows built by the base adapter get the article item background; fixed and empty rows
            // keep their own layout's background.
            baseRecyclerViewHolder.itemView.setBackgroundResource(R.drawable.sail_list_article_item_background);
            return baseRecyclerViewHolder;
        }
    }

    public HeaderHolder getHeaderConfig() {
        return headerConfig;
    }

    public boolean isFixedEnabled() {
        return fixedEnabled;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only ArticleBean rows send this event; subclasses call this first and then add their own
        // handling.
        Object object = getData(position);
        if (object instanceof ArticleBean) {
            ArticleBean articleBean = (ArticleBean) object;
            new Analytics.AnalyticsBuilder(view.getContext(), "200007", "", false)
                    .setEventDetail("新闻列表点击").setObjectId(String.valueOf(articleBean.getId()))
                    .setClassifyName(articleBean.getChannel_name()).setObjectName(articleBean.getDoc_title())
                    .setColumnId(articleBean.getColumn_id()).setColumnName(articleBean.getColumn_name())
                    .setObjectType(ObjectType.C01).setClassifyId(articleBean.getChannel_id())
                    .setPageType("首页").setUrl(articleBean.getUrl()).setGuid(String.valueOf(articleBean.getGuid())).build().send();
        }
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setFixedEnabled(boolean fixedEnabled) {
        this.fixedEnabled = fixedEnabled;
    }

    public void setFixedSelectionListener(SailListAdapter.FixedSelectionListener fixedSelectionListener) {
        this.fixedSelectionListener = fixedSelectionListener;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setRankVisible(boolean rankVisible) {
        this.rankVisible = rankVisible;
    }

    public abstract int getListType();

    /**
     * headerConfig must be non-null, since its item view is added as a header right away.
     */
    public void setHeaderConfig(HeaderHolder headerConfig) {
        this.headerConfig = headerConfig;
        addHeaderView(this.headerConfig.getItemView());
    }

    public SailListAdapter(List list, boolean fixedEnabled) {
        super(list);
        this.sailStyle = true;
        if (fixedEnabled) {
            // The FixedSail marker sits at index 0, which is why subclasses insert their own title
            // rows after it.
            getDataList().add(0, new FixedSail());
        }
        // The adapter receives its own item clicks, so onItemClick overrides take effect.
        setOnItemClickListener(this);
    }

    /**
     * Holder for the fixed tab row: checkTab maps list types to tabs, and onCheckedChanged maps
     * tabs back to types.
     */
    static class FixedViewHolder extends BaseRecyclerViewHolder implements RadioGroup.OnCheckedChangeListener {
        private ShadowLayout shadowContainer = itemView.findViewById(R.id.sail_list_fixed_shadow_container);
        private RadioGroup radioGroup = itemView.findViewById(R.id.sail_list_fixed_radio_group);
        private FixedSelectionListener selectionListener;

        public FixedViewHolder(@NonNull ViewGroup parent, int resource, FixedSelectionListener selectionListener, boolean rankVisible) {
            super(parent, resource);
            // When rankVisible is false the rank tab is gone, though checkTab(3) still checks it.
            radioGroup.findViewById(R.id.sail_list_fixed_rank).setVisibility(rankVisible ? View.VISIBLE : View.GONE);
            this.selectionListener = selectionListener;
        }

        @Override
        public void bindView() {
            // The listener is registered on bind; once it is registered, checking a different
            // button in checkTab also reaches onCheckedChanged and so onSelected.
            radioGroup.setOnCheckedChangeListener(this);
            shadowContainer.setShadowRadius(DensityUtils.dpToPx(3.0F));
        }

        public void checkTab(int currentTag) {
            // Types 1 and 2 both map to the subscription tab; other values leave the current check
            // as it is.
            if (currentTag == 0) {//新闻
                ((RadioButton) radioGroup.findViewById(R.id.sail_list_fixed_selection)).setChecked(true);
            } else if (currentTag == 1 || currentTag == 2) {//订阅
                ((RadioButton) radioGroup.findViewById(R.id.sail_list_fixed_subscription)).setChecked(true);
            } else if (currentTag == 3) {//榜单
                ((RadioButton) radioGroup.findViewById(R.id.sail_list_fixed_rank)).setChecked(true);
            }
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (selectionListener != null) {
                // The mapping back is not symmetric: the subscription tab always reports 2, never
                // 1, and an unknown id reports 0.
                int selectedTag = 0;
                if (checkedId == R.id.sail_list_fixed_selection) {
                    selectedTag = 0;
                } else if (checkedId == R.id.sail_list_fixed_subscription) {
                    selectedTag = 2;
                } else if (checkedId == R.id.sail_list_fixed_rank) {
                    selectedTag = 3;
                }
                selectionListener.onSelected(selectedTag);
            }
        }
    }

    public interface FixedSelectionListener {
        void onSelected(int selectedType);
    }

    /**
     * Holder for EmptySail rows; it shows its layout and binds nothing.
     */
    static class EmptyViewHolder extends BaseRecyclerViewHolder {
        public EmptyViewHolder(@NonNull ViewGroup parent, int resource) {
            super(parent, resource);
        }

        @Override
        public void bindView() {

        }
    }
}
