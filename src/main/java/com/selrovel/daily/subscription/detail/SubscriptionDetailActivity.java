/*
 * Hosts the column detail screen, taking the column id from the id query parameter of the intent's
 * data URI and adding a SubscriptionDetailFragment with its back button shown.
 */
package com.selrovel.daily.subscription.detail;

import android.net.Uri;
import android.os.Bundle;

import cn.torvavel.news.biz.core.DailyActivity;

import com.selrovel.daily.news.R;
import com.selrovel.daily.news.databinding.SubscriptionActivityDetailBinding;

/**
 * 栏目详情页（/subscription/detail?id=）
 */
public class SubscriptionDetailActivity extends DailyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SubscriptionActivityDetailBinding binding = SubscriptionActivityDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only on first creation; after recreation the fragment manager restores the fragment
        // already added, and adding again would stack a second one.
        if (savedInstanceState == null) {
            Uri uri = getIntent().getData();
            // With no data URI the id is null and passed on as null.
            String id = uri != null ? uri.getQueryParameter("id") : null;
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, SubscriptionDetailFragment.newInstance(id, true))
                    .commit();
        }
    }
}
