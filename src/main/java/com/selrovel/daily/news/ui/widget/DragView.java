/*
 * Draws one bitmap inside a movable rectangle, bounds, and lets the user drag it when dragging is
 * enabled. The bitmap is loaded from an image URL through Glide or decoded from a resource.
 * onMeasure places the rectangle at the bottom-right, inset by dp margins. Moves keep it inside
 * the view, and on release it snaps horizontally to the nearer side. A release close to the press
 * point counts as a tap, which calls the stored listener and opens jumpUrl through Nav. Until a
 * bitmap exists, the rectangle is filled red.
 */
package com.selrovel.daily.news.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.torvavel.news.biz.core.nav.Nav;

import com.obribex.dailyplayer.utils.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 可拖动的悬浮图片, 松手后吸附到左右边缘
 */
public class DragView extends View {

    private Bitmap bitmap;
    /**
     * bitmapWidth and bitmapHeight are still 0 here, so this starts as an empty rectangle until a
     * bitmap or measure pass replaces it.
     */
    private Rect bounds = new Rect(0, 0, this.bitmapWidth, this.bitmapHeight);
    private static Paint paint = new Paint();

    private int bitmapWidth;

    private int bitmapHeight;

    private int viewWidth;
    private int viewHeight;
    /**
     * Pixel margins converted from dp; onMeasure uses marginRight and marginBottom to place the
     * image.
     */
    private int marginRight = DensityUtil.dp2px(getContext(), 13.0F);
    private int marginBottom = DensityUtil.dp2px(getContext(), 78.0F);

    /**
     * Press point, compared with the release point to tell a tap from a drag.
     */
    private int downX;
    private int downY;

    /**
     * Distance from the press point to the rectangle's top-left, held fixed during a drag so the
     * image does not jump under the finger.
     */
    private int touchOffsetY;
    private int touchOffsetX;
    private int marginTop = DensityUtil.dp2px(getContext(), 20.0F);
    private boolean canDrag;
    private String jumpUrl;
    private String imageUrl;

    private OnClickListener clickListener;

    public DragView(Context context, String imgUrl, String jumpUrl) {
        super(context);
        paint = new Paint();
        // Loading starts right away and finishes asynchronously; the red placeholder shows until
        // the callback runs.
        this.imageUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        loadImage();
    }

    /**
     * This constructor loads nothing, so the image must come from setImageResource.
     */
    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
    }

    private void loadImage() {
        Glide.with(getContext()).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                bitmap = resource;
                // 调用Bitmap的getWidth()、getHeight()方法获取位图的宽和高
                bitmapWidth = bitmap.getWidth();
                bitmapHeight = bitmap.getHeight();
                // The rectangle moves to the top-left origin at bitmap size, and stays there until
                // the next measure pass re-places it.
                bounds = new Rect(0, 0, bitmapWidth, bitmapHeight);
                invalidate();
            }
        });
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void show() {
        // Does nothing until a bitmap exists, so a view whose image never loaded keeps its current
        // visibility.
        if (bitmap != null) {
            setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            Rect src = new Rect();
            // Source covers the whole bitmap, which drawBitmap scales into bounds.
            src.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            canvas.drawBitmap(bitmap, src, bounds, paint);
        } else {
            paint.setColor(Color.RED);
            canvas.drawRect(bounds, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes regardless of mode. Example: view 1080x1920, bitmap 150x150,
        // margins 39 and 234 px give left 891, top 1536, right 1041, bottom 1686. Each measure
        // pass resets any dragged position.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);

        // 给View绘制区域的全局变量赋值
        bounds = new Rect(viewWidth - bitmapWidth - marginRight, viewHeight - bitmapHeight - marginBottom,
                viewWidth - marginRight, viewHeight - marginBottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int xPosition = (int) event.getX();
        int yPosition = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //判断按下点是否在方块的矩形内
                if (bounds.contains(xPosition, yPosition)) {
                    downX = xPosition;
                    downY = yPosition;
                    //计算出按下点和矩形边缘的距离
                    touchOffsetX = xPosition - bounds.left;
                    touchOffsetY = yPosition - bounds.top;
                } else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (canDrag) {
                    //因为在移动的时候还会用到老的bound，因此临时保存一份
                    Rect temp = new Rect(bounds);
                    //根据触摸点和之前按下的点的距离来修改原有Rect的位置数据
                    //touchOffSetX和touchOffSetY为不变化的，一直为按下点到
                    //边界的距离
                    bounds.left = xPosition - touchOffsetX;
                    // Left and top are clamped to 0, while right and bottom are clamped by
                    // shifting back, so the rectangle keeps the bitmap's size.
                    if (bounds.left < 0) {
                        bounds.left = 0;
                    }
                    bounds.top = yPosition - touchOffsetY;
                    if (bounds.top < 0) {
                        bounds.top = 0;
                    }
                    bounds.right = bounds.left + bitmapWidth;
                    if (bounds.right > viewWidth) {
                        bounds.right = viewWidth;
                        bounds.left = viewWidth - bitmapWidth;
                    }
                    bounds.bottom = bounds.top + bitmapHeight;
                    if (bounds.bottom > viewHeight) {
                        bounds.bottom = viewHeight;
                        bounds.top = viewHeight - bitmapHeight;
                    }
                    //因为draw过程中也需要这一份数据，所以在对bound赋值后，需要对绘制范围进行重画
                    temp.union(bounds);
                    invalidate(temp);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (canDrag) {
                    //因为在移动的时候还会用到老的bound，因此临时保存一份
                    Rect temp = new Rect(bounds);
                    //根据图片中心位置吸附到左边或右边
                    if (bounds.left + bitmapWidth / 2 < viewWidth / 2) {
                        bounds.left = 0;
                    } else {
                        bounds.left = viewWidth - bitmapWidth;
                    }
                    // The vertical position comes from the release point, clamped to the top first
                    // and then to the bottom.
                    bounds.top = yPosition - touchOffsetY;
                    if (bounds.top < 0) {
                        bounds.top = 0;
                    }
                    bounds.right = bounds.left + bitmapWidth;
                    bounds.bottom = bounds.top + bitmapHeight;
                    if (bounds.bottom > viewHeight) {
                        bounds.bottom = viewHeight;
                        bounds.top = viewHeight - bitmapHeight;
                    }
                    //因为draw过程中也需要这一份数据，所以在对bound赋值后，需要对绘制范围进行重画
                    temp.union(bounds);
                    invalidate(temp);
                }

                // A tap is a press and release less than 10 px apart on both axes, even after a
                // drag that returns near its start; the listener and the navigation both run.
                if (Math.abs(downX - xPosition) < 10 && Math.abs(yPosition - downY) < 10) {
                    if(clickListener != null){
                        clickListener.onClick(this);
                    }
                    if(jumpUrl != null){
                        Nav.with(getContext()).to(jumpUrl);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Dragging is off by default, so the image stays put but still reacts to taps.
     */
    public void setCanDragable(boolean b) {
        canDrag = b;
    }

    public void setImageResource(int resId) {
        // Decodes synchronously and resets the rectangle to the origin, as the Glide callback
        // does.
        bitmap = BitmapFactory.decodeResource(getResources(), resId);
        // 调用Bitmap的getWidth()、getHeight()方法获取位图的宽和高
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        bounds = new Rect(0, 0, bitmapWidth, bitmapHeight);
        invalidate();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        clickListener = l;
    }
}
