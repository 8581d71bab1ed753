/*
 * Shows the about screen. On creation it binds three views and sets the version line at once. It
 * then starts an asynchronous AboutDetailRequest; when the response arrives, the callback fills
 * the QR image and the official-site text. A shared factory builds the top bar, and the home menu
 * item closes the screen. When DensityUtils.isDebug() is true, a long press on the logo opens the
 * debug page.
 */
package cn.torvavel.news.user.about;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.toolsbar.ToolsBarHolderFactory;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.DensityUtils;

import java.util.Locale;

public class AboutActivity extends DailyActivity {
    @BindView(R2.id.about_qr_view)
    ImageView mQrView;
    @BindView(R2.id.about_version_view)
    TextView mVersionView;
    @BindView(R2.id.about_official_view)
    TextView mOfficialView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_user_content_about);
        // Binding must follow setContentView, because ButterKnife looks the annotated views up in
        // the inflated layout; the fields stay null before this call.
        ButterKnife.bind(this);


        AboutDetailRequest request = new AboutDetailRequest(new EmptyLoadCallback<AboutResponse.DataBean>() {
            @Override
            public void onSuccess(AboutResponse.DataBean data) {
                // A null payload returns early, so neither the QR view nor the official text is
                // updated.
                if (data == null) return;
                RequestOptions options = new RequestOptions();
                // The default QR drawable is shown while Glide loads the URL.
                options.placeholder((ContextCompat.getDrawable(AboutActivity.this, R.mipmap.default_qr)));
                Glide.with(AboutActivity.this).load(data.about.qr_code_url).apply(options).into(mQrView);

                // Each null or empty field falls back to a fixed default, so both lines of the
                // text are always filled; e.g. an empty web URL and a weibo code of abc give the
                // default site plus abc.
                String web = TextUtils.isEmpty(data.about.official_web_url) ? "http://www.portal.example" : data.about.official_web_url;
                String weibo = TextUtils.isEmpty(data.about.wei_bo_code) ? "示例资讯" : data.about.wei_bo_code; //如果微博为空显示默认名称
                mOfficialView.setText(String.format(Locale.getDefault(), "官网：%s\n微博：%s", web, weibo));
            }
        });
        // setTag returns the request, so exe() is chained on it; onSuccess runs later, after
        // onCreate has returned.
        request.setTag(this).exe();

        // This is set without waiting for the network; a version name of 1.2 gives a first line of
        // "version 1.2".
        mVersionView.setText(String.format(Locale.getDefault(), "version %s\n示例传媒出品", AppUtils.getVersionName()));

        //设置点击小icon跳转开关
        if(DensityUtils.isDebug()){
            findViewById(R.id.about_logo).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                   Nav.fromContext(view.getContext())
                        .toPath("/user/center/debug");
                    // Returning true consumes the long press.
                    return true;
                }
            });
        }
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return ToolsBarHolderFactory
                .createDailyTopBar(parent, this, getResources().getString(R.string.title_activity_about))
                .getView();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home item finishes the activity and returns true, so the event stops here; other
        // items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
