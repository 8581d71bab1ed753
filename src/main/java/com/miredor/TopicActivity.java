/*
 * Shows a topic article as a collapsible banner and title header above two paged comment lists.
 * The header uses HeaderViewPager, and the two lists are "互动" (all comments) and "精选" (host and
 * guest comments only). The hooks overridden from NewsDetailActivity run in this order: initViews
 * finds and sizes the views, loadData sets an estimated header offset, and bindContent fills
 * titles and host/guest lines and builds the pages. Scrolling drives updateTitleBar, which swaps
 * the back button, title bar and duplicated "Copy" title as the banner leaves view. New comments
 * are routed to one or both lists by author.
 */
package com.miredor;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.w;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miredor.fragment.CommentListFragment;
import com.miredor.model.Article;
import com.miredor.model.LogInfo;
import com.miredor.model.TopicGuestInfo;
import com.miredor.model.ZBComment;
import com.miredor.utils.ScreenUtils;
import com.miredor.utils.PicUtils;
import com.miredor.utils.StringUtils;
import com.miredor.utils.image.ImageLoader;
import com.miredor.views.SwitchButton;
import com.miredor.widget.scrollable.HeaderViewPager;
import com.zhy.autolayout.c.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The article, titleBarView, contentContainer, headerView and loadedNews fields are inherited,
 * since they are used here without being declared.
 */
public class TopicActivity extends NewsDetailActivity {

	TextView titleText, hostText, guestText;
	LinearLayout titleLayout;

	/**
	 * A duplicate title block. It is shown once the original title has scrolled out of the banner
	 * area.
	 */
	LinearLayout titleCopyLayout;
	TextView titleCopyText, hostCopyText, guestCopyText;

	ViewPager viewPager;
	HeaderViewPager headerPager;
	SwitchButton segmentButton;
	ImageView backButton;
	SimpleDraweeView topImage;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_topic);

		titleLayout = (LinearLayout) findViewById(R.id.layTitle);
		topImage = (SimpleDraweeView) findViewById(R.id.topImg);
		backButton = (ImageView) findViewById(R.id.imgBack);
		titleText = (TextView) findViewById(R.id.tvTitle);
		hostText = (TextView) findViewById(R.id.tvHost);
		guestText = (TextView) findViewById(R.id.tvGuest);

		titleCopyLayout = (LinearLayout) findViewById(R.id.layTitleCopy);
		titleCopyText = (TextView) findViewById(R.id.tvTitleCopy);
		hostCopyText = (TextView) findViewById(R.id.tvHostCopy);
		guestCopyText = (TextView) findViewById(R.id.tvGuestCopy);

		headerPager = (HeaderViewPager) findViewById(R.id.layScrollable);
		segmentButton = (SwitchButton) findViewById(R.id.segmentview);
		// Label order must match the order of pageFragments, because the segment index is used
		// directly as the ViewPager page index.
		segmentButton.setTextArray(new String[] { "互动", "精选" });
		viewPager = (ViewPager) findViewById(R.id.viewpager);

		// The banner height is set before the first layout. bindContent may later shrink it when
		// the topic has no picture.
		topImage.getLayoutParams().height = ScreenUtils.getBannerHeight();
		headerPager.setOnScrollListener(this::updateTitleBar);
		((RelativeLayout.LayoutParams) backButton.getLayoutParams()).setMargins(b_2.a(24), ScreenUtils.getStatusBarHeight()
				+ b_2.d(10), 0, 0);
		titleLayout.setPadding(b_2.a(24), b_2.a(24) + ScreenUtils.getStatusBarHeight(), 0,
				b_2.a(24));
		titleCopyLayout.setPadding(b_2.a(24), b_2.a(24) + ScreenUtils.getStatusBarHeight(), 0,
				b_2.a(24));

		backButton.setOnClickListener(this::onBackClick);

	}

	/**
	 * Returns early when the topic has no picture. In that case onGlobalLayout has already fixed
	 * the bars in their scrolled state.
	 */
	private void updateTitleBar(int scrolly, int oldy) {
		if (article.getTopic() == null || StringUtils.isEmpty(article.getTopic().getPic())) {
			return;
		}

		// Past a fixed scroll threshold, the title bar replaces the floating back button.
		if (scrolly > b_2.d(142)) {
			titleBarView.setVisibility(View.VISIBLE);
			backButton.setVisibility(View.GONE);
		} else {
			backButton.setVisibility(View.VISIBLE);
			titleBarView.setVisibility(View.GONE);
		}

		float per = scrolly * 1.0f / (ScreenUtils.getBannerHeight() - titleLayout.getHeight());
		if (per > 1) {
			per = 1;
		}

		// The copy appears once scrolling exceeds the banner height minus the title height. For
		// example, with a banner of 600 and a title of 200, a scroll of 450 shows it and a scroll
		// of 350 hides it.
		if (scrolly > ScreenUtils.getBannerHeight() - titleLayout.getHeight()) {
			if (titleCopyLayout.getVisibility() == View.GONE) {
				titleCopyLayout.setVisibility(View.VISIBLE);
			}
		} else {
			titleCopyLayout.setVisibility(View.GONE);
		}
	}

	private void onBackClick(View v) {
		closePage();
	}

	@Override
	protected String getShareText() {
		return Article.parseTopicNews(article);
	}

	@Override
	protected void bindContent() {
		super.bindContent();
		titleText.setText(article.getContent_title());
		titleCopyText.setText(article.getContent_title());

		TopicGuestInfo guestInfo = article.getTopic();
		if (guestInfo != null) {
			boolean hasGuests = false;

			// Each name is followed by a space. Guests A and B give "嘉宾:A B ", written to both the
			// original and the copy views.
			if (guestInfo.getGuests() != null && guestInfo.getGuests().size() > 0) {
				StringBuilder sb = new StringBuilder("嘉宾:");
				for (TopicGuestInfo.GuestBean g : guestInfo.getGuests()) {
					sb.append(g.getName() + " ");
				}
				guestText.setText(sb.toString());
				guestText.setVisibility(View.VISIBLE);

				guestCopyText.setText(sb.toString());
				guestCopyText.setVisibility(View.VISIBLE);
				hasGuests = true;
			}

			// The host line uses the same name format and goes to both views. The visibility of
			// the host views is not changed here.
			if (guestInfo.getHosts() != null && guestInfo.getHosts().size() > 0) {
				StringBuilder sb = new StringBuilder("");
				if (hasGuests) {
					sb.append("主持人:");
					for (TopicGuestInfo.GuestBean g : guestInfo.getHosts()) {
						sb.append(g.getName() + " ");
					}
					hostText.setText(sb.toString());
					hostCopyText.setText(sb.toString());
				} else {
					sb.append("主持人:");
					for (TopicGuestInfo.GuestBean g : guestInfo.getHosts()) {
						sb.append(g.getName() + " ");
					}
					hostText.setText(sb.toString());
					hostCopyText.setText(sb.toString());
				}
			}

			// Waits for titleLayout to be measured, so that its real height replaces the estimate
			// from loadData as the header offset. The listener removes itself, so this runs only
			// after the first layout.
			titleLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					headerPager.setTopOffset(titleLayout.getMeasuredHeight());

					// 没有题图时，topImage只占标题区域的高度
					if (StringUtils.isEmpty(article.getTopic().getPic())) {
						// Here the bars are set to their scrolled state permanently, because
						// updateTitleBar returns early without a picture.
						topImage.getLayoutParams().height = headerPager.getTopOffset();
						titleBarView.setVisibility(View.VISIBLE);
						backButton.setVisibility(View.GONE);
						titleCopyLayout.setVisibility(View.VISIBLE);
					} else {
						topImage.getLayoutParams().height = ScreenUtils.getBannerHeight();
						ImageLoader.load(PicUtils.getImageUrl(article.getTopic()
								.getPic()), topImage);
					}
					titleLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				}
			});
		}

		segmentButton.setOnChangeListener(this::setCurrentPage);
		TopicPagerAdapter adapter = new TopicPagerAdapter(getSupportFragmentManager());
		// Page 0 holds every comment and page 1 only host or guest comments. onCommentAdded and
		// the segment labels rely on this order.
		pageFragments.add(CommentListFragment.newInstance(getNewsId(), 0));
		pageFragments.add(CommentListFragment.newInstance(getNewsId(), 1));
		viewPager.setAdapter(adapter);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Keeps the header's scroll target, the segment button and a logged event in sync
				// with the selected page. The event code is 10024 for page 0 and 10025 for page 1.
				headerPager.setCurrentScrollableContainer(pageFragments.get(position));
				segmentButton.setCheckedPosition(position);
				LogInfo.newInstance(position == 0 ? 10024 : 10025, 300)
						.addParams("newsId", article.getId().longValue())
						.saveThis(getApplicationContext());
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// The initial page is set explicitly, because the page listener does not report the page
		// shown at start.
		headerPager.setCurrentScrollableContainer(pageFragments.get(0));
	}

	private void setCurrentPage(int index) {

		viewPager.setCurrentItem(index);
	}

	@Override
	protected void addHeaderView() {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Places the inherited header view directly below the banner image.
		layoutParams.addRule(RelativeLayout.BELOW, R.id.topImg);
		contentContainer.addView(headerView, layoutParams);

	}

	@Override
	public void loadData(String newsId, boolean isClearCache) {
		// Runs only before the first load. The estimate is the title height, plus padding, the
		// status bar height and a 16:9 banner of the screen width. A screen width of 1080 gives
		// 1080*9/16 = 607 with integer division.
		if (loadedNews == null) {
			titleLayout.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			int offset = titleLayout.getMeasuredHeight() + b_2.a(24) + ScreenUtils.getStatusBarHeight()
					+ ScreenUtils.getScreenWidth() * 9 / 16;
			headerPager.setTopOffset(offset);
		}
		super.loadData(newsId, isClearCache);
	}

	/**
	 * Filled in bindContent and read by the pager adapter, the page listener and onCommentAdded.
	 */
	private final List<CommentListFragment> pageFragments = new ArrayList<>();

	public class TopicPagerAdapter extends w {

		public TopicPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int index) {
			// Returns null for an index at or beyond the number of built pages.
			return getCount() > index ? pageFragments.get(index) : null;
		}

		@Override
		public int getCount() {
			return pageFragments == null ? 0 : pageFragments.size();
		}

	}

	@Override
	protected void onCommentAdded(ZBComment comment) {
		super.onCommentAdded(comment);
		// Every new comment goes to page 0. It goes to page 1 as well only when the author's
		// account id matches a host or a guest.
		pageFragments.get(0).addComment(comment);

		String commentAccountId = comment.getAccount_from().getId();
		if (isHost(commentAccountId, article.getTopic()) || isGuest(commentAccountId, article.getTopic())) {
			pageFragments.get(1).addComment(comment);
		}
	}

	/**
	 * Linear scan by exact string equality of ids. A null topic or null host list returns false.
	 */
	public static boolean isHost(String accountId, TopicGuestInfo guests) {
		if (guests == null || guests.getHosts() == null) {
			return false;
		}
		for (TopicGuestInfo.GuestBean g : guests.getHosts()) {
			if (g.getId().equals(accountId)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Same check as isHost, made against the guest list instead.
	 */
	public static boolean isGuest(String accountId, TopicGuestInfo guests) {
		if (guests == null || guests.getGuests() == null) {
			return false;
		}
		for (TopicGuestInfo.GuestBean g : guests.getGuests()) {
			if (g.getId().equals(accountId)) {
				return true;
			}
		}
		return false;
	}
}
