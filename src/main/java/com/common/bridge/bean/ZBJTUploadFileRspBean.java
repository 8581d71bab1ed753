/*
 * Answer bean carrying only the code from BridgeBaseBean.
 */
package com.common.bridge.bean;

public class ZBJTUploadFileRspBean extends BridgeBaseBean {

    private static final long serialVersionUID = 1L;
}
