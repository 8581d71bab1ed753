/*
 * Shows the user-center settings panel and binds its views with ButterKnife. The overridden
 * callbacks onLoginSuccess, onAccountInfoUpdated, onRedPointUpdated and onLogout redraw the
 * badges, feature rows and red packet rows, and they store the latest payload. Click handlers log
 * an analytics event and then navigate, often after replacing the link's host and scheme with
 * values from string resources. Some entries need a registered user. For those, the login screen
 * opens for a result and onActivityResult replays the destination. The invite row instead stores
 * the tapped view in pendingLoginView, and onLoginSuccess runs needLoginAction again with it.
 */
package cn.torvavel.news.user.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.db.SettingManager;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.api.bean.UserCenterConfig;
import cn.torvavel.news.user.base.BaseUserCenterFragment;
import cn.torvavel.news.user.base.UserCenterResponse;
import cn.torvavel.news.user.request.AccountConfigRequest;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.daily.list.utils.ClickRecordManager;
import lib.core.api.callback.ResultCallback;

import java.text.SimpleDateFormat;

public class SettingFragment extends BaseUserCenterFragment {

    /**
     * Request codes for the logins started by the press, wallet, read fund and question entries;
     * onActivityResult matches on them to resume the tapped action. The invite flow uses its own
     * code, 1776, and onActivityResult has no branch for it.
     */
    private static final int REQUEST_USER_PRESS_LOGIN = 1111;
    private static final int REQUEST_WALLET_LOGIN = 1112;
    private static final int REQUEST_READ_FUND_LOGIN = 1113;
    private static final int REQUEST_QUESTION_LOGIN = 1114;

    @BindView(R.id.user_center_message_center)
    View mMessageCenterTipView;
    @BindView(R.id.user_center_my_follow_tip_dot)
    View mMyFollowTipView;
    @BindView(R.id.user_center_my_follow)
    TextView mMyFollowIndicator;

    @BindView(R.id.user_info_sex_id)
    TextView user_info_invite_code_view;
    @BindView(R.id.user_info_invite_friend_container)
    View mInviteContainer;
    @BindView(R.id.user_info_userpress_container)
    View mPressContainer;
    @BindView(R.id.tv_invite)
    TextView tv_invite;

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private Unbinder unbinder;

    /**
     * Latest account payload. It is null after logout, and needLoginAction treats null as not
     * logged in.
     */
    private UserCenterResponse.DataBean userCenterData;
    /**
     * Invite row waiting for a login. needLoginAction sets it when it starts a login, and it is
     * cleared when the invite flow finishes or on logout.
     */
    private View pendingLoginView;
    /**
     * Set only from a successful AccountConfigRequest. While it is null or has an empty jump URL,
     * needLoginAction opens the built invite URL and sends no request.
     */
    private UserCenterConfig.InviteRepacket inviteRepacket;


    /**
     * The wallet, read fund and question click handlers and onActivityResult read their link_url
     * and need_login flag from this field.
     */
    private UserCenterResponse.DataBean.RedPacketBean redPacket;
    @BindView(R.id.user_info_wallet_container)
    View mWalletContainer;
    @BindView(R.id.red_packet_wallet_scene)
    TextView mWalletScene;
    @BindView(R.id.user_info_read_fund_container)
    View mReadFundContainer;
    @BindView(R.id.red_packet_read_fund_scene)
    TextView mReadFundScene;
    @BindView(R.id.user_info_question_container)
    View mQuestionContainer;
    @BindView(R.id.red_packet_question_scene)
    TextView mQuestionScene;

    public void updateInviteRepacket(UserCenterConfig.InviteRepacket inviteRepacket) {
    }

    private String buildInviteUrl(String launcher) {
        Uri uri = Uri.parse(launcher);

        return uri.buildUpon()
                  .authority(getString(R.string.data_host))
                  .scheme(getString(R.string.data_scheme))
                  .appendQueryParameter("invitationCode", userCenterData.account.getRef_code())
                  .appendQueryParameter("numberOfInvitations", String.valueOf(userCenterData.account.getInvitation_number()))
                  .appendQueryParameter("nickName", userCenterData.account.getNick_name())
                  .build()
                  .toString();
    }

    private void updateRedPacketViews(UserCenterResponse.DataBean dataBean) {
        UserCenterResponse.DataBean.RedPacketBean packet = dataBean.red_packet;
        if (packet != null) {
            // the last known red packet is kept when the response has none
            redPacket = packet;
            // A row shows only when its entry exists with status 1, and it then displays that
            // entry's use_scene text. Any other status hides it.
            if (redPacket.wallet != null && redPacket.wallet.status == 1) {
                mWalletContainer.setVisibility(View.VISIBLE);
                mWalletScene.setText(redPacket.wallet.use_scene);
            } else {
                mWalletContainer.setVisibility(View.GONE);
            }
            if (redPacket.read_fund != null && redPacket.read_fund.status == 1) {
                mReadFundContainer.setVisibility(View.VISIBLE);
                mReadFundScene.setText(redPacket.read_fund.use_scene);
            } else {
                mReadFundContainer.setVisibility(View.GONE);
            }
            if (redPacket.question != null && redPacket.question.status == 1) {
                mQuestionContainer.setVisibility(View.VISIBLE);
                mQuestionScene.setText(redPacket.question.use_scene);
            } else {
                mQuestionContainer.setVisibility(View.GONE);
            }
        } else {
            // A payload with no red packet hides all three rows.
            mWalletContainer.setVisibility(View.GONE);
            mReadFundContainer.setVisibility(View.GONE);
            mQuestionContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onLoginSuccess(UserCenterResponse.DataBean dataBean) {
        // Falls back to the session's account when the payload has none, so buildInviteUrl and
        // needLoginAction see an account after login.
        if (dataBean.account == null) {
            dataBean.account = UserSessionManager.getInstance().getAccount();
        }
        userCenterData = dataBean;
        // The message dot uses INVISIBLE, not GONE, so it keeps its layout space. The follow dot
        // also stays hidden once ClickRecordManager is enabled, which gotoLink does when the
        // follow entry is tapped.
        mMessageCenterTipView.setVisibility(dataBean.message_size > 0 ? View.VISIBLE : View.INVISIBLE);
        mMyFollowTipView.setVisibility(dataBean.subject_updated_count > 0 && !ClickRecordManager.getInstance().isEnabled() ? View.VISIBLE : View.INVISIBLE);

        // Example: a count of 3 sets the text to "3" plus a fixed suffix; 0 or less clears it.
        if (dataBean.subject_updated_count > 0) {
            mMyFollowIndicator.setText(dataBean.subject_updated_count + "条有更新");
        } else {
            mMyFollowIndicator.setText("");
        }
        // The invite row changes only when app_feature is present; otherwise it keeps its previous
        // visibility.
        if (dataBean != null && dataBean.app_feature != null) {
            mInviteContainer.setVisibility(dataBean.app_feature.tjhy ? View.VISIBLE : View.GONE);
        }
        // resume the action that was waiting for the login
        if (pendingLoginView != null) {
            // userCenterData is set just above, so needLoginAction now takes its logged-in branch
            // unless the session is anonymous.
            needLoginAction(pendingLoginView);
        }
    }

    @Override
    protected void onLogout() {
        // Dropping userCenterData makes the next invite tap ask for login again. Dropping
        // pendingLoginView stops a later login from replaying an old tap.
        userCenterData = null;
        pendingLoginView = null;
    }

    @Override
    protected void onAccountInfoUpdated(UserCenterResponse.DataBean dataBean) {
        // Feature flags toggle the invite and press rows. The badges, red packet rows and login
        // handling then refresh in that order, and onLoginSuccess also stores dataBean.
        if (dataBean.app_feature != null) {
            mInviteContainer.setVisibility(dataBean.app_feature.tjhy ? View.VISIBLE : View.GONE);
            mPressContainer.setVisibility(dataBean.app_feature.broke_news ? View.VISIBLE : View.GONE);
        }
        onRedPointUpdated(dataBean);
        updateRedPacketViews(dataBean);
        onLoginSuccess(dataBean);
    }

    @Override
    protected void onRedPointUpdated(UserCenterResponse.DataBean dataBean) {
        // Same badge rules as onLoginSuccess, but the payload is not stored and no pending login
        // is resumed.
        mMessageCenterTipView.setVisibility(dataBean.message_size > 0 ? View.VISIBLE : View.INVISIBLE);
        mMyFollowTipView.setVisibility(dataBean.subject_updated_count > 0 && !ClickRecordManager.getInstance().isEnabled() ? View.VISIBLE : View.INVISIBLE);

        if (dataBean.subject_updated_count > 0) {
            mMyFollowIndicator.setText(dataBean.subject_updated_count + "条有更新");
        } else {
            mMyFollowIndicator.setText("");
        }
    }

    /**
     * Lets other code discard the waiting invite tap, so a later onLoginSuccess does not replay
     * it.
     */
    public void clearPendingLoginView() {
        pendingLoginView = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_setting, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the @BindView fields are null until onCreateView binds a new layout.
        unbinder.unbind();
    }

    /**
     * Shared handler for several entries, each taking its destination from the view's tag; an
     * untagged view falls back to the default launcher URL. Substrings of the tag decide which
     * analytics event is sent.
     */
    @OnClick({5034, 5025, 5018, 5038})
    public void gotoLink(View view) {
        // Rapid repeat taps are dropped before any logging or navigation.
        if (ClickGuard.isFastClick()) return;
        String launcher;
        if (view.getTag() == null) {
            launcher = "http://www.news.example/launcher";
        } else {
            launcher = view.getTag().toString();
        }
        // The checks run in order and send at most one event. A tag that matches none still
        // navigates.
        if (launcher.contains("cover/story")) {
            new Analytics.AnalyticsBuilder(getContext(), "700017", "AppTabClick", false)
                    .eventName("点击“封面故事”进入")
                    .pageType("用户中心页")
                    .clickTabName("查看封面故事")
                    .build()
                    .send();
        } else if (launcher.contains("user/center/history")) {
            new Analytics.AnalyticsBuilder(getContext(), "700018", "AppTabClick", false)
                    .eventName("点击“浏览记录”进入")
                    .pageType("用户中心页")
                    .clickTabName("浏览记录")
                    .build()
                    .send();
        } else if (launcher.contains("/user/center/message/center")) {
            mMessageCenterTipView.setVisibility(View.INVISIBLE);
            new Analytics.AnalyticsBuilder(view.getContext(), "700012", "AppTabClick", false)
                    .eventName("点击\"消息中心\"进入")
                    .pageType("用户中心页")
                    .clickTabName("消息中心")
                    .build()
                    .send();
        } else if (launcher.contains("/news/MySpecialFollowActivity")) {
            mMyFollowIndicator.setText("");
            mMyFollowTipView.setVisibility(View.INVISIBLE);
            // Enabling ClickRecordManager keeps the follow dot hidden in onLoginSuccess and
            // onRedPointUpdated from now on.
            ClickRecordManager.getInstance().setEnabled(true);
            new Analytics.AnalyticsBuilder(getContext(), "700074", "", false)
                    .eventName("点击我的追踪")
                    .pageType("用户中心页")
                    .build()
                    .send();
        }
        Uri uri = Uri.parse(launcher).buildUpon().authority(getString(R.string.default_host)).scheme(getString(R.string.default_scheme)).build();
        Nav.fromContext(view.getContext()).toUriForResult(uri, -1);
    }

    @OnClick(R.id.user_info_question_container)
    public void gotoQuestionLink(View view) {
        if (ClickGuard.isFastClick()) return;
        // Reads redPacket.question, which updateRedPacketViews stores; the row is visible only
        // when that entry had status 1.
        String launcher = redPacket.question.link_url;
        // An unregistered user who needs login gets the login screen with REQUEST_QUESTION_LOGIN,
        // and onActivityResult opens link_url once login succeeds. The event below is sent on
        // every branch.
        if (redPacket.question.need_login) {
            if (UserSessionManager.getInstance().isRegistered()) {
                Nav.fromContext(view.getContext()).to(launcher);
            } else {
                Nav.fromFragment(this).toPathForResult("/login/LoginActivity", REQUEST_QUESTION_LOGIN);
            }
        } else {
            Nav.fromContext(view.getContext()).to(launcher);
        }
        new Analytics.AnalyticsBuilder(getContext(), "700038", "AppContentClick", false)
                .eventName("点击常见问题")
                .pageType("用户中心页")
                .objectUrl(redPacket.question.link_url)
                .pageType("用户中心页")
                .linkUrl(redPacket.question.link_url)
                .build()
                .send();
    }

    @OnClick(R.id.user_info_read_fund_container)
    public void gotoReadFundLink(View view) {
        if (ClickGuard.isFastClick()) return;
        String launcher = redPacket.read_fund.link_url;
        // Same login rule as the question entry, using REQUEST_READ_FUND_LOGIN and the read_fund
        // entry.
        if (redPacket.read_fund.need_login) {
            if (UserSessionManager.getInstance().isRegistered()) {
                Nav.fromContext(view.getContext()).to(launcher);
            } else {
                Nav.fromFragment(this).toPathForResult("/login/LoginActivity", REQUEST_READ_FUND_LOGIN);
            }
        } else {
            Nav.fromContext(view.getContext()).to(launcher);
        }
        new Analytics.AnalyticsBuilder(getContext(), "700037", "AppContentClick", false)
                .eventName("点击邀请获阅读基金")
                .objectUrl(redPacket.read_fund.link_url)
                .pageType("用户中心页")
                .linkUrl(redPacket.read_fund.link_url)
                .build()
                .send();
    }

    // 设置
    @OnClick(R.id.user_input_setting)
    public void gotoSecondary(View v) {
        // Logs the tap, then opens the fixed secondary settings path on the data_* host and
        // scheme.
        new Analytics.AnalyticsBuilder(getActivity(), "700035", "AppTabClick", false)
                .pageType("用户中心页")
                .eventName("点击设置")
                .clickTabName("设置")
                .build()
                .send();
        Uri.Builder builder = new Uri.Builder();
        builder.authority(getString(R.string.data_host))
               .scheme(getString(R.string.data_scheme))
               .path("/user/center/secondary/setting");
        Nav.fromFragment(this).to(builder.build().toString());
    }

    @OnClick(R.id.user_info_userpress_container)
    public void gotoUserPress() {
        if (ClickGuard.isFastClick()) return;
        // Registered users go straight to the press page. Anonymous users log in with
        // REQUEST_USER_PRESS_LOGIN, after which onActivityResult calls this method again. A
        // session that is neither gets no action.
        if (UserSessionManager.getInstance().isRegistered()) {
            Nav.fromFragment(this).toPath("/native/user/press");
        } else if (UserSessionManager.getInstance().isAnonymous()) {
            Nav.fromFragment(this).toPathForResult("/login/LoginActivity", REQUEST_USER_PRESS_LOGIN);
        }
    }

    @OnClick(R.id.user_info_wallet_container)
    public void gotoWalletLink(View view) {
        if (ClickGuard.isFastClick()) return;
        String launcher = redPacket.wallet.link_url;
        // Same login rule as the question entry, using REQUEST_WALLET_LOGIN and the wallet entry.
        if (redPacket.wallet.need_login) {
            if (UserSessionManager.getInstance().isRegistered()) {
                Nav.fromContext(view.getContext()).to(launcher);
            } else {
                Nav.fromFragment(this).toPathForResult("/login/LoginActivity", REQUEST_WALLET_LOGIN);
            }
        } else {
            Nav.fromContext(view.getContext()).to(launcher);
        }
        new Analytics.AnalyticsBuilder(getContext(), "700036", "AppContentClick", false)
                .eventName("点击我的钱包")
                .pageType("用户中心页")
                .objectUrl(redPacket.wallet.link_url)
                .pageType("用户中心页")
                .linkUrl(redPacket.wallet.link_url)
                .build()
                .send();

    }

    /**
     * Invite entry, also run again by onLoginSuccess with the stored view. Logged in here means
     * userCenterData and its account are set and the session is not anonymous. Otherwise the view
     * is stored and login starts through the parent fragment.
     */
    @OnClick(R.id.user_info_invite_friend_container)
    public void needLoginAction(View view) {
        if (ClickGuard.isFastClick()) return;
        String launcher;
        if (view.getTag() == null) {
            launcher = "http://www.news.example/launcher";
        } else {
            launcher = view.getTag().toString();
        }
        if (userCenterData != null && userCenterData.account != null && !UserSessionManager.getInstance().isAnonymous()) {
            if (launcher.contains("recommend/friend")) {
                new Analytics.AnalyticsBuilder(getContext(), "700016", "AppTabClick", false)
                        .eventName("点击“邀请好友”进入")
                        .pageType("用户中心页")
                        .clickTabName("邀请好友")
                        .build()
                        .send();
            }
            // With no cached packet or jump URL, the built invite URL opens directly and no config
            // request is made.
            if (inviteRepacket == null || TextUtils.isEmpty(inviteRepacket.getJump_url())) {
                String redirectUrl = buildInviteUrl(launcher);
                if (!TextUtils.isEmpty(redirectUrl)) {
                    Nav.fromFragment(this).toForResult(redirectUrl, 0);
                }
                pendingLoginView = null;
                return;
            }
            // launcher is assigned in two branches, so it is not effectively final; this copy can
            // be captured by the callback.
            String originLauncher = launcher;
            // Fetches the account config asynchronously. Every callback path clears
            // pendingLoginView, so a later login does not replay this tap.
            new AccountConfigRequest(new ResultCallback<UserCenterConfig>() {
                @Override
                public void onSuccess(UserCenterConfig config) {
                    // Stores the recommend switch, with 1 meaning on, before the invite packet is
                    // handled.
                    if (config != null)
                        SettingManager.getInstance().setUserSpecialRecommend(config.getRecommend_switch() == 1);
                    if (config != null && config.getInvite_repacket() != null) {
                        inviteRepacket = config.getInvite_repacket();
                        // A received task opens the packet's jump URL, or the built invite URL
                        // when that is empty. An unreceived task opens the native red packet page.
                        if (inviteRepacket.isTask_received()) {
                            String s = inviteRepacket.getJump_url();
                            if (!TextUtils.isEmpty(s)) {
                                Nav.fromFragment(SettingFragment.this).toForResult(s, 0);
                            } else {
                                String redirectUrl = buildInviteUrl(originLauncher);
                                if (!TextUtils.isEmpty(redirectUrl)) {
                                    Nav.fromFragment(SettingFragment.this).toForResult(redirectUrl, 0);
                                }
                            }
                            pendingLoginView = null;
                        } else {
                            Nav.fromContext(getContext()).toPath("/native/redpacket");
                            pendingLoginView = null;
                        }
                    } else {
                        String redirectUrl = buildInviteUrl(originLauncher);
                        if (!TextUtils.isEmpty(redirectUrl)) {
                            Nav.fromFragment(SettingFragment.this).toForResult(redirectUrl, 0);
                        }
                        pendingLoginView = null;
                    }
                }

                @Override
                public void onError(String message, int errorCode) {
                    // On failure the packet cached before this request decides. It is non-null
                    // here, because this request runs only when a cached packet has a jump URL.
                    if (inviteRepacket.isTask_received()) {
                        String s = inviteRepacket.getJump_url();
                        if (!TextUtils.isEmpty(s)) {
                            Nav.fromFragment(SettingFragment.this).toForResult(s, 0);
                        }
                        pendingLoginView = null;
                    } else {
                        Nav.fromContext(getContext()).toPath("/native/redpacket");
                        pendingLoginView = null;
                    }
                }

                @Override
                public void onCancel() {
                    pendingLoginView = null;
                }
            }).exe();
        } else {
            // Storing the view lets onLoginSuccess call this method again after login completes.
            pendingLoginView = view;
            Uri.Builder builder = new Uri.Builder();
            builder.authority(getString(R.string.data_host))
                   .scheme(getString(R.string.data_scheme))
                   .path("/login/LoginActivity");
            // The replay depends on onLoginSuccess rather than onActivityResult, which has no
            // branch for this request code.
            Nav.fromFragment(getParentFragment()).toForResult(builder.build().toString(), 1776);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts only if the user is now registered, so a login that did not succeed
        // does nothing; resultCode is not checked.
        if (requestCode == REQUEST_USER_PRESS_LOGIN) {
            if (UserSessionManager.getInstance().isRegistered()) {
                gotoUserPress();
            }
        }
        // Wallet, read fund and question results open the cached link_url directly, after null
        // checks on redPacket and the entry, and they send none of the click handlers' analytics
        // events.
        if (requestCode == REQUEST_WALLET_LOGIN) {
            if (UserSessionManager.getInstance().isRegistered()) {
                if (redPacket != null && redPacket.wallet != null) {
                    String link_url = redPacket.wallet.link_url;
                    Nav.fromFragment(this).to(link_url);
                }
            }
        }
        if (requestCode == REQUEST_READ_FUND_LOGIN) {
            if (UserSessionManager.getInstance().isRegistered()) {
                if (redPacket != null && redPacket.read_fund != null) {
                    String link_url = redPacket.read_fund.link_url;
                    Nav.fromFragment(this).to(link_url);
                }
            }
        }
        if (requestCode == REQUEST_QUESTION_LOGIN) {
            if (UserSessionManager.getInstance().isRegistered()) {
                if (redPacket != null && redPacket.question != null) {
                    String link_url = redPacket.question.link_url;
                    Nav.fromFragment(this).to(link_url);
                }
            }
        }

    }
}
