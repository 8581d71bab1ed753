/*
 * Share-menu answer bean: the inherited code plus a nested DataBean holding one shareTo value,
 * which can be both read and set.
 */
package com.common.bridge.bean;

import java.io.Serializable;

public class ZBJTOpenAppShareMenuRspBean extends BridgeBaseBean {

    private static final long serialVersionUID = 1L;

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable so that the outer bean's data field is written along with it.
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String shareTo;

        public String getShareTo() {
            return shareTo;
        }

        public void setShareTo(String shareTo) {
            this.shareTo = shareTo;
        }
    }
}
