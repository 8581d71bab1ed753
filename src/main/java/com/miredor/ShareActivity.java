/*
 * Edits and sends a share of a news item to Sina Weibo through ShareSDK. onCreate reads the news,
 * log place, JS flag and share settings from the Intent and prefills the editor with title plus
 * summary. onShareClick validates the text and shares; ShareResultListener then dismisses the
 * loading dialog, uploads logs, and either posts a result event or shows a toast before finishing.
 * Action 5 is the only one that shares; the shared loadingDialog links the activity and the
 * listener.
 */
package com.miredor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.miredor.event.AppEvent;
import com.miredor.log.LogUtil;
import com.miredor.util.IntentUtils;
import com.miredor.util.Logger;
import com.miredor.util.NetworkUtils;
import com.miredor.util.StringUtils;
import com.miredor.model.LogInfo;
import com.miredor.model.ZBNews;
import com.miredor.model.ZBShare;
import com.miredor.views.BindableView;
import com.miredor.views.LoadingDialog;
import com.miredor.views.ToastUtils;

import de.greenrobot.event.EventBus;

import java.net.UnknownHostException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

@SuppressLint("InflateParams")
public class ShareActivity extends BaseActivity {
	private ZBShare share;
	private String shareUrl = "";
	private String shareText;
	private String imageUrl;
	private ZBNews news;
	private EditText contentEdit;
	private ViewGroup shareLayout;
	private ShareResultListener listener;
	private int textLength;
	private TextView numberView;
	private Integer logPlace;
	private Platform platform;
	private LogInfo logInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v3_activity_share);

		getBackButton().setOnClickListener(this::close);
		BindableView shareBtn = (BindableView) ViewFinder.findById(R.id.btn_right_menu);
		shareBtn.setOnClick(this::onShareClick);

		news = (ZBNews) getIntent().getSerializableExtra("ZB_NEWS");
		logPlace = getIntent().getIntExtra("LOG_PLACE", 0);
        // Made non-cancelable so it cannot be dismissed while a share is pending; only the
        // listener callbacks close it.
        loadingDialog.setCancelable(false);
        listener = new ShareResultListener(logPlace, news, loadingDialog, getContext());
        // When set, results are reported as SUCCESS or FAIL events instead of toasts.
        listener.setReportResult(getIntent().getBooleanExtra("JS_CALL_FLAG", false));
		share = (ZBShare) getIntent().getSerializableExtra("ZB_SHARE");
		if (share.getAction() == 5) {
			setTitleText("转发到新浪微博");
		}
		shareUrl = buildUrl(news);
		// Title in 【】 followed by the summary, for example "【Headline】First sentence…".
		shareText = buildTitle(news) + buildSummary(news);
		imageUrl = news.getShareImageUrl();
        Logger.debug("分享的图片链接:"+imageUrl);
		shareLayout = (ViewGroup) findViewById(R.id.share_layout);
		View content = this.getLayoutInflater().inflate(R.layout.layout_share_text, null);
		shareLayout.addView(content);
		contentEdit = (EditText) findViewById(R.id.share_content);
		numberView = (TextView) findViewById(R.id.share_number);

		((BindableView) ViewFinder.find(contentEdit)).setText(shareText);
		if (StringUtils.isNotEmpty(shareText)) {
			textLength = ViewFinder.find(contentEdit).getText().length();
			// Puts the cursor after the prefilled text; when the text is empty, textLength stays
			// 0.
			contentEdit.setSelection(textLength);

		}

		((BindableView) ViewFinder.find(numberView)).setText("" + textLength + "/100");

		addTextWatcher();
		updateCountLabel();

	}

	private void close(View v) {
       finish();
	}

	private void onShareClick(View v) {
		if (!NetworkUtils.isConnected()) {
			ToastUtils.show(R.string.net_error);
			return;
		}
		if (StringUtils.isEmpty(contentEdit.getText().toString())) {
			ToastUtils.show(R.string.please_input_your_option);
			return;
		}
		// Only action 5 assigns platform, so any other action sends nothing and shows no dialog.
		switch (share.getAction()) {
		case 5:// 新浪微博
			platform = ShareSDK.getPlatform(getContext(), SinaWeibo.NAME);
			platform.setPlatformActionListener(listener);
			SinaWeibo.ShareParams params = new SinaWeibo.ShareParams();
			// The edited text, then the link, then the fixed mention are joined with no separator
			// before the URL.
			params.text = contentEdit.getText().toString() + shareUrl + " @示例资讯App";
			if (StringUtils.isNotEmpty(imageUrl)) {
				params.imageUrl = imageUrl;
                Logger.debug("分享到新浪微博的图片链接地址:"+params.imageUrl);
			}
			platform.share(params);
			// Log id 60001 is handed to the listener, which rewrites it as 61001 after success.
			logInfo = LogUtil.createLog(60001, logPlace, null, null, null);
			listener.setLogInfo(logInfo);
			break;
		default:
			break;
		}

		// The loading dialog appears only for a platform that reports itself valid.
		if (platform != null && platform.isValid()) {
			LoadingDialog.showDialog(loadingDialog);
		}
	}

	public static class ShareResultListener implements PlatformActionListener {
		private final Integer place;

		private final ZBNews news;
		private final LoadingDialog progressDialog;
		private final Context context;
		private boolean reportResult = false;
		private LogInfo logInfo;

		public ShareResultListener(Integer place, ZBNews news, LoadingDialog progressDialog, Context context) {
			this.place = place;
			this.news = news;
			this.progressDialog = progressDialog;
			this.context = context;
		}

		/**
		 * 是否上报JS结果
		 */
		public void setReportResult(boolean reportResult) {
			this.reportResult = reportResult;
		}

		public void setLogInfo(LogInfo logInfo) {
			this.logInfo = logInfo;
		}

        /**
         * Result channel for the JS-triggered flow: event 70002 carries "SUCCESS" or "FAIL" on the
         * default EventBus.
         */
        private void postEvent(String result) {
            AppEvent event = new AppEvent(70002);
            event.setData(result);
            EventBus.getDefault().post(event);
        }

		@Override
		public void onCancel(Platform plat, int arg1) {
		    Logger.debug("onCancel:"+plat+",actionid:"+arg1);
		    LoadingDialog.dismissDialog(progressDialog);
			if (reportResult) {
                // Cancel counts as a failure for the JS flow; otherwise it is silent apart from
                // closing the dialog.
                postEvent("FAIL");
			}
		}

		@Override
		public void onComplete(final Platform plat, int arg1, HashMap<String, Object> arg2) {
			LoadingDialog.dismissDialog(progressDialog);
            // Place 317 also posts event 70007. The same LogInfo is then reused with its id
            // changed and newsId added.
            if(logInfo!=null && logInfo.getOp_place()!=null){
                if(317==logInfo.getOp_place()){
                    EventBus.getDefault().post(new AppEvent(70007));
                }
                logInfo.setId(61001).addParams("newsId",news.getId()+"");
                LogUtil.upload(context, logInfo);
            }
			((Activity)context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
                    if (reportResult) {
                        postEvent("SUCCESS");
                    } else {
                        ToastUtils.show(R.string.send_success);
                    }
                    // 微信好友和朋友圈分享不在此关闭界面
                    if (!Wechat.NAME.equals(plat.getName()) && !WechatMoments.NAME.equals(plat.getName())) {
                        ((Activity) context).finish();
                    }
				}
			});
		}

		@Override
		public void onError(Platform plat, int arg1, Throwable arg2) {
		    Logger.debug("onError:"+plat+",actionid:"+arg1+"login error:"+arg2.toString());
		    LoadingDialog.dismissDialog(progressDialog);
			// In JS mode, failures are only reported as an event and no toast is shown.
			if(reportResult){
                postEvent("FAIL");
				return;
			}
			if (arg2 instanceof UnknownHostException) {
				ToastUtils.show(R.string.net_error);
			}else if(StringUtils.isNotEmpty(arg2.getMessage())){
			    try {
				    // Expects the message to be JSON: {"error_code":20019} shows the failure
				    // toast, while a message that is not JSON is only printed.
				    JSONObject json = new JSONObject(arg2.getMessage());
				    if(json.optInt("error_code")!=0){
                        ToastUtils.show(R.string.option_failed);
				    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
			}
		}

	}

	private void addTextWatcher() {
		contentEdit.addTextChangedListener(new ContentTextWatcher(this));

	}

	final void updateCountLabel() {
		// Remaining characters out of 100: 30 typed gives "70" in the format string. 120 typed
		// gives -20, shown as "0/100"; exactly 100 shows 0.
		int size = 100 - ViewFinder.find(contentEdit).getText().length();
		if (size > -1) {
			String content = String.format(getResources().getString(R.string.share_content_text_limit), String.valueOf(size));
			((BindableView) ViewFinder.find(numberView)).setText(content);
		}else {
		    ((BindableView) ViewFinder.find(numberView)).setText("0/100");
		}

	}

	private String buildTitle(ZBNews news) {
		if (StringUtils.isEmpty(news.getTitle())) {
			return "示例资讯";
		}
		// Wraps the title in 【】; an empty title falls back to the app name.
		return "【" + news.getTitle() + "】";
	}

	private String buildUrl(ZBNews news) {
		// Prefers the news item's own share link and builds one from the news otherwise.
		return StringUtils.isEmpty(news.getShare_url()) ? IntentUtils.getNewsUrl(news) : news.getShare_url();
	}
	private String buildSummary(ZBNews news) {
        String txt;
        //取摘要字段
        if(StringUtils.isNotEmpty(news.getSummary())){
            txt = news.getSummary();
        }else if(StringUtils.isNotEmpty(news.getTop_title())){
            txt = news.getTop_title();
        }else if(StringUtils.isNotEmpty(news.getContent())){
            // Jsoup strips the HTML tags, and the text is then cut to its first 100 characters.
            txt = Jsoup.parse(news.getContent()).text();
            //限定长度，100字以内
            if(txt.length()>100){
                txt = txt.substring(0,100);
            }
            Logger.debug("share content "+txt);
        }else {
            txt = "来自示例资讯";
        }
        return txt;
	}
}
