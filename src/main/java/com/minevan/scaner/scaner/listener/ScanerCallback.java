package com.minevan.scaner.scaner.listener;

import java.util.List;

/**
 * What the scanner asks of the screen that hosts it: the media picker, the torch and the
 * permission page.
 */
public interface ScanerCallback {

    void openMediaSelect(boolean camer);

    void turnOffFlashlight();

    void showAuthorityPage(List<String> deniedPermission);
}
