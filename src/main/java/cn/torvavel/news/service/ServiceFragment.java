/*
 * Shows a city's service page inside one nested scroll view: a banner, a grid of recommended
 * services, a category bar and a list of category sections. onCreateView binds the views, shows a
 * loading holder, reads the current city and wires scrolling. onActivityCreated then makes the
 * presenter if needed and asks it for that city, and results come back through showService,
 * showError and the loading callbacks. Two grids share one category adapter, one in the page and a
 * pinned copy shown once the page scrolls past it. The scroll listener and CategoryClickListener
 * both keep selectedCategoryIndex and the beans' is_Selected flags in step.
 */
package cn.torvavel.news.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;
import cn.torvavel.news.service.base.ListAdapter2;
import cn.torvavel.news.service.helper.Logger;
import cn.torvavel.news.service.model.ServiceResponse;
import cn.torvavel.news.service.widget.ServiceBanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvavel.news.location.LocationManager;

import java.util.Arrays;
import java.util.List;

public class ServiceFragment extends DailyFragment implements ServiceContract.ServiceView {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    @BindView(R2.id.service_banner) ServiceBanner mBanner;
    @BindView(R2.id.service_listView) ListView mServiceListView;
    @BindView(R2.id.service_recommend_view) GridView mRecommendServiceView;
    @BindView(R2.id.service_category_view) GridView mServiceCategoryView;
    /**
     * Pinned copy of the category bar; updateFixedTabVisibility shows or hides it as the page
     * scrolls.
     */
    @BindView(R2.id.temp_view) GridView mFixedTempView;
    @BindView(R2.id.nested_view) NestedScrollView mNestedView;
    @BindView(R2.id.service_location) TextView mCityView;

    /**
     * Adapter for the section list, replaced on every showService call.
     */
    private CategoryAdapter serviceListAdapter;

    /**
     * Shared by the in-place category grid and the pinned copy, so a flag change followed by
     * notifyDataSetChanged redraws both grids at once.
     */
    private ListAdapter2<ServiceResponse.DataBean.CategoryListBean> adapter;

    /**
     * Made in onActivityCreated only when none exists, so a presenter handed over through onResult
     * beforehand is kept.
     */
    private ServiceContract.ServicePresenter presenter;

    private Unbinder unbinder;

    private Analytics pageAnalytics;

    /**
     * Created for each view in onCreateView and disposed in onDestroyView.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Sits over the scroll view; it is null after showLoading has switched it to content, until
     * hideLoading builds a new one.
     */
    private LoadViewHolder loadViewHolder;

    /**
     * Position of the selected category in the adapter; it survives reloads and is checked against
     * the new list's size in bindCategories.
     */
    private int selectedCategoryIndex = 0;

    /**
     * Replaced by the located city in onCreateView.
     */
    private String currentCity = "杭州";

    /**
     * Screen-position buffer for the scroll view, shared by the scroll listener and the click
     * listener; index 1 holds its top y.
     */
    private int[] nestedLocation = new int[2];

    /**
     * Shows the pinned bar once the scroll offset passes the top of the in-place bar, and hides it
     * otherwise. Example: with the bar's top at 600, a scrollY of 601 shows the copy, while 600
     * hides it.
     */
    private void updateFixedTabVisibility() {
        Logger.error("sssssss  nested: " + mNestedView.getScrollY() + "   listView: " + mServiceListView.getScrollY());
        if (mNestedView.getScrollY() > mServiceCategoryView.getTop()) {
            mFixedTempView.setVisibility(View.VISIBLE);
        } else {
            mFixedTempView.setVisibility(View.GONE);
        }
    }
    /**
     * Exact match against CITIES, so a name that still carries the suffix stripped in onCreateView
     * does not match.
     */
    public static boolean isSupportedCity(String city) {
        return Arrays.asList(CITIES).contains(city);
    }

    public static ServiceFragment newInstance() {
        return new ServiceFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

   @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.service_fragment_service, container, false);
        unbinder = ButterKnife.bind(this, view);
        disposables = new io.reactivex.disposables.CompositeDisposable();
       // The holder covers the scroll view within its parent and stays in its loading state until
       // a result arrives.
       loadViewHolder = new LoadViewHolder(mNestedView, (ViewGroup) mNestedView.getParent());
       loadViewHolder.showLoading();
       // Reused on every scroll callback; holds the screen position of the list child being
       // checked.
       final int[] listLocation = new int[2];
       // Selects the category whose list section currently sits right below the category bar
       mNestedView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
           @Override
           public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
               updateFixedTabVisibility();
               // Child i of the list is paired with category i of the grid adapter. The first
               // child whose span holds the line under the bar wins, and nothing is redrawn if
               // that child is already selected.
               for (int i = 0; i < mServiceListView.getChildCount(); i++) {
                   mServiceListView.getChildAt(i).getLocationOnScreen(listLocation);
                   if (isCategoryVisible(i)) {
                       if (selectedCategoryIndex != i) {
                           // The new flag is set and the old one cleared before the redraw, so the
                           // highlight moves from the old category to the new one.
                           adapter.getItem(i).is_Selected = true;
                           adapter.getItem(selectedCategoryIndex).is_Selected = false;
                           adapter.notifyDataSetChanged();
                           selectedCategoryIndex = i;
                       }
                       break;
                   }
               }
           }

           // True when the line at the scroll view's top plus the bar's height lies within the
           // child's span, using listLocation filled just before the call. Example: a scroll view
           // top of 200 and a bar height of 120 give 320; a child at 300 with height 400 covers
           // 300 to 699, so it matches.
           private boolean isCategoryVisible(int position) {
               mNestedView.getLocationOnScreen(nestedLocation);
               return nestedLocation[1] + mServiceCategoryView.getHeight() >= listLocation[1] && nestedLocation[1] + mServiceCategoryView.getHeight() < listLocation[1] + mServiceListView.getChildAt(position).getHeight();
           }
       });
       // A located name ending in 市 is cut before its first 市, and the shorter name is what gets
       // shown and sent to the presenter.
       currentCity = LocationManager.getInstance().getSingleLocation();
       if (currentCity.endsWith("市")) {
           currentCity = currentCity.substring(0, currentCity.indexOf("市"));
       }
       mCityView.setText(currentCity);

       // Page-stay event, submitted in onDestroyView.
       pageAnalytics = Analytics.create(getContext(), "APS0007", "服务页面", true)
               .setEventName("页面停留时长")
               .build();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (presenter == null) {
            presenter = new ServicePresenterImpl(this, new ServiceModelImpl());
        }
        // Requests data for the city read in onCreateView.
        presenter.onEvent(currentCity);
    }

    @Override
    public void onDestroyView() {
        // The presenter is told first and subscriptions are disposed before unbind nulls the view
        // fields.
        presenter.onUpdate();
        disposables.dispose();
        pageAnalytics.submitLegacy();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void showService(ServiceResponse.DataBean dataBean) {
      // Drops results that arrive after the activity is gone or finishing.
      if (getActivity() == null || getActivity().isFinishing()) {
        return;
      }
       // Banner, recommendations and categories are each hidden when their list is null or empty.
       bindBanner(dataBean.top_list);
       bindRecommendations(dataBean);
       bindCategories(dataBean);
       serviceListAdapter = new CategoryAdapter(getFragmentManager(), dataBean.category_list);
       mServiceListView.setAdapter(serviceListAdapter);
    }

    @Override
    public void onResult(ServiceContract.ServicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code) {
        loadViewHolder.showError(code);
    }

    @Override
    public void showLoading() {
        // Switches the holder to content and drops it, so later calls do nothing until hideLoading
        // builds a new holder.
        if (loadViewHolder!=null){
            loadViewHolder.showContent();
            loadViewHolder=null;
        }

    }

    @Override
    public void hideLoading() {
        // Builds a fresh holder over the scroll view and shows its loading state.
        loadViewHolder=new LoadViewHolder(mNestedView, (ViewGroup) mNestedView.getParent());
        loadViewHolder.showLoading();
    }

    @Override
    public LoadViewHolder getLoadViewHolder() {
        // Null between showLoading and the next hideLoading.
        return loadViewHolder;
    }

    /**
     * 绑定轮播图
     */
    private void bindBanner(List<ServiceResponse.DataBean.TopListBean> topListBeans) {
        if (topListBeans == null || topListBeans.size() == 0) {
            mBanner.setVisibility(View.GONE);
        } else {
            mBanner.setVisibility(View.VISIBLE);
            mBanner.setData(topListBeans);
        }
    }

    /**
     * 绑定推荐服务
     */
    private void bindRecommendations(ServiceResponse.DataBean dataBean) {
        if (dataBean.area_list == null || dataBean.area_list.size() == 0) {
            mRecommendServiceView.setVisibility(View.GONE);
        } else {
            mRecommendServiceView.setVisibility(View.VISIBLE);
            // Four columns by default; exactly three items get three columns. Example: 3 items
            // fill one row of 3, while 5 items take two rows of 4.
            int column = 4;
            if (dataBean.area_list.size() == 3) {
                column = 3;
            }
            mRecommendServiceView.setNumColumns(column);
            mRecommendServiceView.setAdapter(new ListAdapter2<ServiceResponse.DataBean.AreaListBean>(dataBean.area_list) {
                @Override
                public int getLayoutId(int itemType) {
                    return R.layout.service_item_grid_recommend;
                }

                @Override
                public void bindView(int position, ViewHolder holder) {
                    ServiceResponse.DataBean.AreaListBean areaListBean = getItem(position);
                    ImageView imageView = holder.itemView.findViewById(R.id.service_item_recommend_imageView);
                    // Each icon is center-cropped, then circle-cropped, with a circular
                    // placeholder shown while it loads.
                    RequestOptions options = new RequestOptions();
                    options.centerCrop();
                    options.circleCrop();
                    options.placeholder(R.drawable.circle_placeholder);
                    Glide.with(imageView).load(areaListBean.pic_url).apply(options).into(imageView);
                    TextView textView = (TextView) holder.itemView.findViewById(R.id.service_item_recommend_titleView);
                    textView.setText(areaListBean.name);
                }
            });
            mRecommendServiceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Read by the clicked position from dataBean.area_list, the same list the
                    // adapter shows.
                    ServiceResponse.DataBean.AreaListBean areaListBean = dataBean.area_list.get(position);
                    // Flagged items go through TipDialogFragment, which opens service_url after
                    // its delay, and an empty alert_text gets a default caution text. All other
                    // items navigate at once.
                    if (areaListBean.alert) {
                        TipDialogFragment fragment = new TipDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString(TipDialogFragment.URL_KEY, areaListBean.service_url);
                        bundle.putString(TipDialogFragment.TIP_KEY, TextUtils.isEmpty(areaListBean.alert_text) ? "请谨慎操作" : areaListBean.alert_text);
                        fragment.setArguments(bundle);
                        fragment.show(getFragmentManager(), "tip");
                    } else {
                        Nav.fromContext(getActivity()).to(areaListBean.service_url);
                    }
                    // Sent on both paths, carrying the item's name and service_url.
                    new Analytics.AnalyticsBuilder(parent.getContext(), "600001", "ServiceClick", false)
                            .setEventName("点击任一服务")
                            .setObjectType(ObjectType.C41)
                            .setLinkUrl(dataBean.area_list.get(position).service_url)
                            .setPageType("服务首页")
                            .setServiceName(dataBean.area_list.get(position).name)
                            .setTargetUrl(dataBean.area_list.get(position).service_url)
                            .build()
                            .send();
                }
            });
        }

    }
    /**
     * Cities checked by isSupportedCity.
     */
    private static String[] CITIES =  new String[]{"杭州", "宁波", "温州", "绍兴", "湖州", "嘉兴", "金华", "衢州", "台州", "丽水", "舟山", "义乌"};

    private void bindCategories(ServiceResponse.DataBean dataBean) {
        // With no categories, the in-place bar, the pinned copy and the section list are all
        // hidden.
        if (dataBean.category_list == null || dataBean.category_list.size() == 0) {
            mServiceCategoryView.setVisibility(View.GONE);
            mServiceListView.setVisibility(View.GONE);
            mFixedTempView.setVisibility(View.GONE);
        } else {
            // The pinned copy's visibility is left to updateFixedTabVisibility, which runs on
            // scroll.
            mServiceCategoryView.setVisibility(View.VISIBLE);
            mServiceListView.setVisibility(View.VISIBLE);
            // Both grids use four columns, so the cells of the pinned copy match the bar.
            mServiceCategoryView.setNumColumns(4);
            mFixedTempView.setNumColumns(4);
            // Marks the remembered selection in the new list. An index past that list's size falls
            // back to the first item.
            if (selectedCategoryIndex >= dataBean.category_list.size()) {
                selectedCategoryIndex = 0;
            }
            // Only this item's flag is set here; the scroll and click handlers move it afterwards.
            dataBean.category_list.get(selectedCategoryIndex).is_Selected = true;
            adapter = new ListAdapter2<ServiceResponse.DataBean.CategoryListBean>(dataBean.category_list) {
                @Override
                public int getLayoutId(int itemType) {
                    return R.layout.service_item_category_layout;
                }

                @Override
                public void bindView(int position, ViewHolder holder) {
                    ServiceResponse.DataBean.CategoryListBean category = getItem(position);
                    TextView textView = (TextView) holder.itemView.findViewById(R.id.service_category_name);
                    textView.setText(category.category_name);
                    // The selected state comes from the bean's flag, so a redraw after a flag
                    // change moves the highlight.
                    textView.setSelected(category.is_Selected);
                }
            };
            // Both grids get the same adapter and the same listener, so a tap on either one
            // behaves the same.
            mServiceCategoryView.setAdapter(adapter);
            mFixedTempView.setAdapter(adapter);
            CategoryClickListener listener = new CategoryClickListener();
            mServiceCategoryView.setOnItemClickListener(listener);
            mFixedTempView.setOnItemClickListener(listener);
        }
    }

    @OnClick(R2.id.service_location_container)
    public void switchCity() {
        Uri.Builder builder = new Uri.Builder();
        Bundle bundle = new Bundle();
        bundle.putString("service_city", currentCity);
        // The query is written into the encoded path with currentCity appended as is; currentCity
        // also goes into the extras under service_city.
        builder.authority(getString(R.string.data_host)).scheme(getString(R.string.data_scheme)).encodedPath("/local/SwitchCityActivity?from=服务首页&city=" + currentCity);
        // The picked city comes back through onActivityResult under REQUEST_CODE_CITY.
        Nav.fromFragment(this).setExtras(bundle).toForResult(builder.build().toString(), REQUEST_CODE_CITY);
        new Analytics.AnalyticsBuilder(getContext(), "300001", "AppTabClick", false)
                .setEventName("点击“切换城市“按钮")
                .setPageType("服务首页")
                .setElementName("切换城市")
                .build()
                .send();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only this request, and only when it returned RESULT_OK.
        if (requestCode == REQUEST_CODE_CITY && resultCode == Activity.RESULT_OK) {
            String city = data.getStringExtra("local_switch_city");
            // Reloads only when the chosen city differs from the one shown, so picking the same
            // city does nothing.
            if (!TextUtils.equals(city, mCityView.getText())) {
                presenter.reloadForArea(city);
                mCityView.setText(city);
                currentCity = city;
            }
        }
    }

    /**
     * Handles taps on either category grid: it moves the selection, scrolls the matching section
     * under the bar and logs the switch.
     */
    class CategoryClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A tap on the selected category does nothing: no scroll and no event.
            if (selectedCategoryIndex == position) {
                return;
            }
            ServiceResponse.DataBean.CategoryListBean categoryListBean = adapter.getItem(position);
            categoryListBean.is_Selected = true;
            adapter.getItem(selectedCategoryIndex).is_Selected = false;
            adapter.notifyDataSetChanged();
            int[] itemLocation = new int[2];
            // The section is taken as the list child at the tapped grid position.
            mServiceListView.getChildAt(position).getLocationOnScreen(itemLocation);
            mNestedView.getLocationOnScreen(nestedLocation);
            Logger.error("sssssss: nestedlocation: " + nestedLocation[1]);
            // Scroll so the chosen section lands just below the category bar
            int y = itemLocation[1] - nestedLocation[1] - mServiceCategoryView.getHeight();
            // Example: a section top of 900 on screen, a scroll view top of 200 and a bar height
            // of 120 give y = 580, a scroll down of 580 pixels; a negative y scrolls up.
            mNestedView.smoothScrollBy(0, y);

            // Sent before selectedCategoryIndex moves, so the refer fields still name the
            // previously selected category.
            new Analytics.AnalyticsBuilder(getContext(), "600004", "ClassNavigationSwitch", false)
                    .setEventName("点击服务分类")
                    .setPageType("服务首页")
                    .setAction(categoryListBean.category_name)
                    .setClassId(String.valueOf(categoryListBean.category_id))
                    .setClassName(categoryListBean.category_name)
                    .setReferClassName(adapter.getItem(selectedCategoryIndex).category_name)
                    .setReferClassId(String.valueOf(adapter.getItem(selectedCategoryIndex).category_id))
                    .build()
                    .send();
            // Updated last so the event above can read the old selection.
            selectedCategoryIndex = position;
        }
    }

    /**
     * Request code for the city picker, checked in onActivityResult.
     */
    private static final int REQUEST_CODE_CITY = 100;
}
