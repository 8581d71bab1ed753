/*
 * Builds a bottom tab bar where exactly one child is marked selected and tab changes or repeat
 * taps go to an OnCheckedChangeListener. It also acts as the view side of the title presenter. On
 * attach it asks the presenter for a point notice, whose result comes back through showPointNotice
 * to toggle red-dot views. It reads the middle-tab setting from ConfigStore on attach and again
 * whenever a local broadcast with the same action string arrives. Clicks on a middle-tab image
 * tagged with a ChannelBean navigate away instead of changing the selection.
 */
package com.torvavel.news.widget;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.torvavel.news.biz.core.db.SettingManager;

import com.torvavel.news.launcher.R;
import com.torvavel.news.launcher.title.TitleContract;
import com.torvavel.news.launcher.title.TitleModelImpl;
import com.torvavel.news.launcher.title.TitlePresenter;
import com.torvavel.news.launcher.title.TitleResponse;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.LogUtil2;
import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.news.ui.widget.HomeDialogNav;
import com.selrovel.daily.news.ui.widget.SpecialHintToast;

public class DailyRadioGroup extends LinearLayout implements
        View.OnClickListener, TitleContract.TitleView {

    /**
     * ConfigStore key under which the id of the last tapped middle-tab channel is stored.
     */
    public static final String KEY_BOTTOM_MIDDLE_TAB_TIP = "BOTTOM_MIDDLE_TAB_TIP_KEY";
    private OnCheckedChangeListener listener;
    /**
     * Id of the currently selected child; -1 means no tab has been selected yet.
     */
    private int checkedId = -1;
    private View tipView;
    private TitleContract.BasePresenter presenter;
    private View middleTabFrame;
    TextView middleTabTipText;
    View middleTabTipLayout;
    View myPointView;
    GetMiddleTabReceiver middleTabReceiver;
    Drawable shadowDrawable;

    public interface OnCheckedChangeListener {
        void onTabSelected(ViewGroup viewGroup, @IdRes int i);

        void onTabReselected(ViewGroup viewGroup, @IdRes int i);
    }

    /**
     * Re-reads the middle-tab setting whenever the local broadcast registered in
     * onAttachedToWindow arrives.
     */
    public class GetMiddleTabReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil2.e("-------GetMiddleTabReceiver---------->");
            getMiddleTab();
        }
    }

    public DailyRadioGroup(Context context) {
        this(context, null);
    }

    public DailyRadioGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DailyRadioGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The presenter is not kept from this expression; the presenter field is assigned only
        // through setPresenter.
        new TitlePresenter(this, new TitleModelImpl());
        shadowDrawable = getResources().getDrawable(R.drawable.launcher_layer_list_shadow_rectangle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every direct child gets this view as click listener, so tab switching runs through
        // onClick rather than per-child handlers.
        for (int i = 0; i < getChildCount(); i++) {
            View innerView = getChildAt(i);
            innerView.setOnClickListener(this);
        }
        tipView = findViewById(R.id.launcher_my_tip);
        middleTabFrame = findViewById(R.id.fl_middle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 无可用上下文时不请求接口
        if (DensityUtils.getContext() != null) {
            // Passes the stored last message-read time and last AR-read time so the presenter can
            // decide whether to show a point notice.
            presenter.loadPointNotice(SettingManager.getInstance().getLatestReadingMessageTime(),
                    SettingManager.getInstance().getLastTimeToReadAR());
        }
        // The tip views live in the hosting Activity's layout, not inside this group, so they are
        // looked up only when the context is an Activity and stay null otherwise.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            middleTabTipText = activity.findViewById(R.id.tv_home_middleTabTip);
            middleTabTipLayout = activity.findViewById(R.id.ll_home_middleTabTip);
            //我的红点view
            myPointView = activity.findViewById(R.id.header_view_myPoint);
        }
        // Reads the current setting once at attach time, since broadcasts sent while detached are
        // not received.
        getMiddleTab();
        // The receiver is created once and reused, so repeated attach and detach cycles register
        // and unregister the same instance.
        if (null == middleTabReceiver) {
            middleTabReceiver = new GetMiddleTabReceiver();
        }
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(middleTabReceiver, new IntentFilter("MIDDLE_TAB_CHANNEL_BEAN_KEY"));
    }

    @Override
    protected void onDetachedFromWindow() {
        if (null != middleTabReceiver) {
            try {
                // Any exception from unregistering is swallowed so that the superclass detach
                // still runs.
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(middleTabReceiver);
            } catch (Exception e) {
            }
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void showPointNotice(TitleResponse.DataBean response) {
        if (!TextUtils.isEmpty(response.message)) {
            SpecialHintToast.makeAndShow(getContext(), response.message, SettingManager.getInstance().getMainTabHeight(), 0);
        }
        // The local tip and the Activity's "my" dot both follow point_notice, so a false value
        // hides both.
        tipView.setVisibility(response.point_notice ? VISIBLE : GONE);
        if (null != myPointView) {
            myPointView.setVisibility(response.point_notice ? VISIBLE : GONE);
        }
    }

    @Override
    public void showVersion(TitleResponse.DataBean response) {
    }

    public void showMiddleTab(ChannelBean channelBean, boolean isOpen) {
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Taps on hidden children are ignored.
        if (v.getVisibility() == View.GONE) {
            return;
        }
        final int id = v.getId();
        // The middle tab is identified by its image id plus a ChannelBean tag. It navigates to
        // that channel and returns early, so checkedId and the selected states stay untouched.
        if (id == com.torvavel.news.launcher.R.id.home_bottom_tab_image
                && v.getTag(com.torvavel.news.launcher.R.id.launcher_bottom) instanceof ChannelBean) {
            if (null != middleTabTipLayout) {
                middleTabTipLayout.setVisibility(View.GONE);
            }
            ChannelBean channelBean = (ChannelBean) v.getTag(com.torvavel.news.launcher.R.id.launcher_bottom);
            //持久化引导提示显示状态
            ConfigStore.getInstance().put(KEY_BOTTOM_MIDDLE_TAB_TIP, channelBean.getId()).commit();
            HomeDialogNav.handleNavClick(getContext(), channelBean);
            return;
        }
        // Opening the "my" tab clears its red-dot tip.
        if (id == com.torvavel.news.launcher.R.id.launcher_my && tipView.getVisibility() == VISIBLE) {
            tipView.setVisibility(View.GONE);
        }
        // A second tap on the current tab reports a reselect and changes no state; for example,
        // tapping tab A twice gives onTabSelected(A) and then onTabReselected(A).
        if (checkedId == id) {
            if (listener != null) {
                listener.onTabReselected(DailyRadioGroup.this, id);
            }
            return;
        }
        // The listener is told before the selected flags change, so during the callback the
        // previous tab still shows as selected.
        if (listener != null) {
            listener.onTabSelected(DailyRadioGroup.this, id);
        }
        v.setSelected(true);
        // Clears the previous tab's flag only when one exists, which the -1 sentinel guards on the
        // first selection.
        if (checkedId != -1) {
            findViewById(checkedId).setSelected(false);
        }
        checkedId = id;
    }

    /**
     * Checking an id routes through onClick so listeners fire just as they do for a user tap.
     * Unchecking only clears the view's selected flag and leaves checkedId unchanged.
     */
    public void setItemChecked(boolean checked, @IdRes int id) {
        if (checkedId == id && checked) {
            return;
        }
        if (!checked) {
            findViewById(id).setSelected(false);
        } else {
            onClick(findViewById(id));
        }
    }

    @Override
    public void setPresenter(TitleContract.BasePresenter presenter) {
        this.presenter = presenter;
    }

    public int dp2px(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating so the result rounds to nearest; for example, 7dp at density
        // 2 gives 14.5, which becomes 14.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int h = getMeasuredHeight();
        int w = getMeasuredWidth();
        // The shadow starts 7dp below the top edge and is drawn before the children so they paint
        // over it.
        shadowDrawable.setBounds(0, dp2px(7), w, h);
        shadowDrawable.draw(canvas);
        super.dispatchDraw(canvas);
    }

    public void getMiddleTab() {
        // An empty string means the middle tab is off. A value equal to the key itself means it is
        // on with no channel. Any other value is parsed as ChannelBean JSON; for example, "" gives
        // (null, false) and the key string gives (null, true).
        String json = ConfigStore.getInstance().getString("MIDDLE_TAB_CHANNEL_BEAN_KEY", "");
        ChannelBean channelBean = null;
        boolean isOpen = false;
        if (!TextUtils.isEmpty(json)) {
            isOpen = true;
            // 值等于键本身时表示开启但没有频道数据
            if (!TextUtils.equals(json, "MIDDLE_TAB_CHANNEL_BEAN_KEY")) {
                channelBean = JsonUtils.fromJson(json, ChannelBean.class);
            }
        }
        showMiddleTab(channelBean, isOpen);
    }

}
