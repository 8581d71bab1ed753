/*
 * Answer bean with the inherited code and a nested data holder; with no setData, data stays null
 * unless filled by field access such as deserialization.
 */
package com.common.bridge.bean;

import java.io.Serializable;

public class ZBJTModifyUserInfoRspBean extends BridgeBaseBean {

    private static final long serialVersionUID = 1L;

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String value;

        public void setValue(String value) {
            this.value = value;
        }
    }
}
