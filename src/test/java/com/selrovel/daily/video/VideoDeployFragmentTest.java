/*
 * Robolectric tests for the video tab of MainActivity against a stub server. After startup
 * settles, each test switches to the tab through AppStart.showTab and waits for the tab's
 * ViewPager to get its adapter. It then checks the pages' contents or the like request that
 * reaches the server.
 */
package com.selrovel.daily.video;

import static host.AppStart.findView;
import static host.AppStart.settleUntil;
import static host.AppStart.showsText;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.torvavel.news.launcher.MainActivity;
import com.torvavel.news.launcher.R;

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
        // Lets the startup work run three rounds before the tab switch, so the launcher's tabs
        // exist.
        AppStart.settle(3);
        Fragment video = AppStart.showTab(activity, R.id.launcher_video, "video", 1);
        assertTrue(video instanceof VideoDeployFragment && video.isVisible());
        // The pager gets its adapter only after the channel list loads, so the test waits for it
        // before paging.
        assertTrue(settleUntil(() -> findView(video.getView(), ViewPager.class, p -> p.getAdapter() != null) != null));
        ViewPager pager = findView(video.getView(), ViewPager.class);
        String[] kinds = {"video", "live", "audio"};
        for (int i = 0; i < kinds.length; i++) {
            pager.setCurrentItem(i);
            // Expected first title for each page, for example "（live 1）" when i is 1; the kind
            // string also serves as the assertion message that names a failing page.
            String title = "（" + kinds[i] + " 1）";
            assertTrue(kinds[i], settleUntil(() -> showsText(pager, title)));
        }
        assertTrue(showsText(video.getView(), "直播") && showsText(video.getView(), "音频"));
    }

    @Test
    public void likingAVideoFromItsCellReachesTheServer() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.settle(3);
        Fragment video = AppStart.showTab(activity, R.id.launcher_video, "video", 1);
        assertTrue(settleUntil(() -> showsText(findView(video.getView(), ViewPager.class), "（video 1）")));
        // findViewById returns the first match in depth-first order, which is the like button of
        // the first cell in the pager.
        findView(video.getView(), ViewPager.class).findViewById(com.selrovel.daily.list.R.id.tv_zan).performClick();
        // Passes once any account's likes contain id 1025, so it does not matter which account
        // sent the like.
        assertTrue(settleUntil(() -> server.state().accounts.values().stream().anyMatch(a -> a.likes.contains(1025L))));
    }
}
