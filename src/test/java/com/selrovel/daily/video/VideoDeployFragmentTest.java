package com.selrovel.daily.video;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.torvavel.news.launcher.MainActivity;
import com.torvavel.news.launcher.R;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import host.AppStart;
import stub.server.StubServer;

/** The video tab: its channels from /api/app_nav/list_channel (type 1) and one list per channel; a like from a video cell. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class VideoDeployFragmentTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void videoTabShowsTheVideoLiveAndAudioLists() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.settle(3);
        activity.findViewById(R.id.launcher_video).performClick();
        AppStart.settle(1);
        Fragment video = activity.getSupportFragmentManager().findFragmentByTag("video");
        assertTrue(video instanceof VideoDeployFragment && video.isVisible());
        assertTrue(waitFor(() -> pager(video.getView()) != null && pager(video.getView()).getAdapter() != null));
        ViewPager pager = pager(video.getView());
        String[] kinds = {"video", "live", "audio"};
        for (int i = 0; i < kinds.length; i++) {
            pager.setCurrentItem(i);
            String title = "（" + kinds[i] + " 1）";
            assertTrue(kinds[i], waitFor(() -> shows(pager, title)));
        }
        assertTrue(shows(video.getView(), "直播") && shows(video.getView(), "音频"));
    }

    @Test
    public void likingAVideoFromItsCellReachesTheServer() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.settle(3);
        activity.findViewById(R.id.launcher_video).performClick();
        AppStart.settle(1);
        Fragment video = activity.getSupportFragmentManager().findFragmentByTag("video");
        assertTrue(waitFor(() -> pager(video.getView()) != null && shows(pager(video.getView()), "（video 1）")));
        pager(video.getView()).findViewById(com.selrovel.daily.list.R.id.tv_zan).performClick();
        assertTrue(waitFor(() -> server.state().accounts.values().stream().anyMatch(a -> a.likes.contains(1025L))));
    }

    private static ViewPager pager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = pager(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            AppStart.settle(1);
        }
        return done.getAsBoolean();
    }

}
