/*
 * Plays a news video whose address is fetched from the server. onCreate registers with the default
 * EventBus and then asks AccountApi for the video URL under this activity's eventTag. onEvent
 * receives APIResult events, keeps only those with a matching tag, and either starts playback in
 * the VideoView or shows the result's message as a toast. Screen sizes captured at creation are
 * reused to resize the video view on each orientation change, and onDestroy unregisters from the
 * bus.
 */
package com.miredor;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.android.volley.Response;
import com.miredor.model.APIResult;
import com.miredor.model.ZBVideo;
import com.miredor.m.Logger;
import com.miredor.m.StringUtils;
import com.miredor.views.ToastUtils;
import de.greenrobot.event.EventBus;

public class NewsVideoActivity extends BaseActivity {

	private VideoView videoView;
	private int screenWidth, screenHeight;
	ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v3_activity_news_video);
		videoView = (VideoView) findViewById(R.id.news_video_view);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		// Registered before requestVideo runs, so onEvent is already subscribed when results for
		// that request are posted.
		EventBus.getDefault().register(this);

		requestVideo();
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		// Stored as portrait sizes, whatever the orientation at creation. adjustVideoLayout swaps them for
		// landscape: 1080x1920 in portrait gives a 1920x1080 landscape layout.
		screenWidth = Math.min(metric.widthPixels, metric.heightPixels);
		screenHeight = Math.max(metric.widthPixels, metric.heightPixels);
	}

	public void onEvent(APIResult<ZBVideo> event) {
		onVideoResult(event);
	}

	private void onVideoResult(APIResult<ZBVideo> apiResult) {
		// Every subscriber to this event type can receive every APIResult, so events whose tag
		// differs from eventTag are ignored.
		if (apiResult != null && apiResult.getEventTag().equals(eventTag)) {
			String url = apiResult.getResult() != null ? apiResult.getResult().getUrl() : null;
			if (StringUtils.isNotEmpty(url)) {
				playVideo(url);
			} else{
				ToastUtils.show(apiResult.getMsg());
			}
		}
	}

	private void requestVideo() {
		// The Volley listener is null, so the answer reaches this activity only as a bus event
		// tagged with eventTag.
		AccountApi.requestVideoUrl(getVideoPath(), (Response.Listener) null, eventTag);
	}

	private void playVideo(String videoUrl) {
		Logger.debug("\u6700\u7ec8\u64ad\u653e\u89c6\u9891\u94fe\u63a5:" + videoUrl);
		Uri uri = Uri.parse(videoUrl);
		MediaController mc = new MediaController(this);
		videoView.setMediaController(mc);
		videoView.setVideoURI(uri);
		videoView.requestFocus();
		videoView.start();
		// The error, completion and prepared listeners are attached after start() and each is
		// given this activity.
		setVideoListeners();
	}

	private void setVideoListeners() {
		videoView.setOnErrorListener(new VideoErrorListener(this));
		videoView.setOnCompletionListener(new VideoCompletionListener(this));
		videoView.setOnPreparedListener(new VideoPreparedListener(this));
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		adjustVideoLayout(newConfig.orientation);
	}

	/**
	 * Orientations other than landscape and portrait leave width and height unchanged, but the
	 * params are still reapplied.
	 */
	private void adjustVideoLayout(int orientation) {
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) videoView.getLayoutParams();
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			lp.width = screenHeight;
			lp.height = screenWidth;
		} else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			lp.width = screenWidth;
			lp.height = screenHeight;
		}
		videoView.setLayoutParams(lp);
	}

	private String getVideoPath() {
		// Null when the launching intent has no NEWS_VIDEO_PATH extra.
		return getIntent().getStringExtra("NEWS_VIDEO_PATH");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Balances the register call in onCreate, so the bus keeps no reference to this activity
		// after it is destroyed.
		EventBus.getDefault().unregister(this);
	}
}
