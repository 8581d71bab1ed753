/*
 * A compound view inflated from module_me_redpacket_button that renders one task's action button
 * and reacts to taps according to the task's numeric packet_status. setData stores the entity and
 * calls refreshStyle, which picks the label, colours, background and enabled state. The click
 * handler branches on the same status to claim the task, open its scheme URL, start the reward
 * claim through the license screen or RedPacketActivity.receiveRedPacket, or show a reminder. It
 * then sends an analytics event. A successful task claim writes the new state into the entity,
 * reports progress to the StatusChangeListener and restyles.
 */
package cn.torvavel.news.user.redpacket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.db.SettingManager;
import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.api.bean.ClaimRedPacketBean;
import cn.torvavel.news.user.api.bean.RedPacketListBean;
import cn.torvavel.news.user.request.ClaimRedPacketRequest;

import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.ToastUtils;
import lib.core.api.callback.ResultCallback;

public class RedPacketButton extends RelativeLayout {

    public TextView statusText;
    /**
     * Holds the reference passed to setData. A successful claim writes status, scheme and button
     * name into this same object, so its owner sees the change.
     */
    private RedPacketListBean.RedPacketListEntity packetEntity;
    private ConstraintLayout background;
    /**
     * Optional; when null, claim progress is not reported.
     */
    private StatusChangeListener statusListener;

    public RedPacketButton(Context context) {
        this(context, null);
    }

    public RedPacketButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPacketButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews(context);
    }

    private void bindViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.module_me_redpacket_button, this, true);
        statusText = view.findViewById(R.id.tv);
        background = view.findViewById(R.id.cl_root);
        statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps within the guard's window are dropped before any request or
                // navigation.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // These stay empty for statuses 60, 110, 70, 90 and any other unhandled status,
                // which skips the analytics event below.
                String eventId = "";
                String eventName = "";
                // With no entity set yet, a tap does nothing, and the empty event id also skips
                // analytics.
                if (packetEntity != null) {
                    // Status 20 claims the task by scene id. The event id is set right away, so
                    // the event is sent even if the claim later fails.
                    if (packetEntity.getPacket_status() == 20) {
                        ClaimRedPacketRequest claimRedPacketRequest = new ClaimRedPacketRequest(new ResultCallback<ClaimRedPacketBean>() {
                            @Override
                            public void onSuccess(ClaimRedPacketBean data) {
                                if (data == null || data.getTask() == null) {
                                    return;
                                }
                                // Example: a claim answering status 30 updates the entity, reports
                                // target and finished counts, shows the success toast, and
                                // restyles the button to the start background.
                                packetEntity.setPacket_status(data.getTask().getPacket_status());
                                packetEntity.setScheme(data.getTask().getScheme());
                                packetEntity.setButton_name(data.getTask().getButton_name());
                                if (statusListener != null) {
                                    statusListener.onTaskProgress(data.getTask().getTarget_num(), data.getTask().getFinish_num());
                                }
                                // The toast appears only when the claim moved the task to status
                                // 30.
                                if (packetEntity.getPacket_status() == 30) {
                                    ToastUtils.show(DensityUtils.getContext(), "领取成功，快去完成任务吧");
                                }
                                refreshStyle();
                            }

                            @Override
                            public void onError(String reason, int code) {
                                ToastUtils.show(DensityUtils.getContext(), reason);
                                // Asks RedPacketActivity to refetch the list.
                                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent(RedPacketActivity.RELOAD_ACTION));
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        claimRedPacketRequest.exe(packetEntity.getRed_packet_scene_id());
                        eventId = "710002";
                        eventName = "点击领取任务按钮";
                    } else if (packetEntity.getPacket_status() == 30) {
                        eventId = packetEntity.getType() == 1 ? "710003" : "710005";
                        eventName = packetEntity.getType() == 1 ? "点击去邀请按钮" : "点击去点赞按钮";
                        if (!TextUtils.isEmpty(packetEntity.getScheme())) {
                            Nav.fromContext(v.getContext()).toUrl(packetEntity.getScheme());
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("reset_homepage"));
                        }
                    } else if (packetEntity.getPacket_status() == 50) {
                        eventId = "710006";
                        eventName = "点击领取奖励按钮";
                        //点击领取奖励时，若本地未记录已同意活动协议，则先打开协议页
                        if (!SettingManager.getInstance().getRedPacketLicenseAgreed()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("red_packet_id", packetEntity.getId());
                            // "red_packet_id" must equal RedPacketLicenseActivity.EXTRA_RED_PACKET_ID.
                            // Otherwise RedPacketActivity.onActivityResult does not claim.
                            Nav.fromContext(v.getContext()).setExtras(bundle).toPathForResult("/user/redpacket/license", RedPacketLicenseActivity.REQUEST_CODE);
                        } else {
                            // The direct claim only runs when the view's context is
                            // RedPacketActivity itself; in any other host the tap only logs the
                            // event.
                            if (v.getContext() instanceof RedPacketActivity) {
                                ((RedPacketActivity) v.getContext()).receiveRedPacket(packetEntity.getId());
                            }
                        }
                    } else if (packetEntity.getPacket_status() == 60 || packetEntity.getPacket_status() == 110) {
                        // Statuses 60 and 110 open the entity's scheme directly.
                        Nav.fromContext(v.getContext()).toUrl(packetEntity.getScheme());
                    } else if (packetEntity.getPacket_status() == 70 || packetEntity.getPacket_status() == 90) {
                        // Statuses 70 and 90 stay enabled only to show this reminder.
                        ToastUtils.show(v.getContext(), "完成任务后，要记得在24小时内领取奖励哦");
                    }
                }
                // Object id and name come from the same entity the branches above read.
                if (!TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(eventName)) {
                    Analytics.create(context, eventId, "红包任务页", false)
                            .actionName(eventName).objectId(packetEntity.getRed_packet_scene_id()).objectName(packetEntity.getName()).build().send();
                }
            }
        });
    }

    /**
     * Sets a 35dp height and white text first, then styles by login state. Logged out, the label
     * is always the start-task text on the unstarted background, whatever the entity holds. Logged
     * in, the label comes from button_name, and the status picks the look. 20, 30, 50, 60 and 110
     * get the start background, white text and enabled. 40, 80 and 100 get the finished
     * background, grey text and disabled. 70 and 90 get the invalid background and grey text but
     * stay enabled. 10 is disabled on the unstarted background.
     */
    public void refreshStyle() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) statusText.getLayoutParams();
        layoutParams.height = DensityUtils.dp2px(35);
        statusText.setTextColor(getResources().getColor(R.color._ffffff));
        if (!UserSessionManager.getInstance().isLoggedIn()) {//未登录状态
            statusText.setText("领取任务");
            statusText.setTextColor(Color.parseColor("#FFFFFF"));
            background.setBackground(getResources().getDrawable(R.drawable.bg_redpacket_unstart));
            statusText.setTextColor(Color.WHITE);
        } else {
            statusText.setText(packetEntity.getButton_name());
            // This is a separate if, not part of the chain below. Status 10 matches none of the
            // following branches, so its styling stands.
            if (packetEntity.getPacket_status() == 10) {//未开始
                statusText.setTextColor(Color.parseColor("#FFFFFF"));
                background.setBackground(getResources().getDrawable(R.drawable.bg_redpacket_unstart));
                statusText.setEnabled(false);
                statusText.setTextColor(Color.WHITE);
            }
            if (packetEntity.getPacket_status() == 20) {//领取任务
                statusText.setTextColor(Color.parseColor("#FFFFFF"));
                background.setBackground(getResources().getDrawable(R.drawable.bg_redpacket_start));
                statusText.setEnabled(true);
            } else if (packetEntity.getPacket_status() == 30) {//去完成
                statusText.setTextColor(Color.parseColor("#FFFFFF"));
                background.setBackground(getResources().getDrawable(R.drawable.bg_redpacket_start));
                statusText.setEnabled(true);
            } else if (packetEntity.getPacket_status() == 40) {//已完成
                statusText.setTextColor(Color.parseColor("#5F5E64"));
                background.setBackground(getResources().getDrawable(R.drawable.bg_redpacket_fin));
                statusText.setEnabled(false);
            } else if (packetEntity.getPacket_status() == 50) {//领取奖励
                statusText.setTextColor(Color.parseColor("#FFFFFF"));
                background.setBackground(getResources().getDrawable(R.drawable.bg_redpacket_start));
                statusText.setEnabled(true);
            } else if (packetEntity.getPacket_status() == 60) {//立即查看
                statusText.setEnabled(true);
                statusText.setTextColor(Color.parseColor("#FFFFFF"));
                background.setBackground(getResources().getDrawable(R.drawable.bg_redpacket_start));
            } else if (packetEntity.getPacket_status() == 70) {
                statusText.setEnabled(true);
                statusText.setTextColor(Color.parseColor("#5F5E64"));
                background.setBackground(getResources().getDrawable(R.drawable.bg_redpacket_invalid));
            } else if (packetEntity.getPacket_status() == 80) {
                statusText.setTextColor(Color.parseColor("#5F5E64"));
                background.setBackground(getResources().getDrawable(R.drawable.bg_redpacket_fin));
                statusText.setEnabled(false);
            } else if (packetEntity.getPacket_status() == 90) {//已失效
                statusText.setEnabled(true);
                statusText.setTextColor(Color.parseColor("#5F5E64"));
                background.setBackground(getResources().getDrawable(R.drawable.bg_redpacket_invalid));
            } else if (packetEntity.getPacket_status() == 100) {
                statusText.setEnabled(false);
                statusText.setTextColor(Color.parseColor("#5F5E64"));
                background.setBackground(getResources().getDrawable(R.drawable.bg_redpacket_fin));
            } else if (packetEntity.getPacket_status() == 110) {//立即查看
                statusText.setTextColor(Color.parseColor("#FFFFFF"));
                background.setBackground(getResources().getDrawable(R.drawable.bg_redpacket_start));
                statusText.setEnabled(true);
            }
            // A label longer than 5 characters gets size 10, otherwise 12; a 6-character label
            // gets 10 and a 4-character label 12.
            statusText.setTextSize(statusText.getText().length() > 5 ? 10 : 12);
            statusText.setLayoutParams(layoutParams);
        }
    }

    /**
     * Must run before a logged-in refreshStyle, because that branch reads the entity's label and
     * status.
     */
    public void setData(RedPacketListBean.RedPacketListEntity packetEntity) {
        this.packetEntity = packetEntity;
        refreshStyle();
    }

    public void setNotifyItemStatusListener(StatusChangeListener statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * Receives the target and finished counts from a successful task claim.
     */
    public interface StatusChangeListener {
        void onTaskProgress(int targetNum, int finishNum);
    }
}
