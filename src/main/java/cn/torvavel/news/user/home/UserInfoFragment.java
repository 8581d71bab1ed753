/*
 * Shows the signed-in user's nickname, score and round avatar in the user-center header, with a
 * blurred copy of the avatar as the background, and opens the score and profile-edit screens.
 * onLoginSuccess and onAccountInfoUpdated fill the views and keep the DataBean in userData, which
 * the click handlers pass on as extras. onActivityResult handles the returning screens: after an
 * edit it refreshes the parent's red point; for a portrait it stores the new one in the session
 * and reloads it; after the score screen it rewrites the score.
 */
package cn.torvavel.news.user.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.widget.blur.BlurTransformation;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;
import cn.torvavel.news.user.base.BaseUserCenterFragment;
import cn.torvavel.news.user.base.UserCenterResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.utils.DensityUtils;

public class UserInfoFragment extends BaseUserCenterFragment {

    @BindView(R2.id.user_info_name)
    TextView mNameView;
    @BindView(R2.id.user_info_image)
    ImageView mUserImageView;
    @BindView(R2.id.iv_bg_login)
    ImageView mBg;
    @BindView(R2.id.user_info_score)
    TextView mScoreView;
    @BindView(R2.id.user_info_name_edit)
    ImageView mEditName;
    @BindView(R2.id.rl_edit)
    View mRlEdit;
    @BindView(R2.id.user_info_login_container)
    ViewGroup mContainerView;

    /**
     * Latest account data shown. It stays null until onLoginSuccess runs or a result returns, and
     * the click handlers check it before use.
     */
    private UserCenterResponse.DataBean userData;
    private Unbinder unbinder;
    /**
     * Request codes passed with the navigation calls and matched in onActivityResult.
     */
    private static final int REQUEST_CODE_MODIFY_INFO = 100;
    private static final int REQUEST_CODE_PORTRAIT = 101;
    private static final int REQUEST_CODE_SCORE = 102;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_user_fragment_user_info, container, false);
        // The Unbinder is kept so that onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, and onLoginSuccess guards against that for the
        // two text views.
        unbinder.unbind();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(scoreReceiver);
    }


    /**
     * 加载用户头像
     */
    private void loadUserImage() {
        // Only userData is checked here; its account must also be non-null, or getImage_url
        // throws.
        if (userData != null) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.default_user_icon);
            options.circleCrop();
            // No disk cache strategy is set here, unlike in onLoginSuccess, so Glide's default
            // applies.
            Glide.with(this).load(userData.account.getImage_url()).apply(options).into(mUserImageView);
        }
    }

    @Override
    protected void onLoginSuccess(UserCenterResponse.DataBean data) {
        userData = data;
        // A null account leaves every view unchanged, although userData is still replaced.
        if (data.account != null) {
            if (mScoreView != null) {
                // The total is appended to a fixed label; for example, a total of 120 shows the
                // label followed by 120.
                this.mScoreView.setText("我的积分：" + String.valueOf(data.account.getTotal_score()));
            }
            if (mNameView != null) {
                this.mNameView.setText(data.account.getNick_name());
            }
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.default_user_icon);
            options.circleCrop();
            // RESOURCE stores the transformed image on disk, so the circle-cropped avatar can be
            // reused without cropping it again.
            Glide.with(this).load(data.account.getImage_url()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).apply(options).into(mUserImageView);
            // The same URL is loaded into the background through ImageLoader, blurred by
            // BlurTransformation and decoded as ARGB_8888.
            ImageLoader.with(this).load(data.account.getImage_url()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).format(DecodeFormat.PREFER_ARGB_8888).transform(new BlurTransformation(DensityUtils.getContext(), 25)).into(mBg);
        }
    }

    @Override
    protected void onLogout() {
    }

    @OnClick(R2.id.user_info_score)
    public void goToScore() {
        Bundle bundle = new Bundle();
        // With no data yet, the score screen still opens, just without the account and app_feature
        // extras.
        if (userData != null) {
            bundle.putSerializable("account", userData.account);
            bundle.putSerializable("app_feature", userData.app_feature);
        }
        // REQUEST_CODE_SCORE routes the return to the score branch of onActivityResult.
        Nav.fromFragment(this).setExtras(bundle).toPathForResult("/user/center/score", REQUEST_CODE_SCORE);
        new Analytics.AnalyticsBuilder(getActivity(), "700006", "AppTabClick",
                false).setPageType("用户中心页").setEventName("点击“我的积分”进入").setClickName("我的积分").build().send();
    }

    @OnClick(R2.id.rl_edit)
    public void modifyInfo() {
        // Unlike goToScore, this does nothing without data. The edit screen is reached by a URI
        // built from the scheme and host string resources plus a fixed path.
        if (userData != null) {
            Bundle bundle = new Bundle();
            UserCenterResponse.DataBean.AppFeatureBean appFeature = userData.app_feature;
            if (appFeature != null) {
                bundle.putSerializable("app_feature", appFeature);
            }
            Uri.Builder builder = new Uri.Builder();
            builder.authority(getString(R.string.data_host)).scheme(getString(R.string.data_scheme)).path("/user/center/modify/info");
            Nav.fromFragment(this).setExtras(bundle).toForResult(builder.build().toString(), REQUEST_CODE_MODIFY_INFO);
            new Analytics.AnalyticsBuilder(getActivity(), "700005", "AppTabClick",
                    false).setPageType("用户中心页").setEventName("点击编辑进入个人信息修改页").setClickName("编辑").build().send();
        }
    }

    @Override
    protected void onAccountInfoUpdated(UserCenterResponse.DataBean data) {
        // An update is handled exactly like a fresh login: every view and userData are filled
        // again.
        onLoginSuccess(data);
    }
    private BroadcastReceiver scoreReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The score arrives as a string, and a non-numeric one makes parseInt throw. For
            // example, "150" sets the text to 150 with no label and stores 150 in the account.
            String score = intent.getStringExtra("score");
            if (!TextUtils.isEmpty(score)) {
                int scoreInt = Integer.parseInt(score);
                mScoreView.setText(String.valueOf(scoreInt));
                userData.account.setTotal_score(scoreInt);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Makes sure userData exists before the branches below touch userData.account, filling it
        // from the session cache.
        if (userData == null) {
            userData = new UserCenterResponse.DataBean();
            userData.account = UserSessionManager.getInstance().getAccount();
        }
        // An edit result only refreshes the parent's red point, and the parent fragment must be a
        // UserCenterFragment or the cast throws.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_MODIFY_INFO) {
            ((UserCenterFragment) getParentFragment()).refreshRedPoint();
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PORTRAIT) {
            // The new portrait URL is written into the account, saved to the session and then
            // shown through loadUserImage.
            String image_url = data.getStringExtra("portrait");
            userData.account.setImage_url(image_url);
            UserSessionManager.getInstance().saveAccount(userData.account);
            loadUserImage();
        }else if(requestCode==REQUEST_CODE_SCORE){
            int score = UserSessionManager.getInstance().getAccount().getTotal_score();
            if (!TextUtils.isEmpty(UserSessionManager.getInstance().getAccount().getRef_user_code())) {
                mScoreView.setText("我的积分：" + String.valueOf(score));
            }
        }
    }
}
