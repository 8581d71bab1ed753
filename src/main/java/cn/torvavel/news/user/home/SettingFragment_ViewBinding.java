/*
 * Connects a SettingFragment to its inflated layout. The constructor looks up each required view
 * by resource id and stores it in the fragment's fields. For the clickable views it also attaches
 * click listeners that forward taps to the fragment's handler methods, and keeps each of those
 * views in this object's own fields. unbind uses the kept views to detach the listeners and clears
 * the fragment's fields; a second unbind call throws.
 */
package cn.torvavel.news.user.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class SettingFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    private SettingFragment target;

    /**
     * Kept only so unbind can remove the listener set on this view; the same holds for the other
     * View fields below.
     */
    private View walletView;

    private View readFundView;

    private View questionView;

    private View userPressView;

    private View messageCenterView;

    private View goSplashView;

    private View browseHistoryView;

    private View myFollowView;

    private View recommendView;

    private View secondarySettingView;

    @UiThread
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;

        // findRequiredView fails with the quoted description if the id is absent from source, so
        // every id listed here must exist in the fragment's layout.
        target.mMyFollowTipView  = Utils.findRequiredView(source, R.id.user_info_my_follow_tip_view, "field 'mMyFollowTipView'");
        target.mMyFollowIndicator  = Utils.findRequiredViewAsType(source, R.id.user_info_my_follow_indicator, "field 'mMyFollowIndicator'", TextView.class);
        // One local is reused for each clickable view, so it is copied into the matching field
        // before being reassigned; otherwise its listener could not be removed later.
        View view;
        view = Utils.findRequiredView(source, R.id.user_info_wallet, "field 'mWalletContainer' and method 'gotoWalletLink'");
        target.mWalletContainer  = view;
        walletView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a
        // quick double tap does not open the wallet link twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoWalletLink(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_readfund, "field 'mReadFundContainer' and method 'gotoReadFundLink'");
        target.mReadFundContainer  = view;
        readFundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoReadFundLink(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_question, "field 'mQuestionContainer' and method 'gotoQuestionLink'");
        target.mQuestionContainer  = view;
        questionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoQuestionLink(v);
            }
        });
        target.mWalletScene  = Utils.findRequiredViewAsType(source, R.id.user_info_wallet_text, "field 'mWalletScene'", TextView.class);
        target.mReadFundScene  = Utils.findRequiredViewAsType(source, R.id.user_info_readfund_text, "field 'mReadFundScene'", TextView.class);
        target.mQuestionScene  = Utils.findRequiredViewAsType(source, R.id.user_info_question_text, "field 'mQuestionScene'", TextView.class);
        target.mMessageCenterTipView  = Utils.findRequiredView(source, R.id.user_info_message_center_tip_view, "field 'mMessageCenterTipView'");
        view = Utils.findRequiredView(source, R.id.user_info_user_press, "field 'mPressContainer' and method 'gotoUserPress'");
        target.mPressContainer  = view;
        userPressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // gotoUserPress takes no argument, so unlike the other handlers the clicked view
                // is not passed on.
                target.gotoUserPress();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_recommend, "field 'mInviteContainer' and method 'needLoginAction'");
        target.mInviteContainer  = view;
        recommendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.needLoginAction(v);
            }
        });
        target.tv_invite  = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tv_invite'", TextView.class);
        target.user_info_invite_code_view  = Utils.findRequiredViewAsType(source, R.id.user_info_invite_code_view, "field 'user_info_invite_code_view'", TextView.class);
        // Message center, go splash, browse history and my follow all route to gotoLink, and the
        // view argument is the only thing that tells them apart. These bindings set no fragment
        // field; the view is stored only here.
        view = Utils.findRequiredView(source, R.id.user_info_message_center, "method 'gotoLink'");
        messageCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoLink(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_go_splash, "method 'gotoLink'");
        goSplashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoLink(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_browse_history, "method 'gotoLink'");
        browseHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoLink(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_my_follow, "method 'gotoLink'");
        myFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoLink(v);
            }
        });
        // The last clickable view; every view stored in this constructor is released in unbind, so
        // adding a binding here needs a matching release there.
        view = Utils.findRequiredView(source, R.id.user_info_secondary_setting, "method 'gotoSecondary'");
        secondarySettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoSecondary(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingFragment target = this.target;
        // Guard against a second unbind: target is cleared on the next line, so a later call finds
        // null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields releases the view hierarchy while the fragment object
        // itself lives on.
        target.mMyFollowTipView = null;
        target.mMyFollowIndicator = null;
        target.mWalletContainer = null;
        target.mReadFundContainer = null;
        target.mQuestionContainer = null;
        target.mWalletScene = null;
        target.mReadFundScene = null;
        target.mQuestionScene = null;
        target.mMessageCenterTipView = null;
        target.mPressContainer = null;
        target.mInviteContainer = null;
        target.tv_invite = null;
        target.user_info_invite_code_view = null;

        // Each listener captured target, so removing it breaks the reference from the view back to
        // the fragment.
        walletView.setOnClickListener(null);
        walletView = null;
        readFundView.setOnClickListener(null);
        readFundView = null;
        questionView.setOnClickListener(null);
        questionView = null;
        userPressView.setOnClickListener(null);
        userPressView = null;
        recommendView.setOnClickListener(null);
        recommendView = null;
        messageCenterView.setOnClickListener(null);
        messageCenterView = null;
        goSplashView.setOnClickListener(null);
        goSplashView = null;
        browseHistoryView.setOnClickListener(null);
        browseHistoryView = null;
        myFollowView.setOnClickListener(null);
        myFollowView = null;
        secondarySettingView.setOnClickListener(null);
        secondarySettingView = null;
    }
}
