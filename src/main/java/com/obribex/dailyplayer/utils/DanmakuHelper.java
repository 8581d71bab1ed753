/*
 * Turns danmaku entities into styled DanmakuItem objects and adds them to the first attached
 * DanmakuView. Views are held through weak references, so the helper does not keep them alive.
 * release stops each view that is still reachable and clears the list and context, after which
 * attach and show no longer register or add anything. A drawable-to-bitmap conversion and a
 * level-to-icon lookup are also provided.
 */
package com.obribex.dailyplayer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.TypefaceCompat;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.danmu.item.DanmakuClickListener;
import com.obribex.dailyplayer.danmu.item.DanmakuView;
import com.obribex.dailyplayer.danmu.model.DanmakuEntity;
import com.obribex.dailyplayer.danmu.model.DanmakuItem;
import com.obribex.dailyplayer.danmu.model.RichMessageFormatter;
import com.obribex.dailyplayer.danmu.model.paint.DanmakuDimens;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 弹幕 helper
 */

public final class DanmakuHelper {

    /**
     * Set to null in release; attachView and showDanmaku check for that.
     */
    private ArrayList<WeakReference<DanmakuView>> viewRefs;
    private Context context;

    public DanmakuHelper(Context context) {
        // Only the application context is kept, so the helper does not hold on to an activity.
        this.context = context.getApplicationContext();
        viewRefs = new ArrayList<>();
    }

    /**
     * The style is chosen by getStartTime() == 1. That case uses 15sp text with no background, is
     * visible at once and has a click listener that does nothing. Any other value gets 14sp text,
     * the rounded background, margins and padding, and starts hidden.
     */
    private DanmakuItem buildDanmakuItem(DanmakuEntity danmaku) {
        DanmakuItem item = new DanmakuItem();
        item.setDisplayMode(1); // 模式
        item.setPriority(50); // 优先级
        item.setTaskTag(danmaku.getTaskTag()); // 任务标签
        item.setDrawn(danmaku.isHighlighted());
        item.sequence = danmaku.getIndex();

        item.marginLeft = DanmakuDimens.dp2px(context, 15);

        if (danmaku.getStartTime() == 1) {
            item.textSize = DanmakuDimens.sp2px(context, 15);
            item.strokeColor = ContextCompat.getColor(context, R.color._ffffff); // 描边颜色
            item.typeface = TypefaceCompat.findFromCache(context.getResources(), R.font.fzbiaoysk_zbjt, Typeface.NORMAL);
            item.text = danmaku.getExtraInfo();
            item.setVisible(true);
            item.setClickListener(new DanmakuClickListener() {
                @Override
                public void onDanmakuClick(DanmakuItem dItem) {
                }
            });
        } else {
            item.textSize = DanmakuDimens.sp2px(context, 14);
            item.borderWidth = DanmakuDimens.dp2px(context, 5);
            item.strokeColor = ContextCompat.getColor(context, R.color._ffffff); // 描边颜色
            item.typeface = TypefaceCompat.findFromCache(context.getResources(), R.font.fzbiaoysk_zbjt, Typeface.NORMAL);
            // Rich messages are rendered with an 18sp size argument; without them, the plain extra
            // info is shown.
            if (danmaku.getRichMessages() != null) {
                item.text = RichMessageFormatter.buildMessage(context, danmaku.getRichMessages(), DanmakuDimens.sp2px(context, 18), false);
            } else {
                item.text = danmaku.getExtraInfo();
            }
            item.drawable = ContextCompat.getDrawable(context, R.drawable.corners_danmu);

            item.marginTop = DanmakuDimens.dp2px(context, 15); // 上外边距
            item.paddingTop = DanmakuDimens.dp2px(context, 3); // 上内边距
            item.paddingBottom = DanmakuDimens.dp2px(context, 3); // 下内边距
            item.marginEnd = DanmakuDimens.dp2px(context, 15);

            item.setVisible(false);
        }

        return item;
    }

    public void attachView(DanmakuView view) {
        if (view != null) {
            // The view is cleared before it is registered, so items it showed earlier are dropped.
            view.clear();
        }
        if (viewRefs != null) {
            // A null view is still registered, and showDanmaku skips it because get() returns
            // null. Adding the same view twice adds two references.
            viewRefs.add(new WeakReference<>(view));
        }
    }

    public void showDanmaku(DanmakuEntity danmaku, boolean notice) {
        if (this.viewRefs != null) {
            // Requires at least one earlier attachView, otherwise get(0) throws. Only the first
            // attached view receives items.
            WeakReference<DanmakuView> viewRef = viewRefs.get(0);
            DanmakuItem danmakuItem = buildDanmakuItem(danmaku); // 组装弹幕
            if (viewRef != null && danmakuItem != null && viewRef.get() != null) {
                viewRef.get().addDanmaku(danmakuItem);
            }
        }

    }

    public Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;

        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            // A bitmap drawable hands back its own bitmap without any drawing.
            return bitmapDrawable.getBitmap();
        } else if (drawable instanceof NinePatchDrawable) {
            // Nine-patch drawables are drawn at intrinsic size into a new bitmap, which uses
            // RGB_565 only when the drawable is opaque. Any other drawable type returns null.
            Bitmap bitmap2 = Bitmap
                    .createBitmap(
                            drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight(),
                            drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                                    : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap2);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            bitmap = bitmap2;
        }
        return bitmap;
    }

    public int getLevelIcon(int level) {
        int result = R.drawable.icon_level_stage_zero;
        // Levels group in fives: 0 and 100 give stage zero, 1–5 stage one, 6–10 two, 11–15 three,
        // 16–20 four and 21–25 five. Anything else, such as 26 or -1, gives stage six.
        switch (level) {
            case 0:
                result = R.drawable.icon_level_stage_zero;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                result = R.drawable.icon_level_stage_one;
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                result = R.drawable.icon_level_stage_two;
                break;
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                result = R.drawable.icon_level_stage_three;
                break;
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
                result = R.drawable.icon_level_stage_four;
                break;
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                result = R.drawable.icon_level_stage_five;
                break;
            case 100:
                result = R.drawable.icon_level_stage_zero;
                break;
            default:
                result = R.drawable.icon_level_stage_six;
                break;
        }
        return result;
    }

    public void release() {
        if (viewRefs != null) {
            for (WeakReference<DanmakuView> danmakuView : viewRefs) {
                if (danmakuView != null) {
                    final DanmakuView dView = danmakuView.get();
                    if (dView != null) {
                        dView.release();
                    }
                }
            }
            viewRefs.clear();
            // With viewRefs null, showDanmaku returns before building items from the cleared
            // context.
            viewRefs = null;
        }
        context = null;
    }

}
