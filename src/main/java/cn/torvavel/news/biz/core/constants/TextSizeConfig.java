/*
 * Defines factors from 0.9 to 1.4 that scale the default font size. It also names the broadcast
 * action and the extra key that announce a size change.
 */
package cn.torvavel.news.biz.core.constants;

/**
 * 功能：设置字号常量
 */
public interface TextSizeConfig {
    /**
     * 小号字体，默认大小的 90%
     */
    float SCALE_SMALL = 0.9f;
    /**
     * 正常字体， 默认的 100%
     */
    float SCALE_NORMAL = 1.0f;
    /**
     * 大号字体，默认的 120%
     */
    float SCALE_LARGE = 1.2f;
    /**
     * 超大字体， 默认的 140%
     */
    float SCALE_EXTRA_LARGE = 1.4f;
    String MODIFY_TEXT_SIZE_ACTION = "modify_text_size";

    String TEXT_VALUE_KEY = "text_value";
}
