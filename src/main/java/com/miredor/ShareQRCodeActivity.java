/*
 * Shows the user's referral code and a QR code for a share link built from it, and lets the user
 * share a shortened form of that link. onCreate calls loadShareData, which starts a user-info
 * request and fills the tip texts. It then builds shareUrl from the Base64, URL-encoded name and
 * ref code and either reuses an existing bitmap or encodes a new one on QrCodeThread. Results come
 * back through the three EventBus onEvent handlers, matched by request tag. The tiny URL and coin
 * amount are cached in preferences between visits.
 */
package com.miredor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miredor.data.AccountManager;
import com.miredor.model.APIResult;
import com.miredor.model.CreateTinyUrl;
import com.miredor.model.ZBAccount;
import com.miredor.model.ZBAd;
import com.miredor.model.ZBMallTask;
import com.miredor.model.ZBNews;
import com.miredor.network.ErrorHandler;
import com.miredor.util.NetworkUtils;
import com.miredor.util.PreferenceReader;
import com.miredor.util.PreferenceWriter;
import com.miredor.util.QRCodeEncoder;
import com.miredor.util.ScreenUtils;
import com.miredor.views.BindableView;
import com.miredor.views.LoadingDialog;
import com.miredor.views.ShareDialog;
import com.miredor.views.ToastUtils;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ShareQRCodeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * When true, the launcher icon is decoded and passed to the QR encoder as a centre logo.
     */
    private boolean showLogo = true;

    private ViewGroup parentView;

    private Context context;

    private View rootView;

    private Resources resources;

    private String tipText;
    private String shareText;
    private String shareUrl;
    /**
     * The link that is actually shared; it holds the full shareUrl until a shortened URL is cached
     * or arrives.
     */
    private String tinyUrl;
    private String encodedRefCode;
    private TextView refCodeView;
    private View qrcodeImage;

    private QrCodeThread qrThread;
    /**
     * Shared by the UI thread and QrCodeThread. It is cleared by stopQrThread or after encoding,
     * which stops further UI updates.
     */
    private boolean qrRunning = true;
    private Bitmap qrBitmap;

    private ShareDialog shareDialog;

    /**
     * Reward coins shown in the tip and share summary; it falls back to the last stored value, 0
     * by default.
     */
    private Integer addCoin = 0;

    private String refCode;
    private String userInfoTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built from requestTag so that handleAccountResult's startsWith check accepts it, while
        // the exact-equality checks in handleTinyUrl and handleError do not.
        userInfoTag = requestTag + "_GET_USER_INFO";
        setContentView(R.layout.v3_2_activity_share_qrcode);
        // Paired with the unregister in onDestroy; until then the onEvent methods receive every
        // matching posted event.
        EventBus.getDefault().register(this);
        setupTitleBar(true);

        parentView = (ViewGroup) findViewById(R.id.share_qrcode_parent);
        rootView = findViewById(R.id.pop_window_root_view);

        context = this;
        resources = getResources();

        setTitle(R.string.qrcode_share_title);
        loadShareData();
    }

    @Override
    protected void onDestroy() {
        // The worker is stopped before views are removed and the bitmap recycled, so clearing
        // qrRunning keeps it from posting a UI update after teardown.
        stopQrThread();
        EventBus.getDefault().unregister(this);
        super.onDestroy();

        if (parentView != null) {
            parentView.removeAllViews();
        }

        recycleBitmap(qrBitmap);
    }

    public void onEvent(CreateTinyUrl tinyUrl) {
        handleTinyUrl(tinyUrl);
    }

    public void onEvent(APIResult<ZBAccount> apiResult) {
        handleAccountResult(apiResult);
    }

    public void onEvent(VolleyError error) {
        handleError(error);
    }

    private void handleTinyUrl(CreateTinyUrl tinyUrl) {
        if (tinyUrl != null && tinyUrl.getEventTag() != null && requestTag.equals(tinyUrl.getEventTag().toString())) {
            LoadingDialog.dismiss(loadingTag);
            // A non-zero status is a server failure and is shown as a toast. A success with an
            // empty tinyurl is ignored, so tinyUrl keeps the full share URL.
            if (tinyUrl.getStatus() != 0) {
                ToastUtils.show(tinyUrl.getErr_msg());
            } else if (!TextUtils.isEmpty(tinyUrl.getTinyurl())) {
                this.tinyUrl = tinyUrl.getTinyurl();
                // Persisted so that prepareTinyUrl can reuse it on the next visit while shareUrl
                // is unchanged.
                PreferenceWriter.putString("SHARE_QR_TINY_URL", this.tinyUrl);
            }
        }
    }

    private void handleAccountResult(APIResult<ZBAccount> apiResult) {
        if (apiResult != null && apiResult.getEventTag() != null &&
                apiResult.getEventTag().toString().startsWith(requestTag)) {
            if (apiResult.success()) {
                ZBAccount zbAccount = apiResult.getResult();
                if (zbAccount != null) {
                    ZBAccount.saveAccount(zbAccount);
                    // Replaces the share tip built from the locally saved account with the
                    // server's fresh ref_code_num.
                    shareText = resources.getString(R.string.qrcode_ref_code_share, zbAccount.getRef_code_num());
                    ((BindableView) ViewFinder.find(R.id.share_qrcode_tip)).setText(shareText);
                }
            }
        }
    }

    private void handleError(VolleyError error) {
        // Only the exact requestTag matches, so errors from the user-info request (tagged
        // userInfoTag) are not dismissed or reported here.
        if (error != null && error.getTag() != null &&
                requestTag.equals(error.getTag().toString())) {
            LoadingDialog.dismiss(loadingTag);
            ErrorHandler.handle(error, this);
        }
    }

    private void loadShareData() {
        if (NetworkUtils.isAvailable()) {
            // Fire-and-forget with null listeners; the result arrives through the EventBus as
            // APIResult<ZBAccount>.
            AccountApi.getUserInfo(userInfoTag, (Response.Listener) null, (Response.ErrorListener) null);
        }

        // The task's addcoin is preferred and stored under SHARE_QR_COIN. A missing task or a null
        // addcoin falls back to the stored value.
        ZBMallTask task = AccountManager.getInstance().getMallTask(19L);
        if (task == null) {
            addCoin = PreferenceReader.getInt("SHARE_QR_COIN", 0);
            tipText = resources.getString(R.string.qrcode_ref_code_tip, addCoin);
        } else {
            addCoin = task.getAddcoin();
            if (addCoin == null) {
                addCoin = PreferenceReader.getInt("SHARE_QR_COIN", 0);
            } else {
                PreferenceWriter.putInt("SHARE_QR_COIN", addCoin);
            }
            tipText = resources.getString(R.string.qrcode_ref_code_tip, addCoin);
        }

        // Initial text from the locally saved account; handleAccountResult overwrites it when
        // fresh data arrives.
        shareText = resources.getString(
                R.string.qrcode_ref_code_share, ZBAccount.getAccount().getRef_code_num());
        refCode = ZBAccount.getAccount().getMy_ref_code();
        // The screen name and ref code are joined with ":#:", Base64-encoded without line wraps,
        // and then URL-encoded. For example, a Base64 result ending "==" becomes "...%3D%3D".
        String reqRefCode = ZBAccount.getAccount().getScreen_name() + ":#:" + refCode;
        try {
            encodedRefCode = URLEncoder.encode(Base64.encodeToString(
                    reqRefCode.getBytes(), Base64.NO_WRAP), "UTF-8");

            // drop a trailing line break, if any
            if (!TextUtils.isEmpty(encodedRefCode) && encodedRefCode.endsWith("%0A")) {
                // Keeps only the text before the first "%0A".
                encodedRefCode = encodedRefCode.substring(0, encodedRefCode.indexOf("%0A"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        getLeftMenuButton().setOnClickListener(this);
        ((BindableView) ViewFinder.find(R.id.share_qrcode_tip)).setText(shareText);
        ((BindableView) ViewFinder.find(R.id.tip_ref_code_view)).setText(tipText);
        ((BindableView) ViewFinder.find(R.id.btn_share_qrcode)).setOnClickListener(this);

        refCodeView = (TextView) findViewById(R.id.ref_code_view);
        // With no ref code, the label is formatted with an empty string and shown without
        // colouring.
        if (TextUtils.isEmpty(refCode)) {
            refCodeView.setText(resources.getString(R.string.qrcode_ref_code, ""));
        } else {
            ForegroundColorSpan fcs = new ForegroundColorSpan(resources.getColor(R.color.header_bg));
            String text = resources.getString(R.string.qrcode_ref_code, refCode);
            // Colours the text from its first space to the end. For example, "Code: AB12" gives
            // start 5 and end 10, so " AB12" is coloured.
            int startIndex = text.indexOf(" ");
            int endIndex = text.length();
            SpannableStringBuilder sb = new SpannableStringBuilder(text);
            sb.setSpan(fcs, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            refCodeView.setText(sb);
        }

        qrcodeImage = findViewById(R.id.qrcode_image);

        // Without an encoded code, no share URL or QR code is produced, and tinyUrl stays null.
        if (!TextUtils.isEmpty(encodedRefCode)) {
            ZBAd ad = AccountManager.getInstance().getConfig().getAd();

            if (ad != null && !TextUtils.isEmpty(ad.getUrl())) {
                // A configured ad URL takes precedence over the built-in invite page; both carry
                // the code in the vip parameter.
                shareUrl = ad.getUrl() + "?vip=" + encodedRefCode;
            } else {
                shareUrl = "http://invite.example/bolt/view/invite.html?vip=" + encodedRefCode;
            }

            // If shareUrl differs from the stored one, this call stores it and clears the cached
            // tiny URL. The later call from createTinyUrl then takes the same-URL branch and
            // requests a new one.
            prepareTinyUrl();

            // Passes shareUrl and the share_qrcode_width size for both sides. If this yields a
            // usable bitmap, showBackground displays it and no encoding thread is started.
            qrBitmap = com.nostra13.universalimageloader.b.h_2.a().a(
                    shareUrl, resources.getDimensionPixelSize(R.dimen.share_qrcode_width),
                    resources.getDimensionPixelSize(R.dimen.share_qrcode_width));
            if (!showBackground()) {
                startQrThread();
            }
        }
    }

    private boolean prepareTinyUrl() {
        // It returns false only when the stored URL equals shareUrl and a non-empty tiny URL is
        // stored for it. In that case the cached tiny URL is used and no request is needed.
        if (shareUrl.equals(PreferenceReader.getString("SHARE_QR_URL"))) {
            tinyUrl = PreferenceReader.getString("SHARE_QR_TINY_URL");
            if (!TextUtils.isEmpty(tinyUrl)) {
                return false;
            }
        } else {
            PreferenceWriter.putString("SHARE_QR_URL", shareUrl);
            PreferenceWriter.putString("SHARE_QR_TINY_URL", "");
        }
        // Until a shortened URL arrives, sharing falls back to the full URL.
        tinyUrl = shareUrl;

        return true;
    }

    final void createTinyUrl() {
        // The loading dialog is shown only when a request is sent; handleTinyUrl or handleError
        // dismisses it.
        if (prepareTinyUrl()) {
            LoadingDialog.show(loadingTag);
            AccountApi.createTinyUrl(shareUrl, requestTag);
        }
    }

    final boolean showBackground() {
        // A recycled bitmap cannot be drawn, so it is treated as absent and the caller starts
        // encoding instead.
        if (qrBitmap != null && !qrBitmap.isRecycled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // setBackground exists only from Jelly Bean; older versions use the deprecated
                // setBackgroundDrawable.
                qrcodeImage.setBackground(new BitmapDrawable(qrBitmap));
            } else {
                qrcodeImage.setBackgroundDrawable(new BitmapDrawable(qrBitmap));
            }
            // The tiny-URL request is made here only after a bitmap has been displayed.
            createTinyUrl();

            return true;
        }

        return false;
    }

    private void startQrThread() {
        if (qrThread == null) {
            qrThread = new QrCodeThread();
        }
        // A Thread can be started only once, so this must run at most once for each thread object.
        qrThread.start();
    }

    private void stopQrThread() {
        if (qrThread != null && !qrThread.isInterrupted()) {
            // The flag is cleared before interrupting, because the encoder may not react to
            // interruption. The run loop checks qrRunning instead.
            qrRunning = false;
            qrThread.interrupt();
            qrThread = null;
        }
    }

    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    private void shareQrCode() {
        ZBNews news = new ZBNews();
        news.setTitle(resources.getString(R.string.qrcode_share_share_title));
        news.setSummary(resources.getString(R.string.qrcode_share_share_summary,
                ZBAccount.getAccount().getScreen_name(), addCoin));
        // Shares the cached or received tiny URL; if none is available it is the full share URL,
        // or null when no ref code was encoded.
        news.setShare_url(tinyUrl);

        getShareDialog(news).show(rootView, 0);
    }

    private ShareDialog getShareDialog(ZBNews news) {
        // Created lazily and reused; each share replaces its news content.
        if (shareDialog == null) {
            shareDialog = createShareDialog();
        }
        shareDialog.setNews(news, 317, false);
        return shareDialog;
    }

    private ShareDialog createShareDialog() {
        return new ShareDialog(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btn_left_menu:
                finish();
                break;
            case R.id.btn_share_qrcode:
                shareQrCode();
                break;
        }
    }

    /**
     * Encodes shareUrl at the dimension times the screen scale factor, converted to int, for both
     * sides. It then posts the result to the UI thread and passes shareUrl and the bitmap to the
     * h_2 object.
     */
    class QrCodeThread extends Thread {
        @Override
        public void run() {
            if (qrRunning) {
                try {
                    qrBitmap = QRCodeEncoder.encode(
                            shareUrl,
                            (int) (resources.getDimension(R.dimen.share_qrcode_width) * ScreenUtils.getScaleFactor(context)),
                            (int) (resources.getDimension(R.dimen.share_qrcode_width) * ScreenUtils.getScaleFactor(context)),
                            showLogo ? BitmapFactory.decodeResource(resources, R.drawable.ic_launcher) : null);
                    // Checked again after the slow encode, so a stop that happens during encoding
                    // suppresses the UI update.
                    if (qrRunning) {
                        runOnUiThread(new QrUpdateRunnable(this));
                    }
                    com.nostra13.universalimageloader.b.h_2.a().a(shareUrl, qrBitmap);
                    // Marks the work as finished; an exception skips this line and only prints the
                    // stack trace.
                    qrRunning = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
