/*
 * Invite-friends screen for a signed-in account: it shows the account's referral code and how many
 * friends it has invited, and shares an invitation link. If onCreate finds no registered user with
 * an account, it opens the login screen for a result with request code 1776. onActivityResult then
 * either fills the views once an account exists or closes the screen. The nickname and code read
 * in initView are kept in fields because onShare builds the shared link from them.
 */
package cn.torvavel.news.user.friend;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.share.OutSizeAnalyticsBean;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.toolsbar.ToolsBarHolderFactory;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;

import java.util.Locale;

public class InviteFriendActivity extends DailyActivity {


    @BindView(R2.id.invite_friend_qr)
    ImageView mQrView;
    private Unbinder unbinder;
    @BindView(R2.id.invite_friend_code)
    TextView mInvitationCodeView;
    @BindView(R2.id.invite_friend_num)
    TextView mNumOfInviteView;
    private String refCode;
    private String nickName;

    private void initView() {
        // Called only after the account has been checked non-null, since every line here reads
        // from it.
        nickName = UserSessionManager.getInstance().getAccount().getNick_name();
        refCode = UserSessionManager.getInstance().getAccount().getRef_code();
        mInvitationCodeView.setText(refCode);
        int invitation_number = UserSessionManager.getInstance().getAccount().getInvitation_number();
        // For example, an invitation count of 3 yields "您已成功邀请3位好友".
        String numOfInvite = String.format(Locale.getDefault(), "您已成功邀请%d位好友", invitation_number);
        mNumOfInviteView.setText(numOfInvite);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1776 must match the request code passed to navigateForResult in onCreate; other results
        // are ignored.
        if (requestCode == 1776) {
            if (UserSessionManager.getInstance().getAccount() != null) {
                initView();
            } else {
                // Login ended without an account, so there is nothing to show.
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_user_activity_invite_friend);
        // Views must be bound before initView sets their text.
        unbinder = ButterKnife.bind(this);
        if (UserSessionManager.getInstance().isRegistered() && UserSessionManager.getInstance().getAccount() != null) {
            initView();
        } else {
            Nav.fromContext(this).navigateForResult("/login/LoginActivity", 1776);
        }
    }

    @Override
    protected View onCreateTopBar(final ViewGroup rootView) {
        return ToolsBarHolderFactory.createDailyTopBar(rootView, this, getResources().getString(R.string.title_activity_invite_friend)).getView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super clears the bound view fields and the share click listener.
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The top bar's home item closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R2.id.invite_friend_share)
    public void onShare() {

        // Nickname and code are URL-encoded so spaces and symbols survive as query values; for
        // example, a nickname "a b" becomes "a%20b".
        String format = String.format(Locale.getDefault(), "https://www.news.example/page/invite.html?inviter=%s&invite_code=%s",
                Uri.encode(nickName), Uri.encode(refCode));
        // The share payload sets title, summary text, target link and analytics labels, with
        // setSingle(false) and setNeedScored(false) passed as they stand. After the share call, a
        // click event for this page is logged.
        OutSizeAnalyticsBean outSizeAnalyticsBean = OutSizeAnalyticsBean.getInstance().setPageType("邀请好友页");
        ShareHelper.newInstance().share(UmengShareBean.getInstance().setSingle(false)
                .setNeedScored(false)
                .setTitle("看示例资讯，拿积分好礼")
                .allowShareSummary()
                .setTextContent("下载示例资讯，看新闻得积分好礼！")
                .setTargetUrl(format)
                .setEventName("PageShare")
                .setShareType("邀请码")
                .setAnalyticsBean(outSizeAnalyticsBean)
        );

        // 分析日志
        new Analytics.AnalyticsBuilder(this, "800018", "AppTabClick", false)
                .setEventName("\"邀请好友\"→点击分享邀请码")
                .setPageType("邀请好友页")
                .ignoreStringB("分享邀请码")
                .build()
                .send();
    }
}
