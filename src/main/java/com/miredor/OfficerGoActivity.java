/*
 * Shows an officer's profile header above a two-page pager of OfficerInfoFragment pages. onCreate
 * inflates the layout through getContentView, which also wires the views, then reads photo sizes
 * and loads the officer. When the network is available it calls AccountApi.requestOfficerInfo with
 * method-reference callbacks; otherwise it reads AccountApi.getOfficerInfo and reports a
 * no-connection error. A loaded result fills the header and builds the pager adapter, while a
 * missing result or a load error shows the retry view, whose action fetches again. The news and
 * records tabs and the pager stay in step through onClick and onPageSelected, and tapping the info
 * block opens OfficerGoMoreDetailActivity with the loaded info and photo sizes.
 */
package com.miredor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.miredor.model.APIResult;
import com.miredor.model.LogInfo;
import com.miredor.model.ZBOfficer;
import com.miredor.model.ZBOfficerInfo;
import com.miredor.views.BindableView;
import com.miredor.views.LoadImageView;
import com.miredor.views.ProgressBarView;
import com.miredor.c.ErrorHandler;
import com.miredor.g.OfficerInfoFragment;
import com.miredor.k.LogUtil;
import com.miredor.m.ImageConfig;
import com.miredor.m.Logger;
import com.miredor.m.NetworkUtils;

public class OfficerGoActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

	protected ProgressBarView progressBar;
	/**
	 * Filled lazily from the intent by getOfficerId and null until that first call.
	 */
	private Long officerId;
	/**
	 * Set only after a successful load, then passed to the detail screen and to both pager pages.
	 */
	private ZBOfficerInfo officerInfo;
	private ZBOfficer officer;
	private TextView nameView, sexView, summaryView;
	private LoadImageView photoView;
	private TextView recordsButton, newsButton;

	private ViewPager viewPager;
	private OfficerPagerAdapter pagerAdapter;
	private View headerView;
	private View contentView;
	/**
	 * Pixel sizes read from dimension resources, used to request a resized photo here and
	 * forwarded to the detail screen.
	 */
	private int photoWidth, photoHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getContentView inflates the layout and runs initViews, so progressBar and the other
		// views exist before loadOfficer can call showRetry or bindOfficer.
		setContentView(getContentView());
		setBackVisible(true);
		readDimensions();
		loadOfficer();
	}

	private void readDimensions() {
		photoWidth = getResources().getDimensionPixelSize(R.dimen.political_detail_officer_total_photo_width);
		photoHeight = getResources().getDimensionPixelSize(R.dimen.political_detail_officer_total_height);
	}
 
	private void hideProgress() {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the retry view when the result carries no officer info, because bindOfficer reads
	 * officer fields directly.
	 */
	private void onOfficerLoaded(APIResult<ZBOfficerInfo> officerResult) {
		ZBOfficerInfo info = officerResult == null ? null : officerResult.getResult();
		if (info == null || info.getOfficer() == null) {
			showRetry();
			return;
		}
		// Progress is hidden only on success; on failure the container stays so that it can show
		// the empty view.
		hideProgress();
		officerInfo = info;
		officer = info.getOfficer();
		bindOfficer();
	}

	private void loadOfficer() {
		if (NetworkUtils.isAvailable()) {
			fetchOfficer();
		} else {
			// Offline: fall back to the cached result
			APIResult<ZBOfficerInfo> result = AccountApi.getOfficerInfo(getOfficerId());
			if (result != null) {
				onOfficerLoaded(result);
			} else {
				showRetry();
			}
			// The no-connection error is handled in both offline branches, whether or not a cached
			// result was shown.
			ErrorHandler.handle(new NoConnectionError(), this);
		}
	}

	private void handleOfficerResult(APIResult apiResult) {
		onOfficerLoaded(apiResult);
	}

	public void fetchOfficer() {
		AccountApi.requestOfficerInfo(getOfficerId(), this::handleOfficerResult, this::onLoadError);
	}

	private void onLoadError(VolleyError volleyError) {
		showRetry();
		ErrorHandler.handle(volleyError, this);
	}

	@Override
	public void onClick(View v) {
		LogInfo logInfo;
		switch (v.getId()) {
			case R.id.officer_header:
				finish();
				break;
			case R.id.layOfficerInfo:
                // Taps are ignored until an officer has loaded, because the detail screen is given
                // officerInfo.
                if (officer != null){
                    logInfo = LogUtil.createLogInfo(95001, 341, null, null, null);
                    if (officer.getId() != null) {
                        // The officerid entry is added only when the id is non-null.
                        logInfo.getContent().put("officerid", String.valueOf(officer.getId()));
                    }
                    LogUtil.sendLog(this, logInfo);
                    Intent intent = new Intent(this, OfficerGoMoreDetailActivity.class);
                    intent.putExtra("ZB_OFFICER_INFO", officerInfo);
                    intent.putExtra("PIC_WIDTH", photoWidth);
                    intent.putExtra("PIC_HEIGHT", photoHeight);
                    startActivity(intent);
                }
				break;
			case R.id.officer_go_btn_news:
				selectTab(newsButton);
				deselectTab(recordsButton);
				// Page 0 is news and page 1 is records, which is the same mapping onPageSelected
				// uses.
				viewPager.setCurrentItem(0);
				break;
			case R.id.officer_go_btn_records:
				selectTab(recordsButton);
				deselectTab(newsButton);
				viewPager.setCurrentItem(1);
				break;
		}
	}

	private void selectTab(TextView textView) {
		textView.setTextColor(getResources().getColor(R.color.white));
		textView.setSelected(true);
	}

	private void deselectTab(TextView textView) {
		textView.setTextColor(getResources().getColor(R.color.black));
		textView.setSelected(false);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Keeps the tab highlight in step when the user swipes instead of tapping a tab.
		if (position == 0) {
			selectTab(newsButton);
			deselectTab(recordsButton);
		} else if (position == 1) {
			selectTab(recordsButton);
			deselectTab(newsButton);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	public Long getOfficerId() {
		if (officerId == null) {
			// Falls back to 2002 when the extra is absent; the value is cached, so later calls
			// return the same id.
			officerId = getIntent().getLongExtra("OFFICER_ID", 2002L);
			Logger.debug("\u5b98\u5458\u8be6\u60c5\u9875\u9762:" + officerId);
		}
		return officerId;
	}

	public View getContentView() {
		if (contentView == null) {
			// Inflated with no parent and wired once; later calls return the same view.
			contentView = this.getLayoutInflater().inflate(R.layout.activity_officer_go, null);
			initViews();
		}
		return contentView;
	}

	@Override
	protected void initViews() {
		progressBar = (ProgressBarView) contentView.findViewById(R.id.progress_container);
		headerView = contentView.findViewById(R.id.officer_header);
		headerView.setOnClickListener(this);
		nameView = (TextView) contentView.findViewById(R.id.officer_go_name);
		summaryView = (TextView) contentView.findViewById(R.id.officer_go_summary);
		sexView = (TextView) contentView.findViewById(R.id.officer_go_sex);
		recordsButton = (TextView) contentView.findViewById(R.id.officer_go_btn_records);
		newsButton = (TextView) contentView.findViewById(R.id.officer_go_btn_news);
		photoView = (LoadImageView) contentView.findViewById(R.id.layPhoto);
		recordsButton.setOnClickListener(this);
		newsButton.setOnClickListener(this);
		// News starts selected, which matches page 0 being set in bindOfficer.
		selectTab(newsButton);

		viewPager = (ViewPager) contentView.findViewById(R.id.officer_go_view_pager);
		contentView.findViewById(R.id.layOfficerInfo).setOnClickListener(this);
	}

	private void bindOfficer() {
		nameView.setText(officer.getName());
		String summary = officer.getDescription();
		((BindableView) ViewFinder.find(summaryView)).bind(summary);
		sexView.setText(officer.getSexText());

		photoView.getImageView().setScaleType(ImageView.ScaleType.FIT_XY);
		String imageUrl = officer.getLogo();
		// Only a non-empty logo URL goes through getResizedUrl; an empty or null one is passed to
		// load unchanged.
		if (!TextUtils.isEmpty(imageUrl)) {
			imageUrl = ImageConfig.getResizedUrl(officer.getLogo(), photoWidth, photoHeight);
		}
		photoView.load(imageUrl, R.color.gray, photoWidth / 3);

		// A new adapter is built on each successful load, so a retry rebuilds the pages from the
		// fresh officerInfo.
		pagerAdapter = new OfficerPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
		// Converts 4 dp to pixels, for example 12 px at a density of 3.
		int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
		viewPager.setPageMargin(pageMargin);
		// With only two pages, a limit of 3 keeps both pages built.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setCurrentItem(0);
	}

	public void showRetry() {
		if (progressBar != null) {
			// Does nothing if the progress container was not found in the layout.
			progressBar.showEmptyView(this::onRetry);
		}
	}

	private void onRetry(View v) {
		// Retry always goes to the network fetch, never to the offline branch in loadOfficer.
		progressBar.showLoading();
		fetchOfficer();
	}

	public class OfficerPagerAdapter extends android.support.v4.app.ak {

		public OfficerPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return 2;
		}

		@Override
		public Fragment a(int position) {
			if (position == 0) {
				return OfficerInfoFragment.newInstance(officerInfo, 3);
			} else if (position == 1) {
				return OfficerInfoFragment.newInstance(officerInfo, 1);
			}

			return null;
		}
	}
}
