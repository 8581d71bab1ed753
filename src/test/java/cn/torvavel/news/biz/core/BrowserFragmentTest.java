package cn.torvavel.news.biz.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.selrovel.core.utils.DensityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BrowserFragmentTest {

    @Test
    public void aWebChannelLoadsItsPageInTheWebView() {
        DensityUtils.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BrowserFragment fragment = BrowserFragment.fragment("http://127.0.0.1/news/activity.html", 10L);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        WebView webView = fragment.getView().findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1/news/activity.html", shadowOf(webView).getLastLoadedUrl());
    }
}
