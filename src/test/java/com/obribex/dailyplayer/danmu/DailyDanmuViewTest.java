/*
 * Covers two live-stream paths, danmu polling and a mobile-data play, and holds the sign-in and
 * request-recording helpers that other test classes call. The first test edits the stub's lives so
 * that a tap opens the native live page and gives live 1050 a stream. It fakes Wi-Fi, taps the
 * cell in the video tab's 直播 channel, builds the started page, and waits for the player and the
 * first comment-list request. The second test opens live 1188 directly, taps the mobile-network
 * prompt, and draws the danmu view into a bitmap until the comment shows as a running item.
 * tearDown releases the process-wide player manager before stopping the server.
 */
package com.obribex.dailyplayer.danmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.UserSessionManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.android.exoplayer2.Player;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.obribex.dailyplayer.manager.DailyPlayerManagerTest;
import com.selrovel.daily.list.holder.NewsLiveHolder;
import com.selrovel.daily.video.fragment.LiveListFragment;
import com.selrovel.core.domain.SessionBean;
import com.selrovel.zjxw.detail.ui.video.LiveNativeActivity;
import com.torvavel.news.launcher.MainActivity;

import http.client.core.HttpManager;
import http.client.core.handler.ClientBuilderFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import host.AppStart;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DailyDanmuViewTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        DailyPlayerManager.getInstance().release();
        server.stop();
    }

    @Test
    public void aLiveTappedInTheLiveListPollsTheCommentListForItsDanmu() throws Exception {
        // a live's link opens the native live page, as the server gives it for a native live
        for (JsonObject live : server.state().list("live")) {
            // Every live in the stub's live list gets a native link built from its own id.
            live.addProperty("url", "news://app.news.local/live.html?id=" + live.get("id").getAsString() + "&native=1");
        }
        // The stream url uses the same {base} placeholder as the seed's other media urls;
        // stream_status 1 marks the one stream the page can play.
        server.state().article(1050).add("native_live_info", new Gson().fromJson("{\"stream_infos\":"
                + "[{\"name\":\"主机位\",\"stream_status\":1,\"stream_url\":\"{base}/media/live1050.m3u8\"}]}", JsonObject.class));
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Fakes a connected Wi-Fi network as the active one.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.settle(2);
        // Hooked after startup, so only requests sent from here on are recorded.
        List<String> requested = requestsTo("/api/comment/list", "channel_article_id");

        // the video tab's 直播 channel, its cell of live 1050
        main.findViewById(com.torvavel.news.launcher.R.id.launcher_video).performClick();
        AppStart.settle(1);
        Fragment video = main.getSupportFragmentManager().findFragmentByTag("video");
        find(video.getView(), "直播").performClick();
        // liveCell scrolls the list by half a screen on each miss, so await's repeated calls walk
        // down the list until cell 1050 is attached.
        View cell = DailyPlayerManagerTest.await(() -> liveCell(video, "1050"));
        cell.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The path is native_live.html even though the rewritten link named live.html, so the
        // cell's tap mapped the native=1 link to the native page.
        assertEquals("/native_live.html", open.getData().getPath());
        Robolectric.buildActivity(LiveNativeActivity.class, open).setup();
        DailyPlayerManager manager = DailyPlayerManager.getInstance();
        // Needs both the player's builder and a comment request, because either one can arrive
        // first; stops after 50 rounds of 100 ms.
        for (int i = 0; i < 50 && (manager.getBuilder() == null || requested.isEmpty()); i++) {
            Thread.sleep(100);
            AppStart.settle(1);
        }
        assertTrue(manager.getBuilder().isLive());
        assertTrue(manager.getPlayer2().getPlayWhenReady());
        // The play container carries a danmu tag once the live page has attached danmu to it.
        assertNotNull(manager.getBuilder().getPlayContainer().getTag(R.id.tag_danmu));
        // The first comment-list request names live 1050 as its channel_article_id.
        assertEquals("1050", requested.get(0));
    }

    @Test
    public void aLivePlayedOverMobileDataShowsItsCommentsAsDanmu() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        AppStart.settle(2);
        LiveNativeActivity live = Robolectric.buildActivity(LiveNativeActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("news://app.news.local/native_live.html?id=1188"))).setup().get();
        AppStart.settle(3);
        // the danmu's first look came before this tap; a later one fetches the comments
        live.findViewById(R.id.tv_net_mobile).performClick();
        // There is one DanMuView in the live page's window; findView returns it by class.
        DanMuView danmu = AppStart.findView(live.getWindow().getDecorView(), DanMuView.class);
        // A 720 by 400 off-screen bitmap: each draw call renders one frame of the danmu view into
        // it.
        Canvas frame = new Canvas(Bitmap.createBitmap(720, 400, Bitmap.Config.ARGB_8888));
        assertTrue(AppStart.settleUntil(() -> {
            danmu.draw(frame);
            return danmu.danMuController.displayer.getRunning().stream().anyMatch(item -> "开始了".contentEquals(item.text));
        }));
        // the live's stream goes on (it does not end on 重播)
        assertEquals(Player.STATE_READY, DailyPlayerManager.getInstance().getPlayer2().getPlaybackState());
    }

    /**
     * Looks only at LiveListFragment pages whose list exists and returns the itemView of the
     * attached NewsLiveHolder whose data id equals id. If no cell matches, it scrolls by half the
     * list's height (400 px for an 800 px list) and returns null.
     */
    private static View liveCell(Fragment video, String id) {
        for (Fragment page : video.getChildFragmentManager().getFragments()) {
            if (page instanceof LiveListFragment && ((LiveListFragment) page).getRecyclerView() != null) {
                RecyclerView list = ((LiveListFragment) page).getRecyclerView();
                for (int i = 0; i < list.getChildCount(); i++) {
                    RecyclerView.ViewHolder cell = list.getChildViewHolder(list.getChildAt(i));
                    if (cell instanceof NewsLiveHolder && id.equals(((NewsLiveHolder) cell).getData().getId())) {
                        return cell.itemView;
                    }
                }
                // cells are a video's height: the next look is half a screen further down
                list.scrollBy(0, list.getHeight() / 2);
            }
        }
        return null;
    }

    /**
     * Same depth-first text search as in the audio test: the view itself, then its children, with
     * null if nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A session of a new account, as the app keeps it after its start (UserSessionManager). */
    public static void signIn(StubServer server) {
        // Creates an account and a session for it on the stub; only the session id goes into the
        // SessionBean, so its other fields keep their defaults.
        String id = server.state().newSession(server.state().newAccount()).id;
        UserSessionManager.getInstance().saveSession(new Gson().fromJson("{\"id\":\"" + id + "\"}", SessionBean.class));
    }

    /** Records a query parameter of each request the app sends to the path (the app's client, rebuilt). */
    public static List<String> requestsTo(String path, String param) throws Exception {
        // A copy-on-write list, because the interceptor may add entries from the HTTP client's
        // threads while the test reads the list.
        List<String> seen = new CopyOnWriteArrayList<>();
        // The current factory is captured so the new one builds on it, keeping its settings and
        // adding this interceptor last.
        ClientBuilderFactory app = HttpManager.getConfig().getClientBuilderFactory();
        HttpManager.getConfig().setClientBuilderFactory(() -> app.createBuilder().addInterceptor(chain -> {
            // The encoded path must match exactly; a request without the parameter adds null.
            if (chain.request().url().encodedPath().equals(path)) {
                seen.add(chain.request().url().queryParameter(param));
            }
            return chain.proceed(chain.request());
        }));
        // Clearing the static client makes the next request build a client from the new factory;
        // each call wraps the factory again, so the interceptors stack.
        Field client = HttpManager.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
        return seen;
    }
}
