/*
 * Shows categories for one subscription type, read from the type query parameter of the launching
 * URI. onCreate sets the search hint from that type, pads the top bar below the status bar, and
 * adds a CategoryFragment that carries the type. Tapping the search field opens the search page
 * for the same type and waits for a result; any result carrying an Intent is passed to the
 * fragment. Views are bound in onCreate and unbound in onDestroy.
 */
package com.selrovel.daily.subscription.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.subscription.more.category.CategoryFragment;

/**
 * 更多分类
 */
public class SubscriptionMoreActivity extends DailyActivity {
    /**
     * Request code for the search page; onActivityResult passes results on without checking it.
     */
    private static final int REQUEST_CODE_SEARCH = 1110;
    @BindView(R2.id.txt_input)
    TextView txtInput;
    @BindView(R2.id.top)
    ViewGroup top;
    Unbinder unbinder;
    CategoryFragment categoryFragment;
    private int subscriptionType;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no Intent are dropped. categoryFragment is already set, because onCreate
        // runs before any result is delivered.
        if (data != null) {
            categoryFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscription_activity_more);
        unbinder = ButterKnife.bind(this);

        Uri uri = getIntent().getData();
        // A missing URI, a missing type or a non-numeric type makes onCreate throw, so the screen
        // cannot start without a valid number here.
        String typeStr = uri.getQueryParameter("type");
        subscriptionType = Integer.parseInt(typeStr);
        String hint;
        // Type 1 gets the first hint; 2 and every other value get the second.
        switch (subscriptionType) {
            case 1:
                hint = "搜索起航号";
                break;
            case 2:
            default:
                hint = "搜索订阅号";
                break;
        }
        txtInput.setHint(hint);
        Bundle bundle = new Bundle();
        bundle.putInt("type", subscriptionType);
        // The padding is the platform status_bar_height dimen plus 8dp, or 24dp plus 8dp when the
        // lookup returns 0. Example at density 3 with a 72px bar: 72 + 24 = 96px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int defaultStatusBarHeight = DensityUtils.dp2px(24.0F);
            int statusBarHeightResId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = statusBarHeightResId > 0 ? getResources().getDimensionPixelSize(statusBarHeightResId)
                    : defaultStatusBarHeight;
            top.setPadding(0, statusBarHeight + DensityUtils.dp2px(8.0F), 0, 0);
        }
        categoryFragment = new CategoryFragment();
        categoryFragment.setArguments(bundle);
        // The "category" tag lets the fragment manager find this fragment later.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.more_container, categoryFragment, "category")
                .commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R2.id.iv_top_bar_back, R2.id.txt_input})
    public void onViewClicked(View view) {
        // Marks the tapped view as selected before handling it.
        view.setSelected(true);

        if (view.getId() == R.id.iv_top_bar_back) {
            finish();
        } else if (view.getId() == R.id.txt_input) {
            // Gives a path-only URI such as /subscription/more/search?type=1, so the search page
            // uses the same type.
            Uri.Builder uri = new Uri.Builder()
                    .path("/subscription/more/search")
                    .appendQueryParameter("type", String.valueOf(subscriptionType));
            Nav.fromContext(SubscriptionMoreActivity.this)
                    .navigateForResult(uri.build().toString(), REQUEST_CODE_SEARCH);
        }
    }
}
