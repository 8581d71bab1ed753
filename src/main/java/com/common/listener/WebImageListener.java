/*
 * Says whether QR codes are supported and receives an image's scan result.
 */
package com.common.listener;

public interface WebImageListener {

    boolean isSupportQRCode();

    void onScanImage(String result, boolean isQRCode);
}
