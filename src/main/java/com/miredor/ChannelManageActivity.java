/*
 * Lets the user manage subscribed area channels under one parent navigation: a draggable grid of
 * subscribed items, a grid of other items that can be added, and a list of root areas with add,
 * remove and open actions. The parent id comes from the launching intent and keys every
 * NavigationStore call; without it no adapter is built. Clicks move items between the two grids
 * through a bitmap copy animated on an overlay layer, while area subscriptions go through
 * NavigationStore and are re-read into the grids. Edit mode locks the tab switcher and all item
 * actions until it is left, and on destroy the lists are saved to the store if the subscribed
 * adapter reports a change.
 */
package com.miredor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miredor.adapter.HereNavAdapter;
import com.miredor.adapter.OtherChannelAdapter;
import com.miredor.adapter.SubscribedAdapter;
import com.miredor.event.AppEvent;
import com.miredor.manager.AccountManager;
import com.miredor.model.Column;
import com.miredor.model.ZBNavigation;
import com.miredor.store.NavigationStore;
import com.miredor.util.KeyboardUtils;
import com.miredor.util.NavigationUtils;
import com.miredor.util.UiUtil;
import com.miredor.views.DragGrid;
import com.miredor.views.ListViewForScrollView;
import com.miredor.views.OtherGridView;
import com.miredor.views.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅地区新闻
 */
public class ChannelManageActivity extends BaseActivity implements AdapterView.OnItemClickListener, HereNavAdapter.OnNavActionListener, DragGrid.EditModeListener {

    /**
     * Read from the "NAV_PARENT_ID" extra with -1 as default; when it stays -1 the grids and list
     * are never given adapters.
     */
    private Long parentId;

    private View leftMenuView;

    //导航栏标题
    private TextView headerTitle;

    //我的频道或者订阅我的地区描述
    private TextView mnTv1;

    private Button canSelectBtn;

    private Button hereBtn;

    private View canSelectContainer;

    private View hereContainer;

    private ListViewForScrollView hereNavList;

    private HereNavAdapter hereAdapter;

    //用户选择Grid
    DragGrid userGridView;

    //其他频道Grid
    OtherGridView otherGridView;

    //完成排序
    private TextView dragComplete;

    SubscribedAdapter userAdapter;

    OtherChannelAdapter otherAdapter;

    /**
     * Items not subscribed under the parent id; replaced wholesale from the store on load and on
     * event 60001.
     */
    private List<ZBNavigation> otherNavs = new ArrayList<ZBNavigation>();

    /**
     * Subscribed items; replaced from the store on load, then only changed in place so the list
     * handed to SubscribedAdapter stays the same object.
     */
    private List<ZBNavigation> userNavs = new ArrayList<ZBNavigation>();

    /**
     * Root areas from AccountManager, each holding child navigations; its index is the position
     * HereNavAdapter reports to onNavOpen and onNavAdd.
     */
    private List<ZBNavigation> allNavs = new ArrayList<ZBNavigation>();

    /**
     * Snapshot of subscribed areas, reloaded by refreshCanAddArea and searched by isSubscribed.
     */
    private List<ZBNavigation> cachedNavs = new ArrayList<ZBNavigation>();

    //动画中
    boolean isAnimating = false;

    //是否处于编辑模式
    boolean editMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // EventBus is registered before the views exist, while initViews must run before
        // loadIntentData because building the adapters needs the grids and list it finds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_channel_manage);
        EventBus.getDefault().register(this);
        float density = getResources().getDisplayMetrics().density;
        UiUtil.setDensity(density);
        enableSwipeBack(true);
        initViews();
        loadIntentData();
    }

    @Override
    protected void onDestroy() {
        // Saving happens only if the subscribed adapter exists and was marked changed, so leaving
        // without edits writes nothing.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (userAdapter != null && userAdapter.isChanged()) {
            saveNavs();
            NavigationStore.getInstance().updateUserNavs(userNavs);
            EventBus.getDefault().post(new AppEvent(30002));
        }
    }


    @Override
    public void onBackPressed() {
        // Back first leaves edit mode and only closes the screen when not editing.
        if (editMode) {
            exitEditMode();
        } else {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is set on every start and the grid is released on every stop, so the pair
        // stays balanced across visibility changes.
        userGridView.setEditModeListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        userGridView.release();
    }

    @Override
    public void onEditModeEnter() {
        enterEditMode();
    }

    /**
     * Shared by both tab buttons; the id picks the tab, false showing the other-items grid and
     * true the area list.
     */
    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //左边按钮事件
            if (v.getId() == R.id.nav_can_select_btn) {
                setTabSelected(false);
            }
            if (v.getId() == R.id.nav_here_btn) {
                setTabSelected(true);
            }
        }
    };

    /**
     * 初始化布局
     */
    @Override
    protected void initViews() {
        leftMenuView = findViewById(R.id.btn_left_menu);
        leftMenuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left header button closes the screen even in edit mode, unlike back.
                finish();
            }
        });

        //标题栏设置
        headerTitle = (TextView) findViewById(R.id.header_title);
        headerTitle.setText(R.string.drawer_btn_rss);

        // canSelectContainer and hereContainer must be found before findOtherGridView and
        // findHereList, which search inside them.
        userGridView = (DragGrid) findViewById(R.id.userGridView);

        dragComplete = (TextView) findViewById(R.id.drag_complete);
        // Enlarges the tap area of the sort toggle by 20 on each side.
        KeyboardUtils.expandTouchArea(dragComplete, 20, 20, 20, 20);
        dragComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    exitEditMode();
                } else {
                    enterEditMode();
                }
            }
        });

        mnTv1 = (TextView) findViewById(R.id.my_category_tip_text);
        canSelectBtn = (Button) findViewById(R.id.nav_can_select_btn);
        hereBtn = (Button) findViewById(R.id.nav_here_btn);
        canSelectContainer = findViewById(R.id.nav_can_select_containner);
        hereContainer = findViewById(R.id.nav_here_containner);
        findOtherGridView();
        findHereList();

        canSelectBtn.setOnClickListener(buttonClickListener);
        hereBtn.setOnClickListener(buttonClickListener);

        // The screen opens on the other-items tab.
        setTabSelected(false);

    }

    private void refreshUserNavs() {
        // Copies the store's list and refills userNavs in place, so the field keeps pointing at
        // the list passed to SubscribedAdapter; marking it changed makes onDestroy persist the
        // result.
        List<ZBNavigation> navs = new ArrayList<ZBNavigation>(NavigationStore.getInstance().getUserNavs(parentId));
        userNavs.clear();
        userNavs.addAll(navs);
        userAdapter.notifyDataSetChanged();
        userAdapter.setChanged(true);
    }

    /**
     * Called by EventBus for posted AppEvents; only type 60001 is handled, reloading both lists,
     * recomputing each area's add state and redrawing the area list.
     */
    public void onEvent(AppEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getType()) {
            case 60001:
                this.otherNavs = NavigationStore.getInstance().getOtherNavs(parentId);
                otherAdapter.setList(otherNavs);
                otherAdapter.notifyDataSetChanged();
                refreshUserNavs();
                refreshCanAddArea();
                hereAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }


    private void loadIntentData() {
        Intent data = getIntent();
        // The extra is read as a primitive and boxed, so the null check never fails here; only the
        // -1 default skips setup.
        parentId = data.getLongExtra("NAV_PARENT_ID", -1L);
        if (parentId != null && -1L != parentId) {
            userNavs = NavigationStore.getInstance().getUserNavs(parentId);
            otherNavs = NavigationStore.getInstance().getOtherNavs(parentId);
            allNavs = AccountManager.getInstance().getAreaNavs();
            initUserGrid();
        }
    }

    //初始化用户选择Grid
    void initUserGrid() {
        // The user adapter is built first, then the other grid and the area list, the last of
        // which reads allNavs loaded just before.
        userAdapter = new SubscribedAdapter(this, userNavs);
        userGridView.setAdapter(userAdapter);
        userGridView.setOnItemClickListener(this);
        //初始化其他频道Grid
        initOtherGrid();
        //初始化地区菜单
        initHereList();
    }

    /**
     * With disable true the unselected tab's text is greyed, both buttons get the unused
     * backgrounds and stop taking clicks; false restores the header colour and clickability,
     * leaving the selected tab's white text from setTabSelected untouched.
     */
    private void setSwitchButtonStyle(boolean disable) {
        if (disable) {
            if (canSelectBtn.isSelected()) {
                hereBtn.setTextColor(getResources().getColor(R.color.channel_item_bg_nonuse));
            } else {
                canSelectBtn.setTextColor(getResources().getColor(R.color.channel_item_bg_nonuse));
            }
            canSelectBtn.setBackgroundResource(R.drawable.v3_1_left_nonused_btn_selector);
            hereBtn.setBackgroundResource(R.drawable.v3_1_right_nonused_btn_selector);
            canSelectBtn.setClickable(false);
            hereBtn.setClickable(false);
        } else {
            if (canSelectBtn.isSelected()) {
                hereBtn.setTextColor(getResources().getColor(R.color.header_bg));
            } else {
                canSelectBtn.setTextColor(getResources().getColor(R.color.header_bg));
            }
            canSelectBtn.setBackgroundResource(R.drawable.v3_1_left_btn_selector);
            hereBtn.setBackgroundResource(R.drawable.v3_1_right_btn_selector);
            canSelectBtn.setClickable(true);
            hereBtn.setClickable(true);
        }
    }

    /**
     * 进入编辑模式
     */
    final void enterEditMode() {
        // The adapters exist only after a valid parent id, so without one edit mode is never
        // entered and editMode stays false.
        if (userAdapter == null) {
            return;
        }
        dragComplete.setText(R.string.complete);
        mnTv1.setText(R.string.channel_tip_seq);
        setSwitchButtonStyle(true);
        hereAdapter.setEditMode(true);
        editMode = true;
        // Item animation is prepared before each visible subscribed cell except the headline one
        // is animated.
        UiUtil.prepareItemAnimation();
        hideOtherItems();
        userGridView.enterEditMode();
        userAdapter.startEdit();
        otherAdapter.startEdit();
        otherAdapter.setList(otherNavs);
        otherAdapter.notifyDataSetChanged();
    }

    /**
     * 退出编辑模式
     */
    final void exitEditMode() {
        // Only reached while editMode is true, which enterEditMode sets after its null check, so
        // every adapter used here exists.
        dragComplete.setText(R.string.channel_seq);
        mnTv1.setText(R.string.subscribe_my_category_info);
        setSwitchButtonStyle(false);
        //刷新添加地区按钮状态
        hereAdapter.setEditMode(false);
        userAdapter.endEdit();
        otherAdapter.endEdit();
        userGridView.exitEditMode();
        otherAdapter.setList(otherNavs);
        otherAdapter.notifyDataSetChanged();
        editMode = false;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

        // Clicks are dropped while an item is in flight or in edit mode. The area list also uses
        // this listener, but its id matches neither case, so its clicks do nothing here.
        if (isAnimating) {
            return;
        }

        if (editMode) {
            return;
        }

        switch (parent.getId()) {
            case R.id.userGridView:
                final ZBNavigation userLevelNav = (ZBNavigation) view.getTag();
                // Only items whose param status is 1 react to a click.
                if (1 == userLevelNav.getParam_status()) {
                    // A subscribed item of type 10 is removed from the grid at once, unsubscribed
                    // in the store by its uid, and the area tab is shown with add states
                    // recomputed.
                    if (userLevelNav.isSubcribed() && 10 == userLevelNav.getType()) {
                        userAdapter.setRemovePosition(position);
                        userAdapter.remove();
                        String key = userLevelNav.getUid() + "";
                        NavigationStore.getInstance().unsubscribe(parentId, key);
                        setTabSelected(true);
                        //刷新有该Nav地区下的添加状态
                        refreshCanAddArea();
                        hereAdapter.notifyDataSetChanged();
                    } else {
                        ImageView imageView = createDragBitmap(view);
                        if (imageView != null) {
                            final ZBNavigation subNav = ((SubscribedAdapter) parent.getAdapter()).getNavigation(position);
                            // On the other-items tab the cell's label position is the start point,
                            // the item is added hidden to the other grid, and the move runs 50 ms
                            // later, giving the grid a layout pass for the new item first.
                            if (!isHereSelected()) {
                                TextView textView = (TextView) view.findViewById(R.id.text_item);
                                int[] startLocation = new int[2];
                                textView.getLocationInWindow(startLocation);
                                otherAdapter.setVisible(false);
                                otherAdapter.addItem(subNav);
                                new Handler().postDelayed(new MoveToOtherRunnable(this, imageView, startLocation, subNav, position), 50L);
                            } else {
                                // With the area list showing there is no visible target to animate
                                // to, so the tab is switched and the item is added and removed at
                                // once.
                                setTabSelected(false);
                                otherAdapter.setVisible(false);
                                otherAdapter.addItem(subNav);
                                userAdapter.setRemovePosition(position);
                                if (userGridView instanceof DragGrid) {
                                    otherAdapter.setVisible(true);
                                    otherAdapter.notifyDataSetChanged();
                                    userAdapter.remove();
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.otherGridView:
                ImageView imageView = createDragBitmap(view);
                if (imageView != null) {
                    // Adding is refused once the subscribed grid holds the store's maximum; with a
                    // maximum of 8 and 8 items, the toast shows.
                    int total = NavigationStore.getInstance().getMaxCount(parentId);
                    if (total <= userAdapter.getCount()) {
                        ToastUtils.show(R.string.nav_max_data);
                        return;
                    }
                    TextView textView = (TextView) view.findViewById(R.id.text_item);
                    int[] startLocation = new int[2];
                    textView.getLocationInWindow(startLocation);
                    final ZBNavigation nav = ((OtherChannelAdapter) parent.getAdapter()).getNavigation(position);
                    // Mirrors the move to the other grid: added hidden to the subscribed grid,
                    // then animated after 50 ms by MoveToUserRunnable.
                    userAdapter.setVisible(false);
                    userAdapter.addItem(nav);
                    new Handler().postDelayed(new MoveToUserRunnable(this, imageView, startLocation, nav, position), 50L);
                }
                break;
        }
    }

    /**
     * item移动动画
     */
    final void animateItemMove(View view, int[] startLocation, int[] endLocation, ZBNavigation column, GridView gridView) {
        int[] initLocation = new int[2];

        view.getLocationInWindow(initLocation);

        ViewGroup animLayer = createOverlayLayer();

        View animView = attachViewAt(animLayer, view, initLocation);
        //生成移动动画
        TranslateAnimation translateAnimation = new TranslateAnimation(startLocation[0], endLocation[0], startLocation[1], endLocation[1]);
        translateAnimation.setDuration(300L);
        //动画集
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(false);
        //添加动画
        animationSet.addAnimation(translateAnimation);
        //设置动画
        animView.startAnimation(animationSet);

        animationSet.setAnimationListener(new MoveAnimationListener(this, animLayer, animView, gridView));
    }

    /**
     * 将view从baseLayer上放置到第二个layer
     */
    private View attachViewAt(ViewGroup animLayer, View view, int[] endLocation) {
        int x = endLocation[0];
        int y = endLocation[1];

        animLayer.addView(view);
        //移动view到指定位置
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;
        view.setLayoutParams(layoutParams);

        return view;
    }

    /**
     * 创建一个层
     */
    private ViewGroup createOverlayLayer() {
        // Each call adds a new full-size layer to the window's decor view, so every animation gets
        // its own layer.
        ViewGroup baseLayer = (ViewGroup) getWindow().getDecorView();
        LinearLayout animLayer = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        animLayer.setLayoutParams(layoutParams);
        baseLayer.addView(animLayer);
        return animLayer;
    }

    private ImageView createDragBitmap(View view) {
        // The old cache is dropped and rebuilt, and the bitmap is copied because disabling the
        // cache afterwards releases the cached one.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(bitmap);
        return imageView;
    }


    private void saveNavs() {
        // The store is cleared before saving, so it ends up holding only the two current lists.
        NavigationStore.getInstance().clear();
        NavigationStore.getInstance().saveNavs(userNavs, otherNavs);
    }

    private void hideOtherItems() {
        int itemCount = userGridView.getChildCount();
        int headerIndex = findHeaderIndex();
        // Child indexes are compared with the headline's index in userNavs, so that one cell is
        // left without the animation.
        for (int i = 0; i < itemCount; i++) {
            if (headerIndex != i) {
                UiUtil.animateItem(userGridView.getChildAt(i));
            }
        }
    }

    /**
     * 获取头条的位置
     */
    private int findHeaderIndex() {
        // Counts entries until the name matches: for names A, 头条, B the result is 1; with no match
        // the count reaches the list size and -1 is returned.
        int headerIndex = 0;
        for (ZBNavigation nav : userNavs) {
            if ("头条".equals(nav.getName())) {
                break;
            }
            headerIndex++;
        }
        if (headerIndex == userNavs.size()) {
            headerIndex = -1;
        }
        return headerIndex;
    }

    /**
     * 设置checked
     *
     * @param flag ture 我的地区选中，菜单为list，false我可以选中
     *             选中
     */
    final void setTabSelected(boolean flag) {
        // Selection, text colour and visible container are set together so the two buttons always
        // show opposite states.
        if (flag) {
            canSelectBtn.setSelected(false);
            hereBtn.setSelected(true);
            hereBtn.setTextColor(getResources().getColor(R.color.white));
            canSelectBtn.setTextColor(getResources().getColor(R.color.header_bg));

            hereContainer.setVisibility(View.VISIBLE);
            canSelectContainer.setVisibility(View.GONE);
        } else {
            canSelectBtn.setSelected(true);
            hereBtn.setSelected(false);
            hereBtn.setTextColor(getResources().getColor(R.color.header_bg));
            canSelectBtn.setTextColor(getResources().getColor(R.color.white));

            hereContainer.setVisibility(View.GONE);
            canSelectContainer.setVisibility(View.VISIBLE);
        }
    }

    private boolean isHereSelected() {
        return hereBtn.isSelected();
    }


    /**
     * 初始化其他频道
     */
    private void initOtherGrid() {
        // Clicks on this grid come to onItemClick under the otherGridView id.
        otherAdapter = new OtherChannelAdapter(this, otherNavs);
        otherGridView.setAdapter(otherAdapter);
        otherGridView.setOnItemClickListener(this);
    }


    private void refreshCanAddArea() {
        // Sets each root's add state: 2 when it has no children, no pickable child, or a picked
        // child with status 4; otherwise 3 if the picked child's uid is among the subscribed
        // areas, else 1.
        cachedNavs = NavigationStore.getInstance().getSubscribedAreas(parentId);
        if (allNavs != null && !allNavs.isEmpty()) {
            for (ZBNavigation nav : allNavs) {
                if (nav.getNavs() == null || nav.getNavs().isEmpty()) {
                    nav.setCanAddArea(2);
                    continue;
                }
                ZBNavigation subNav = NavigationUtils.pickNavigation(nav.getNavs());
                if (subNav == null) {
                    nav.setCanAddArea(2);
                    continue;
                }
                if (4 == subNav.getStatus()) {
                    nav.setCanAddArea(2);
                    continue;
                }
                boolean added = isSubscribed(subNav.getUid());
                if (added) {
                    nav.setCanAddArea(3);
                } else {
                    nav.setCanAddArea(1);
                }
            }
        }
    }

    private void initHereList() {
        // States are computed before the adapter gets allNavs, so the first draw already shows
        // them; the adapter holds the same list that later updates change.
        refreshCanAddArea();
        hereAdapter = new HereNavAdapter(this);
        hereAdapter.setList(allNavs);
        hereAdapter.setEditMode(false);
        hereAdapter.setOnNavActionListener(this);
        hereNavList.setAdapter(hereAdapter);
        hereNavList.setOnItemClickListener(this);
    }

    private boolean isSubscribed(Long subNavId) {
        // Linear scan comparing uids with equals, so boxed Long values match by value.
        if (cachedNavs != null && !cachedNavs.isEmpty()) {
            for (ZBNavigation nav : cachedNavs) {
                if (subNavId.equals(nav.getUid())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void findOtherGridView() {
        otherGridView = (OtherGridView) canSelectContainer.findViewById(R.id.otherGridView);
    }

    private void findHereList() {
        hereNavList = (ListViewForScrollView) hereContainer.findViewById(R.id.here_nav_list);
    }

    @Override
    public void onNavOpen(int pos) {
        if (editMode) {
            return;
        }
        // Opens the root's first child, not the one pickNavigation would choose, and ignores roots
        // without children.
        ZBNavigation rootNav = allNavs.get(pos);
        if (rootNav == null || rootNav.getNavs() == null || rootNav.getNavs().size() <= 0) {
            return;
        }
        ZBNavigation levelNav = rootNav.getNavs().get(0);
        openDistrictPage(levelNav);
    }

    private void openDistrictPage(ZBNavigation navigation) {
        if (navigation != null) {
            // The parent navigation sent along carries only the parent id.
            ZBNavigation parentNav = new ZBNavigation();
            parentNav.setUid(parentId);
            Column column = NavigationUtils.toColumn(navigation);
            Intent intent = new Intent(ChannelManageActivity.this, SwitchDistrictActivity.class);
            intent.putExtra("COLUMN", column);
            intent.putExtra("NAVIGATION", parentNav);
            startActivity(intent);
        }
    }

    @Override
    public void onNavAdd(int pos) {
        if (editMode) {
            return;
        }
        ZBNavigation rootNav = allNavs.get(pos);
        if (rootNav == null || rootNav.getNavs() == null || rootNav.getNavs().isEmpty()) {
            return;
        }
        ZBNavigation levelNav = NavigationUtils.pickNavigation(rootNav.getNavs());
        if (levelNav == null) {
            return;
        }
        //可以订阅
        if (1 == rootNav.getCanAddArea()) {
            //判断是否超过最大下限
            int total = NavigationStore.getInstance().getMaxCount(parentId);
            // The limit grows by one when the store finds a subscribed index in allNavs: with a
            // maximum of 5 and a hit, 5 subscribed items still allow one more.
            if (-1 != NavigationStore.getInstance().findSubscribedIndex(allNavs, false)) {
                total = total + 1;
            }
            if (total <= userAdapter.getCount()) {
                ToastUtils.show(R.string.nav_max_data);
                return;
            }
            // The subscribe key joins the root and child uids with a colon, and the area is marked
            // 3 before the subscribed grid is reloaded from the store.
            String key = rootNav.getUid() + ":" + levelNav.getUid();
            NavigationStore.getInstance().subscribe(parentId, key);
            allNavs.get(pos).setCanAddArea(3);
            hereAdapter.notifyDataSetChanged();
            refreshUserNavs();
        } else {
            //可以取消订阅
            if (3 == rootNav.getCanAddArea()) {
                // A subscribed child with param status 0 cannot be removed.
                if (levelNav.getParam_status() == 0) {
                    return;
                }
                unsubscribeNav(pos, levelNav);
            }
        }
    }

    private void unsubscribeNav(int pos, ZBNavigation subNav) {
        // Unsubscribes by the child uid alone, marks the area as addable again and reloads the
        // subscribed grid.
        String key = subNav.getUid() + "";
        NavigationStore.getInstance().unsubscribe(parentId, key);
        allNavs.get(pos).setCanAddArea(1);
        hereAdapter.notifyDataSetChanged();
        refreshUserNavs();
    }
}
