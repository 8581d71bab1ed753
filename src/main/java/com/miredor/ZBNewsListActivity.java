/*
 * Shows pushed news in a PushNewsFragment built from the launching intent, with the header title
 * taken from ZB_NEWS_TITLE. The activity is registered with EventBus from onCreate to onDestroy,
 * so onEvent can retitle the header when an event with code 40005 arrives.
 */
package com.miredor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.miredor.f.AppEvent;
import com.miredor.g.PushNewsFragment;
import com.miredor.views.BindableView;

/**
 * Push 新闻
 */
public class ZBNewsListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_news_list);
        initHeader(true);

        de.greenrobot.event.EventBus.getDefault().register(this);

        ((BindableView) viewFinder.wrap(getLeftButton())).setClickListener(this::onMenuClick);
        final Intent intent = getIntent();
        setHeaderTitle(intent.getStringExtra("ZB_NEWS_TITLE"));
        // On re-creation the fragment manager restores the fragment added earlier, so adding it
        // again is skipped.
        if (savedInstanceState != null) {
            return;
        }
        Fragment pushNewsFragment = PushNewsFragment.newInstance(intent);
        // The flag goes into the arguments that newInstance set, before the transaction commits.
        pushNewsFragment.getArguments().putBoolean("IS_FROM_PUSH",true);
        android.support.v4.app.FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        // The fragment is tagged with its class name so it can be looked up by that tag.
        t.add(R.id.content_frame, pushNewsFragment, pushNewsFragment.getClass().getName());
        t.commit();
    }

    private void onMenuClick(View v) {
        goBack();
    }

    public void onEvent(AppEvent event) {
        handleEvent(event);
    }

    private void handleEvent(AppEvent event) {
        switch (event.getCode()) {
            case 40005:
                // Null data leaves the title unchanged; any other value is shown through
                // String.valueOf.
                if (null != event.getData()) {
                    setHeaderTitle(String.valueOf(event.getData()));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

}
