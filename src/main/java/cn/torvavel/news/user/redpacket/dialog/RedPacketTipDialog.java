/*
 * Full-screen-width dialog fragment that shows either a plain text tip or a web page, chosen by
 * its arguments. initView reads KEY_TYPE: true shows KEY_ARGS as text, and false loads KEY_ARGS as
 * a URL in the web view. The dialog is not cancelable in the usual way, but the root view, the
 * close icon and the back key all go through dismissWithCallback. That path notifies the optional
 * CloseListener before dismissing.
 */
package cn.torvavel.news.user.redpacket.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import cn.torvavel.news.biz.core.web.WebJsBridge;
import cn.torvavel.news.biz.core.web.WebStrategy;
import cn.torvavel.news.biz.core.widget.BaseDialogFragment;
import cn.torvavel.news.user.R;

import com.common.CommonWebView;
import com.selrovel.core.utils.DensityUtils;

public class RedPacketTipDialog extends BaseDialogFragment implements DialogInterface.OnKeyListener {

    /**
     * Argument key for the display mode. A missing value reads as false through Bundle.getBoolean,
     * which selects web mode.
     */
    public static String KEY_TYPE = "RedPacketTipDialog_TYPE";

    /**
     * Argument key shared by both modes: it holds the tip text in text mode and the page URL in
     * web mode.
     */
    public static String KEY_ARGS = "RedPacketTipDialog_ARGS";

    private CommonWebView webView;

    private CardView cardView;

    private LinearLayout tipLayout;

    private CloseListener closeListener;

    /**
     * This default is overwritten in initView from the arguments, so it matters only before the
     * view is set up.
     */
    public boolean showTextOnly = true;

    @Override
    protected int getLayoutId() {
        return R.layout.module_redpacket_tip_layout;
    }

    @Override
    protected int getDialogWidth() {
        return DensityUtils.getScreenWidth();
    }

    /**
     * Hides the web card, shows the tip layout and puts the argument string into tv_tips; it needs
     * arguments to have been set.
     */
    protected void showTextTip() {
        cardView.setVisibility(View.GONE);

        tipLayout.setVisibility(View.VISIBLE);

        String text = getArguments().getString(KEY_ARGS);

        TextView textView = (TextView) getView().findViewById(R.id.tv_tips);

        textView.setText(text);
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    protected int getDialogHeight() {
        return -1;
    }

    @Override
    protected void initView() {
        // Turning off the built-in cancel means back presses and outside touches do not dismiss
        // silently; closing is routed through dismissWithCallback instead.
        setCancelable(false);

        cardView = (CardView) getView().findViewById(R.id.card_wv);

        tipLayout = (LinearLayout) getView().findViewById(R.id.ll_tip);

        webView = (CommonWebView) getView().findViewById(R.id.wv_package);

        ViewGroup root = (ViewGroup) getView().findViewById(R.id.ll_root);

        ImageView iv_close = getView().findViewById(R.id.iv_close);

        // A tap anywhere on the root layout closes the dialog, the same as the close icon.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissWithCallback();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissWithCallback();
            }
        });

        // The key listener replaces the cancel behaviour turned off above, so the back key still
        // closes the dialog and fires the callback.
        getDialog().setOnKeyListener(this);

        // getArguments() must be non-null here; both display paths also read KEY_ARGS from it.
        showTextOnly = getArguments().getBoolean(KEY_TYPE);

        if (showTextOnly) {
            showTextTip();
        } else {
            loadWebContent();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Only the ACTION_DOWN of the back key closes the dialog and is consumed. Its ACTION_UP
        // and every other key fall through as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            dismissWithCallback();
            return true;
        }

        return false;
    }

    /**
     * The listener runs before the dismiss, and dismissAllowingStateLoss lets closing work even
     * after the host state has been saved.
     */
    private void dismissWithCallback() {
        if (closeListener != null) {
            closeListener.onClose();
        }

        dismissAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sets up zoom and the JS bridge on the web view before loading, then shows the card and hides
     * the text layout.
     */
    private void loadWebContent() {
        // 2: 不使用缓存
        webView.getSettings().setCacheMode(2);
        WebStrategy strategy = new WebStrategy();
        strategy.setSupportZoom(true);//支持缩放
        WebJsBridge bridge = new WebJsBridge(webView);//注入JS
        strategy.setJSBridge(bridge);
        webView.setStrategy(strategy);

        cardView.setVisibility(View.VISIBLE);

        tipLayout.setVisibility(View.GONE);

        String url = getArguments().getString(KEY_ARGS);

        webView.loadUrl(url);
    }

    public interface CloseListener {
        void onClose();
    }
}
