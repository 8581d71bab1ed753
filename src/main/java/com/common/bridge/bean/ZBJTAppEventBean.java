/*
 * Bridge bean that adds nothing to the inherited code field.
 */
package com.common.bridge.bean;

public class ZBJTAppEventBean extends BridgeBaseBean {

    private static final long serialVersionUID = 1L;
}
