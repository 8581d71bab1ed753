/*
 * Serializable request bean with read-only desc, link and callback values; having no setters, they
 * are filled only by field access such as deserialization.
 */
package com.common.bridge.bean;

import java.io.Serializable;

public class ZBJTOpenAppShareMenuBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String desc;
    private String link;
    private String callback;

    public String getDesc() {
        return desc;
    }

    public String getLink() {
        return link;
    }

    public String getCallback() {
        return callback;
    }
}
