/*
 * Shows up to four category tiles and a fifth "more" tile built from a DataRedShipListBean, and
 * turns taps into navigation plus analytics events. setData takes the bean's class list and moves
 * the entry named after the bean's location to the front. It then puts a synthetic
 * subscribe-dynamic entry before it when there is one, so the order is subscribe, location, then
 * the rest. The five tiles are bound by ButterKnife and kept in categoryHolders in ll1..ll5 order,
 * and onViewClicked maps a tile to the same classList index. That means setData must run before
 * any tap.
 */
package com.selrovel.daily.news.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.data.DataRedShipListBean;
import cn.torvavel.news.biz.core.data.news.SeriableListBean;
import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.widget.transform.CornerTransform;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.daily.list.holder.news.SmallRedShipCategoryItemHolder;
import com.selrovel.daily.news.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RedShipTopCategoryView extends LinearLayout {

    /**
     * Categories in display order: entry i fills tile i for i below 4, and the whole list goes to
     * the all-categories page.
     */
    List<DataRedShipListBean.ClassListBean> classList;
    String channelName;
    String channelId;
    /**
     * Latest subscribe_dynamic from setData; when it has a name it becomes entry 0 of classList.
     */
    DataRedShipListBean.SubscribeDynamic subscribeDynamic;
    @BindView(R.id.ll1)
    SmallRedShipCategoryItemHolder ll1;
    @BindView(R.id.ll2)
    SmallRedShipCategoryItemHolder ll2;
    @BindView(R.id.ll3)
    SmallRedShipCategoryItemHolder ll3;
    @BindView(R.id.ll4)
    SmallRedShipCategoryItemHolder ll4;
    @BindView(R.id.ll5)
    SmallRedShipCategoryItemHolder ll5;
    /**
     * Tile i of this list shows classList entry i; initViews replaces it once binding has filled
     * ll1..ll5.
     */
    private ArrayList<SmallRedShipCategoryItemHolder> categoryHolders = new ArrayList<>();

    /**
     * Chains through the two-argument constructor, so the layout is inflated and bound before the
     * channel name and id are stored for analytics and extras.
     */
    public RedShipTopCategoryView(Context context, String channelName, String channelId) {
        this(context, null);
        this.channelName = channelName;
        this.channelId = channelId;

    }


    // Moves the category matching the current location to the front of the list
    private void promoteLocationCategory(DataRedShipListBean redShipListBean) {
        String location = redShipListBean.location;
        // Removing through the iterator avoids a ConcurrentModificationException, and the break
        // right after add(0) stops the iterator from being used on the changed list. Only the
        // first match moves; null entries and null names are skipped. Example: [A, B, Hangzhou]
        // with location "Hangzhou" becomes [Hangzhou, A, B].
        Iterator<DataRedShipListBean.ClassListBean> classListIterator = classList.listIterator();
        while (classListIterator.hasNext()) {
            DataRedShipListBean.ClassListBean classListBean = classListIterator.next();
            if (classListBean == null) continue;
            String class_name = classListBean.getClass_name();
            if (class_name == null) continue;
            if (class_name.equals(location)) {
                classListIterator.remove();
                classList.add(0, classListBean);
                break;
            }
        }

    }


    /**
     * Passes the whole list, including any prepended subscribe entry, plus the channel name and id
     * under the key "data", and sends the analytics event before navigating.
     */
    private void openAllCategories(List<DataRedShipListBean.ClassListBean> classList) {
        Bundle bundle = new Bundle();
        SeriableListBean seriableListBean = new SeriableListBean();
        seriableListBean.classListBeans = classList;
        seriableListBean.channelName = channelName;
        seriableListBean.channelId = channelId;
        bundle.putSerializable("data", seriableListBean);
        Analytics.newBuilder(getContext(), "200010", "AppTabClick", false)
                .eventName("点击“更多”进入之江号全部分类页面")
                .pageType("首页")
                .pageType("首页")
                .clickTabName("更多")
                .build()
                .send();

        Nav.fromContext(getContext()).setExtras(bundle).toPath("/news/RedShipCategoryActvity");
    }


    /**
     * The subscribe entry opens the collect page with "dymic" set to true. A class_type 3 entry
     * and every other entry each log their own event and then open the single-category page.
     */
    private void onCategoryClicked(DataRedShipListBean.ClassListBean classListBean) {
        if (classListBean.isSubscribe) {
            Analytics.newBuilder(getContext(), "200014", "AppTabClick", false)
                    .eventName("点击“订阅动态”")
                    .pageType("首页")
                    .objectType(ObjectType.C90)
                    .classId(channelId)
                    .className(channelName)
                    .pageType("首页")
                    .clickTabName("订阅动态")
                    .build()
                    .send();

            Bundle bundle = new Bundle();
            bundle.putBoolean("dymic", true);
            Nav.fromContext(getContext()).setExtras(bundle).toPath("/user/center/my/collect");
            // Returning here keeps the subscribe entry from also opening the single-category page
            // below.
            return;

        } else if (classListBean.class_type == 3) {

            Bundle bundle = new Bundle();
            bundle.putSerializable("data", classListBean);

            Analytics.newBuilder(getContext(), "200015", "RecommendAreaClick", false)
                    .eventName("点击地理位置分类")
                    .objectType(ObjectType.C90).classId(channelId).className(channelName).pageType("首页").columnName(channelName).columnId(channelId)
                    .selfObjectId(String.valueOf(classListBean.getClass_id()))
                    .selfObjectName(classListBean.getClass_name())
                    .pageType("首页")
                    .build()
                    .send();

        } else {
            Analytics.newBuilder(getContext(), "200009", "RecommendAreaClick", false)
                    .eventName("点击推荐之江号分类")
                    .objectType(ObjectType.C90)
                    .objectId("" + classListBean.getClass_id())
                    .objectShortName(classListBean.getClass_name())
                    .classId(channelId).className(channelName).pageType("首页").columnName(channelName).columnId(channelId)
                    .selfObjectId(String.valueOf(classListBean.getClass_id()))
                    .selfObjectName(classListBean.getClass_name())
                    .pageType("首页")
                    .build()
                    .send();
        }
        // 创建并打开具体分类
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", classListBean);
        Nav.fromContext(getContext()).setExtras(bundle).toPath("/news/RedShipSingleCategoryActvity");

    }

    public RedShipTopCategoryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Every constructor ends here, so each instance inflates and binds exactly once.
     */
    public RedShipTopCategoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);

    }

    /**
     * setData only makes visible the tiles it fills, so this clears tiles left showing by an
     * earlier, longer list.
     */
    private void hideCategoryItems() {
        for (int i = 0; i < categoryHolders.size(); i++) {
            SmallRedShipCategoryItemHolder categoryItemHolder = categoryHolders.get(i);
            categoryItemHolder.setVisibility(View.GONE);
        }
    }

    private void initViews(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot true the returned view is this layout itself, so binding finds
        // ll1..ll5 among its new children.
        View view = layoutInflater.inflate(R.layout.module_news_layout_fourcategoryview, this, true);
        ButterKnife.bind(view);
        // Built after binding so it holds the bound holders, not nulls.
        categoryHolders = new ArrayList<>();
        categoryHolders.add(ll1);
        categoryHolders.add(ll2);
        categoryHolders.add(ll3);
        categoryHolders.add(ll4);
        categoryHolders.add(ll5);

    }

    /**
     * Use this rather than setData when the view is reused, so stale tiles are hidden first.
     */
    public void refreshData(DataRedShipListBean redShipListBean) {
        hideCategoryItems();
        setData(redShipListBean);
    }



    /**
     * Tiles ll1 to ll4 map to classList indices 0 to 3; ll5 always opens the full list.
     */
    @OnClick({R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll5})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll1) {
            onCategoryClicked(classList.get(0));
        } else if (view.getId() == R.id.ll2) {
            onCategoryClicked(classList.get(1));
        } else if (view.getId() == R.id.ll3) {
            onCategoryClicked(classList.get(2));
        } else if (view.getId() == R.id.ll4) {
            onCategoryClicked(classList.get(3));
        } else if (view.getId() == R.id.ll5) {
            openAllCategories(classList);
        }
    }

    public void setData(DataRedShipListBean category) {

        // Location promotion runs before the subscribe entry is inserted, so the subscribe entry
        // ends at index 0 and the location entry at index 1.
        classList = category.getClass_list();
        subscribeDynamic = category.subscribe_dynamic;
        promoteLocationCategory(category);

        // A subscribe_dynamic without a name adds no entry.
        if (subscribeDynamic != null && subscribeDynamic.getClass_name() != null) {
            DataRedShipListBean.ClassListBean classListBean = new DataRedShipListBean.ClassListBean();
            classListBean.setClass_name(subscribeDynamic.getClass_name());
            classListBean.setLogo_url(subscribeDynamic.getLogo_url());
            classListBean.setClass_id(subscribeDynamic.getClass_id());
            classListBean.isSubscribe = true;
            classList.add(0, classListBean);
        }

        // The count includes the subscribe entry. Example: two categories plus a subscribe entry
        // make 3, so the view shows; two alone hide it and leave the tiles untouched.
        if (classList.size() < 3) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }

        // Example with 6 entries: i 0 to 3 get names and logos, i 4 becomes the "更多" tile with the
        // more icon instead of entry 4, and i 5 is past the holders and skipped. With exactly 4
        // entries, i never reaches 4, so no "more" tile is shown.
        for (int i = 0; i < classList.size(); i++) {
            if (i < 4) {
                DataRedShipListBean.ClassListBean classListBean = classList.get(i);
                categoryHolders.get(i).setTittlt(classListBean.getClass_name());
                ImageLoader.withView(categoryHolders.get(i).getIv()).load(classListBean.getLogo_url()).error(R.mipmap.module_news_loading_error_small).transform(new CornerTransform(getContext())).into(categoryHolders.get(i).getIv());
            }

            if (i == 4) {
                categoryHolders.get(i).setTittlt("更多");
                ImageLoader.withView(categoryHolders.get(i).getIv()).load(R.mipmap.module_news_ic_more_big).apply(ImageOptions.defaultOptions()).into(categoryHolders.get(i).getIv());
            }
            if (i < categoryHolders.size()) {
                categoryHolders.get(i).setVisibility(View.VISIBLE);
            }
        }
    }


}
