/*
 * Answer bean carrying only the code inherited from BridgeBaseBean.
 */
package com.common.bridge.bean;

public class ZBJTGetAppInfoRspBean extends BridgeBaseBean {

    private static final long serialVersionUID = 1L;
}
