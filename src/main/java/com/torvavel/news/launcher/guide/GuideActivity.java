/*
 * Runs the first-launch flow: onCreate shows the privacy dialog only while SettingManager reports
 * a first start, with this activity as its listener. Agreeing records the first start, then either
 * shows a permission note whose close requests READ_PHONE_STATE, or, with the permission already
 * held, generates, uploads and stores an IMEI and opens /launcher/main. Both agree branches reset
 * the toolbar and initialize the middle tab service and third-party SDK. Disagreeing counts taps
 * until the third ends the process. The nested adapter and fragment page guide images, with an
 * entry button on page index 2.
 */
package com.torvavel.news.launcher.guide;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.torvavel.news.biz.core.db.SettingManager;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.task.UploadImeiTask;

import com.torvavel.news.AppInitializer;
import com.torvavel.news.LauncherActivity;
import com.torvavel.news.launcher.R;
import com.torvavel.news.launcher.SplashActivity;
import com.torvavel.news.widget.dialog.PermissionNoteDialog;
import com.torvavel.news.widget.dialog.PrivacyDialog;
import com.selrovel.core.permission.Permission;
import com.selrovel.core.permission.PermissionCallback;
import com.selrovel.core.permission.PermissionManager;
import com.selrovel.core.utils.AppManager;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.UniqueID;
import com.selrovel.daily.news.ui.widget.ToolbarManager;

import java.util.List;

public class GuideActivity extends LauncherActivity implements
		PrivacyDialog.PrivacyActionListener{


	/**
	 * Counts privacy refusals for this activity instance only; nothing saves it, so a recreated
	 * activity starts again at zero.
	 */
	private int exitTapCount = 0;

	/**
	 * Returns true at the first listed permission not granted; with the single entry this is a
	 * check of READ_PHONE_STATE alone.
	 */
	private boolean needsPhoneStatePermission() {
		// 定义所有需要申请的权限，根据实际需求进行修改
		String[] permissions = {
				"android.permission.READ_PHONE_STATE"
		};

		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
				return true;
			}
		}
		return false;
	}

	// 权限申请方法
	private void requestPermission() {
		// Runs only once the permission note dialog is closed, through
		// PermissionNoteCloseListener.
		PermissionManager.getInstance().request(GuideActivity.this, new PermissionResultCallback(), Permission.PHONE_READ_PHONE_STATE);
	}

	@Override
	public void onDisagree() {
		// Example: the first and second refusal only raise the count to 1 and 2 and return; the
		// third reaches 3 and ends the app.
		++exitTapCount;
		if (exitTapCount >= 3) {
			// 安全退出 APP
			AppManager.getInstance().finishAll();
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		}
	}


	@Override
	public void onAgree() {
		// 标记为已启动过
		SettingManager.getInstance().setFirstStartState();
		// 检查是否需要申请READ_PHONE_STATE权限
		if (needsPhoneStatePermission()) {
			// On this branch the activity stays open; it leaves only after the note closes, the
			// permission is requested and the callback navigates and finishes.
			new PermissionNoteDialog()
					.setListener(new PermissionNoteCloseListener())
					.show(getSupportFragmentManager(), "note");
			// 初始化
			ToolbarManager.getInstance().reset();
			SplashActivity.initMiddleTabService(GuideActivity.this);
			AppInitializer.initThirdPartySdk(getApplication());
		} else {
			// 已获取权限，获取IMEI并上传
			String imei = UniqueID.generate(DensityUtils.getContext(), "35");
			UploadImeiTask.uploadImei("update_client_id ", imei);
			SettingManager.getInstance().setImei(imei);
			// 初始化
			ToolbarManager.getInstance().reset();
			SplashActivity.initMiddleTabService(GuideActivity.this);
			AppInitializer.initThirdPartySdk(getApplication());
			// finish after navigating removes this activity so it is not left beneath the main
			// screen.
			Nav.fromContext(this).toPath("/launcher/main");
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launcher_activity_guide);
		// 展示隐私政策
		if (SettingManager.getInstance().isFirstStart()) {
			new PrivacyDialog()
					.setActionListener(this)
					.show(getSupportFragmentManager());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Serves one GuideImageFragment per resource ID; a null array yields zero pages.
	 */
	private static class GuidePagerAdapter extends FragmentPagerAdapter {
		private int[] guideResIds;
		private String url;

		public GuidePagerAdapter(FragmentManager fm, int[] guideResIds, String url) {
			super(fm);
			this.guideResIds = guideResIds;
			this.url = url;
		}

		@Override
		public int getCount() {
			return guideResIds != null ? guideResIds.length : 0;
		}

		@Override
		public Fragment getItem(int i) {
			// Position i doubles as the section number, so with three IDs the third page, i = 2,
			// matches LAST_SECTION_NUMBER and shows the entry view.
			return GuideImageFragment.newInstance(i, guideResIds[i], url);
		}

	}

	public static class GuideImageFragment extends Fragment implements View.OnClickListener {
		private static final String SECTION_NUMBER_KEY = "section_number";
		private static final String GUIDE_RES_ID_KEY = "guide_res_id";
		private static final int LAST_SECTION_NUMBER = 2;//最后一页

		private View guideIntoAppView;

		/**
		 * All values go into the argument bundle rather than fields, so the framework restores
		 * them when it recreates the fragment; url is kept under the literal key "url".
		 */
		public static GuideImageFragment newInstance(int sectionNumber, int guideResId, String url) {
			GuideImageFragment fragment = new GuideImageFragment();
			Bundle args = new Bundle();
			args.putString("url", url);
			args.putInt(SECTION_NUMBER_KEY, sectionNumber);
			args.putInt(GUIDE_RES_ID_KEY, guideResId);
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

			View rootView = inflater.inflate(R.layout.launcher_fragment_guide, container, false);
			int sectionNumber = getArguments().getInt(SECTION_NUMBER_KEY);

			// Only on that page is guide_into_app looked up, shown and wired to this fragment;
			// elsewhere it keeps its layout visibility and guideIntoAppView stays null.
			if (sectionNumber == LAST_SECTION_NUMBER) {
				guideIntoAppView = rootView.findViewById(R.id.guide_into_app);
				guideIntoAppView.setVisibility(View.VISIBLE);
				guideIntoAppView.setOnClickListener(this);
			}
			int guideResId = getArguments().getInt(GUIDE_RES_ID_KEY);
			ImageView guideImageView = rootView.findViewById(R.id.guide_image_view);
			guideImageView.setImageResource(guideResId);
			return rootView;
		}

		@Override
		public void onClick(View v) {
			// Passes the whole argument bundle, url, section number and resource ID, as extras to
			// the main screen, then finishes the host activity only if the fragment is still
			// attached.
			Nav.fromContext(v.getContext()).setExtras(getArguments()).toPath("/launcher/main");
			if (null != getActivity()) getActivity().finish();
		}
	}

	private class PermissionNoteCloseListener implements PermissionNoteDialog.PermissionNoteDialogListener {

		@Override
		public void onClose() {
			requestPermission();
		}
	}

	/**
	 * Every outcome ends on /launcher/main and finishes this activity, including an exception
	 * during the IMEI steps in onGranted.
	 */
	private class PermissionResultCallback implements PermissionCallback {
		@Override
		public void onElse(List<String> permissions) {
			Nav.fromContext(GuideActivity.this).toPath("/launcher/main");
			finish();
		}

		@Override
		public void onGranted(boolean isAllow) {
			// isAllow is never read; the system permission state alone decides whether the IMEI
			// steps run.
			if (ContextCompat.checkSelfPermission(GuideActivity.this, "android.permission.READ_PHONE_STATE")
					!= PackageManager.PERMISSION_GRANTED) {
				Nav.fromContext(GuideActivity.this).toPath("/launcher/main");
				finish();
				return;
			}
			// If generation succeeds but the upload throws, setImei is skipped, so no IMEI is
			// stored on this path.
			try {
				// 获取IMEI
				String imei = UniqueID.generate(DensityUtils.getContext(), "35");
				// 上传IMEI
				UploadImeiTask.uploadImei("update_client_id ", imei);
				SettingManager.getInstance().setImei(imei);
				Nav.fromContext(GuideActivity.this).toPath("/launcher/main");
				finish();
			} catch (Exception e) {
				// 获取失败时仍跳转
				Nav.fromContext(GuideActivity.this).toPath("/launcher/main");
				finish();
			}
		}

		@Override
		public void onDenied(List<String> granted, List<String> denied) {
			// Both lists are ignored, so a partial grant is treated the same as a full denial.
			Nav.fromContext(GuideActivity.this).toPath("/launcher/main");
			finish();
		}

	}
}
