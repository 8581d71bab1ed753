/*
 * Overlay that plays a looping hand animation to show a gesture, then hides itself three seconds
 * after it is built or at the first touch, whichever comes first. Building it marks the guide as
 * seen in SettingManager straight away.
 */
package com.obribex.dailyplayer.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.torvavel.news.biz.core.db.SettingManager;

import com.obribex.dailyplayer.R;

/**
 * 手势引导
 */
public class GestureGuideView extends RelativeLayout {

    private ObjectAnimator handAnimator;

    public GestureGuideView(Context context) {
        super(context);
        setupGuide(context);
    }

    public GestureGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupGuide(context);
    }

    public GestureGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupGuide(context);
    }

    /**
     * Every constructor calls this, so the seen flag is written even if the view never appears on
     * screen.
     */
    private void setupGuide(Context context) {
        // 设置已经看过引导
        SettingManager.getInstance().setGestureGuideClicked(true);

        View view = LayoutInflater.from(context).inflate(
                R.layout.module_palyer_gesture_guide_view,
                this,
                true // 放入 parent 中
        );
        ImageView handImageView = view.findViewById(R.id.iv_hand);

        // 手指上下往复移动
        handAnimator = ObjectAnimator.ofFloat(
                handImageView,
                "translationY",
                100, -100);
        // 设置时长 800毫秒
        handAnimator.setDuration(800);
        // 无限
        handAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        // 开始动画
        handAnimator.start();

        // 3 秒后隐藏
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // The timeout acts only while the view is still visible, so it does nothing if a
                // touch has already hidden it.
                if (GestureGuideView.this.getVisibility() == View.VISIBLE) {
                    handAnimator.cancel();
                    setVisibility(View.GONE);
                }
            }
        }, 3000);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 点击取消动画  隐藏
        handAnimator.cancel();
        setVisibility(View.GONE);
        // The event is not consumed here; the default intercept result decides where it goes next.
        return super.onInterceptTouchEvent(ev);
    }
}
