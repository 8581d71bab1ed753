/*
 * Renders a recommendation card whose tab strip and ViewPager both show the same filtered
 * recommend list and can cycle through it automatically. bindView prunes unusable items, gives the
 * widget to the inner pager adapter and builds tab labels from the button names. Tabs, pages and
 * clicks map a position back into the list with position % list size, because a carousel widget
 * multiplies the page count. Touches that change page or move fast vertically, and any tab-strip
 * scroll, cancel the timer posted on the ViewPager. Attach restores the saved page and restarts
 * the timer; detach saves the page and stops it.
 */
package com.selrovel.daily.list.holder.recommend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.callback.PositionCallback;
import cn.torvavel.news.biz.core.FontSettings;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.RecommendListItemBean;
import cn.torvavel.news.biz.core.model.RecommendWidgetBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.widget.SlidingTabLayout;
import cn.torvavel.news.biz.core.widget.TextSizeHelper;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.list.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * 横滑运营推荐
 */
public class HorizontalRecommendOperationsListHolder extends BaseRecyclerViewHolder<ArticleBean> {
    ViewGroup groupContainer;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    private TextSizeHelper textSizeHelper;
    OperationsPagerAdapter pagerAdapter;
    /**
     * Page shown when the current touch began; it is compared on release to detect a swipe that
     * changed page.
     */
    int touchDownPage;
    int pendingPage;
    /**
     * Obtained lazily on the first touch and recycled on detach, so a later touch obtains a fresh
     * one.
     */
    VelocityTracker velocityTracker;
    /**
     * -1 means no tab has been highlighted yet; otherwise it is the last selected pager position,
     * which is also saved on detach so reattaching can return to it.
     */
    int currentPage = -1;
    int tabMarginRight = DensityUtils.dp2px(4.0F);
    int tabHeight = (int) DensityUtils.getResources().getDimension(R.dimen.module_news_layout_list_horizontal_operationsre_commend_tab_height);
    int tabUnselectHeight = (int) DensityUtils.getResources().getDimension(R.dimen.module_news_layout_list_horizontal_operationsre_commend_tab_unselect_height);
    /**
     * Delay in milliseconds before the first automatic advance and between later ones.
     */
    int autoScrollInterval = 3000; // 轮询间隔3秒
    /**
     * Moves forward one page and reposts itself, so it repeats until stopAutoScroll removes it
     * from the ViewPager's queue. Moving forward without wrapping works because a carousel widget
     * reports a page count a thousand times the list size.
     */
    Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            int currentItem = viewPager.getCurrentItem();

            // 切换到下一页
            viewPager.setCurrentItem(currentItem + 1, true);

            // 继续下一次轮询
            viewPager.postDelayed(this, autoScrollInterval);
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    public HorizontalRecommendOperationsListHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_news_layout_list_horizontal_operationsre_commend);
        groupContainer = (ViewGroup) itemView.findViewById(R.id.fl_group);
        viewPager = (ViewPager) itemView.findViewById(R.id.vp_recommend);
        tabLayout = (SlidingTabLayout) itemView.findViewById(R.id.tb_title);
        tabLayout.setLayoutId(R.layout.module_news_layout_list_horizontal_operationsre_commend_item);
        pagerAdapter = new OperationsPagerAdapter();
        tabLayout.setSnapOnTabClick(true);
        // The listener only observes: it returns false so the ViewPager still handles every event,
        // and any exception from the tracker is swallowed.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                try {
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                    }
                    velocityTracker.addMovement(event);
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            touchDownPage = viewPager.getCurrentItem();
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // Velocity is recomputed on each move in pixels per second. A vertical
                            // speed above 300, or a page change since the down event, stops auto
                            // scrolling until the next attach.
                            float yVelocity = velocityTracker.getYVelocity();
                            if (Math.abs(yVelocity) > 300 || touchDownPage != viewPager.getCurrentItem()) {
                                stopAutoScroll();
                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            velocityTracker.computeCurrentVelocity(1000);
                            break;
                    }
                } catch (Exception e) {
                    // ignore
                }
                return false;
            }
        });
        // 监听viewPager 页码变化
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Clears the old tab's highlight before marking the new one; on the first
                // selection there is no previous tab to reset.
                if (currentPage != -1) {
                    updateTabSelection(currentPage, false);
                }
                updateTabSelection(position, true);
                currentPage = position;
            }
        });

        tabLayout.setTabMarginRight(tabMarginRight);
        tabLayout.setTabViewHeight(tabUnselectHeight);
        final int paddingLeft = (int) DensityUtils.getResources()
                .getDimension(R.dimen.module_news_layout_list_horizontal_operationsre_commend_tab_padding_left);
        // Tab clicks open the item's jump URL and report the click. The index may exceed the list
        // size, so it is reduced with modulo first.
        tabLayout.setOnTabSelectListener(new PositionCallback() {

            @Override
            public void onIndexSelected(int index) {
                int listSize = pagerAdapter.getRecommendListSize();
                if (listSize == 0) {
                    return;
                }
                int realIndex = index % listSize;
                RecommendListItemBean tabItemBean = getRecommendItem(realIndex);
                if (tabItemBean != null) {
                    Nav.fromContext(itemView.getContext()).to(tabItemBean.button_jump_new_url);
                    reportClick(tabLayout.getContext(), tabItemBean.button_jump_new_url, tabItemBean.button_name);
                }
            }

            @Override
            public void onIndexScrolled(int index) {
                stopAutoScroll();
            }
        });
        tabLayout.setJudgeTitleCount(false);
        tabLayout.setUseRealSize(true);
        tabLayout.getTabsContainer().setGravity(Gravity.CENTER_HORIZONTAL);
        // Sizes each tab as it is added. Up to four tabs share the width evenly; with more, each
        // gets 1/4.3 of the space. Example: with 1000 px usable after the 35 dp inset, padding 20
        // and margin 12, three items give (1000 − 40 − 24) / 3 = 312 px, and six items give (1000
        // − 20 − 48) / 4.3 = 216 px before the extra −1 dp.
        tabLayout.setOnTabAddListener((convertView, position, params) -> {
            int listSize = pagerAdapter.getRecommendListSize();
            if (listSize == 0) {
                return;
            }
            if (listSize <= 4) {
                int screenWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(35.0F);
                params.width = (screenWidth - 2 * paddingLeft - (listSize - 1) * tabMarginRight) / listSize;
            } else {
                params.width = (int) ((DensityUtils.getScreenWidth() - DensityUtils.dp2px(35.0F) - paddingLeft - tabMarginRight * 4) / 4.3F)
                        + DensityUtils.dp2px(-1.0F);
            }
            int realPosition = position % listSize;
            RecommendListItemBean tabItemBean = getRecommendItem(realPosition);
            if (isActivityDestroyed(convertView)) {
                return;
            }
            TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            tvTitle.setText(tabItemBean.button_name);
            updateTabView(position, false, (LinearLayout) convertView);
        });
    }

    /**
     * Returns true only when the view's context is itself an Activity that is finishing or
     * destroyed; any other context type counts as alive. Callers use it to skip image loads and
     * view updates once the screen is going away.
     */
    public static boolean isActivityDestroyed(View convertView) {
        if (convertView.getContext() instanceof Activity) {
            Activity activity = (Activity) convertView.getContext();
            return activity.isDestroyed() || activity.isFinishing();
        }
        return false;
    }

    @Override
    public void bindView() {
        // Pruning runs before the adapter and tab strip read the list, so the page count, tab
        // count and button names all agree on the filtered items.
        removeInvalidItems(mData.getRecommend_widget());
        pagerAdapter.setWidgetBean(mData.getRecommend_widget());
        viewPager.setAdapter(pagerAdapter);
        // Creates one tab per remaining item. updateTabSelection relies on this, indexing tab
        // children by position modulo list size.
        tabLayout.setViewPager(viewPager, getButtonNames(mData.getRecommend_widget().getRecommend_list()));
    }

    public boolean hasRecommendListChanged(RecommendWidgetBean widgetBean, RecommendWidgetBean newWidgetBean) {
        // 检查推荐列表是否发生变化
        if (newWidgetBean.getRecommend_list() == null)
            return true;
        int oldSize = widgetBean.getRecommend_list() == null ? 0 : widgetBean.getRecommend_list().size();
        int newSize = newWidgetBean.getRecommend_list() == null ? 0 : newWidgetBean.getRecommend_list().size();
        if (oldSize != newSize) {
            return true;
        }
        return true;
    }

    /**
     * Sends a click event with a fixed event code, page name and object type, carrying the target
     * URL and the displayed name.
     */
    public static void reportClick(Context context, String url, String name) {
        Analytics.create(context, "200007", "列表页", false).setUrl(url).setObjectName(name)
                .setEventDetail("推荐位内容点击").setObjectType("C01").build().send();
    }

    /**
     * Expects convertView's first child to be the icon ImageView and its second the title
     * TextView. Text color and icon switch between selected and unselected variants; the bundled
     * mipmap shows while the remote image loads and if it fails.
     */
    public void updateTabView(int position, boolean selected, LinearLayout convertView) {
        int listSize = pagerAdapter.getRecommendListSize();
        if (listSize == 0) {
            return;
        }
        int realPosition = position % listSize;
        ImageView ivTab = (ImageView) convertView.getChildAt(0);
        TextView tvTitle = (TextView) convertView.getChildAt(1);
        tvTitle.setTextSize(12);
        tvTitle.setTextColor(Color.parseColor(selected ? "#C3181F" : "#A5A5A5"));
        RecommendListItemBean tabItemBean = getRecommendItem(realPosition);
        if (tabItemBean == null) {
            return;
        }
        if (isActivityDestroyed(ivTab)) {
            return;
        }
        ImageLoader.with(ivTab).load(selected ? tabItemBean.selected_button_url
                : tabItemBean.unselected_button_url)
                .placeholder(selected ? R.mipmap.recommend_operations_selected_button
                        : R.mipmap.recommend_operations_unselected_button)
                .error(selected ? R.mipmap.recommend_operations_selected_button
                        : R.mipmap.recommend_operations_unselected_button)
                .into(ivTab);
    }

    /**
     * Removes entries in place from the widget's own list. Items with a content type other than 0
     * or 1 are dropped. Type 0 items are dropped when they have no articles, or when their single
     * article or both of their two articles are hidden. A type 0 item with three or more articles
     * stays even if all of them are hidden.
     */
    public void removeInvalidItems(RecommendWidgetBean recommendWidgetBean) {
        if (recommendWidgetBean == null || recommendWidgetBean.getRecommend_list() == null) {
            return;
        }
        Iterator<RecommendListItemBean> iterator = recommendWidgetBean.getRecommend_list().iterator();
        while (iterator.hasNext()) {
            RecommendListItemBean tabItemBean = iterator.next();
            // Both checks run on the same item, but an item removed here cannot match the second
            // check because its type is not 0.
            if (tabItemBean.ref_content_type != 0 && tabItemBean.ref_content_type != 1) {
                iterator.remove();
            }
            if (tabItemBean.ref_content_type == 0
                    && (tabItemBean.articles == null
                    || tabItemBean.articles.size() == 0
                    || (tabItemBean.articles.size() == 1 && !tabItemBean.articles.get(0).isVisible())
                    || (tabItemBean.articles.size() == 2 && !tabItemBean.articles.get(0).isVisible() && !tabItemBean.articles.get(1).isVisible()))) {
                iterator.remove();
            }
        }
    }

    /**
     * Returns null instead of throwing when the adapter has no widget, the list is empty or the
     * index is past its end.
     */
    public RecommendListItemBean getRecommendItem(int index) {
        return pagerAdapter.widgetBean != null
                && !pagerAdapter.isCollectionEmpty(pagerAdapter.widgetBean.getRecommend_list())
                && index < pagerAdapter.widgetBean.getRecommend_list().size()
                ? pagerAdapter.widgetBean.getRecommend_list().get(index) : null;
    }

    /**
     * Keeps list order so label i matches item i; a null or empty list yields an empty array.
     */
    public String[] getButtonNames(List<RecommendListItemBean> recommend_list) {
        if (recommend_list == null || recommend_list.size() == 0) {
            return new String[]{};
        }
        String[] buttonNames = new String[recommend_list.size()];
        for (int i = 0; i < buttonNames.length; i++) {
            buttonNames[i] = recommend_list.get(i).button_name;
        }
        return buttonNames;
    }

    // 更新选中状态
    public void updateTabSelection(int position, boolean isSelected) {
        int listSize = pagerAdapter.getRecommendListSize();
        if (listSize == 0) {
            return;
        }
        int realPosition = position % listSize;
        if (isActivityDestroyed(tabLayout)) {
            return;
        }
        LinearLayout convertView = (LinearLayout) tabLayout.getTabsContainer().getChildAt(realPosition);
        updateTabView(position, isSelected, convertView);
        convertView.setBackgroundResource(isSelected ? R.mipmap.module_list_recommend_operations_tab_select_item : R.mipmap.module_list_recommend_operations_tab_unselect_item);
        ViewGroup.LayoutParams params = convertView.getLayoutParams();
        params.height = isSelected ? tabHeight : tabUnselectHeight;
        convertView.setLayoutParams(params);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // The first attachment highlights tab 0 without moving the pager. Later attachments
        // repaint the saved tab and move the pager back to the page saved on detach.
        if (currentPage == -1) {
            updateTabSelection(0, true);
            currentPage = 0;
        } else {
            updateTabSelection(currentPage, true);
            viewPager.setCurrentItem(currentPage);
        }
        // Any earlier helper is unregistered first, so each holder has one font-size listener. Its
        // callback rebinds and refreshes the pages so titles pick up the new scale.
        if (textSizeHelper != null) {
            textSizeHelper.unregister();
        }
        textSizeHelper = new TextSizeHelper(() -> {
            if (pagerAdapter == null) {
                return;
            }
            bindView();
            pagerAdapter.notifyDataSetChanged();
        }, itemView);
        startAutoScroll();
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        // Saved before stopping so onViewAttachedToWindow can restore it.
        currentPage = viewPager.getCurrentItem();
        stopAutoScroll();
        try {
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        if (textSizeHelper != null) {
            textSizeHelper.unregister();
        }
    }

    public void startAutoScroll() {
        // Removing first keeps at most one pending runnable however often this is called.
        // Scrolling is scheduled only when the widget is marked as a round carousel and has a
        // list.
        viewPager.removeCallbacks(autoScrollRunnable);
        if (isActivityDestroyed(viewPager)) {
            return;
        }
        if (mData.getRecommend_widget() != null
                && mData.getRecommend_widget().isRound_carousel()
                && mData.getRecommend_widget().getRecommend_list() != null) {
            viewPager.postDelayed(autoScrollRunnable, autoScrollInterval);
        }
    }

    public void stopAutoScroll() {
        viewPager.removeCallbacks(autoScrollRunnable);
    }

    public class OperationsPagerAdapter extends PagerAdapter {
        RecommendWidgetBean widgetBean;
        /**
         * Title size in pixels at font scale 1; bindTitleViews multiplies it by the user's font
         * scale.
         */
        public float baseTextSize = DensityUtils.dp2px(16.0F);

        public int getRecommendListSize() {
            return widgetBean != null && widgetBean.getRecommend_list() != null
                    ? widgetBean.getRecommend_list().size() : 0;
        }

        public RecommendWidgetBean getWidgetBean() {
            return widgetBean;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position,
                                @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public View instantiateItem(@NonNull ViewGroup container, int position) {
            // getCount is 0 for an empty list, so the ViewPager creates no page and this modulo
            // never divides by zero. Example: with three items, page 3001 shows item 1.
            int size = getRecommendListSize();
            int realPosition = position % size;
            View inflate = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.module_news_layout_list_horizontal_operationsre_pager_item,
                            container, false);
            RecommendListItemBean item = widgetBean.getRecommend_list().get(realPosition);
            View tvTitleTop = inflate.findViewById(R.id.ll_titleTop);
            View tvTitleBottom = inflate.findViewById(R.id.ll_titleBottom);
            // There are three layouts. With no articles and no introductions, both title rows are
            // hidden. Content type 0 shows the first one or two article titles. Content type 1
            // shows the first one or two introduction lines, always visible and linking to the
            // item's jump URL. Any other combination leaves the rows as inflated.
            if (isCollectionEmpty(item.articles) && isCollectionEmpty(item.introductions)) {
                tvTitleTop.setVisibility(View.GONE);
                tvTitleBottom.setVisibility(View.GONE);
                tvTitleTop.setTag(null);
                tvTitleBottom.setTag(null);
            } else if (!isCollectionEmpty(item.articles) && item.ref_content_type == 0) {
                // For articles, jump_model 2 picks the document title and any other value picks
                // the list title. jump_article_detail 0 sends clicks to the item's jump URL; any
                // other value sends them to the article's own URL.
                if(item.articles.size() == 1) {
                    bindTitleViews(tvTitleTop, item.articles.get(0).isVisible(), item.jump_model == 2 ? item.articles.get(0).getDoc_title() : item.articles.get(0).getList_title(),
                            item.jump_article_detail == 0 ? item.button_jump_new_url : item.articles.get(0).getUrl(), tvTitleBottom, false, null, null);
                } else {
                    bindTitleViews(tvTitleTop, item.articles.get(0).isVisible(), item.jump_model == 2 ? item.articles.get(0).getDoc_title() : item.articles.get(0).getList_title(),
                            item.jump_article_detail == 0 ? item.button_jump_new_url : item.articles.get(0).getUrl(),
                            tvTitleBottom, item.articles.get(1).isVisible(), item.jump_model == 2 ? item.articles.get(1).getDoc_title() : item.articles.get(1).getList_title(),
                            item.jump_article_detail == 0 ? item.button_jump_new_url : item.articles.get(1).getUrl());
                }
            } else if (!isCollectionEmpty(item.introductions) && item.ref_content_type == 1) {
                if (item.introductions.size() == 1) {
                    bindTitleViews(tvTitleTop, true, item.introductions.get(0), item.button_jump_new_url, tvTitleBottom,
                            false, null, null);
                } else {
                    bindTitleViews(tvTitleTop, true, item.introductions.get(0),
                            item.button_jump_new_url, tvTitleBottom, true, item.introductions.get(1), item.button_jump_new_url);
                }
            }
            // A row's plain tag holds its target URL and its keyed tag holds the title. Hidden
            // rows have null tags, so clicks on them do nothing.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() instanceof String) {
                        String url = (String) v.getTag();
                        Nav.fromContext(v.getContext()).to(url);
                        String title = v.getTag(R.id.module_recommend_Operations_titleTop) instanceof String
                                ? (String) v.getTag(R.id.module_recommend_Operations_titleTop) : "";
                        reportClick(v.getContext(), url, title);
                    }
                }
            };
            tvTitleTop.setOnClickListener(onClickListener);
            tvTitleBottom.setOnClickListener(onClickListener);
            container.addView(inflate);
            return inflate;
        }

        public <T> boolean isCollectionEmpty(Collection<T> collection) {
            return collection == null || collection.size() == 0;
        }

        public void setWidgetBean(RecommendWidgetBean widgetBean) {
            this.widgetBean = widgetBean;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (widgetBean == null) {
                return 0;
            }
            if (widgetBean.getRecommend_list() == null) {
                return 0;
            }
            int size = widgetBean.getRecommend_list().size();
            // A single item or a non-carousel widget pages normally. Otherwise the count is
            // multiplied by 1000 so the timer and swipes can keep moving forward while positions
            // map back with modulo. Example: four items give 4000 pages.
            return size == 1 || !widgetBean.isRound_carousel() ? size : size * 1000;
        }

        /**
         * Sets each row's visibility, text and tags together so click handling matches what is
         * shown.
         */
        public void bindTitleViews(View tvTitle, boolean topVisible, String title, String url,
                                   View tvTitle2, boolean bottomVisible, String title2, String url2) {
            tvTitle.setVisibility(topVisible ? View.VISIBLE : View.GONE);
            TextView tvTitleText = tvTitle.findViewById(R.id.tv_pagerItemTitleTop);
            TextView tvTitleText2 = tvTitle2.findViewById(R.id.tv_pagerItemTitleBottom);
            if (topVisible) {
                tvTitleText.setText(title);
            }
            tvTitle.setTag(topVisible ? url : null);
            tvTitle.setTag(R.id.module_recommend_Operations_titleTop, topVisible ? title : null);
            tvTitle2.setVisibility(bottomVisible ? View.VISIBLE : View.GONE);
            if (bottomVisible) {
                tvTitleText2.setText(title2);
            }
            // A scale of 0 leaves the layout's text size. Example: at density 3 the base is 48 px,
            // and a scale of 1.2 gives 57.6 px.
            float textScale = FontSettings.getInstance().getFontSize();
            if (textScale != 0) {
                float textSize = baseTextSize * textScale;
                tvTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                tvTitleText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            tvTitle2.setTag(bottomVisible ? url2 : null);
            tvTitle2.setTag(R.id.module_recommend_Operations_titleTop, bottomVisible ? title2 : null);
        }
    }
}
