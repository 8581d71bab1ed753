/*
 * Shows a non-cancelable two-stage privacy consent dialog. In the agree stage the text carries
 * clickable agreement and privacy links and both buttons show. Disagree notifies the listener and
 * switches to a notice with a single acknowledge button, and that button returns to the agree
 * stage. Agree in the agree stage notifies the listener and dismisses. Stage is a plain field
 * reset to agree each time the dialog is created.
 */
package com.torvavel.news.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.biz.core.nav.Nav;

import com.torvavel.news.launcher.R;
import com.selrovel.core.utils.click.ClickGuard;

public class PrivacyDialog extends DialogFragment {

    private static final int STAGE_AGREE = 0;
    private static final int STAGE_DISAGREE = 1;

    @BindView(R.id.btn_disagree)
    Button btnDisagree;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Decides what the agree button does: STAGE_AGREE accepts and dismisses, while STAGE_DISAGREE
     * returns to the consent text.
     */
    private int stage = STAGE_AGREE;
    private PrivacyActionListener listener;
    private View rootView;

    public PrivacyDialog setActionListener(PrivacyActionListener listener) {
        this.listener = listener;
        return this;
    }

    public void show(FragmentManager manager) {
        FragmentTransaction ft = manager.beginTransaction();
        // Adds the fragment under its class name, committing even after state is saved so a late
        // call does not throw.
        ft.add(this, PrivacyDialog.class.getName());
        ft.commitAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        rootView = View.inflate(getActivity(), R.layout.layout_privacy_dialog, null);
        alertDialogBuilder.setView(rootView);
        // Views must be bound before showAgreeContent, which writes to tvContent and the buttons.
        ButterKnife.bind(this, rootView);
        stage = STAGE_AGREE;
        showAgreeContent();
        return alertDialogBuilder.create();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requesting no title has to happen before the dialog's content is installed, which the
        // superclass does afterwards.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        applyDialogWindow();
    }

    @OnClick({R.id.btn_disagree, R.id.btn_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_disagree:
                // onDisagree fires on every disagree tap, before the stage switches.
                if (null != listener) listener.onDisagree();
                stage = STAGE_DISAGREE;
                showKnownContent();
                break;
            case R.id.btn_agree:
                if (stage == STAGE_AGREE) {
                    if (null != listener) listener.onAgree();
                    dismissAllowingStateLoss();
                } else {
                    stage = STAGE_AGREE;
                    showAgreeContent();
                }
                break;
        }
    }

    /**
     * 设置窗口格式
     */
    private void applyDialogWindow() {
        Dialog dialog = getDialog();
        if (null == dialog) return;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside taps and back presses cannot close the dialog, so it ends only through the agree
        // path.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    private void showAgreeContent() {
        String content = getString(R.string.content_first);
        tvContent.setText(buildProtocolText(content));
        // A translucent highlight hides the press tint that LinkMovementMethod paints on tapped
        // spans.
        tvContent.setHighlightColor(getResources().getColor(R.color.color_translucent));
        // Without this movement method the ClickableSpans never receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());// 点击超链接
        btnDisagree.setVisibility(View.VISIBLE);
        btnAgree.setText(getString(R.string.agree));
    }

    private void showKnownContent() {
        tvContent.setText(getString(R.string.content_second));
        btnDisagree.setVisibility(View.GONE);
        btnAgree.setText(getString(R.string.iknow));
    }

    private Spannable buildProtocolText(String content) {
        String keyProtocal = getString(R.string.key_protocal);
        String keyPrivacy = getString(R.string.key_privacy);
        SpannableString spannableString = new SpannableString(content);
        // If either keyword is absent from the text, no links are added at all.
        if(!content.contains(keyProtocal) || !content.contains(keyPrivacy))return spannableString;
        // Only the first occurrence of each keyword becomes a link; for example, a keyword found
        // at index 5 with length 4 is linked over 5 to 9, end exclusive.
        int protocalIndex = content.indexOf(keyProtocal);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Fast repeated taps are dropped so only one browser page opens.
                if (ClickGuard.isFastClick()) return;
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("data", getString(R.string.agreement_url));
                Uri.Builder uriBuilder = new Uri.Builder();
                uriBuilder.authority(getString(R.string.data_host))
                        .scheme(getString(R.string.data_scheme))
                        .path("/user/center/browser");
                Nav.fromContext(view.getContext())
                        .setExtras(bundle)
                        .navigateTo(uriBuilder.build().toString());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color._D12324));
                // Links use the red colour with no underline.
                ds.setUnderlineText(false);
            }
        }, protocalIndex, protocalIndex + keyProtocal.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int privacyIndex = content.indexOf(keyPrivacy);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (ClickGuard.isFastClick()) return;
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("data", getString(R.string.license_url));
                Uri.Builder uriBuilder = new Uri.Builder();
                uriBuilder.authority(getString(R.string.data_host))
                        .scheme(getString(R.string.data_scheme))
                        .path("/user/center/browser");
                Nav.fromContext(view.getContext())
                        .setExtras(bundle)
                        .navigateTo(uriBuilder.build().toString());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color._D12324));
                ds.setUnderlineText(false);
            }
        }, privacyIndex, privacyIndex + keyPrivacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public interface PrivacyActionListener {

        /**
         * 不同意
         */
        void onDisagree();

        /**
         * 同意
         */
        void onAgree();
    }
}
