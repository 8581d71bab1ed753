/*
 * Serializable request bean with no fields of its own.
 */
package com.common.bridge.bean;

import java.io.Serializable;

public class ZBJTUploadFileBean implements Serializable {

    private static final long serialVersionUID = 1L;
}
