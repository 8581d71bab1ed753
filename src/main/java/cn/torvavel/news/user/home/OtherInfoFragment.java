/*
 * Shows the user-center shortcuts for dynamics, favorites and the score shop, plus the dynamics
 * red dot. Tapping dynamics or favorites opens the target directly for a registered user;
 * otherwise it starts login with request code 1776 and remembers the target in pendingPath.
 * onLoginSuccess then opens that path and clears it, while onActivityResult clears it when login
 * ended without a registered user. Account info and red-point updates from the base fragment drive
 * the red dot and the shop entry's visibility.
 */
package cn.torvavel.news.user.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;
import cn.torvavel.news.user.base.BaseUserCenterFragment;
import cn.torvavel.news.user.base.UserCenterResponse;

public class OtherInfoFragment extends BaseUserCenterFragment {

    private static final int REQUEST_DYNAMIC = 1120;
    private static final int REQUEST_FAVORITE = 1121;
    @BindView(3876)
    View mFavoriteView;

    @BindView(R2.id.user_dynamic_red_point)
    View mDynamicRedPoint;
    @BindView(R2.id.user_content_shop_container)
    View mScoreShopContainer;
    @BindView(R2.id.user_content_shop)
    View mScoreShopView;
    private UserCenterResponse.DataBean userData;
    private Unbinder unbinder;
    /**
     * Path to open after a login started from a shortcut; null when nothing is waiting.
     */
    private String pendingPath = null;

    /**
     * Leaves the dot untouched for unregistered users, so it keeps whatever visibility onLogout or
     * an earlier update gave it.
     */
    private void refreshDynamicRedPoint(UserCenterResponse.DataBean userBean) {
        if(UserSessionManager.getInstance().isRegistered()){
            mDynamicRedPoint.setVisibility(userBean.dynamic_point_notice ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected void onLoginSuccess(UserCenterResponse.DataBean info) {
        // Sets the dot straight from the new data, without the registration check that
        // refreshDynamicRedPoint makes.
        mDynamicRedPoint.setVisibility(info.dynamic_point_notice ? View.VISIBLE : View.INVISIBLE);
        if(pendingPath != null){
            Uri.Builder builder = new Uri.Builder();
            builder.authority(getString(R.string.data_host))
                    .scheme(getString(R.string.data_scheme))
                    .path(pendingPath);
            Nav.fromFragment(this).to(builder.build().toString());
            pendingPath = null;
        }
    }

    @Override
    protected void onLogout() {
        mDynamicRedPoint.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onAccountInfoUpdated(UserCenterResponse.DataBean info) {
        userData = info;
        // Without app_feature the shop container keeps its current visibility; with it, the jfdh
        // flag chooses VISIBLE or GONE.
        if(info.app_feature!=null){
            mScoreShopContainer.setVisibility(info.app_feature.jfdh? View.VISIBLE : View.GONE);
        }
        refreshDynamicRedPoint(info);
    }

    @Override
    protected void onRedPointUpdated(UserCenterResponse.DataBean info) {
        refreshDynamicRedPoint(info);
    }

    @OnClick(R2.id.user_dynamic_container)
    public void gotoDynamic(View v) {

        Uri.Builder builder = new Uri.Builder();
        if (UserSessionManager.getInstance().isRegistered()) {
            // Hides the dot as soon as dynamics is opened, before any new data arrives.
            mDynamicRedPoint.setVisibility(View.INVISIBLE);

            builder.authority(getString(R.string.data_host))
                    .scheme(getString(R.string.data_scheme))
                    .path("/module/user/UserDynamicActivity");

            Nav.fromFragment(this)
                    .toForResult(builder.build().toString(), REQUEST_DYNAMIC);
            // Clearing here drops a target left from an earlier unfinished login, so a later login
            // does not open it.
            pendingPath = null;
        } else {
            builder.authority(getString(R.string.data_host))
                    .scheme(getString(R.string.data_scheme))
                    .path("/login/LoginActivity");
            Nav.fromFragment(this)
                    .toForResult(builder.build().toString(), 1776);
            pendingPath = "/module/user/UserDynamicActivity";
        }
        new Analytics.AnalyticsBuilder(getActivity(), "700008", "AppTabClick", false)
                .setPageType("用户中心页")
                .setEventName("点击“动态”进入")
                .ignoreStringB("我的动态")
                .build()
                .send();

    }

    @OnClick(R2.id.user_content_shop_container)
    public void gotoScoreShop(View v) {
        mScoreShopView.setSelected(false);
        Uri.Builder builder = new Uri.Builder();
        builder.authority(getString(R.string.data_host))
                .scheme(getString(R.string.data_scheme))
                .path("/user/center/score/shop");
        // Starts from the parent fragment and needs no login check.
        Nav.fromFragment(getParentFragment()).to(builder.build().toString());
        new Analytics.AnalyticsBuilder(getActivity(), "700015", "AppTabClick", false)
                .setPageType("用户中心页")
                .setEventName("点击“积分商城”进入")
                .ignoreStringB("积分商城")
                .build()
                .send();
    }

    @OnClick(R2.id.user_favorite_container)
    public void gotofavorite(View v) {
        Uri.Builder builder = new Uri.Builder();
        if(UserSessionManager.getInstance().isRegistered()){
            builder.authority(getString(R.string.data_host))
                    .scheme(getString(R.string.data_scheme))
                    .path("/user/center/favorite");
            Nav.fromFragment(this)
                    .toForResult(builder.build().toString(),REQUEST_FAVORITE);
            pendingPath = null;
        }
        else{
            builder.authority(getString(R.string.data_host))
                    .scheme(getString(R.string.data_scheme))
                    .path("/login/LoginActivity");
            // Login for favorites is started from the parent fragment, whereas the dynamics
            // shortcut starts it from this fragment.
            Nav.fromFragment(getParentFragment())
                    .toForResult(builder.build().toString(), 1776);
            pendingPath = "/user/center/favorite";
        }

        new Analytics.AnalyticsBuilder(getActivity(), "700011", "AppTabClick", false)
                .setPageType("用户中心页")
                .setEventName("点击“收藏”进入")
                .ignoreStringB("我的收藏")
                .build()
                .send();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only login results are acted on: when the user is still not registered, the waiting
        // target is dropped. Results for REQUEST_DYNAMIC and REQUEST_FAVORITE pass through
        // untouched.
        if(requestCode == 1776){
            boolean isUserLoggedIn = UserSessionManager.getInstance().isRegistered();
            if(!isUserLoggedIn) {
                if (pendingPath != null) {
                    pendingPath = null;
                }
                return;
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound views. unbind throws if run twice, so it must run exactly
        // once for each onCreateView.
        unbinder.unbind();
    }
}
