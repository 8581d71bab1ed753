/*
 * Holds one channel's display settings: identifiers (code, a String id, mlf_id and category_id), a
 * name, a layout mode, a picture mode, and flags for focus and round carousels and background
 * fill. The static MODE_ constants name int values for layout choices; no method here checks mode
 * or pic_mode against them.
 */
package cn.torvavel.news.biz.core.data.news;

public class ChannelBean {
    /**
     * MODE_TEXT and MODE_RECT both equal 1, so an int comparison against either constant gives the
     * same answer.
     */
    public static final int MODE_TEXT = 1;
    public static final int MODE_PIC = 0;
    public static final int MODE_LONG = 3;
    public static final int MODE_RECT = 1;
    public static final int MODE_CIRCLE = 2;
    public static final int MODE_169 = 4;

    private String code;
    private int mlf_id;
    /**
     * mode and pic_mode are independent ints. Each reads 0 when never set, which equals MODE_PIC.
     */
    private int mode;
    private String name;
    private boolean focus_carousel;
    private int focus_position;
    private boolean round_carousel;
    private boolean background_fill;
    /**
     * id is a String, while mlf_id and category_id are ints. These are separate fields, and none
     * is derived from another.
     */
    private String id;
    private int pic_mode;
    private int category_id;

    public int getCategory_id() {
        return category_id;
    }

    public String getCode() {
        return code;
    }

    public int getFocus_position() {
        return focus_position;
    }

    public String getId() {
        return id;
    }

    public int getMlf_id() {
        return mlf_id;
    }

    public int getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public boolean isBackground_fill() {
        return background_fill;
    }

    public boolean isFocus_carousel() {
        return focus_carousel;
    }

    public boolean isRound_carousel() {
        return round_carousel;
    }

    public void setBackground_fill(boolean background_fill) {
        this.background_fill = background_fill;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFocus_carousel(boolean focus_carousel) {
        this.focus_carousel = focus_carousel;
    }

    public void setFocus_position(int focus_position) {
        this.focus_position = focus_position;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMlf_id(int mlf_id) {
        this.mlf_id = mlf_id;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPic_mode() {
        return pic_mode;
    }

    public void setRound_carousel(boolean round_carousel) {
        this.round_carousel = round_carousel;
    }

    public void setPic_mode(int pic_mode) {
        this.pic_mode = pic_mode;
    }
}
