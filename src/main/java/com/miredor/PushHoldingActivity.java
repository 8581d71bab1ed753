/*
 * Opens a news item from a push notification and then closes itself. The news id comes from the
 * launching intent. Online, the news is requested from NewsRepository under this screen's event
 * tag, and the reply arrives through EventBus at onEvent. Offline, the cached copy is read
 * instead. In both cases showNews opens the first item and closes the page.
 */
package com.miredor;

import android.os.Bundle;

import com.miredor.data.NewsRepository;
import com.miredor.model.APIResultList;
import com.miredor.model.ZBNews;
import com.miredor.utils.NetworkUtils;
import com.miredor.utils.NewsLauncher;
import com.miredor.views.ProgressBarView;

import de.greenrobot.event.EventBus;

/**
 * 处理push的中间页
 */
public class PushHoldingActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_loading);
		// Registration comes before loadNews, so a reply posted for this tag can reach onEvent.
		// onDestroy undoes the registration.
		EventBus.getDefault().register(this);
		configureWindow(true);
		progressBar = (ProgressBarView) findViewById(R.id.progress_container);
		// If the intent lacks this extra, newsId is null and is passed on unchanged.
		newsId = getIntent().getStringExtra("ZB_NEWS_ID");
		loadNews();
	}

	protected ProgressBarView progressBar;
	private String newsId;

	private void loadNews() {
		if (NetworkUtils.isNetworkConnected()) {
			NewsRepository.getInstance().requestNews(newsId, true, eventTag);
		} else {
			// With no connection and no cached result, the activity finishes at once and shows
			// nothing.
			APIResultList<ZBNews> resultList = NewsRepository.getInstance().readCachedNews(newsId, true);
			if (resultList != null) {
				showNews(resultList);
			} else {
				finish();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public void onEvent(APIResultList<ZBNews> result) {
		// Results tagged for other screens are ignored, because only a matching event tag is
		// handled here.
		if (result != null && result.getEventTag() != null && result.getEventTag().toString().equals(eventTag)) {
			showNews(result);
		}
	}

	private void showNews(APIResultList<ZBNews> result) {
		// Only the first item is opened. A failed, null-list or empty result still closes the
		// page, just without opening anything.
		if (result.success() && result.getResult() != null && result.getResult().size() != 0) {
			NewsLauncher.openNews(result.getResult().get(0), null, this);
			closePage();
		} else {
			closePage();
		}
	}
}
