/*
 * Runs the final log-off step. Tapping the confirm button shows a loading dialog and posts a form
 * request to the permanent log-off endpoint. On success the local session is cleared. When the
 * response also carries both a session and an account, these are stored, a toast is shown and the
 * app navigates to the user-center path. On error the dialog is closed and the server message is
 * shown.
 */
package cn.torvavel.news.user.log.off;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.biz.core.toolsbar.ToolsBarHolderFactory;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.base.LogoutResponse;

import com.selrovel.core.load.LoadingDialog;

public class LogOffConfirmActivity extends DailyActivity {

    @OnClick(R.id.log_off_confirm)
    public void onConfirm(View view) {
        // Both callbacks use this dialog, so it is dismissed after success and after error alike.
        final LoadingDialog dialog = new LoadingDialog(this);
        dialog.setLoadingText("注销中...");
        dialog.show();
        new PostFormRequest<LogoutResponse.DataBean>(new EmptyLoadCallback<LogoutResponse.DataBean>() {
            @Override
            public void onSuccess(LogoutResponse.DataBean result) {
                dialog.dismiss();
                // Logout runs before the null checks, so the current session is cleared even when
                // the response lacks a session or account; in that case no toast or navigation
                // follows.
                UserSessionManager.getInstance().logout();
                if (result != null && result.session != null && result.account != null) {
                    UserSessionManager.getInstance().saveAccount(result.account);
                    UserSessionManager.getInstance().updateSession(result.session);
                    ToastUtil.showTypedToast(view.getContext(), "注销成功，后会有期", 0);
                    Nav.fromContext(view.getContext()).toPath("/native/homepage/user/center");
                }
            }

            @Override
            public void onError(String msg, int code) {
                super.onError(msg, code);
                dialog.dismiss();
                ToastUtil.showTypedToast(LogOffConfirmActivity.this, msg.toString(), 3);
            }
        }) {
            // This method adds no form parameters to the request.
            @Override
            public void onSetupParams(Object... args) {

            }

            @Override
            public String getApi() {
                return "/api/account/log_off_forever";
            }
        }.exe();


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_off_confirm);
        ButterKnife.bind(this);
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        // The top bar is built with an empty title.
        return ToolsBarHolderFactory.createDailyTopBar(parent, this, "").getView();
    }
}
