/*
 * Robolectric tests of the detail screens, each opened by a link through Nav, backed by a stub
 * server whose state is edited before a screen opens to shape what it receives. AppStart helpers
 * do the shared work: open and started build activities from queued intents, setUpScreen runs a
 * controller's setup, and waitFor polls until a check holds. Results are checked in the views, in
 * the stub's accounts, or in process-wide singletons such as FontSettings, AudioPlaybackManager
 * and ShareAction.SHARED. tearDown closes the open screens and then stops the server.
 */
package com.selrovel.zjxw.detail;

import static host.AppStart.open;
import static host.AppStart.setUpScreen;
import static host.AppStart.showsText;
import static host.AppStart.started;
import static host.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.util.SparseBooleanArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.zenrinix.comment.ui.CommentActivity;
import cn.torvavel.news.biz.core.FontSettings;
import cn.torvavel.news.biz.core.data.news.NativeLiveBean;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.CommentBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.utils.CommonUtils;

import cn.com.torvavel.tts.TtsPlayer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torvavel.news.AppInitializer;
import com.obribex.dailyplayer.audio.AudioPlaybackManager;
import com.obribex.dailyplayer.short_video.vertical.LocalVerticalFullScreenActivity;
import com.selrovel.zjxw.detail.ui.atlas.AtlasDetailActivity;
import com.selrovel.zjxw.detail.ui.audio.AudioDetailActivity;
import com.selrovel.zjxw.detail.ui.browser.BrowserActivity;
import com.selrovel.zjxw.detail.ui.browser.ImageBrowseActivity;
import com.selrovel.zjxw.detail.ui.link.WebLinkActivity;
import com.selrovel.zjxw.detail.ui.normal.EmptyStateFragment;
import com.selrovel.zjxw.detail.ui.normal.adapter.EmptyStateListNewAdapter;
import com.selrovel.zjxw.detail.ui.normal.NewsDetailActivity;
import com.selrovel.zjxw.detail.ui.normal.adapter.NewsDetailAdapter;
import com.selrovel.zjxw.detail.ui.officer.PersionalDetailActivity;
import com.selrovel.zjxw.detail.ui.officer.PersionalListActivity;
import com.selrovel.zjxw.detail.ui.special.SpecialCardActivity;
import com.selrovel.zjxw.detail.ui.video.VideoDispatchDetailActivity;
import com.selrovel.zjxw.detail.ui.video.adapter.VideoDetailPicAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import host.AppStart;
import stub.server.State;
import stub.server.StubServer;

/** The detail screens, opened from the program's start by their links through the app's Nav. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DetailScreensTest {

    /**
     * An article id is appended to this link; the dispatch screen picks the target screen by the
     * article it loads.
     */
    private static final String LINK = "news://app.news.local/common/detail.html?id=";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        AppStart.closeScreens();
        server.stop();
    }

    @Test
    public void articleShowsTitleAuthorCommentCountAndReportsTheRead() {
        // The stub's article object is changed before the screen opens, so the response carries
        // the source and an extra image; only the "/media/a1.png" part of the image is checked
        // below.
        JsonObject article = server.state().article(1001);
        article.addProperty("source", "城市日报");
        article.addProperty("content", article.get("content").getAsString() + "<p><img src=\"{base}/media/a1.png\"/></p>");
        Activity activity = open(LINK + "1001", NewsDetailActivity.class);
        assertTrue(waitFor(() -> shows(activity, "城市迎来新变化（channel 1）")));
        assertTrue(shows(activity, "张明"));
        assertTrue(shows(activity, "城市日报"));
        // The expected date line is built with the app's own formatters from the same timestamp,
        // so it follows their format.
        assertTrue(shows(activity, CommonUtils.formatDate(1696396400000L) + " " + CommonUtils.formatTime(1696396400000L)));
        // ShadowWebView keeps the HTML last passed to loadDataWithBaseURL; that is the rendered
        // article body.
        String body = shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(body.contains("记者从有关部门获悉") && body.contains("/media/a1.png"));
        // The related item expected is the first other article in the same channel; a != article
        // compares by reference.
        JsonObject related = server.state().articles.stream().filter(a -> a != article && a.get("channel_id").equals(article.get("channel_id"))).findFirst().get();
        assertTrue(shows(activity, "相关新闻") && shows(activity, related.get("doc_title").getAsString()));
        long comments = server.state().comments.stream().filter(c -> c.get("channel_article_id").getAsLong() == 1001).count();
        // The hottest comment is the one with the largest like_count among this article's
        // comments.
        String hottest = server.state().comments.stream().filter(c -> c.get("channel_article_id").getAsLong() == 1001)
                .max(Comparator.comparingLong((JsonObject c) -> c.get("like_count").getAsLong())).get().get("content").getAsString();
        RecyclerView list = activity.findViewById(R.id.rv_content);
        // The hot comments follow the article and its related news: the reader scrolls down to them.
        assertTrue(waitFor(() -> {
            // Starts at 1 and stops at the first CommentBean. It scrolls so the row before it sits
            // at the top, which lays out the hot comment header, and it runs again on every poll.
            for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
                if (((NewsDetailAdapter) list.getAdapter()).getData(i) instanceof CommentBean) {
                    ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(i - 1, 0);
                    break;
                }
            }
            return shows(activity, "热门评论") && shows(activity, hottest);
        }));
        TextView count = activity.findViewById(R.id.tv_comments_num);
        // The counter must equal the number of stub comments for 1001.
        assertTrue(waitFor(() -> count.getText().toString().equals(String.valueOf(comments))));
        assertTrue(waitFor(() -> anyAccount(a -> a.reads.contains(1001L))));
        // The last adapter item is clicked and must open CommentActivity, which then shows the
        // hottest comment.
        int more = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(more);
        // After scrolling, the holder exists only once the RecyclerView has laid out that
        // position.
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(more) != null));
        list.findViewHolderForAdapterPosition(more).itemView.performClick();
        Activity all = started(activity, CommentActivity.class);
        assertTrue(waitFor(() -> shows(all, hottest)));
    }

    @Test
    public void bottomBarCollectsAndLikes() {
        Activity activity = open(LINK + "1002", NewsDetailActivity.class);
        assertTrue(waitFor(() -> shows(activity, "科技公布最新数据（channel 2）")));
        // Every stub account is marked as not anonymous before the clicks.
        server.state().accounts.values().forEach(a -> a.anonymous = false);
        activity.findViewById(R.id.menu_favorite).performClick();
        assertTrue(waitFor(() -> activity.findViewById(R.id.menu_favorite).isSelected()));
        activity.findViewById(R.id.menu_prised).performClick();
        assertTrue(waitFor(() -> activity.findViewById(R.id.menu_prised).isSelected()));
        // Both marks must land on the same account.
        assertTrue(anyAccount(a -> a.favourites.contains(1002L) && a.likes.contains(1002L)));
    }

    @Test
    public void shareMenuChangesTheTextSize() {
        AppCompatActivity activity = open(LINK + "1003", NewsDetailActivity.class);
        assertTrue(waitFor(() -> shows(activity, "教育获得重要进展（channel 3）")));
        activity.findViewById(R.id.menu_setting).performClick();
        // The dialog is added through a fragment transaction, so one settle round comes before the
        // lookup by tag.
        AppStart.settle(1);
        DialogFragment share = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BottomDialogFragment");
        share.getDialog().findViewById(R.id.custom_module_biz_text_size).performClick();
        AppStart.settle(1);
        DialogFragment size = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("change_text_size");
        size.getDialog().findViewById(R.id.module_detail_text_size_big).performClick();
        // Choosing the big size sets the shared FontSettings scale to 1.2.
        assertEquals(1.2f, FontSettings.getInstance().getFontSize(), 0.001f);
    }

    @Test
    public void textSizeDialogStillChangesTheSizeAfterTheScreenTurns() {
        // to() returns true when the link is routed; the screen is built from a controller kept
        // for recreate().
        assertTrue(Nav.with(RuntimeEnvironment.getApplication()).to(LINK + "1003"));
        ActivityController<NewsDetailActivity> screen = Robolectric.buildActivity(NewsDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppCompatActivity activity = setUpScreen(screen);
        assertTrue(waitFor(() -> shows(activity, "教育获得重要进展（channel 3）")));
        activity.findViewById(R.id.menu_setting).performClick();
        AppStart.settle(1);
        DialogFragment share = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BottomDialogFragment");
        share.getDialog().findViewById(R.id.custom_module_biz_text_size).performClick();
        AppStart.settle(1);
        // a turn of the phone recreates the screen and its open text size dialog
        screen.recreate();
        AppStart.settle(1);
        // After recreation the dialog is looked up in the new activity's fragment manager through
        // screen.get(), since the first activity was destroyed.
        DialogFragment size = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("change_text_size");
        size.getDialog().findViewById(R.id.module_detail_text_size_small).performClick();
        // The small size gives a scale of 0.9, so the recreated dialog still changes the setting.
        assertEquals(0.9f, FontSettings.getInstance().getFontSize(), 0.001f);
    }

    @Test
    public void shareRowSharesTheArticleToWeChat() {
        Activity activity = open(LINK + "1005", NewsDetailActivity.class);
        // The share row is ready once its "微信" label shows; position 0 is expected to be WeChat.
        assertTrue(waitFor(() -> shows(activity, "微信")));
        RecyclerView platforms = activity.findViewById(R.id.gridlist);
        platforms.findViewHolderForAdapterPosition(0).itemView.performClick();
        // ShareAction.SHARED records each share; its last entry is the newest.
        assertTrue(waitFor(() -> !ShareAction.SHARED.isEmpty()));
        ShareAction shared = ShareAction.SHARED.get(ShareAction.SHARED.size() - 1);
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        assertEquals(server.state().article(1005).get("url").getAsString(), shared.getWeb().toUrl());
    }

    @Test
    public void specialLinkOpensItsCardsTracesAndSubscribes() {
        // Accounts are marked not anonymous before opening, so the trace and subscribe clicks
        // below are made as a non-anonymous account.
        server.state().accounts.values().forEach(a -> a.anonymous = false);
        NewsDetailActivity dispatch = open(LINK + "1121", NewsDetailActivity.class);
        // For 1121 the detail screen only dispatches: it finishes itself and starts
        // SpecialCardActivity.
        assertTrue(waitFor(dispatch::isFinishing));
        SpecialCardActivity activity = started(dispatch, SpecialCardActivity.class);
        // The first card is expected to show the first item of the stub's "channel" list.
        JsonObject first = server.state().list("channel").get(0);
        assertTrue(waitFor(() -> shows(activity, "城市迎来新变化（subject 1）") && shows(activity, "第1组")
                && shows(activity, first.get("doc_title").getAsString())));
        TextView trace = activity.findViewById(R.id.tv_follow);
        trace.performClick();
        assertTrue(waitFor(() -> "已追踪".equals(trace.getText().toString())));
        // The trace is stored on the server as a subject URL ending in this special's id.
        assertTrue(anyAccount(a -> a.subjects.stream().anyMatch(url -> url.endsWith("?id=1121"))));
        RecyclerView cards = activity.findViewById(R.id.rv_group_detail);
        // The subscribe control inside the first card subscribes that item's column_id.
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_subscribe).performClick();
        assertTrue(waitFor(() -> anyAccount(a -> a.columns.contains(first.get("column_id").getAsLong()))));
    }

    @Test
    public void atlasShowsEachImagesIndexAndDescription() {
        // album_image_count says 3 but album_image_list holds two entries; the "/2" below checks
        // that the total follows the list.
        JsonObject atlas = new Gson().fromJson("{\"id\":1999,\"channel_id\":2,\"doc_type\":4,\"doc_title\":\"图集\",\"album_image_count\":3,"
                + "\"album_image_list\":[{\"image_url\":\"{base}/media/a1.png\",\"description\":\"第一张\"},"
                + "{\"image_url\":\"{base}/media/a2.png\",\"description\":\"第二张\"}],\"lists\":[]}", JsonObject.class);
        server.state().articles.add(atlas);
        // A copy of an existing comment moved to 1999 gives the comment screen one known entry to
        // show.
        JsonObject comment = server.state().comments.get(0).deepCopy();
        comment.addProperty("id", "1999");
        comment.addProperty("channel_article_id", 1999);
        comment.addProperty("content", "图集真好看");
        server.state().comments.add(comment);
        NewsDetailActivity dispatch = open(LINK + "1999", NewsDetailActivity.class);
        assertTrue(waitFor(() -> dispatch.isFinishing()));
        AtlasDetailActivity activity = started(dispatch, AtlasDetailActivity.class);
        assertTrue(waitFor(() -> shows(activity, "第一张")));
        assertTrue(shows(activity, "/2"));
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertTrue(waitFor(() -> shows(activity, "第二张")));

        activity.findViewById(R.id.menu_comment).performClick();
        Activity comments = started(activity, CommentActivity.class);
        assertTrue(waitFor(() -> shows(comments, "图集真好看")));
    }

    @Test
    public void atlasShowsItsLastPictureBeforeTheRelatedNews() {
        NewsDetailActivity dispatch = open(LINK + "1189", NewsDetailActivity.class);
        assertTrue(waitFor(dispatch::isFinishing));
        AtlasDetailActivity activity = started(dispatch, AtlasDetailActivity.class);
        assertTrue(waitFor(() -> shows(activity, "钱塘江畔的夜色")));
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        assertTrue(waitFor(() -> shows(activity, "雨后的城市天际线")));
        // Index and total are read from two views and joined; page 2 shows as "3/3", so the index
        // is 1-based.
        assertEquals("3/3", ((TextView) activity.findViewById(R.id.tv_index)).getText() + "" + ((TextView) activity.findViewById(R.id.tv_tottle_num)).getText());
    }

    @Test
    public void verticalVideoLinkOpensTheShortVideoPlayer() {
        // A copy of the first article with doc_type 9 under a new id; with isVertical=1 the link
        // goes through VideoDispatchDetailActivity.
        JsonObject video = server.state().articles.get(0).deepCopy();
        video.addProperty("id", 1998);
        video.addProperty("doc_type", 9);
        server.state().articles.add(video);
        NewsDetailActivity article = open(LINK + "1998&isVertical=1", NewsDetailActivity.class);
        assertTrue(waitFor(article::isFinishing));
        VideoDispatchDetailActivity dispatch = started(article, VideoDispatchDetailActivity.class);
        assertTrue(waitFor(dispatch::isFinishing));
        Intent player = shadowOf(dispatch).getNextStartedActivity();
        // The intent is resolved through the package manager, so the check holds whether the
        // intent names its class or not.
        assertEquals(LocalVerticalFullScreenActivity.class.getName(), dispatch.getPackageManager().resolveActivity(player, 0).activityInfo.name);
        // The player gets the article as the "data" extra with the same id.
        assertEquals("1998", ((ArticleBean) player.getSerializableExtra("data")).getId());
    }

    @Test
    public void pageImagesBrowseAndSave() {
        String base = "http://127.0.0.1:" + server.port() + "/media/";
        Bundle extras = new Bundle();
        // Index 1 of two URLs, so the indicator must read "2" (1-based) and the total "/2".
        extras.putInt("index", 1);
        extras.putStringArrayList("urls", new ArrayList<>(List.of(base + "a1.png", base + "a2.png")));
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Nav.fromContext(app).withExtras(extras).navigate("/detail/ImageBrowseActivity"));
        Activity activity = started(app, ImageBrowseActivity.class);
        assertEquals("2", ((TextView) activity.findViewById(R.id.indicator)).getText().toString());
        assertEquals("/2", ((TextView) activity.findViewById(R.id.tv_tottle_num)).getText().toString());
        activity.findViewById(R.id.iv_download).performClick();
        // Saving reports through a toast; its view is searched for the success text.
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null && showsText(ShadowToast.getLatestToast().getView(), "保存成功")));
    }

    @Test
    public void aLivePicturesSeenFlagsCrossTheIntent() {
        NativeLiveBean.ListBean item = new Gson().fromJson("{\"pics\":[\"a.png\",\"b.png\"]}", NativeLiveBean.ListBean.class);
        // Clicking picture 1 starts the picture screen with a per-picture seen flag.
        new VideoDetailPicAdapter(item).onItemClick(new View(RuntimeEnvironment.getApplication()), 1);
        Parcel parcel = Parcel.obtain();
        // The started intent is written to a Parcel and read back, so the SparseBooleanArray extra
        // must survive parcelling as a Serializable; only index 1 is flagged.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SparseBooleanArray seen = (SparseBooleanArray) Intent.CREATOR.createFromParcel(parcel).getSerializableExtra("image_srcs");
        assertEquals("{0=false, 1=true}", seen.toString());
    }

    @Test
    public void officerListOpensTheOfficersDetail() {
        Activity list = setUpScreen(Robolectric.buildActivity(PersionalListActivity.class));
        assertTrue(waitFor(() -> shows(list, "市长")));
        RecyclerView recycler = list.findViewById(R.id.lv_notice);
        // The officer row at adapter position 1 opens that officer's detail screen.
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity detail = started(list, PersionalDetailActivity.class);
        assertTrue(waitFor(() -> shows(detail, "周正")));
    }

    @Test
    public void newspaperPageCollectsAndReadsAloud() {
        String page = "http://127.0.0.1:" + server.port() + "/news/1001.html?theDate=1696089600000&link_text=%E5%A4%B4%E7%89%88";
        Bundle extras = new Bundle();
        extras.putBoolean("from_news_paper", true);
        extras.putString("from_channel", "news_paper");
        Application app = RuntimeEnvironment.getApplication();
        // The speech SDK starts with the other SDKs once the privacy guide is agreed to (GuideActivity).
        AppInitializer.initThirdPartySdk(app);
        assertTrue(Nav.with(app).setExtras(extras).to(page));
        BrowserActivity activity = started(app, BrowserActivity.class);
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.web_view));
        // the app's own guest account (a retry left over from the test before may add another)
        waitFor(() -> server.state().accounts.containsKey(cn.torvavel.news.biz.core.UserSessionManager.getInstance().getAccountId()));
        server.state().accounts.values().forEach(a -> a.anonymous = false);
        View collect = activity.findViewById(R.id.iv_red_collect);
        collect.performClick();
        // ShadowWebView runs no script, so the test waits for the collect click's JavaScript call
        // and answers its callback by hand with "null".
        assertTrue(waitFor(() -> web.getLastEvaluatedJavascriptCallback() != null));
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        assertTrue(waitFor(collect::isSelected));
        // The collected page is stored on the server under the exact URL that was opened, query
        // included.
        assertTrue(anyAccount(a -> a.papers.stream().anyMatch(p -> p.get("url").getAsString().equals(page))));

        activity.findViewById(R.id.iv_red_audio).performClick();
        // The read-aloud button asks the page for its text through zjnews_getArticleContent; the
        // test answers with text, and playback then switches to the TtsPlayer engine.
        assertTrue(waitFor(() -> "javascript:zjnews_getArticleContent()".equals(web.getLastEvaluatedJavascript())));
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("头版正文");
        assertTrue(waitFor(() -> AudioPlaybackManager.getInstance().getEngine() instanceof TtsPlayer));
    }

    @Test
    public void aNewspaperPageLeavesNoAudioListenerWhenItCloses() {
        // Reads the manager's private listener list by reflection; the counts below are taken from
        // it after each step.
        List<?> listeners = ReflectionHelpers.getField(AudioPlaybackManager.getInstance(), "playbackListeners");
        // Counts only listeners whose class is nested in BrowserActivity.
        Predicate<Object> page = l -> l.getClass().getEnclosingClass() == BrowserActivity.class;
        Bundle extras = new Bundle();
        extras.putBoolean("from_news_paper", true);
        extras.putString("from_channel", "news_paper");
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Nav.with(app).setExtras(extras).to("http://127.0.0.1:" + server.port() + "/news/1001.html"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<BrowserActivity> screen = Robolectric.buildActivity(BrowserActivity.class, intent).setup();
        // Delivering the same intent again must still leave exactly one listener from the page.
        screen.newIntent(intent);
        assertEquals(1, listeners.stream().filter(page).count());
        screen.pause().stop().destroy();
        // Destroying the screen must remove its listener.
        assertEquals(0, listeners.stream().filter(page).count());
    }

    @Test
    public void linkPageKeepsItsShareButtonHiddenWhenThePhoneTurns() {
        // zjxw_control's second flag 0 hides the share button
        String page = "http://127.0.0.1:" + server.port() + "/news/1001.html?zjxw_control=1001";
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Nav.with(app).to(page));
        // The screen's controller is kept so it can be recreated.
        ActivityController<BrowserActivity> screen = Robolectric.buildActivity(BrowserActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals(View.INVISIBLE, setUpScreen(screen).findViewById(R.id.iv_red_share).getVisibility());
        // a turn of the phone recreates the screen
        screen.recreate();
        assertEquals(View.INVISIBLE, screen.get().findViewById(R.id.iv_red_share).getVisibility());
    }

    @Test
    public void audioDetailShowsTheTrackAndItsPlaylist() {
        List<ArticleBean> tracks = new ArrayList<>();
        for (String title : new String[]{"早间音频", "晚间音频"}) {
            ArticleBean track = new ArticleBean();
            // The ids come from the list size: "1001" for the first track and "1002" for the
            // second.
            track.setId(String.valueOf(tracks.size() + 1001));
            track.setList_title(title);
            track.setAudio_url("http://127.0.0.1:" + server.port() + "/media/s1001.mp3");
            tracks.add(track);
        }
        // The playlist is started before the screen opens, so the screen shows the current track,
        // the first one.
        AudioPlaybackManager.getInstance().playList(tracks);
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Nav.with(app).toPath("/audio.html"));
        AppCompatActivity activity = started(app, AudioDetailActivity.class);
        assertTrue(waitFor(() -> shows(activity, "早间音频")));
        activity.findViewById(R.id.audio_playlist).performClick();
        assertTrue(waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("playlist") != null));
        DialogFragment playlist = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("playlist");
        RecyclerView list = playlist.getDialog().findViewById(R.id.audio_playlist);
        // The playlist dialog lists both tracks.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(showsText(list, "早间音频"));
    }

    @Test
    public void offlineArticleShowsTheEmptyStateWithTheHotNews() {
        // For id 1990 the screen is expected to put EmptyStateFragment in v_container instead of
        // the page.
        WebLinkActivity activity = open("news://app.news.local/link.html?id=1990", WebLinkActivity.class);
        assertTrue(waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.v_container) instanceof EmptyStateFragment));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.v_container).getVisibility());
        // The first hot news item must be the stub "rank" entry with the largest read_count.
        String hottest = server.state().list("rank").stream()
                .max(Comparator.comparingLong((JsonObject a) -> a.get("read_count").getAsLong())).get().get("doc_title").getAsString();
        RecyclerView hotNews = activity.findViewById(R.id.lv_notice);
        assertTrue(waitFor(() -> hotNews.getAdapter() != null && hotNews.getAdapter().getItemCount() > 0));
        assertEquals(hottest, ((EmptyStateListNewAdapter) hotNews.getAdapter()).getData(0).getList_title());
    }

    @Test
    public void webLinkArticleOpensItsPageInTheWebView() {
        JsonObject article = server.state().article(1004);
        article.addProperty("doc_type", 3); // a link article: the screen opens its web_link
        article.addProperty("web_link", "{base}/news/1004.html");
        WebLinkActivity activity = open("news://app.news.local/link.html?id=1004", WebLinkActivity.class);
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.web_view));
        assertTrue(waitFor(() -> web.getLastLoadedUrl() != null && web.getLastLoadedUrl().endsWith("/news/1004.html")));
        // With the page loaded in the WebView, the empty-state container is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.v_container).getVisibility());
    }

    /**
     * True when any stub account passes the check, whichever account the app used.
     */
    private boolean anyAccount(Predicate<State.Account> check) {
        return server.state().accounts.values().stream().anyMatch(check);
    }

    /**
     * Searches the whole window's view tree for a view showing exactly this text.
     */
    private static boolean shows(Activity activity, String text) {
        return showsText(activity.getWindow().getDecorView(), text);
    }
}
