/*
 * Rotates a line of tip text with a marquee, one tip at a time, driven by delayed messages to its
 * own Handler. setTip or setNoticeList fill the circular lists and start the rotation. Each
 * MSG_ROTATE shows the next tip and schedules the one after it, and MSG_STOP cancels whatever is
 * pending. Rotation pauses on detach and resumes on attach if it was running; taps go to the
 * TipListener.
 */
package com.selrovel.daily.news.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.torvavel.news.biz.core.widget.MarqueeOnceTextView;

import com.selrovel.daily.find.bean.NoticeListBean;
import com.selrovel.daily.list.utils.CircleList;
import com.selrovel.daily.news.R;

import java.util.List;

/**
 * 循环轮播提示文案的视图
 */

public class FindTipView extends FrameLayout implements Handler.Callback {
    MarqueeOnceTextView marqueeTipView;
    View closeView;
    private CircleList<String> tips;
    private static final int MSG_ROTATE = 1;
    private static final int MSG_STOP = 2;
    private Handler handler;
    /**
     * Set on detach when a rotation was pending and no stop was queued, so attach knows to resume.
     */
    private boolean rotationPaused;
    private TipListener tipListener;
    /**
     * Kept parallel to tips when filled by setNoticeList, so the notice advanced with each tip
     * matches the one shown; currentNotice is what a tap reports.
     */
    private CircleList<NoticeListBean.NoticeListEntity> noticeList;
    private NoticeListBean.NoticeListEntity currentNotice;

    public interface TipListener {
        void onClose();

        void onTipClick(NoticeListBean.NoticeListEntity notice);

    }

    public FindTipView(@NonNull Context context) {
        this(context, null);
    }

    public FindTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.module_find_tip_view, this, true);
        marqueeTipView = findViewById(R.id.tv_tip);
        closeView = findViewById(R.id.cl_close);
        handler = new Handler(this);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipListener != null) {
                    tipListener.onClose();
                }
            }
        });

        marqueeTipView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipListener != null) {
                    tipListener.onTipClick(currentNotice);
                }
            }
        });

    }


    public void startRotation() {
        // Does nothing without tips, so an empty list never starts the loop.
        if (tips != null && !tips.isEmpty()) {
            handler.sendEmptyMessage(MSG_ROTATE);
        }
    }

    public void stopRotation() {
        // The stop is queued; when it runs it removes any pending rotate, including one scheduled
        // by a rotate that ran just before it.
        handler.sendEmptyMessage(MSG_STOP);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rotationPaused) {
            rotationPaused = false;
            startRotation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Checking MSG_STOP too means a stop queued before detaching wins over resuming.
        rotationPaused = handler.hasMessages(MSG_ROTATE) && !handler.hasMessages(MSG_STOP);
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_ROTATE:
                if (handler != null) {
                    // Drops any duplicate rotate so at most one stays queued after this step.
                    handler.removeMessages(MSG_ROTATE);
                    String tip = tips.next();
                    // noticeList advances in step with tips; without it, a tap reports null.
                    currentNotice = noticeList != null ? noticeList.next() : null;
                    marqueeTipView.setText(tip);
                    marqueeTipView.stopMarquee();
                    marqueeTipView.startMarquee();
                    int delay = 4000;
                    // Waits for the scroll plus 3 s, with at least 4 s: a 2500 ms scroll gives
                    // 5500 ms, and a 500 ms scroll gives 4000 ms.
                    delay = Math.max(delay, marqueeTipView.getScrollDuration(tip) + 3000);
                    handler.sendEmptyMessageDelayed(MSG_ROTATE, delay);
                    return true;
                }
            case MSG_STOP:
                if (handler != null) {
                    handler.removeMessages(MSG_ROTATE);
                    return true;
                }
            default:
                return false;
        }
    }


    public void setNoticeList(List<NoticeListBean.NoticeListEntity> entityList) {
        // Both lists are rebuilt, so earlier tips are dropped. A null or empty list leaves them
        // empty, and rotation does not start.
        noticeList = new CircleList<>();
        tips = new CircleList<>();
        if (entityList != null && !entityList.isEmpty()) {
            noticeList.addAll(entityList);
            for (int i = 0; i < entityList.size(); i++) {
                NoticeListBean.NoticeListEntity noticeListEntity = entityList.get(i);
                tips.add(noticeListEntity.getContent());
            }
        }
        startRotation();
    }


    public void setOnTipListener(TipListener tipListener) {
        this.tipListener = tipListener;
    }

    /**
     * Replaces only the tip texts; noticeList keeps its earlier entries.
     */
    public void setTip(List<String> tips) {
        this.tips = new CircleList<>();
        if (tips != null && !tips.isEmpty()) {
            this.tips.addAll(tips);
        }
        startRotation();
    }


}
