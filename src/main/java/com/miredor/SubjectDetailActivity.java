/*
 * Hosts one subject's favorites list in a fragment, a share menu, and a follow toggle whose state
 * is kept both on the server and in the local "ZB_FAVORITE_" news table. The subject comes from
 * the "ZB_NEWS" intent extra, and getNews rereads it when the field is still null. Follow requests
 * go through accountApi with tags built from requestTag. Their replies come back over EventBus
 * into handleFollowResult, which updates the icon, the favorited flag and the local table
 * together. Each resume stores the read status, and destroy sends a view-duration log entry.
 */
package com.miredor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import cn.sharesdk.framework.ShareSDK;

import com.android.volley.VolleyError;
import com.miredor.db.DBManager;
import com.miredor.error.ErrorHandler;
import com.miredor.log.LogUtil;
import com.miredor.model.APIResult;
import com.miredor.model.LogInfo;
import com.miredor.model.ZBNews;
import com.miredor.model.ZBNewsReadStatus;
import com.miredor.utils.DateUtils;
import com.miredor.utils.NetworkUtils;
import com.miredor.views.LoadingDialog;
import com.miredor.views.ShareDialog;
import com.miredor.views.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SubjectDetailActivity extends BaseActivity {

	private com.miredor.fragment.FavoriteFragment3 favoriteFragment;
	/**
	 * Both tags extend requestTag, so handlers can drop replies meant for other screens by prefix,
	 * then tell a follow reply from a cancel reply by exact match.
	 */
	String followTag = null, cancelFollowTag = null;
	/**
	 * Mirrors the icon; the click handler set in bindFavorite reads it to choose between follow
	 * and cancel.
	 */
	boolean favorited;
	ZBNews news = null;
	private long startTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v3_activity_my_favorite);
		setLeftButtonVisible(true);
		ShareSDK.initSDK(this);
		followTag = requestTag + "_create_follow";
		cancelFollowTag = requestTag + "_cancel_follow";
		EventBus.getDefault().register(this);
		getLeftButton().setOnClickListener(this::onRefreshClick);
		setTitle(R.string.zb_special);
		getRightButton().setVisibility(View.VISIBLE);
		getRightButton().setOnClickListener(this::onShareMenuClick);
		if (savedInstanceState == null) {
			// Read only on a fresh start; after a restore the fragment manager brings back the
			// fragment and this field stays null until getNews fills it.
			news = (ZBNews) getIntent().getExtras().getSerializable("ZB_NEWS");
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			// Without a subject or its source id there is nothing to show, so creation stops here
			// and setupTitleBar is skipped too.
			if (news == null || news.getSource_id() == null) {
				return;
			}
			favoriteFragment = com.miredor.fragment.FavoriteFragment3.newInstance(news.getSource_id(), news.getId());
			ft.add(R.id.fragment_favorite, favoriteFragment).commit();
		}
		setupTitleBar();
	}

	private void onRefreshClick(View v) {
		refresh();
	}

	private void onShareMenuClick(View v) {
		getShareMenu().show(viewFinder.find(R.id.fragment_favorite).getView(), 0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set only on the first resume, so the duration logged in onDestroy spans the whole
		// lifetime including paused time.
		if (startTime == 0L){
			startTime = DateUtils.now();
		}
		//save read status to db
		if (news != null){
			ZBNewsReadStatus status = ZBNewsReadStatus.valueOf(news);
			DBManager.getInstance().saveReadStatus(status);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		if (news != null && news.getSource_id() != null) {
			// The source id is sent as text, so 57 becomes "57", together with the time elapsed
			// since startTime.
			LogInfo logInfo = LogUtil.createLog(10003, 306, String.valueOf(news.getSource_id()), null,
					null);
			LogUtil.setDuration(logInfo, DateUtils.elapsedSince(startTime));
			LogUtil.send(getContext(), logInfo);
		}
	}

	public void onEvent(final APIResult<String> result) {
		handleFollowResult(result);
	}

	public void onEvent(VolleyError error) {
		// Only errors carrying this screen's tag prefix are handled; the rest are ignored.
		if (error != null && error.getTag() != null && error.getTag().toString().startsWith(requestTag)) {
			ErrorHandler.handle(error, this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		LoadingDialog.dismiss(loadingDialog);
	}

	private ShareDialog favMenu;

	private ShareDialog getShareMenu() {
		if (favMenu == null) {
			// Built once from the current subject and reused on later taps.
			favMenu = createShareMenu(getNews());
		}
		return favMenu;
	}

	public ShareDialog createShareMenu(ZBNews news) {
		ShareDialog shareDialog = new ShareDialog(getContext());
		shareDialog.setNews(news, 306, false);
		return shareDialog;
	}

	protected ZBNews getNews() {
		if (news == null) {
			news = (ZBNews) getIntent().getSerializableExtra("ZB_NEWS");
		}
		return news;
	}

	private Handler handler = new Handler();

	final void playFavAnimation() {
		// Rotates the favorite button 244 degrees about its centre over 300 ms at constant speed:
		// clockwise when already favorited, counter-clockwise otherwise.
		if (news != null && news.getSource_id() != null) {
			RotateAnimation animation;
			if (favorited) {
				animation = new RotateAnimation(0, 244f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			} else {
				animation = new RotateAnimation(0, -244f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			}
			animation.setInterpolator(new LinearInterpolator());
			animation.setDuration(300L);
			// Clearing first stops a rotation still running from an earlier call.
			viewFinder.find(R.id.btn_fav_menu).clearAnimation();
			viewFinder.find(R.id.btn_fav_menu).animate(animation);
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// Runs 500 ms later, after the 300 ms rotation has ended. The icon and flag
					// flip to the opposite of the current favorited value, and saveFavorite
					// receives that same flipped value as its isRemove argument.
					refreshFavoriteState(!favorited);
					// 保存收藏情况
					saveFavorite(!favorited);
				}
			}, 500L);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK && 3 == requestCode) {
			// 播放动画
			playFavAnimation();
		}
	}

	private void setupTitleBar() {
		viewFinder.find(R.id.btn_fav_menu).visible();

		View title = findViewById(R.id.header_layout_id).findViewById(R.id.header_title);
		// Shifts the title right by the back icon's width so it is not drawn under the icon.
		title.setPadding(title.getPaddingLeft() + getResources().getDimensionPixelSize(R.dimen.title_bar_back_icon_width),
				title.getPaddingTop(), title.getPaddingRight(), title.getPaddingBottom());
	}

	public void bindFavorite(boolean hasFav) {
		viewFinder.find(R.id.btn_fav_menu).visible();
		viewFinder.find(R.id.btn_fav_menu).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 根据收藏状态关注或取消关注
				if (!favorited) {
					// favorited is not changed here; it flips only when handleFollowResult
					// receives a successful reply.
					accountApi.createFollow(getNews(), followTag);
				} else {
					accountApi.cancelFollow(getNews(), cancelFollowTag);
				}
			}
		});
		refreshFavoriteState(hasFav);
	}

	public void refreshFavoriteState(boolean hasFav) {
		// Offline, a stored favorite with the same source id forces hasFav to true, but the local
		// table never turns it false. Online, the argument is used as given.
		if (!NetworkUtils.isConnected()) {
			List<ZBNews> list = DBManager.getInstance().getNewsList("ZB_FAVORITE_", getNews().getId());
			if (list != null && !list.isEmpty()) {
				for (ZBNews zbNews : list) {
					if (zbNews.getSource_id() != null && zbNews.getSource_id().equals(getNews().getSource_id())) {
						hasFav = true;
					}
				}
			}
		}
		updateFavoriteIcon(hasFav);
		favorited = hasFav;
	}

	public void updateFavoriteIcon(boolean favorited) {
		if (favorited) {
			viewFinder.find(R.id.btn_fav_menu).image(R.drawable.v3_icon_subject_fav);
		} else {
			viewFinder.find(R.id.btn_fav_menu).image(R.drawable.v3_icon_subject_fav_not);
		}
	}

	private void handleFollowResult(APIResult<String> result) {
		if (result != null && result.getEventTag() != null && result.getEventTag().toString().startsWith(requestTag)) {
			if (result.success()) {
				// Success is split by exact tag. A follow stores the subject locally and a cancel
				// deletes it, keeping the table in step with the server.
				if (result.getEventTag().equals(followTag)) {
					ToastUtils.show(R.string.follow_success, ToastUtils.ToastType.SUCCESS);
					refreshFavoriteState(true);
					saveFavorite(false);
				} else if (result.getEventTag().equals(cancelFollowTag)) {
					ToastUtils.show(R.string.follow_cancel_success, ToastUtils.ToastType.SUCCESS);
					refreshFavoriteState(false);
					saveFavorite(true);
				}
			} else {
				// A failed follow shows a fixed message; any other failed reply with this screen's
				// prefix shows the server's own message.
				if (followTag.equals(result.getEventTag())) {
					ToastUtils.show(R.string.option_failed);
				} else {
					ToastUtils.show(result.getMsg());
				}
			}
		}
	}

	private void saveFavorite(boolean isRemove) {
		// Removal deletes by the subject's id. Adding wraps the subject in a one-item list because
		// the store call takes a list.
		if (isRemove) {
			DBManager.getInstance().deleteNews("ZB_FAVORITE_", getNews().getId());
		} else {
			List<ZBNews> list = new ArrayList<ZBNews>();
			list.add(getNews());
			DBManager.getInstance().saveNewsList(list, "ZB_FAVORITE_");
		}
	}
}
