/*
 * Shows the inflated layout and places the fragment in its root view. The root is given a fixed id
 * so the fragment manager can find it.
 */
package cn.torvavel.news.user.press;

import android.os.Bundle;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.databinding.ModuleUserActivityPressBinding;

/**
 * 我要报料 (/native/user/press): hosts UserPressFragment.
 */
public class UserPressActivity extends DailyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ModuleUserActivityPressBinding binding = ModuleUserActivityPressBinding.inflate(getLayoutInflater());
        binding.getRoot().setId(R.id.press_fragment_container);
        setContentView(binding.getRoot());
        // After recreation the fragment manager restores the fragment itself, so a new one is
        // added only when none is present. commitNow attaches it before onCreate returns.
        if (getSupportFragmentManager().findFragmentById(R.id.press_fragment_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.press_fragment_container, new UserPressFragment()).commitNow();
        }
    }
}
