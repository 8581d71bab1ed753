/*
 * Hosts a NewsSpecialFragment, created with false, in fragment_container.
 */
package com.selrovel.daily.news.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.DailyActivity;

import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.fragment.NewsSpecialFragment;
import com.selrovel.daily.news.ui.widget.CommonTopBarHolder;

public class NewsSpecialActivity extends DailyActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_news_activity_special);
        ButterKnife.bind(this);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, NewsSpecialFragment.newInstance(false))
                .commit();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        // The top bar comes from CommonTopBarHolder with an empty title.
        return new CommonTopBarHolder(parent, this, "").getView();
    }

}
