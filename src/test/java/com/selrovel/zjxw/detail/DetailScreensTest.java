package com.selrovel.zjxw.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.zenrinix.comment.ui.CommentActivity;
import cn.torvavel.news.biz.core.FontSettings;
import cn.torvavel.news.biz.core.nav.Nav;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selrovel.core.utils.AppManager;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.zjxw.detail.ui.atlas.AtlasDetailActivity;
import com.selrovel.zjxw.detail.ui.normal.NewsDetailActivity;
import com.selrovel.zjxw.detail.ui.officer.PersionalDetailActivity;
import com.selrovel.zjxw.detail.ui.officer.PersionalListActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.AppStart;
import stub.server.State;
import stub.server.StubServer;

/** The detail screens, opened from the program's start by their links through the app's Nav. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DetailScreensTest {

    private static final String LINK = "news://app.news.local/common/detail.html?id=";

    /**
     * One server for the class: the app's static stores (ConfigStore) keep the first test's host, so
     * later tests talk to the same server; the static activity stack (AppManager) is joined to each
     * test's new Application as BaseApplication joins it to the first.
     */
    private static StubServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = AppStart.server();
        }
        Application app = RuntimeEnvironment.getApplication();
        if (AppManager.get().getCurrentContext() != app) {
            app.registerActivityLifecycleCallbacks(AppManager.get());
        }
        // ClickGuard keeps the last tap time in a static field, which outlives the test before.
        Field lastClick = ClickGuard.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
    }

    /** Closes this test's screens, so the app's static activity stack does not carry them into the next. */
    @After
    public void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
    }

    @AfterClass
    public static void tearDown() {
        server.stop();
        server = null;
    }

    @Test
    public void articleShowsTitleAuthorCommentCountAndReportsTheRead() {
        Activity activity = open(LINK + "1001", NewsDetailActivity.class);
        assertTrue(await(() -> hasText(activity.getWindow().getDecorView(), "城市迎来新变化（channel 1）")));
        assertTrue(hasText(activity.getWindow().getDecorView(), "张明"));
        long comments = server.state().comments.stream().filter(c -> c.get("channel_article_id").getAsLong() == 1001).count();
        TextView count = activity.findViewById(R.id.tv_comments_num);
        assertTrue(await(() -> count.getText().toString().equals(String.valueOf(comments))));
        assertTrue(await(() -> anyAccount(a -> a.reads.contains(1001L))));
    }

    @Test
    public void bottomBarCollectsAndLikes() {
        Activity activity = open(LINK + "1002", NewsDetailActivity.class);
        assertTrue(await(() -> hasText(activity.getWindow().getDecorView(), "科技公布最新数据（channel 2）")));
        server.state().accounts.values().forEach(a -> a.anonymous = false);
        activity.findViewById(R.id.menu_favorite).performClick();
        assertTrue(await(() -> activity.findViewById(R.id.menu_favorite).isSelected()));
        activity.findViewById(R.id.menu_prised).performClick();
        assertTrue(await(() -> activity.findViewById(R.id.menu_prised).isSelected()));
        assertTrue(anyAccount(a -> a.favourites.contains(1002L) && a.likes.contains(1002L)));
    }

    @Test
    public void shareMenuChangesTheTextSize() {
        AppCompatActivity activity = open(LINK + "1003", NewsDetailActivity.class);
        assertTrue(await(() -> hasText(activity.getWindow().getDecorView(), "教育获得重要进展（channel 3）")));
        activity.findViewById(R.id.menu_setting).performClick();
        AppStart.settle(1);
        DialogFragment share = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BottomDialogFragment");
        share.getDialog().findViewById(R.id.custom_module_biz_text_size).performClick();
        AppStart.settle(1);
        DialogFragment size = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("change_text_size");
        size.getDialog().findViewById(R.id.module_detail_text_size_big).performClick();
        assertEquals(1.2f, FontSettings.getInstance().getFontSize(), 0.001f);
    }

    @Test
    public void atlasShowsEachImagesIndexAndDescription() {
        JsonObject atlas = new Gson().fromJson("{\"id\":1999,\"channel_id\":2,\"doc_type\":4,\"doc_title\":\"图集\",\"album_image_count\":2,"
                + "\"album_image_list\":[{\"image_url\":\"{base}/media/a1.png\",\"description\":\"第一张\"},"
                + "{\"image_url\":\"{base}/media/a2.png\",\"description\":\"第二张\"}],\"lists\":[]}", JsonObject.class);
        server.state().articles.add(atlas);
        JsonObject comment = server.state().comments.get(0).deepCopy();
        comment.addProperty("id", "1999");
        comment.addProperty("channel_article_id", 1999);
        comment.addProperty("content", "图集真好看");
        server.state().comments.add(comment);
        NewsDetailActivity dispatch = open(LINK + "1999", NewsDetailActivity.class);
        assertTrue(await(() -> dispatch.isFinishing()));
        AtlasDetailActivity activity = started(dispatch, AtlasDetailActivity.class);
        assertTrue(await(() -> hasText(activity.getWindow().getDecorView(), "第一张")));
        assertTrue(hasText(activity.getWindow().getDecorView(), "/2"));
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertTrue(await(() -> hasText(activity.getWindow().getDecorView(), "第二张")));

        activity.findViewById(R.id.menu_comment).performClick();
        Activity comments = started(activity, CommentActivity.class);
        assertTrue(await(() -> hasText(comments.getWindow().getDecorView(), "图集真好看")));
    }

    @Test
    public void officerListOpensTheOfficersDetail() {
        Activity list = setup(Robolectric.buildActivity(PersionalListActivity.class));
        assertTrue(await(() -> hasText(list.getWindow().getDecorView(), "市长")));
        RecyclerView recycler = list.findViewById(R.id.lv_notice);
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity detail = started(list, PersionalDetailActivity.class);
        assertTrue(await(() -> hasText(detail.getWindow().getDecorView(), "周正")));
    }

    private interface AccountCheck {
        boolean test(State.Account account);
    }

    private boolean anyAccount(AccountCheck check) {
        return server.state().accounts.values().stream().anyMatch(check::test);
    }

    private <T extends Activity> T open(String link, Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Nav.with(app).to(link));
        return started(app, type);
    }

    private <T extends Activity> T setup(ActivityController<T> controller) {
        screens.add(controller);
        return controller.setup().get();
    }

    private <T extends Activity> T started(android.content.Context from, Class<T> type) {
        Intent intent = from instanceof Activity ? shadowOf((Activity) from).getNextStartedActivity()
                : shadowOf((Application) from).getNextStartedActivity();
        assertEquals(type.getName(), from.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return setup(Robolectric.buildActivity(type, intent));
    }

    /** Lets the main looper and the stub server's answers run until the check holds (at most 10 s). */
    private static boolean await(BooleanSupplier check) {
        for (int i = 0; i < 100 && !check.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return check.getAsBoolean();
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
