package com.miredor;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.mikepenz.iconics.IconicsDrawable;
import com.miredor.c.ErrorHandler;
import com.miredor.d.AccountManager;
import com.miredor.d.AdLaunchInfo;
import com.miredor.f.AppEvent;
import com.miredor.k.LogUtil;
import com.miredor.m.ActivityNavigator;
import com.miredor.m.CacheUtils;
import com.miredor.m.DeviceUtils;
import com.miredor.m.IconicsConfig;
import com.miredor.m.ImageConfig2;
import com.miredor.m.IntentUtils;
import com.miredor.m.KeyboardUtils;
import com.miredor.m.NetworkUtils;
import com.miredor.m.PreferenceReader;
import com.miredor.m.PreferenceWriter;
import com.miredor.m.StringUtils;
import com.miredor.model.APIResult;
import com.miredor.model.APIResultList;
import com.miredor.model.APIResultZmallTask;
import com.miredor.model.APISession;
import com.miredor.model.LogInfo;
import com.miredor.model.ZBAccount;
import com.miredor.model.ZBAd;
import com.miredor.model.ZBAppInfo;
import com.miredor.model.ZBCenterInfo;
import com.miredor.views.BadgeView;
import com.miredor.views.BindableView;
import com.miredor.views.LoadingDialog;
import com.miredor.views.NameEditDialog;
import com.miredor.views.NumberTextViewWithAnimation;
import com.miredor.views.SwitchView;
import com.miredor.views.ToastUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.NumberFormat;
import java.util.List;

/**
 * Settings and account screen. Results and errors arrive over EventBus, and each handler drops
 * anything whose tag does not start with requestTag, so only this screen's own requests are
 * processed.
 */
public class ZBSettingActivity extends BaseActivity2 implements
		View.OnClickListener {
	private ImageView versionNotifyView, portraitView;
	private TextView nameView, versionNameView, pushPreferenceView;
	TextView clearTimeView;
	private BadgeView trendsBadge, notifyBadge;
	private SwitchView saveTrafficSwitch, videoAutoplaySwitch;
	private NumberTextViewWithAnimation coinView;
	private Button logoutButton;

	private int trendsCount, notifyCount;

	ZBAppInfo appInfo;
	private String userInfoTag = null;
	private String sessionTag = null;
	private String updateInfoTag = null;
	private String autoUpdateTag = null;
	private String myPointTag = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v3_activity_setting);


		EventBus.getDefault().register(this);

		// Every tag starts with requestTag so it passes the prefix filters. autoUpdateTag extends
		// updateInfoTag, e.g. "T_get_updateinfo" and "T_get_updateinfo_auto", and only the exact
		// equals checks tell the two apart. All tags must be set before x() issues requests.
		sessionTag = requestTag + "_get_session";
		updateInfoTag = requestTag + "_get_updateinfo";
		autoUpdateTag = updateInfoTag + "_auto";
		userInfoTag = requestTag + "_get_userinfo";
		myPointTag = requestTag + "_get_mypoint";

		versionNotifyView = (ImageView) findViewById(R.id.version_notify);
		portraitView = (ImageView) findViewById(R.id.setting_portrait);
		nameView = (TextView) findViewById(R.id.setting_name);
		coinView = (NumberTextViewWithAnimation) findViewById(R.id.coinTxt);
		clearTimeView = (TextView) findViewById(R.id.setting_clear_time);
		versionNameView = (TextView) findViewById(R.id.setting_version_name);

		pushPreferenceView = (TextView)findViewById(R.id.push_preference);

		saveTrafficSwitch = (SwitchView) findViewById(R.id.save_traffic_switch);
		videoAutoplaySwitch = (SwitchView) findViewById(R.id.video_autoplay_switch);

		logoutButton = (Button) findViewById(R.id.setting_logout);

		KeyboardUtils.expandTouchArea(coinView, 20, 20, 20, 20);

		LinearLayout layTrends = (LinearLayout) findViewById(R.id.layTrends);
		LinearLayout layCollection = (LinearLayout) findViewById(R.id.layCollection);
		LinearLayout layNotify = (LinearLayout) findViewById(R.id.layNotify);
		LinearLayout layPoint = (LinearLayout)findViewById(R.id.layPoint);
		int iconWH = com.zhy.autolayout.c.b_2.a(60);
		// round down to an even size
		iconWH = iconWH / 2 * 2;
		((BindableView) ViewFinder.find(R.id.imgTrends)).image(new IconicsDrawable(this)
				.icon(IconicsConfig.icons.fon_my_trends)
				.b(R.color.main_buttom_black).f(iconWH));
		((BindableView) ViewFinder.find(R.id.imgCollection)).image(new IconicsDrawable(this)
				.icon(IconicsConfig.icons.fon_my_fav)
				.b(R.color.main_buttom_black).f(iconWH));
		((BindableView) ViewFinder.find(R.id.imgNotify)).image(new IconicsDrawable(this)
				.icon(IconicsConfig.icons.fon_my_notify)
				.b(R.color.main_buttom_black).f(iconWH));
		((BindableView) ViewFinder.find(R.id.imgPoint)).image(new IconicsDrawable(this)
				.icon(IconicsConfig.icons.fon_my_point)
				.b(R.color.main_buttom_black).f(iconWH));
		trendsBadge = createBadge(trendsBadge, layTrends, 60);
		notifyBadge = createBadge(notifyBadge, layNotify, 58);

		((BindableView) ViewFinder.find(portraitView))
				.clicked(this);
		((BindableView) ViewFinder.find(R.id.setting_login))
				.clicked(this);
		((BindableView) ViewFinder.find(nameView))
				.clicked(this);
		((BindableView) ViewFinder.find(layTrends)).clicked(this);
		((BindableView) ViewFinder.find(layCollection)).clicked(
				this);
		((BindableView) ViewFinder.find(layNotify)).clicked(this);

		((BindableView) ViewFinder.find(coinView)).clicked(this);
		
		((BindableView) ViewFinder.find(layPoint)).clicked(
				this);
		((BindableView) ViewFinder.find(R.id.setting_see_cover)).clicked(
				this);
		((BindableView) ViewFinder.find(R.id.setting_font_size)).clicked(
				this);
		((BindableView) ViewFinder.find(R.id.setting_clear_cache)).clicked(
				this);
		((BindableView) ViewFinder.find(R.id.setting_version)).clicked(
				this);
		((BindableView) ViewFinder.find(R.id.setting_about)).clicked(
				this);
		((BindableView) ViewFinder.find(R.id.setting_copyright))
				.clicked(this);
		((BindableView) ViewFinder.find(R.id.setting_feedback))
				.clicked(this);
		((BindableView) ViewFinder.find(R.id.setting_head_ad)).clicked(this);
		((BindableView) ViewFinder.find(R.id.setting_invite_others))
				.clicked(this);

		((BindableView) ViewFinder.find(pushPreferenceView))
				.clicked(this);

		((BindableView) ViewFinder.find(logoutButton))
				.clicked(this);

		// w() builds the static view state first, and x() then fires the network requests whose
		// results update those views.
		initCommonViews();
		w();
		x();
	}

	@Override
	protected void initStatusBar() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			ActivityNavigator.setTranslucentStatus(this, true);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		long num = AccountManager.getInstance().getCoin();
		// Animate only when the shown value differs from the stored coin count. Otherwise set the
		// text directly.
		if (!(""+num).equals(coinView.getText())) {
			coinView.animateNumber(AccountManager.getInstance()
					.getCoin());
		} else {
			coinView.setText(num+"");
		}

		// Points are refreshed only when logged in and connected. The result comes back under
		// myPointTag.
		if (ZBAccount.isLogin() && NetworkUtils.isConnected()) {
			apiService.requestMyPoint(false, myPointTag);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Re-applied on every focus gain so the head ad stays hidden for accounts with a from-ref
		// code.
		if (hasFocus && ZBAccount.isLogin()) {
			updateHeadAd(ZBAccount.getAccount());
		}
	}

	@Override
	protected void refreshUnreadState() {
		trendsCount = AccountManager.getInstance().getTrendsCount();
		// A badge shows only for a positive count. Zero or a negative count hides it.
		if (trendsCount > 0) {
			((BindableView) ViewFinder.find(trendsBadge)).text(
					DeviceUtils.formatCount(trendsCount));
			trendsBadge.show(true);
		} else {
			trendsBadge.hide();
		}
		notifyCount = AccountManager.getInstance().getNotifyCount();
		if (notifyCount > 0) {
			((BindableView) ViewFinder.find(notifyBadge)).text(
					DeviceUtils.formatCount(notifyCount));
			notifyBadge.show(true);
		} else {
			notifyBadge.hide();
		}

		super.refreshUnreadState();
	}

	@Override
	protected void initTitleBar() {
	}


	private void w() {
		((BindableView) ViewFinder.find(versionNotifyView))
				.invisible();

		// setup version name
		((BindableView) ViewFinder.find(versionNameView)).text("V"
				+ PreferenceReader.getVersionName(this));

		// setup last clear time
		String lastClearTime = PreferenceReader.getString("LAST_CLEAR_TIME");

		if (!StringUtils.isEmpty(lastClearTime)) {
			((BindableView) ViewFinder.find(clearTimeView)).text("上次清理" + lastClearTime);
		} else {
			((BindableView) ViewFinder.find(clearTimeView)).text("从未清理");
		}

		if (ZBAccount.isLogin()) {
			showLoggedInState(ZBAccount.getAccount());
		} else {
			z();
		}

		ZBAd ad = AccountManager.getInstance().getConfig().getAd();

		// The invite entry remains only when the config ad exists and has type "recommend".
		if ((ad == null || (ad != null && !"recommend".equals(ad.getType())))) {
			((BindableView) ViewFinder.find(R.id.setting_invite_others)).gone();
		}

		{
			// The listeners are attached after setState, so the initial state is applied while
			// these switches have no listener of their own.
			saveTrafficSwitch.setState(ImageConfig2.loadImageOnWifiOnly);
			saveTrafficSwitch
					.setOnSwitchStateChangeListener(isOn -> onSaveTrafficSwitchChanged(isOn));

			// Autoplay defaults to on when the preference has never been written.
			videoAutoplaySwitch.setState(PreferenceReader
					.getBoolean("AUTO_PLAY_IN_WIFI", true));
			videoAutoplaySwitch
					.setOnSwitchStateChangeListener(isOn -> onAutoPlaySwitchChanged(isOn));

		}
	}

	/**
	 * The in-memory flag and the stored preference are written together so they stay in agreement.
	 * The log records "1" or "0".
	 */
	final void onSaveTrafficSwitchChanged(boolean isLoadOnlyWifi) {
		ImageConfig2.loadImageOnWifiOnly = isLoadOnlyWifi;
		PreferenceWriter.put(
				"IMAGE_LOAD_IS_WIFI_ONLY", isLoadOnlyWifi);
		LogInfo.newInstance(50002).setOp_place(314).addParams("result", (isLoadOnlyWifi ? "1" : "0"))
				.saveThis(getContext());
	}

	final void onAutoPlaySwitchChanged(boolean isAutoPlay) {
		PreferenceWriter.put(
				"AUTO_PLAY_IN_WIFI", isAutoPlay);
		LogInfo.newInstance(200002).setOp_place(314).addParams("result", (isAutoPlay ? "1" : "0"))
				.saveThis(getContext());
	}

	@Override
	protected void onDestroy() {

		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	public <T> void onEvent(APIResultList<T> result) {
		handleListResult(result);
	}

	public <T> void onEvent(APIResult<T> result) {
		handleResult(result);
	}

	public void onEvent(VolleyError error) {
		handleError(error);
	}

	public void onEvent(AppEvent event) {
		handleEvent(event);
	}

	@SuppressWarnings("unchecked")
	private <T> void handleListResult(APIResultList<T> result) {
		// Ignore results that carry no tag or that belong to other screens.
		if (result == null || result.getEventTag() == null
				|| !result.getEventTag().toString().startsWith(requestTag)) {
			return;
		}
		if (result.success()) {
			// Only the centre-info request uses the bare requestTag. Type 11 drives the trends
			// badge and type 10 the notify badge. A positive increment is stored in
			// AccountManager. The final badge state comes from refreshUnreadState(), which
			// re-reads the stored counts.
			if (result.getEventTag().equals(requestTag)) {
				List<ZBCenterInfo> infoList = (List<ZBCenterInfo>) result
						.getResult();
				for (ZBCenterInfo center : infoList) {
					if (center.getType() == 11) {
						if (center.getIncrement() > 0) {
							trendsCount = center.getIncrement();
							AccountManager.getInstance().setTrendsCount(trendsCount);
							((BindableView) ViewFinder.find(trendsBadge)).text(DeviceUtils.formatCount(trendsCount));
							trendsBadge.show(true);
						} else {
							trendsBadge.hide();
						}
					} else if (center.getType() == 10) {
						if (center.getIncrement() > 0) {
							notifyCount = center.getIncrement();
							AccountManager.getInstance().setNotifyCount(notifyCount);
							((BindableView) ViewFinder.find(notifyBadge)).text(DeviceUtils.formatCount(notifyCount));
							notifyBadge.show(true);
						} else {
							notifyBadge.hide();
						}
					}
				}
				refreshUnreadState();
			}
		}
	}

	/**
	 * A session result means logout succeeded. The new session is stored, the account is cleared,
	 * and the logged-out view is shown before the event is broadcast. The loading dialog is
	 * dismissed for every accepted result, whether it succeeded or failed.
	 */
	private <T> void handleResult(APIResult<T> result) {
		if (result == null || result.getEventTag() == null
				|| !result.getEventTag().toString().startsWith(requestTag)) {
			return;
		}

		if (result.success()) {
			if (result.getEventTag().equals(sessionTag)) {
				APISession session = (APISession) result.getResult();
				AccountManager.getInstance().setSession(session);
				ZBAccount.clearAccount();
				z();
				EventBus.getDefault().post(
						new AppEvent(30006));
			} else if (result.getEventTag().equals(updateInfoTag)) {
				appInfo = (ZBAppInfo) result.getResult();
				// A manual check always gives feedback: a toast when there is nothing new. The
				// auto check below stays silent and only marks the version dot.
				if (appInfo == null || appInfo.isEmpty()
						|| !appInfo.hasNewVersion()) {
					ToastUtils.show(
							R.string.no_new_version);
				} else {
					showUpdateDialog();
				}
			} else if (result.getEventTag().equals(autoUpdateTag)) {
				appInfo = (ZBAppInfo) result.getResult();
				if (appInfo != null && !appInfo.isEmpty()
						&& appInfo.hasNewVersion()) {
					AccountManager.getInstance().setHasNewVersion(true);
					((BindableView) ViewFinder.find(versionNotifyView))
							.visible();
					refreshUnreadState();
				}
			} else if (result.getEventTag().equals(userInfoTag)) {
				ZBAccount account = (ZBAccount) result.getResult();
				if (account != null) {
					ZBAccount.saveAccount(account);
					showLoggedInState(account);
				}
			} else if (myPointTag.equals(result.getEventTag())) {
				APIResultZmallTask apiResultMyPoint = (APIResultZmallTask) result
						.getResult();
				long newNum = apiResultMyPoint.getCoin();
				if (!(""+newNum).equals(coinView.getText())) {
					coinView.animateNumber(newNum);
				}
				AccountManager.getInstance().setCoin(newNum);
			}
		} else {
			// On failure, only logout reports to the user.
			if (result.getEventTag().equals(sessionTag)) {
				ToastUtils.show(R.string.logout_fail);
			}
		}
		if (loadingDialog != null) {
			LoadingDialog.dismiss(loadingDialog);
		}
	}

	private void handleError(VolleyError error) {
		// Same prefix filter as for results. The dialog is dismissed before the error is handled.
		if (error == null || error.getTag() == null
				|| !error.getTag().toString().startsWith(requestTag)) {
			return;
		}

		if (loadingDialog != null) {
			LoadingDialog.dismiss(loadingDialog);
		}

		ErrorHandler.handle(error, getContext());
	}

	private void handleEvent(AppEvent event) {
		switch (event.getType()) {
			// Closes with no transition animation.
			case 30000:
				finish();
				overridePendingTransition(0, 0);
				break;
			case 30005:
				showLoggedInState(ZBAccount.getAccount());
				break;
			case 30018:
				String name = (String) event.getData();
				((BindableView) ViewFinder.find(nameView))
						.text(name);
				break;
			default:
				super.handleBaseEvent(event);
				break;
		}
	}

	/**
	 * User info is requested only when logged in. The update check uses autoUpdateTag so that its
	 * result is silent.
	 */
	private void x() {
		if (ZBAccount.isLogin()) {
			apiService.requestUserInfo(
					userInfoTag, null, null);
		}
		apiService.requestCenterInfo(requestTag);

		apiService.requestUpdateInfo(
				null, null, autoUpdateTag);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.setting_portrait:
			case R.id.setting_name:
			case R.id.setting_login:
			case R.id.setting_head_ad:
			case R.id.layTrends:
			case R.id.layCollection:
			case R.id.layNotify:
			case R.id.setting_invite_others:
				handleItemClick(view.getId());
				break;
			case R.id.coinTxt:
				LogUtil.log(getContext(),
						23006, 314);
				IntentUtils.openCoinMall(getContext());
				break;
			case R.id.layPoint: {
				LogUtil.log(getContext(),
						23004, 314);
				Intent intentMyPoint = IntentUtils.getMyPointIntent(getContext(),
						null);
				// Opens the points page only when the intent carries a non-empty URL extra.
				if (StringUtils.isNotEmpty(intentMyPoint.getStringExtra("URL"))) {
					startActivity(intentMyPoint);
				}
			}
			break;
			case R.id.setting_see_cover:
				Intent intent = new Intent(getContext(), SplashActivity.class);
				intent.putExtra("autoJump", false);
				startActivity(intent);
				LogUtil.log(getContext(),
						21002, 314);
				break;
			case R.id.setting_font_size:
				startActivity(new Intent(getContext(), ZBFontSettingActivity.class));
				break;
			case R.id.setting_clear_cache:
				clearCache();
				break;
			case R.id.push_preference:
				ZBPushPreferenceActivity.start(this);
				overridePendingTransition(R.anim.activity_in_from_right, R.anim.activity_out_to_left);
				// falls through to the default handling
			default:
				super.onClick(view);
				break;
			// A case placed after default is still matched by its label. default is reached only
			// by unmatched ids or by the fall-through from push_preference.
			case R.id.setting_version:
				checkForUpdate();
				break;
			case R.id.setting_feedback:
				LogUtil.log(getContext(),
						94000);
				startActivity(new Intent(getContext(), FeedbackActivity.class));
				break;
			case R.id.setting_copyright:
				startActivity(new Intent(getContext(), CopyrightActivity.class));
				break;
			case R.id.setting_about:
				startActivity(new Intent(getContext(), AboutActivity.class));
				break;
			case R.id.setting_logout:
				apiService
						.requestLogout(
								null, null, sessionTag);
				break;
		}
	}

	/**
	 * When logged out, every item opens the login screen. When logged in, the head ad and invite
	 * cases return early and never reach startActivity.
	 */
	private void handleItemClick(int viewId) {
		Intent intent = null;
		boolean login = ZBAccount.isLogin();
		if (!login) {
			// 未登录
			intent = new Intent(getContext(), ThirdPartyLoginActivity.class);
		} else {
			// 已登录可以进入其他Activity
			switch (viewId) {
				case R.id.setting_portrait:
				case R.id.setting_name:
					LogUtil.log(this,
							23007, 314);

					intent = new Intent(getContext(), ZBUpdateUserInfoActivity.class);
					break;
				case R.id.setting_head_ad: {
					// The head ad uses getAds(), while the invite entry uses getAd(). A
					// "recommend" head ad opens the name dialog. Otherwise the ad's URL is
					// launched, but only when it is non-empty.
					ZBAd ad = AccountManager.getInstance().getConfig().getAds();
					if (ad != null
							&& "recommend".equals(ad.getType())) {
						NameEditDialog.create(this, apiService, loadingDialog)
								.show(2);
						return;
					}
					if (ad != null && StringUtils.isNotEmpty(ad.getUrl())) {
						AdLaunchInfo.create(ad.getUrl(), "", this)
								.launch();
					}
					return;
				}
				case R.id.layTrends:
					// The current count is passed before it is zeroed, so the reset has to stay
					// after this call.
					AccountManager.getInstance().markTrendsRead(trendsCount);
					trendsCount = 0;
					trendsBadge.setText("");
					trendsBadge.hide();
					refreshUnreadState();
					intent = new Intent(getContext(), MyTrendActivity.class);
					LogUtil.log(getContext(),
							23001, 314);
					break;
				case R.id.layCollection:
					intent = new Intent(getContext(), MyFavoriteActivity.class);
					LogUtil.log(getContext(),
							23003, 314);
					break;
				case R.id.layNotify:
					AccountManager.getInstance().markNotifyRead(notifyCount);
					notifyCount = 0;
					notifyBadge.setText("");
					notifyBadge.hide();
					refreshUnreadState();
					intent = new Intent(getContext(), MyNotificationActivity.class);
					LogUtil.log(getContext(),
							23002, 314);
					break;
				case R.id.setting_invite_others:
					ZBAd ad = AccountManager.getInstance().getConfig().getAd();
					if (ad != null && "recommend".equals(ad.getType())) {
						LogUtil.log(this,
								23005, 314);
						startActivity(new Intent(this, ShareQRCodeActivity.class));
					}
					return;
				default:
					break;
			}
		}
		startActivity(intent);
	}

	private void clearCache() {
		// The cache entries are handed to ClearCacheTask, which runs the work via execute().
		File[] cacheFiles = CacheUtils.getCacheDir().listFiles();
		new ClearCacheTask(this, cacheFiles).execute();
	}

	/**
	 * Uses INVISIBLE rather than gone, so the head area keeps its space. Nothing here shows the ad
	 * again.
	 */
	private void updateHeadAd(ZBAccount account) {
		ZBAd ad = AccountManager.getInstance().getConfig().getAds();

		if (account != null
				&& ad != null
				&& "recommend".equals(ad.getType())
				&& StringUtils.isNotEmpty(account.getFrom_ref_code())) {
			((BindableView) ViewFinder.find(R.id.setting_head_ad)).visibility(View.INVISIBLE);
		}
	}

	/**
	 * Example: 512 of 1024 gives "50". No fraction digits are kept, so 1023 of 1024 (99.9) formats
	 * as "100". Values above 100 are clamped, including a positive size over a total of 0, which
	 * yields Infinity.
	 */
	static String formatPercent(long currentSize, long total) {
		NumberFormat numberFormat = NumberFormat.getInstance();
		numberFormat.setMaximumFractionDigits(0);
		float percent = (float) currentSize / total * 100;
		if (percent > 100)
			percent = 100;
		return numberFormat.format(percent);
	}

	/**
	 * A null account leaves the views unchanged.
	 */
	private void showLoggedInState(ZBAccount account) {
		if (account != null) {
			((BindableView) ViewFinder.find(R.id.setting_head)).backgroundColor(R.color.header_bg);
			((BindableView) ViewFinder.find(R.id.setting_login)).gone();
			((BindableView) ViewFinder.find(R.id.name_layout)).visible();
			((BindableView) ViewFinder.find(nameView)).text(account.getScreen_name());
			((BindableView) ViewFinder.find(portraitView)).imageResource(R.drawable.v3_icon_login);
			((BindableView) ViewFinder.find(logoutButton)).visible();

			// The invite code is filled in only for a "recommend" config ad and a non-empty own
			// ref code.
			ZBAd ad = AccountManager.getInstance().getConfig().getAd();
			if (ad != null && "recommend".equals(ad.getType())
					&& StringUtils.isNotEmpty(account.getMy_ref_code())) {
				((BindableView) ViewFinder.find(R.id.setting_invite_code))
						.text(getResources().getString(R.string.str_invite_code, account.getMy_ref_code()));
			}

			// head ad
			ZBAd ads = AccountManager.getInstance().getConfig().getAds();
			if (ads != null) {
				((BindableView) ViewFinder.find(R.id.setting_head_ad)).visible();
				if (StringUtils.isNotEmpty(ads.getTitle())) {
					((BindableView) ViewFinder.find(R.id.setting_head_ad)).text(ads.getTitle());
				}

				// Accounts that already have a from-ref code do not see a "recommend" head ad.
				if ("recommend".equals(ads.getType())
						&& StringUtils.isNotEmpty(account.getFrom_ref_code())) {
					((BindableView) ViewFinder.find(
							R.id.setting_head_ad)).visibility(View.INVISIBLE);
				}
			} else {
				((BindableView) ViewFinder.find(R.id.setting_head_ad)).visibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Logged-out state. The invite code text is cleared so a previous account's code does not
	 * remain.
	 */
	private void z() {
		((BindableView) ViewFinder.find(R.id.setting_head)).backgroundColor(R.color.white);
		((BindableView) ViewFinder.find(R.id.setting_login)).visible();
		((BindableView) ViewFinder.find(R.id.name_layout)).gone();
		((BindableView) ViewFinder.find(portraitView)).imageResource(R.drawable.v3_icon_no_login);
		((BindableView) ViewFinder.find(logoutButton)).gone();
		((BindableView) ViewFinder.find(R.id.setting_head_ad)).gone();
		((BindableView) ViewFinder.find(R.id.setting_invite_code)).text("");
	}

	/**
	 * Adds File.length() of the given entries only. Directories are not descended into.
	 */
	private static long sumFileSize(File[] files) {
		long size = 0;
		for (File file : files) {
			size += file.length();
		}
		return size;
	}

	/**
	 * The dialog is shown before the request. handleResult or handleError dismisses it.
	 */
	private void checkForUpdate() {
		LoadingDialog.show(loadingDialog);
		apiService.requestUpdateInfo(
				null, null, updateInfoTag);
	}

	/**
	 * Requires appInfo to hold a version with a new release. It is called only from the
	 * manual-check branch after that is confirmed.
	 */
	protected void showUpdateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View dialogView = View.inflate(this, R.layout.v3_dialog_update_view,
				null);
		TextView version = (TextView) dialogView
				.findViewById(R.id.new_version_text);
		TextView isUpdate = (TextView) dialogView
				.findViewById(R.id.is_update_text);
		TextView updateInfo = (TextView) dialogView
				.findViewById(R.id.update_info);
		if (appInfo.isForce_update()) {
			((BindableView) ViewFinder.find(version)).text(Html
					.fromHtml("检测到新版本V" + appInfo.getVersion()));
			((BindableView) ViewFinder.find(isUpdate)).text(Html
					.fromHtml("旧版本已不再支持使用，请更新"));
		} else {
			((BindableView) ViewFinder.find(version)).text(Html
					.fromHtml("检测到新版本V" + appInfo.getVersion()));
			((BindableView) ViewFinder.find(isUpdate)).text(Html
					.fromHtml("立即更新？"));

		}

		((BindableView) ViewFinder.find(updateInfo)).text(Html
				.fromHtml(appInfo.getFeatures()));

		builder.setView(dialogView);
		// A forced update cannot be dismissed by back or an outside tap. Its negative button reads
		// as exit instead of next time.
		builder.setCancelable(!appInfo.isForce_update());
		builder.setPositiveButton(R.string.dialog_confirm,
				new UpdateConfirmListener(this));
		builder.setNegativeButton(appInfo.isForce_update() ? getString(R.string.dialog_exit)
						: getString(R.string.dialog_next_time),
				new UpdateCancelListener(this));
		builder.create().show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
