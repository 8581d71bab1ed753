/*
 * Hosts a NewsPaperFragment for a URL under a top bar with a dark back icon. The URL comes from
 * the saved state, else from the intent extra, and the intent's data URI overrides both.
 */
package com.selrovel.daily.news.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.DailyActivity;

import com.selrovel.core.base.toolbar.TopBarFactory;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.fragment.NewsPaperFragment;

public class NewsPaperActivity extends DailyActivity{

    private String url;

    /**
     * Example: opened with a key_url extra and a data URI, the URI string wins; with no URI, a
     * saved key_url wins over the extra.
     */
    private void parseUrl(Bundle bundle) {
        if (bundle != null && bundle.getString("key_url") != null) {
            url = bundle.getString("key_url");
        } else {
            url = getIntent().getStringExtra("key_url");
        }
        Uri data = getIntent().getData();
        if (data != null) {
            url = data.toString();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so url is already set while the base class sets up.
        parseUrl(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_news_activity_channel_list);
        ButterKnife.bind(this);
        // On recreation the fragment manager restores the existing fragment, so it is only added
        // on a fresh start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_container, NewsPaperFragment.newInstance(url))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        // Built with an empty title; only the back icon is swapped to the dark variant.
        View topBar = TopBarFactory.create(parent, this, "").getView();
        ImageView iv_top_bar_back = topBar.findViewById(R.id.iv_top_bar_back);
        iv_top_bar_back.setImageDrawable(getResources().getDrawable(R.mipmap.ic_top_bar_back_dark));
        return topBar;
    }

}
