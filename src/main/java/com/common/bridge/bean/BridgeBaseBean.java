/*
 * Serializable base of the bridge's answer beans, holding the code field every subclass shares.
 */
package com.common.bridge.bean;

import java.io.Serializable;

public class BridgeBaseBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
