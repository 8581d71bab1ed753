/*
 * Base for popups built from a layout resource. The constructor inflates the content, lets the
 * subclass set up its views and data, then wraps the content in a focusable PopupWindow with a
 * transparent background that closes on outside touches. The show methods hand placement to
 * PopupWindow. showAsDropDownWithGravity first asks PopupGravity for an offset relative to the
 * anchor, computed from bit flags that pick one horizontal and one vertical rule.
 */
package com.selrovel.daily.ad.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Inflates the content, calls initViews and then initData, and wraps the result in a focusable
 * PopupWindow.
 */
public abstract class BasePopupWindow {
    protected Context context;
    protected View contentView;
    protected PopupWindow popupWindow;

    public BasePopupWindow(Context context, int layoutResId, int width, int height) {
        this.context = context;
        // 创建内容视图
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the root's XML layout params are not applied; the popup's
        // size comes from the constructor arguments instead.
        contentView = inflater.inflate(layoutResId, null, false);
        // Both hooks run inside the superclass constructor. popupWindow is still null here, and
        // subclass field initializers have not run yet, so the hooks must not rely on either.
        initViews();
        initData();

        // 创建 PopupWindow
        popupWindow = new PopupWindow(
                contentView,
                width,
                height,
                true // 是否可获取焦点
        );

        // 设置默认属性
        initPopup();
    }

    // 数据初始化 (在initViews之后调用)
    protected abstract void initData();

    // 视图初始化 (在构造函数中调用)
    protected abstract void initViews();

    // 获取内容视图
    public View getContentView() {
        return contentView;
    }

    // 获取 PopupWindow 实例
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * 基于屏幕坐标展示
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(
                parent,
                gravity,
                x,
                y
        );
    }

    /**
     * 基于控件视图展示，并指定偏移量
     */
    public void showAsDropDown(View anchor, int xOffset, int yOffset) {
        popupWindow.showAsDropDown(
                anchor,
                xOffset,
                yOffset
        );
    }

    /**
     * 基于控件视图对齐方式展示，并指定偏移量
     */
    public void showAsDropDownWithGravity(View anchor, PopupGravity gravity, int xOffset, int yOffset) {
        // The computed offset is added to the caller's offsets, so xOffset and yOffset act as
        // extra nudges on top of the chosen alignment.
        int[] offset = gravity.calculateOffset(anchor, popupWindow);
        popupWindow.showAsDropDown(
                anchor,
                xOffset + offset[0],
                yOffset + offset[1]
        );
    }

    /**
     * 设置默认属性
     */
    protected void initPopup() {
        // 设置背景为透明
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 设置点击外部可消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
    }

    /**
     * PopupWindow 定位系统
     * 坐标系统：
     * - 使用统一的坐标系统，原点在左上角，向右为X轴正方向，向下为Y轴正方向
     * - 所有方向均基于此坐标系（LEFT=左方，RIGHT=右方，TOP=上方，BOTTOM=下方）
     * 对齐系统：
     * - ALIGN_*：控件与锚点的对齐方式
     * - OUTSIDE_*：控件出现在锚点的指定方向外侧
     * - CENTER_*：控件居中于锚点
     * - 通过位掩码实现组合对齐
     */
    public static class PopupGravity {
        // 对齐方式标志位（控件边缘与锚点对齐）
        public static final int ALIGN_LEFT = 1;              // 左对齐（控件左边缘与锚点左边缘对齐）
        public static final int ALIGN_TOP = 2;               // 顶对齐（控件顶边缘与锚点顶边缘对齐）
        public static final int ALIGN_RIGHT = 4;             // 右对齐（控件右边缘与锚点右边缘对齐）
        public static final int ALIGN_BOTTOM = 8;            // 底对齐（控件底边缘与锚点底边缘对齐）
        // 边距对齐方式（控件出现在锚点指定方向的外侧）
        public static final int OUTSIDE_LEFT = 16;            // 出现在锚点左侧（控件右边缘紧贴锚点左边缘）
        public static final int OUTSIDE_TOP = 32;             // 出现在锚点上方（控件底边缘紧贴锚点顶边缘）
        public static final int OUTSIDE_RIGHT = 64;           // 出现在锚点右侧（控件左边缘紧贴锚点右边缘）
        public static final int OUTSIDE_BOTTOM = 128;         // 出现在锚点下方（控件顶边缘紧贴锚点底边缘）
        // 扩展对齐方式（居中对齐）
        public static final int CENTER_HORIZONTAL = 256;      // 水平居中（控件水平居中于锚点）
        public static final int CENTER_VERTICAL = 512;        // 垂直居中（控件垂直居中于锚点）

        /**
         * Horizontal flags sit on bits 1, 4, 16, 64 and 256, and vertical flags on 2, 8, 32, 128
         * and 512. The masks 0x155 and 0x2AA used by the setters are the unions of these two sets.
         */
        private int gravityFlags;

        public PopupGravity(int gravityFlags) {
            this.gravityFlags = gravityFlags;
        }

        public int getGravityFlags() {
            return gravityFlags;
        }

        public void setGravityFlags(int gravityFlags) {
            this.gravityFlags = gravityFlags;
        }

        /**
         * 判断是否包含某个标志位
         */
        public boolean hasFlag(int flag) {
            // Any shared bit gives a positive result, because every defined flag lies in the low
            // bits.
            return (gravityFlags & flag) > 0;
        }

        /**
         * 计算偏移量（控件相对于锚点的位置）
         * @param anchor 锚点视图
         * @param popupWindow PopupWindow实例
         * @return 二维数组 [xOffset, yOffset] 其中：
         *         xOffset: 控件相对于锚点左边缘的水平偏移（左方为负，右方为正）
         *         yOffset: 控件相对于默认下拉位置（锚点下方）的垂直偏移（上方为负）
         */
        public int[] calculateOffset(View anchor, PopupWindow popupWindow) {
            // 获取尺寸信息
            final int anchorWidth = anchor.getWidth();
            final int anchorHeight = anchor.getHeight();
            // These return the size given to the PopupWindow, which may be a non-positive layout
            // constant such as WRAP_CONTENT. In that case the content view's laid-out size is used
            // instead, and that stays 0 until the content has been laid out.
            int popupWidth = popupWindow.getWidth();
            int popupHeight = popupWindow.getHeight();

            // 回退尺寸测量
            final View contentView = popupWindow.getContentView();
            if (popupWidth <= 0) {
                popupWidth = contentView.getWidth();
            }
            if (popupHeight <= 0) {
                popupHeight = contentView.getHeight();
            }

            final int horizontalAlign = getHorizontalAlign();
            // 计算水平偏移量（x轴方向）
            int xOffset = 0;
            // Offsets are relative to the default drop-down spot, with left edges aligned and the
            // popup's top at the anchor's bottom. For example, with an anchor 200 wide and a popup
            // 100 wide, ALIGN_RIGHT gives 100, OUTSIDE_LEFT gives -100 and CENTER_HORIZONTAL gives
            // 50.
            switch (horizontalAlign) {
                case ALIGN_LEFT:
                    // 左对齐：控件左边缘与锚点左边缘对齐
                    xOffset = 0;
                    break;
                case ALIGN_RIGHT:
                    // 右对齐：控件右边缘与锚点右边缘对齐
                    xOffset = anchorWidth - popupWidth;
                    break;
                case OUTSIDE_LEFT:
                    // 出现在锚点左侧：控件右边缘紧贴锚点左边缘
                    xOffset = -popupWidth;
                    break;
                case OUTSIDE_RIGHT:
                    // 出现在锚点右侧：控件左边缘紧贴锚点右边缘
                    xOffset = anchorWidth;
                    break;
                case CENTER_HORIZONTAL:
                    // 水平居中：控件水平居中于锚点
                    xOffset = (anchorWidth - popupWidth) / 2;
                    break;
            }

            // 计算垂直偏移量（y轴方向）
            int yOffset = 0;
            // Measured from the anchor's bottom. For example, with an anchor 40 high and a popup
            // 100 high, ALIGN_TOP gives -40, ALIGN_BOTTOM gives -100 and OUTSIDE_TOP gives -140.
            // CENTER_VERTICAL gives (-100-40)/2 = -70, which puts the popup's middle at the
            // anchor's middle.
            switch (getVerticalAlign()) {
                case ALIGN_TOP:
                    // 顶对齐：控件顶边缘与锚点顶边缘对齐
                    yOffset = -anchorHeight;
                    break;
                case ALIGN_BOTTOM:
                    // 底对齐：控件底边缘与锚点底边缘对齐
                    yOffset = -popupHeight;
                    break;
                case OUTSIDE_TOP:
                    // 出现在锚点上方：控件底边缘紧贴锚点顶边缘
                    yOffset = -anchorHeight - popupHeight;
                    break;
                case OUTSIDE_BOTTOM:
                    // 出现在锚点下方：控件顶边缘紧贴锚点底边缘
                    yOffset = 0;
                    break;
                case CENTER_VERTICAL:
                    // 垂直居中：控件垂直居中于锚点
                    yOffset = (-popupHeight - anchorHeight) / 2;
                    break;
            }

            return new int[]{xOffset, yOffset};
        }

        // 获取水平对齐方式
        public int getHorizontalAlign() {
            // 按标志位从低到高检查
            for (int i = ALIGN_LEFT; i <= CENTER_HORIZONTAL; i <<= 2) {
                // Steps i through 1, 4, 16, 64 and 256 and returns the lowest horizontal flag that
                // is set. So ALIGN_LEFT | ALIGN_RIGHT yields ALIGN_LEFT, and vertical bits are
                // never examined here.
                if (hasFlag(i)) {
                    return i;
                }
            }
            return ALIGN_LEFT; // 默认左对齐
        }

        // 获取垂直对齐方式
        public int getVerticalAlign() {
            // 按标志位从低到高检查
            for (int i = ALIGN_TOP; i <= CENTER_VERTICAL; i <<= 2) {
                // Steps through 2, 8, 32, 128 and 512. With no vertical bit set the result is
                // OUTSIDE_BOTTOM, which leaves the popup at the default drop-down height.
                if (hasFlag(i)) {
                    return i;
                }
            }
            return OUTSIDE_BOTTOM; // 默认出现在锚点下方
        }

        // 设置水平对齐方式
        public void setHorizontalAlign(int horizontalAlign) {
            // 保留垂直对齐标志，加入新的水平对齐标志
            gravityFlags = horizontalAlign | (gravityFlags & 0x2AA);
        }

        // 设置垂直对齐方式
        public void setVerticalAlign(int verticalAlign) {
            // 保留水平对齐标志，加入新的垂直对齐标志
            gravityFlags = verticalAlign | (gravityFlags & 0x155);
        }
    }
}
