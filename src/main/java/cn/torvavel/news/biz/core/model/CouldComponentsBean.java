/*
 * Serializable pair of a component content string and a float scale, with plain accessors and no
 * validation; scale stays 0.0 until it is set.
 */
package cn.torvavel.news.biz.core.model;

import java.io.Serializable;

public class CouldComponentsBean implements Serializable {
    private String component_content;
    private float scale;

    public String getComponent_content() {
        return component_content;
    }

    public float getScale() {
        return scale;
    }

    public void setComponent_content(String component_content) {
        this.component_content = component_content;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
