package com.selrovel.core.permission;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.selrovel.core.R;
import com.selrovel.core.base.BaseActivity;

/**
 * The authority page (/authority): tells that permissions were refused and opens the app's system
 * settings; once the user comes back from there it ends with RESULT_OK, so the caller checks the
 * permissions again. Back ends it without a result.
 */
public class AuthorityActivity extends BaseActivity {

    private static final int REQUEST_SETTINGS = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_authority_page);
        findViewById(R.id.core_authority_settings).setOnClickListener(v -> startActivityForResult(
                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)),
                REQUEST_SETTINGS));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SETTINGS) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
