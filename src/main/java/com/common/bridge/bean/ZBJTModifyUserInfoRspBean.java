package com.common.bridge.bean;

public class ZBJTModifyUserInfoRspBean extends BridgeBaseBean {

    private static final long serialVersionUID = 1L;
}
