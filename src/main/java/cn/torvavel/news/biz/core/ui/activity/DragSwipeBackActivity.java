/*
 * Wraps each layout passed to setContentView(int) in a DragMoveBackLayout that sits above a
 * full-size tinted ImageView, so the page can be dragged away to go back. While the drag runs, the
 * layout reports progress to onSwipeBack. That method fades the tint, makes the window and layout
 * transparent, and scales the previous activity's decor view around the layout's pivot so that
 * activity shows behind. The pull-back and finish setters pass straight through to the layout, so
 * they need setContentView to have run first.
 */
package cn.torvavel.news.biz.core.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.ui.widget.DragMoveBackLayout;

/**
 * 带拖拽缩放返回效果的Activity
 * 页面内容包含在DragMoveBackLayout中
 */
public class DragSwipeBackActivity extends DailyActivity implements DragMoveBackLayout.SwipeBackListener {
    /**
     * Null until setContentView(int) builds it; setPullBackEnabled and setFinishListener
     * dereference it without a check.
     */
    private DragMoveBackLayout moveBackLayout;
    private ImageView backgroundView;

    /**
     * 创建包含拖拽返回布局的页面
     */
    private View createContentLayout() {
        // The tint view is added before the drag layout, so RelativeLayout draws it underneath.
        RelativeLayout relativeLayout = new RelativeLayout(this);
        moveBackLayout = new DragMoveBackLayout(this);
        moveBackLayout.setOnSwipeBackListener(this);
        backgroundView = new ImageView(this);
        backgroundView.setBackgroundColor(getResources().getColor(R.color._33000000));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.addView(backgroundView, params);
        relativeLayout.addView(moveBackLayout);
        return relativeLayout;
    }

    @Override
    public void setContentView(int layoutResID) {
        // The wrapper must be installed before inflating, so that moveBackLayout exists to receive
        // the page. The page is inflated with a null parent, so its root layout attributes are not
        // resolved against the drag layout.
        super.setContentView(createContentLayout());
        View child = LayoutInflater.from(this).inflate(layoutResID, null);
        moveBackLayout.addView(child);
    }

    protected void setPullBackEnabled(boolean enablePullBack) {
        moveBackLayout.setEnablePullBack(enablePullBack);
    }

    protected void setFinishListener(DragMoveBackLayout.FinishListener finishListener) {
        moveBackLayout.setOnFinishListener(finishListener);
    }

    /**
     * 清除content背景
     */
    private void clearWindowBackground() {
        View content = findViewById(android.R.id.content);
        if (content != null) {
            content.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * 重置上一个页面内容的缩放
     */
    private void resetContentScale() {
        // Only the previous activity's decor view is meant to shrink, so the first child of its
        // content container is forced back to scale 1 after every update.
        Activity activity = com.selrovel.core.utils.ActivityStackManager.getInstance().getPreviousActivity(this);
        if (activity != null) {
            View decorView = activity.getWindow().getDecorView();
            ViewGroup container = (ViewGroup) decorView.findViewById(android.R.id.content);
            // getChildAt(0) returns null when the container is empty, and that case is skipped.
            View content = container.getChildAt(0);
            if (content != null) {
                content.setScaleX(1);
                content.setScaleY(1);
            }
        }
    }

    @Override
    public void onSwipeBack(View prevDecorView, float progress) {
        // Example: progress 0.25 gives percent 0.75, so the tint alpha is 0.75 and the previous
        // page is drawn at 75%. Only the scale value is clamped to 0..1; the alpha uses the
        // unclamped value.
        float percent = 1 - progress;
        backgroundView.setAlpha(percent);
        clearWindowBackground();
        com.selrovel.core.swipeback.SwipeBackHelper.makeTranslucent(this);
        moveBackLayout.setBackgroundColor(Color.TRANSPARENT);
        percent = percent >= 1 ? 1 : percent;
        percent = percent <= 0 ? 0 : percent;
        prevDecorView.setPivotX(moveBackLayout.pivotX);
        prevDecorView.setPivotY(moveBackLayout.pivotY);
        prevDecorView.setScaleX(percent);
        prevDecorView.setScaleY(percent);
        resetContentScale();
    }
}
