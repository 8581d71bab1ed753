/*
 * Draws one danmaku item per drawItem call, moving it first through moveItem, which subclasses
 * override. drawItem marks zero-speed items unavailable, moves clip-enabled items unless paused,
 * then draws nothing when hidden, or when hideBottom is set and the priority is 50. Otherwise
 * drawContent passes non-empty text to drawTextLayout. The paint and rect are static and shared by
 * every renderer, so each helper sets the size, color and style it needs before drawing.
 * drawContent calls only drawTextLayout; the bitmap, ring, text-line and background helpers are
 * left for subclasses.
 */
package com.obribex.dailyplayer.danmu.model.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.obribex.dailyplayer.danmu.model.DanmakuItem;
import com.obribex.dailyplayer.danmu.model.display.DanmuDisplayConfig;
import com.obribex.dailyplayer.danmu.model.paint.SharedTextPaint;

/**
 * 弹幕渲染器, 继承 {@link DanmuRendererBase}。
 * 基础公共弹幕类型渲染实现
 */

public class DanmuRenderer extends DanmuRendererBase {

    /**
     * Static and shared with the SharedTextPaint instance, so text size, typeface and the shadow
     * layer set by one helper carry over to later draws until something overwrites them.
     */
    protected static TextPaint paint = SharedTextPaint.getSharedPaint();

    /**
     * Reused destination rectangle for bitmap draws; it is shared statically, so its contents only
     * hold within a single draw call.
     */
    protected static RectF tmpRect = new RectF();

    /**
     * paused 属性， 当弹幕暂停时更新。
     */
    private boolean paused;

    private boolean hidden;
    private boolean hideBottom;

    /**
     * 弹幕可移动时推进其位置
     */
    private void advanceItem(DanmakuItem item, DanmuDisplayConfig displayConfig) {
        if (item.isClipEnabled()) {
            moveItem(item, displayConfig);
        }
    }

    /**
     * draw阶段，速度为 0 的弹幕标记为不可用，
     * 未暂停时推进弹幕位置，
     * 隐藏时不绘制，
     * 优先级为 50 且隐藏底部时不绘制
     */
    @Override
    public void drawItem(Canvas canvas, DanmakuItem item, DanmuDisplayConfig displayConfig) {
        // The cast truncates toward zero, so any speed below 1 in magnitude, for example 0.6,
        // counts as zero. The item is marked unavailable, but it is still moved and may still be
        // drawn this frame.
        if (((int) item.getSpeed()) == 0) {
            item.setAvailable(false);
        }
        // Movement runs before the visibility checks, so hidden items keep advancing and can still
        // become unavailable while nothing is drawn.
        if (!paused) {
            advanceItem(item, displayConfig);
        }
        if (hidden) {
            return;
        }
        if (item.getPriority() == 50 && hideBottom) {
            return;
        }

        drawContent(canvas, item, displayConfig);
    }

    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public void setHideBottom(boolean hideBottom) {
        this.hideBottom = hideBottom;
    }

    @Override
    public void reset() {

    }

    @Override
    public void setAlpha(int alpha) {

    }

    /**
     * 文本不为空时绘制文本
     */

    protected void drawContent(Canvas canvas, DanmakuItem item, DanmuDisplayConfig displayConfig) {

        if (!TextUtils.isEmpty(item.text)) {
            drawTextLayout(item, canvas, displayConfig);
        }
    }

    /**
     * Pausing stops movement only; drawItem keeps drawing paused items at their current position.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * 子类通过 {@link DanmakuItem#setPositionX(float)} 更新滚动弹幕的X轴位置，做一个滑动的效果
     */
    protected void moveItem(DanmakuItem item, DanmuDisplayConfig displayConfig) {

    }

    protected void drawLeadingBitmap(DanmakuItem item, Canvas canvas, DanmuDisplayConfig displayConfig) {
        // Centers a bitmap of height bitmapHeight vertically in the line: for y 100, lineHeight 40
        // and bitmapHeight 24, top is 100 + 20 - 12 = 108. The rect is paddingLeft wide and begins
        // marginLeft after x; a null source rect scales the whole bitmap into it.
        float top = ((int) item.getPositionY()) + displayConfig.lineHeight / 2 - item.bitmapHeight / 2;
        float left = item.getPositionX() + item.marginLeft;
        tmpRect.set((int) left, top, (int) (left + item.paddingLeft), top + item.bitmapHeight);
        canvas.drawBitmap(item.bitmap, null, tmpRect, paint);
    }

    protected void drawRing(DanmakuItem item, Canvas canvas, DanmuDisplayConfig displayConfig) {
        // The center matches the middle of the leading-bitmap rect, so the white circle of
        // diameter bitmapHeight outlines that slot using the paint's stroke width; this leaves the
        // paint in STROKE style.
        float centerX = item.getPositionX() + item.marginLeft + item.paddingLeft / 2;
        float centerY = item.getPositionY() + displayConfig.lineHeight / 2;
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(((int) centerX), ((int) centerY), item.bitmapHeight / 2, paint);
    }

    protected void drawTrailingBitmap(DanmakuItem item, Canvas canvas, DanmuDisplayConfig displayConfig) {
        float top = ((int) item.getPositionY()) + displayConfig.lineHeight / 2 - item.gap / 2;
        float left = item.getPositionX() + item.marginLeft + item.paddingLeft + item.marginRight;
        tmpRect.set((int) left, top, (int) (left + item.paddingRight), top + item.gap);
        canvas.drawBitmap(item.cachedBitmap, null, tmpRect, paint);
    }

    protected void drawTextLine(DanmakuItem item, Canvas canvas, DanmuDisplayConfig displayConfig) {
        if (TextUtils.isEmpty(item.richText)) {
            return;
        }
        paint.setTextSize(item.textSize);
        paint.setColor(item.textColor);
        paint.setStyle(Paint.Style.FILL);
        // Subtracting half of ascent plus descent centers the glyphs on the line's middle. ascent
        // is negative, so with ascent -30 and descent 8 the baseline sits 15 - 4 = 11 below the
        // middle. x falls at the middle of the trailing slot.
        float y = ((int) item.getPositionY()) + displayConfig.lineHeight / 2 - paint.ascent() / 2 - paint.descent() / 2;
        float x = item.getPositionX() + item.marginLeft + item.paddingLeft + item.marginRight + item.paddingRight / 2;
        canvas.drawText(item.richText.toString(), (int) x, y, paint);
    }

    protected void drawTextLayout(DanmakuItem item, Canvas canvas, DanmuDisplayConfig displayConfig) {
        if (TextUtils.isEmpty(item.text)) {
            return;
        }

        paint.setTextSize(item.textSize);
        // DanmakuHelper gives each item only a strokeColor (white); textColor is left at 0.
        paint.setColor(item.strokeColor);
        Typeface typeface = item.typeface;
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        // Dark grey shadow with radius 4 and offset (2, 4); it stays on the shared paint after
        // this call.
        paint.setShadowLayer(4, 2, 4, 0xff444444);
        paint.setStyle(Paint.Style.FILL);

        // The layout width is the measured text width rounded up, so the text only breaks where
        // the text itself contains line breaks.
        StaticLayout staticLayout = new StaticLayout(item.text,
            paint, (int) Math.ceil(StaticLayout.getDesiredWidth(item.text, paint)),
            Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);

        float x = item.getPositionX();
        // Centers the layout's full height in the line: for y 100, lineHeight 40 and layout height
        // 30, the top is 100 + 20 - 15 = 105.
        float y = ((int) item.getPositionY()) + displayConfig.lineHeight / 2
            - staticLayout.getHeight() / 2;
        // save and restore keep the translate from shifting later draws on the same canvas.
        canvas.save();
        canvas.translate((int) x, y);
        staticLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * Measures the text with whatever text size and typeface the shared paint holds at that
     * moment, then sets the item's drawable bounds to that height plus paddingTop and
     * paddingBottom, centered vertically in the line.
     */
    protected void drawBackground(DanmakuItem item, Canvas canvas, DanmuDisplayConfig displayConfig) {
        StaticLayout staticLayout = new StaticLayout(item.text,
            paint, (int) Math.ceil(StaticLayout.getDesiredWidth(item.text, paint)),
            Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        int height = staticLayout.getHeight() + item.paddingTop + item.paddingBottom;
        float top = item.getPositionY() + (displayConfig.lineHeight - height) / 2;
        float left = item.getPositionX() + item.marginLeft + item.paddingLeft - item.marginTop;
        Rect rect = new Rect((int) left, (int) top, (int) (left + item.marginRight + item.paddingRight + item.borderWidth + item.marginTop + staticLayout.getWidth() + item.marginEnd), (int) (top + height));
        item.drawable.setBounds(rect);
        item.drawable.draw(canvas);
    }
}
