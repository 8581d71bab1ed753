package cn.torvavel.news.biz.core;

import cn.torvavel.news.biz.core.constants.TextSizeConfig;

import com.selrovel.core.config.ConfigStore;

/**
 * The text scale the user chose for article lists and details (1.0 is normal size).
 */
public class FontSettings {

    private static final String KEY_FONT_SIZE = "font_size_scale";
    private static final FontSettings INSTANCE = new FontSettings();

    public static FontSettings getInstance() {
        return INSTANCE;
    }

    public float getFontSize() {
        return ConfigStore.getInstance().get(KEY_FONT_SIZE, TextSizeConfig.SCALE_NORMAL);
    }

    public void setFontSize(float size) {
        ConfigStore.getInstance().put(KEY_FONT_SIZE, size);
    }
}
