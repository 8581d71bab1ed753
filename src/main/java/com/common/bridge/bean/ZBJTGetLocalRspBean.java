/*
 * Location answer bean: the inherited code plus a nested DataBean of text fields. DataBean has
 * setters but no getters, so its values are read only through field access, as Java serialization
 * of the enclosing bean does.
 */
package com.common.bridge.bean;

import java.io.Serializable;

public class ZBJTGetLocalRspBean extends BridgeBaseBean {

    private static final long serialVersionUID = 1L;

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must stay Serializable, because serializing the outer bean also writes its non-transient
     * data field.
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String latitude;
        /**
         * Serialization matches fields by name under the fixed serialVersionUID, so renaming this
         * field leaves it null when reading data written before the rename.
         */
        private String lontitude;
        private String accuracy;
        private String city;
        private String address;
        private String speed;
        private String timestamp;

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLontitude(String lontitude) {
            this.lontitude = lontitude;
        }

        public void setAccuracy(String accuracy) {
            this.accuracy = accuracy;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
