/*
 * Measures a danmaku's text with the shared text paint, stores the resulting width and height on
 * the item, and places it at the x and y of one display config. layout is the synchronized entry
 * point that chooses the config from the item's sequence number. layoutItem does the measuring,
 * and its laidOut guard means each item is measured and placed only once.
 */
package com.obribex.dailyplayer.danmu.controller.layout;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.obribex.dailyplayer.danmu.model.DanmakuItem;
import com.obribex.dailyplayer.danmu.model.display.DanmuDisplayConfig;
import com.obribex.dailyplayer.danmu.model.paint.SharedTextPaint;

import java.util.Random;

public class DanmakuLayouter implements Layouter {
    private Context context;
    private Random random = new Random();
    protected TextPaint textPaint;

    public DanmakuLayouter(Context context) {
        this.context = context;
        textPaint = SharedTextPaint.getSharedPaint();
    }

    /**
     * The width adds the item's current positionX, so an item that has never been placed
     * (positionX -1) with paddings 4 and 4, border 2, no margins and 100 px of text gets
     * -1+4+4+2+100 = 109. Empty text leaves width and height as they were. TYPE_FIXED puts the
     * item at x = -width, wholly left of zero, and any other mode but TYPE_SCROLL keeps its x.
     */
    private void layoutItem(DanmakuItem item, DanmuDisplayConfig style) {
        if (item.isLaidOut()) {
            return;
        }
        if (!TextUtils.isEmpty(item.text)) {
            textPaint.setTextSize(item.textSize);
            // The layout width is the ceiling of the text's desired width, so the text is not
            // wrapped by a too-narrow layout.
            StaticLayout staticLayout = new StaticLayout(item.text, textPaint, (int) Math.ceil(Layout.getDesiredWidth(item.text, textPaint)), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);

            item.setWidth((int) (item.getPositionX() + item.marginLeft + item.paddingLeft + item.marginRight + item.paddingRight + item.borderWidth + staticLayout
                    .getWidth() + item.marginEnd));
            float height = item.paddingTop + staticLayout.getHeight() + item.paddingBottom;
            // A bitmap taller than padded text sets the height instead, for example bitmapHeight
            // 48 over a padded text height of 30.
            if (item.bitmap != null && item.bitmapHeight > height) {
                item.setHeight((int) (item.getPositionY() + item.bitmapHeight));
            } else {
                item.setHeight((int) (item.getPositionY() + height));
            }
        }

        if (item.getDisplayMode() == DanmakuItem.TYPE_SCROLL) {
            item.setPositionX(style.x);
        } else if (item.getDisplayMode() == DanmakuItem.TYPE_FIXED) {
            item.setPositionX(-item.getWidth());
        }
        item.setLaidOut(true);
        item.setPositionY(style.y);
        item.setAvailable(true);
    }

    private int pickRandomStyle(DanmuDisplayConfig[] styles) {
        return random.nextInt(styles.length);
    }

    @Override
    public synchronized void layout(DanmakuItem item, DanmuDisplayConfig[] layoutStyles) {
        if (item.isEnded() || layoutStyles == null) return;

        int styleIndex = item.sequence % layoutStyles.length;
        item.setStyleIndex(styleIndex);
        DanmuDisplayConfig style = layoutStyles[styleIndex];
        if (style == null) return;
        layoutItem(item, style);
    }

    public void release() {
        this.context = null;
    }
}
