/*
 * Loads one activity record by id through the account API and, when the matching success event
 * arrives on EventBus, hosts a WebViewFragment showing the record's URL in the content frame.
 * Requests and responses are paired by string tag: the request carries activityTag, built from d
 * plus a suffix, and both handlers drop any event whose tag does not start with d. On a network
 * error the progress view becomes a holder whose click re-sends the same request while it shows
 * the refresh message. Once the fragment exists, activity results and back presses go to it first.
 */
package com.miredor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.android.volley.VolleyError;
import com.miredor.fragment.WebViewFragment;
import com.miredor.model.APIResult;
import com.miredor.model.ZBActivity;
import com.miredor.views.BindableView;
import com.miredor.views.ProgressBarView;
import com.miredor.views.ToastUtils;
import com.miredor.error.ErrorHandler;
import de.greenrobot.event.EventBus;

public class HuoDongDetailActivity extends BaseActivity implements WebViewFragment.FragmentListener {

    protected ProgressBarView progressBar;
    private boolean hideHeader;
    private long activityId;
    /**
     * Tag sent with the info request and compared with the tag of each incoming result; set in
     * onCreate before loadActivityInfo so the request already carries it.
     */
    private String activityTag = null;
    private boolean hideTitlebar;
    /**
     * Set when the fragment is created here or when a fragment reports itself through
     * setWebFragment; while null, back presses and activity results fall through to the base
     * class.
     */
    private WebViewFragment webFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_base_content);
        a(true);
        // Registered EventBus
        EventBus.getDefault().register(this);
        ShareSDK.initSDK(this);

        progressBar = (ProgressBarView) findViewById(R.id.progress_container);

        // Must be built before loadActivityInfo at the end of onCreate, since both the request and
        // handleResult depend on it.
        activityTag = d + "_get_activityinfo";
        activityId = getActivityId();
        // getExtras() is dereferenced directly, so the launching intent must carry an extras
        // bundle; absent booleans read as false, leaving header and title bar visible.
        hideHeader = getIntent().getExtras().getBoolean(
                "WEB_VIEW_ACTIVITY_HIDE_HEADER");
        hideTitlebar = getIntent().getExtras().getBoolean(
                "WEB_VIEW_ACTIVITY_HIDE_TITLEBAR");
        if (hideHeader) {
            ((BindableView) ViewFinder.find(R.id.header)).hide();
        } else {
            e().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        loadActivityInfo();
    }

    /**
     * Reads ACTIVITY_ID from the extras only while the field is zero or negative, so a positive id
     * already held is kept; a missing extra yields 0, which is then sent as is.
     */
    private long getActivityId() {
        if (activityId <= 0) {
            activityId = getIntent().getExtras().getLong("ACTIVITY_ID");
        }
        return activityId;
    }

    final void loadActivityInfo() {
        AccountApi.requestActivityInfo(activityId, null, null, activityTag);
    }

    /**
     * EventBus dispatches by the erased type, so any APIResult posted on the bus reaches this
     * method; handleResult does the filtering by tag.
     */
    public void onEvent(APIResult<ZBActivity> result) {
        handleResult(result);
    }

    public void onEvent(VolleyError error) {
        handleError(error);
    }

    private void handleResult(APIResult<ZBActivity> result) {
        // Drops results that belong to requests issued elsewhere; only tags beginning with d get
        // through.
        if (result == null || result.getEventTag() == null || !result.getEventTag().toString().startsWith(d)) {
            return;
        }

        if (result.success()) {
            progressBar.hideLoading();
            // A success carrying a different d-prefixed tag only hides the loading indicator.
            if (result.getEventTag().equals(activityTag)) {
                ZBActivity activity = result.getResult();
                if (activity != null) {
                    ((BindableView) ViewFinder.find(R.id.header)).hide();
                    // Appends a parameter to a URL that is assumed to already hold a query string,
                    // e.g. "...?id=5" becomes "...?id=5&t=1".
                    if (hideTitlebar) {
                        activity.setUrl(activity.getUrl() + "&t=1");
                    }
                    // This intent is only a carrier of arguments for WebViewFragment.newInstance
                    // and is never started; the two show flags are copied from this screen's own
                    // extras.
                    Intent intent = new Intent();
                    intent.putExtra("WEB_APP_PATH", activity.getUrl());
                    intent.putExtra("WEB_APP_TITLE", activity.getTitle());
                    intent.putExtra("WEB_VIEW_SHOW_HEADER",
                            getIntent().getExtras().getBoolean(
                                    "WEB_VIEW_SHOW_HEADER"));
                    intent.putExtra("WEB_VIEW_SHOW_CLOSE",
                            getIntent().getExtras().getBoolean(
                                    "WEB_VIEW_SHOW_CLOSE"));
                    intent.putExtra("WEB_VIEW_ACTIVITY", activity);
                    webFragment = WebViewFragment.newInstance(intent);
                    FragmentTransaction ftx = getSupportFragmentManager().a();
                    ftx.a(R.id.content_frame, webFragment, webFragment.getClass().getName());
                    ftx.c();

                } else {
                    // A success without a payload shows the server message as a toast.
                    ToastUtils.show(result.getMsg());
                }
            }
        } else { //出错时，只显示msg
            ToastUtils.show(result.getMsg());
        }
    }

    protected void handleError(VolleyError error) {
        if (error == null || error.getTag() == null || !error.getTag().toString().startsWith(d)) {
            return;
        }
        // Puts the progress view into its holder state with the retry listener, then hands the
        // error and j() to ErrorHandler.
        bindProgressBar();
        ErrorHandler.handle(error, j());
    }

    private void bindProgressBar() {
        if (progressBar != null) {
            progressBar.showHolderView(new ProgressBarView.ProgressListener() {
                @Override
                public void onProgressChanged(int messageId) {
                    ((TextView) ((BindableView) ViewFinder.find(R.id.progress_message)).getView()).setText(messageId);
                    ((TextView) ((BindableView) ViewFinder.find(R.id.progress_message)).getView()).setTextColor(getResources().getColor(R.color.CC014));
                    // The empty message is shown in white with no image; the refresh message gets
                    // colour CC023 and the refresh icon; any other message keeps CC014 and leaves
                    // the image as it was.
                    if (messageId == R.string.message_empty) {
                        ((TextView) ((BindableView) ViewFinder.find(R.id.progress_message)).getView()).setTextColor(Color.WHITE);
                        ((BindableView) ViewFinder.find(R.id.progress_image)).hide();
                    } else if (messageId == R.string.message_refresh) {
                        ((TextView) ((BindableView) ViewFinder.find(R.id.progress_message)).getView()).setTextColor(getResources().getColor(R.color.CC023));
                        ((BindableView) ViewFinder.find(R.id.progress_image)).show();
                        ((BindableView) ViewFinder.find(R.id.progress_image)).setImageResource(R.drawable.v2_refresh);
                    }
                }

                @Override
                public void onProgressClick() {
                    // Only a click while the refresh message is shown re-sends the request; the
                    // same tag is reused, so the reply is still matched in handleResult.
                    if (ProgressBarView.isRefresh((String) ((TextView) ((BindableView) ViewFinder.find(R.id.progress_message)).getView()).getText())) {
                        loadActivityInfo();
                    }
                }
            });
        }
    }

    @Override
    public void setWebFragment(WebViewFragment fragment) {
        webFragment = fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the web fragment when one is held, otherwise to the default handling.
        if (webFragment != null) {
            webFragment.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance at back; the default behaviour runs only when there
        // is no fragment or it returns false.
        if (webFragment == null || !webFragment.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
    }
}
