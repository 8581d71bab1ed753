/*
 * Opens a points-mall entry screen. It reads a redirect query parameter from the launching URI,
 * asks the score_mall_login endpoint for a URL using it, then navigates to an in-app score shop
 * path carrying that URL and closes itself. A loading view stands in for the content while the
 * request runs and shows the error code if the request fails.
 */
package cn.torvavel.news.user.shop;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;
import cn.torvavel.news.biz.core.toolsbar.ToolsBarHolderFactory;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.base.ScoreShopResponse;

public class DuiBaActivity extends DailyActivity {
  @Override
  public void finish() {
    // Zero enter and exit animations make the hand-off to the next screen appear without a
    // transition.
    overridePendingTransition(0, 0);
    super.finish();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_dui_ba);
    // Stays null when the activity starts without a data URI or the URI lacks redirect; that null
    // is still passed on as the request parameter.
    String redirect = null;
    if (getIntent() != null && getIntent().getData() != null) {
      Uri data = getIntent().getData();
      redirect = data.getQueryParameter("redirect");
    }

    LoadViewHolder loadViewHolder = replaceLoad(R.id.user_center_dui_ba_temp_view);

    new GetRequest2<ScoreShopResponse.DataBean>(new EmptyLoadCallback<ScoreShopResponse.DataBean>() {
      @Override
      public void onSuccess(ScoreShopResponse.DataBean response) {
        Bundle bundle = new Bundle();
        bundle.putString("data", response.url);
        Uri.Builder builder = new Uri.Builder();
        // Scheme and host come from string resources; the response URL travels in the extras under
        // "data" rather than in this path.
        builder.authority(DuiBaActivity.this.getString(R.string.data_host)).scheme(DuiBaActivity.this.getString(R.string.data_scheme)).path("/user/center/score/real/shop");
        Nav.fromContext(DuiBaActivity.this).setExtras(bundle).toPath(builder.build().toString());
        // Finishing after navigating removes this screen from the back stack, so leaving the shop
        // does not return here.
        DuiBaActivity.this.finish();
      }

      @Override public void onError(String msg, int errorCode) {
        super.onError(msg, errorCode);
        loadViewHolder.showError(errorCode);
      }
    }) {

      @Override public void onSetupParams(Object... params) {
        put("redirect", params[0]);
        // no_cache keeps a stored response from being reused for this login call.
        cachePolicy("no_cache");
      }

      @Override public String getApi() {
        return "/api/duiba/score_mall_login";
      }
    }.setTag(this).bindLoadViewHolder(loadViewHolder).exe(redirect);
  }

  @Override
  protected View onCreateTopBar(ViewGroup contentView) {
    return ToolsBarHolderFactory.createBackTopBar(contentView, this).getView();
  }

  @Override public boolean isShowTopBar() {
    return true;
  }
}
