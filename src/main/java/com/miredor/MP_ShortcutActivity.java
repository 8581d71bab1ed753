/*
 * When started with the source extra equal to "2_zhushou_", broadcasts a launcher install-shortcut
 * request using this app's name and icon with SplashActivity as target, then finishes; with any
 * other or no source it does nothing beyond BaseActivity.onCreate and stays open.
 */
package com.miredor;

import android.content.Intent;
import android.os.Bundle;

public class MP_ShortcutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String source = getIntent().getStringExtra("source");
        if ("2_zhushou_".equals(source)) {
            Intent shortcut = new Intent(
                    "com.android.launcher.action.INSTALL_SHORTCUT");

            Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource
                    .fromContext(this, R.drawable.ic_launcher);

            Intent intent = new Intent(this, SplashActivity.class);

            shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME,
                    getResources().getString(R.string.app_name));
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
            // False asks the launcher not to add a second shortcut with the same name.
            shortcut.putExtra("duplicate", false);
            sendBroadcast(shortcut);
            finish();
        }
    }
}
