/*
 * Plays a video page in a VideoWebView that serves as the whole content view. A fresh start loads
 * the URL from the NEWS_VIDEO_PATH extra with the device request headers, while a recreated
 * activity restores the web view from its saved state instead; the web view is stopped in onStop
 * and destroyed in onDestroy.
 */
package com.miredor;

import android.os.Bundle;
import android.view.KeyEvent;
import com.miredor.utils.DeviceUtils;
import com.miredor.views.VideoWebView;

public class Html5WebVideoActivity extends BaseActivity {

  VideoWebView videoWebView;

  @Override protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    videoWebView = new VideoWebView(this);
    if (savedInstanceState != null) {
      videoWebView.restoreState(savedInstanceState);
    } else {
      String videoPath = getIntent().getStringExtra("NEWS_VIDEO_PATH");
      videoWebView.loadUrl(videoPath, DeviceUtils.getRequestHeaders());
    }
    videoWebView.setWebViewClient(new VideoWebViewClient(this));
    setContentView(videoWebView.getLayout());

  }

  @Override public void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
    videoWebView.saveState(outState);
  }

  @Override public void onStop() {
    super.onStop();
    videoWebView.stopLoading();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    videoWebView.destroy();
  }

  @Override protected void hideTitleBar() {

  }

  @Override protected void onPause() {
    super.onPause();
  }

  @Override public boolean onKeyDown(final int keyCode, final KeyEvent event) {
    boolean ret;
    // Back while a custom view is showing hides it and closes the activity in one step, consuming
    // the key.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && videoWebView.isInCustomView()) {
      videoWebView.hideCustomView();
      finish();
      ret = true;
    } else {
      ret = super.onKeyDown(keyCode, event);
    }
    return ret;
  }

}
