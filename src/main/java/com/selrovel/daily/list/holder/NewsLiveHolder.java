/*
 * Extends the video holder base to show a live-stream row: the constructor inflates a live section
 * from the base's view stub and looks up its state, viewer, reservation and icon views. bindView
 * picks the state label, background, play icon, viewer or notice text and duration from the item's
 * live status, then sets the reservation label and click handler. A tap calls toggleAppointment,
 * which starts a reserve or cancel task depending on the item's reserved flag and sends an
 * analytics event at once. On success it flips the flag, updates the label if the row still shows
 * that item, and broadcasts the change locally.
 */
package com.selrovel.daily.list.holder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.toast.ToastUtil;

import com.obribex.dailyplayer.callback.ViewCallback;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.task.LiveCancelReserveTask;
import com.selrovel.daily.list.task.LiveReserveTask;
import com.selrovel.daily.list.utils.NetworkHelper;
import com.selrovel.daily.list.utils.TextFormatUtils;
import com.selrovel.daily.list.utils.TextViewUtils;

public class NewsLiveHolder extends SuperVideoHolder implements ViewCallback {

    /**
     * Local broadcast sent after a reservation changes. The "data" extra carries the changed item.
     */
    public static final String ACTION_LIVE_APPOINTMENT = "action_live_appointment";
    boolean isAppointmentEnabled = true;
    TextView stateView;
    TextView peopleView;
    TextView appointmentView;
    ImageView livePlayView;
    ImageView liveTypeView;

    public NewsLiveHolder(ViewGroup parent, boolean isAppointmentEnabled) {
        // The single-argument constructor runs first, so appointmentView is already found when its
        // visibility is set from the parameter.
        this(parent);

        appointmentView.setVisibility(isAppointmentEnabled ? View.VISIBLE : View.GONE);
    }

    public NewsLiveHolder(ViewGroup parent) {
        super(parent);
        // A view stub can be inflated only once; this constructor is the one place that happens
        // for this holder.
        View newsLiveView = mViewStubLive.inflate();
        appointmentView = newsLiveView.findViewById(R.id.tv_appointment);
        stateView = newsLiveView.findViewById(R.id.tv_state);
        peopleView = newsLiveView.findViewById(R.id.tv_people);
        liveTypeView = newsLiveView.findViewById(R.id.iv_live_type);
        livePlayView = newsLiveView.findViewById(R.id.iv_live_play);

        liveTypeView.setVisibility(View.GONE); //隐藏直播状态标签
    }

    /**
     * Runs only with a network connection; otherwise it just shows the not-connected notice. The
     * reserved flag on data chooses cancel or reserve, and it changes only inside onSuccess, so a
     * failed or cancelled request leaves both flag and label as they were.
     */
    private void toggleAppointment(final TextView tvState, final ArticleBean data) {
        if (NetworkHelper.isConnected(tvState.getContext())) {
            if (data.isLive_reserved()) {
                //已预约的点击表示为取消预约
                new LiveCancelReserveTask(new SimpleApiCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        data.setLive_reserved(false);
                        // The holder may have been rebound to another item before the response
                        // arrives; the reference check leaves that other item's label alone while
                        // the flag on data is still updated.
                        if (mData == data) {
                            tvState.setText(data.isLive_reserved() ? "已预约" : "预约");
                        }
                        ToastUtil.show(tvState.getContext(), "已取消预约");
                        Intent intent = new Intent(ACTION_LIVE_APPOINTMENT);
                        // The broadcast carries the data parameter, the item that was tapped,
                        // which may differ from mData once the holder is rebound.
                        intent.putExtra("data", data);
                        LocalBroadcastManager.getInstance(itemView.getContext()).sendBroadcast(intent);
                    }

                    @Override
                    public void onError(String message, int code) {
                        ToastUtil.show(tvState.getContext(), message);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).setTag(NewsLiveHolder.this).exe(data.getUrl());

                // The analytics event goes out right after the task starts, without waiting for
                // its result, and takes its fields from mData, which is the tapped item here
                // because the click handler passes mData.
                new Analytics.AnalyticsBuilder(itemView.getContext(), "A0164", "", false)
                        .actionName("点击取消预约")
                        .objectID("" + mData.getId())
                        .columnID(mData.getColumn_id())
                        .channelName(mData.getChannel_name())
                        .objectTitle(mData.getDoc_title())
                        .objectType(ObjectType.C01)
                        .channelID(mData.getChannel_id())
                        .pageType("预约列表页面")
                        .url(mData.getUrl())
                        .mlfID("" + mData.getMlf_id())
                        .columnName(mData.getColumn_name())
                        .build()
                        .send();
            } else {
                //未预约的点击表示预约
                new LiveReserveTask(new SimpleApiCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        data.setLive_reserved(true);
                        if (mData == data) {
                            tvState.setText(data.isLive_reserved() ? "已预约" : "预约");
                        }
                        ToastUtil.show(tvState.getContext(), "预约成功，直播开始时提醒您收看");
                        Intent intent = new Intent(ACTION_LIVE_APPOINTMENT);
                        intent.putExtra("data", data);
                        LocalBroadcastManager.getInstance(itemView.getContext()).sendBroadcast(intent);
                    }

                    @Override
                    public void onError(String message, int code) {
                        ToastUtil.show(tvState.getContext(), message);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).setTag(NewsLiveHolder.this).exe(data.getUrl());

                new Analytics.AnalyticsBuilder(itemView.getContext(), "A0064", "", false)
                        .actionName("点击预约")
                        .objectID("" + mData.getId())
                        .columnID(mData.getColumn_id())
                        .channelName(mData.getChannel_name())
                        .objectTitle(mData.getDoc_title())
                        .objectType(ObjectType.C01)
                        .channelID(mData.getChannel_id())
                        .pageType("预约列表页面")
                        .url(mData.getUrl())
                        .mlfID("" + mData.getMlf_id())
                        .columnName(mData.getColumn_name())
                        .build()
                        .send();
            }
        } else {
            NetworkHelper.showNotConnected(tvState.getContext());
        }
    }

    @Override
    public void onViewClick(View view) {
    }

    @Override
    public void bindView() {
        super.bindView();
        if (mData == null) return;
        mTvOther.setVisibility(View.GONE);
        // Status 0 is playback, 1 live and 2 preview; any other value leaves the state, play icon,
        // viewer and duration views as an earlier bind left them, which matters when a recycled
        // row is rebound.
        if (mData.getLive_status() == 0) {
            stateView.setText("回放");
            livePlayView.setVisibility(View.VISIBLE);
            stateView.setBackgroundResource(R.drawable.module_news_list_live_small_pic_playback_tag);
            peopleView.setText(buildReadCountText(mData));
            TextViewUtils.applyNumberStyle(peopleView);
            //直播回放的时候获取时长
            if (mData.getNative_live_info() == null ||
                    mData.getNative_live_info().getLive_duration() == 0) {
                tvDuration.setVisibility(View.GONE);
            } else {
                // The duration is scaled by 1000 before formatting, so 125 becomes 125000; missing
                // live info or a zero duration hides the duration view instead.
                tvDuration.setText(TextFormatUtils.formatDuration(mData.getNative_live_info().getLive_duration() * 1000));
                tvDuration.setVisibility(View.VISIBLE);
                TextViewUtils.applyNumberStyle(tvDuration);
            }
        } else if (mData.getLive_status() == 1) {
            stateView.setText("  直播中");
            livePlayView.setVisibility(View.VISIBLE);
            stateView.setBackgroundResource(R.drawable.module_news_list_live_small_pic_living_tag);
            peopleView.setText(buildReadCountText(mData));
            TextViewUtils.applyNumberStyle(peopleView);
            tvDuration.setVisibility(View.GONE);
        } else if (mData.getLive_status() == 2) {
            stateView.setText("预告");
            livePlayView.setVisibility(View.GONE);
            stateView.setBackgroundResource(R.drawable.module_news_list_live_small_pic_preview_tag);
            // Preview rows put the live notice text in the viewer view instead of a read count,
            // with no number styling.
            peopleView.setText(mData.live_notice);
            tvDuration.setVisibility(View.GONE);
        }
        //已预约的点击表示为取消预约
        appointmentView.setText(mData.isLive_reserved() ? "已预约" : "预约");
        appointmentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mData is read when the tap happens, not when the listener is set, so the toggle
                // acts on the item bound at tap time.
                toggleAppointment(appointmentView, mData);
            }
        });
    }
}
