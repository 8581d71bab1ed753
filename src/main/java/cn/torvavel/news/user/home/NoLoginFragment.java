/*
 * Login prompt shown in the user center when no one is signed in. onViewCreated draws a blurred
 * placeholder avatar as the header background, pads the container below the status bar, and routes
 * taps on the avatar and login text to navigateToLogin. navigateToLogin opens the login screen
 * through Nav and records an analytics event. Account callbacks from the base fragment only store
 * the latest user data.
 */
package cn.torvavel.news.user.home;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.base.BaseUserCenterFragment;
import cn.torvavel.news.user.base.UserCenterResponse;
import cn.torvavel.news.user.databinding.FragmentNoLoginBinding;

import cn.torvavel.news.biz.core.widget.blur.BlurTransformation;
import com.bumptech.glide.load.DecodeFormat;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.utils.DensityUtils;

public class NoLoginFragment extends BaseUserCenterFragment implements View.OnClickListener {
    private UserCenterResponse.DataBean userData;
    FragmentNoLoginBinding binding;

    @Override
    protected void onLoginSuccess(UserCenterResponse.DataBean info) {
        userData = info;
    }

    @Override
    protected void onLogout() {

    }

    @Override
    protected void onAccountInfoUpdated(UserCenterResponse.DataBean info) {
        userData = info;
    }

    /**
     * The URI takes its scheme and host from string resources and adds the login activity path, so
     * it follows whatever those resources define.
     */
    public void navigateToLogin(View v){
        Uri.Builder builder = new Uri.Builder();
        builder.authority(getString(R.string.data_host))
                .scheme(getString(R.string.data_scheme))
                .path("/login/LoginActivity");
        Nav.fromFragment(this).to(builder.build().toString());
        new Analytics.AnalyticsBuilder(v.getContext(),"700051",
                "AppTabClick",false)
                .setEventName("点击登录按钮")
                .setPageType("用户中心页")
                .ignoreStringB("登录")
                .build()
                .send();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Other view ids are ignored, so only these two lead to login.
        if (id == R.id.cl_avatar || id == R.id.tv_login) {
            navigateToLogin(v);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding =  FragmentNoLoginBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ARGB_8888 keeps full color depth for the blurred image, which BlurTransformation
        // receives with the value 25.
        ImageLoader.with(view.getContext()).load(R.mipmap.ic_user_avatar_nologin_rect)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .transform(new BlurTransformation(DensityUtils.getContext(), 25))
                .into(binding.avatarBackground);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            // 24 dp is the fallback when the system dimension is not found; getIdentifier then
            // returns 0, which the check below skips.
            int statusBarHeight = DensityUtils.dp2px(24);
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if(resourceId > 0){
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            // Only top padding is added, so the header content starts below the status bar.
            binding.unloginContainer.setPadding(0,statusBarHeight,0,0);
        }
        binding.avatarContainer.setOnClickListener(this);
        binding.loginText.setOnClickListener(this);
    }
}
