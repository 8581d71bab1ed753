package com.selrovel.core.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.selrovel.core.R;

/**
 * Checks the app's signing certificate against the maker's MD5 in core_signature_md5. This tree does
 * not hold that certificate, so no build of it passes.
 */
public final class SignatureChecker {

    private static final SignatureChecker INSTANCE = new SignatureChecker();

    private SignatureChecker() {
    }

    public static SignatureChecker getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("deprecation")
    public boolean verify(Context context) {
        String expected = context.getString(R.string.core_signature_md5);
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                if (expected.equalsIgnoreCase(EncryptUtils.md5Bytes(signature.toByteArray()))) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }
}
