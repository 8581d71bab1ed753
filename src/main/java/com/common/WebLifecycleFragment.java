package com.common;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * A fragment without a view, added to the web view's activity, that pages open screens from for a
 * result; the result goes to the web view's client.
 */
public class WebLifecycleFragment extends Fragment {

    private BaseWebClient mWebClient;

    void setWebClient(BaseWebClient webClient) {
        mWebClient = webClient;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mWebClient != null) {
            mWebClient.onWebForResult(requestCode, resultCode, data);
        }
    }
}
