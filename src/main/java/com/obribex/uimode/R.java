package com.obribex.uimode;

public final class R {

    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int border_color = 2130968671;
        public static final int border_width = 2130968672;
        public static final int invalidate = 2130968930;
        public static final int iv_useMaskColor = 2130968947;
        public static final int maskColor = 2130969050;
        public static final int maskUnion = 2130969051;
        public static final int radius = 2130969114;
        public static final int radius_leftBottom = 2130969115;
        public static final int radius_leftTop = 2130969116;
        public static final int radius_oval = 2130969117;
        public static final int radius_rightBottom = 2130969118;
        public static final int radius_rightTop = 2130969119;
        public static final int ratio_w2h = 2130969123;
        public static final int uiMode_ignore = 2130969337;
    }

    public static final class color {
        private color() {
        }

        public static final int uiMode_maskColor = 2131100237;
    }

    public static final class id {
        private id() {
        }

        public static final int tag_ui_mode = 2131363228;
        public static final int tag_ui_mode_mask_drawable = 2131363229;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] MaskImageView = {2130969050, 2130969051};
        public static final int MaskImageView_maskColor = 0;
        public static final int MaskImageView_maskUnion = 1;
        public static final int[] RatioLayout = {2130969123};
        public static final int RatioLayout_ratio_w2h = 0;
        public static final int[] Round = {2130968671, 2130968672, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119};
        public static final int Round_border_color = 0;
        public static final int Round_border_width = 1;
        public static final int Round_radius = 2;
        public static final int Round_radius_leftBottom = 3;
        public static final int Round_radius_leftTop = 4;
        public static final int Round_radius_oval = 5;
        public static final int Round_radius_rightBottom = 6;
        public static final int Round_radius_rightTop = 7;
        public static final int[] UiMode = {2130968930, 2130968947, 2130969337};
        public static final int UiMode_invalidate = 0;
        public static final int UiMode_iv_useMaskColor = 1;
        public static final int UiMode_uiMode_ignore = 2;
    }
}
