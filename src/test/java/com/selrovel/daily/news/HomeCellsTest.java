/*
 * Each test starts MainActivity against a fresh stub server and reaches the home pages by
 * ViewPager index through home(): 0 for the recommend channel, 1 for 要闻, 2 for the local tab and 5
 * for the feed of channel_id 6. The feed tests first rewrite the server's articles, adding cells
 * to channel 6 or reading channel 2's seed, and then locate each cell's adapter position by its
 * title, shifted by the adapter's header count. CELLS and KINDS drive the loops, so adding a row
 * to either adds one more case. tearDown closes the screens a test opened before the server stops.
 */
package com.selrovel.daily.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.data.QuickNewsBean;
import cn.torvavel.news.biz.core.db.CustomCache;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.FocusBean;
import cn.torvavel.news.biz.core.model.RecommendListItemBean;
import cn.torvavel.news.biz.core.model.RecommendWidgetBean;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obribex.dailyplayer.short_video.vertical.VerticalFullScreenActivity;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;
import com.selrovel.daily.list.holder.NewsActivityHolder;
import com.selrovel.daily.list.holder.NewsFlashHolder;
import com.selrovel.daily.list.holder.NewsFourImageHolder;
import com.selrovel.daily.list.holder.NewsH5Holder;
import com.selrovel.daily.list.holder.NewsLargeImageTextUpHolder;
import com.selrovel.daily.list.holder.NewsLiveHolder;
import com.selrovel.daily.list.holder.NewsMultiImageHolder;
import com.selrovel.daily.list.holder.NewsSpecialHolder;
import com.selrovel.daily.list.holder.NewsTextHolder;
import com.selrovel.daily.list.holder.NewsTextImageHolder;
import com.selrovel.daily.list.holder.NewsVideoHolder;
import com.selrovel.daily.list.holder.NewsVideoTextImageHolder;
import com.selrovel.daily.list.holder.news.RecommendHolder;
import com.selrovel.daily.local.ui.activity.SwitchCityActivity;
import com.selrovel.daily.news.ui.adapter.RecommendAdapter;
import com.selrovel.daily.news.ui.adapter.RecommendWordAdapter;
import com.selrovel.zjxw.detail.ui.atlas.AtlasDetailActivity;
import com.selrovel.zjxw.detail.ui.link.WebLinkActivity;
import com.selrovel.zjxw.detail.ui.normal.NewsDetailActivity;
import com.selrovel.zjxw.detail.ui.special.SpecialCardActivity;
import com.selrovel.zjxw.detail.ui.video.LiveNativeActivity;
import com.selrovel.zjxw.detail.ui.video.VideoDetailActivity;
import com.selrovel.zjxw.detail.ui.video.VideoDispatchDetailActivity;
import com.torvavel.news.launcher.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import host.AppStart;
import stub.server.StubServer;

/** From the program's start: the recommend channel's word picker saves the tapped words; the local tab shows the picked city's weather; each feed item type shows in its holder; a tap on a 要闻 cell of each kind of the seed opens its screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class HomeCellsTest {

    /** doc_type, list_style, the holder that draws the cell. */
    private static final Object[][] CELLS = {
            {2, 1, NewsTextHolder.class}, {2, 2, NewsTextImageHolder.class}, {2, 3, NewsMultiImageHolder.class},
            {2, 4, NewsLargeImageTextUpHolder.class}, {2, 5, NewsFourImageHolder.class}, {2, 6, NewsH5Holder.class},
            {5, 1, NewsTextHolder.class}, {5, 2, NewsTextImageHolder.class}, {5, 3, NewsMultiImageHolder.class},
            {5, 4, NewsLargeImageTextUpHolder.class}, {5, 5, NewsFourImageHolder.class}, {5, 7, NewsSpecialHolder.class},
            {7, 1, NewsActivityHolder.class}, {8, 1, NewsLiveHolder.class}, {8, 2, NewsTextImageHolder.class},
            {9, 1, NewsVideoHolder.class}, {9, 2, NewsVideoTextImageHolder.class},
            {11, 1, NewsVideoHolder.class}, {11, 2, NewsVideoTextImageHolder.class}};

    /** doc_type, whether the link opens the vertical feed, the screens that a tap on such a 要闻 cell of the seed opens, in turn. */
    private static final Object[][] KINDS = {
            {2, false, NewsDetailActivity.class}, {5, false, NewsDetailActivity.class, SpecialCardActivity.class},
            {9, false, NewsDetailActivity.class, VideoDispatchDetailActivity.class, VideoDetailActivity.class},
            {9, true, VerticalFullScreenActivity.class}, {8, false, LiveNativeActivity.class},
            {4, false, NewsDetailActivity.class, AtlasDetailActivity.class}, {3, false, WebLinkActivity.class}};

    private StubServer server;
    /**
     * Set by home() and used by the tests for view lookups and started intents; it is null until
     * home() is called.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        AppStart.closeScreens();
        server.stop();
    }

    /**
     * Builds MainActivity, keeps it in main and waits until the pager has more than five pages, so
     * that every index up to 5 used by the tests exists.
     */
    private HomeFragment home() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        assertTrue(AppStart.settleUntil(() -> home.pagerAdapter != null && home.pagerAdapter.getCount() > 5));
        return home;
    }

    @Test
    public void tappedRecommendWordsAreSavedAndTheChannelTurnsToItsFeed() throws Exception {
        RecyclerView words = home().pagerAdapter.getItem(0).getView().findViewById(R.id.recycler);
        // The recommend channel must first show its word picker, with rows laid out, before any
        // word can be tapped.
        assertTrue(AppStart.settleUntil(() -> words.getAdapter() instanceof RecommendWordAdapter && words.getChildCount() > 1));
        View complete = main.findViewById(R.id.btn_complete);
        // The complete button stays disabled until at least one word is tapped.
        assertFalse(complete.isEnabled());
        List<String> tapped = new ArrayList<>();
        for (int i = 0; i < words.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = words.getChildViewHolder(words.getChildAt(i));
            // Rows that are not RecommendHolder give an empty word, so only word cells can match.
            String word = holder instanceof RecommendHolder ? ((TextView) holder.itemView.findViewById(R.id.tv_text)).getText().toString() : "";
            if (word.equals("城市") || word.equals("杭州")) {
                holder.itemView.performClick();
                tapped.add(word);
            }
        }
        // The taps follow row order, so this checks that both words were found, 城市 before 杭州.
        assertEquals(List.of("城市", "杭州"), tapped);
        assertTrue(complete.isEnabled());
        complete.performClick();
        assertTrue(AppStart.settleUntil(() -> words.getAdapter() instanceof RecommendAdapter));
        // The server stores the picked words as the ids "1" and "3301", and the set must match
        // exactly.
        assertTrue(server.state().accounts.values().stream().anyMatch(a -> a.proposalWords.equals(Set.of("1", "3301"))));
    }

    @Test
    public void wordsPickedOverACachedListAlsoTurnTheChannelToItsFeed() throws Exception {
        // an earlier start's list is shown first, then the server asks for words
        CustomCache.getInstance(RuntimeEnvironment.getApplication()).saveRecommendListData("{\"article_list\":[{\"id\":1001,\"list_title\":\"缓存\"}]}");
        // The cache is written before home(), so the cached list is already there when the app
        // starts.
        RecyclerView words = home().pagerAdapter.getItem(0).getView().findViewById(R.id.recycler);
        assertTrue(AppStart.settleUntil(() -> words.getAdapter() instanceof RecommendWordAdapter && words.getChildCount() > 1));
        for (int i = 0; i < words.getChildCount(); i++) {
            View cell = words.getChildAt(i);
            if (words.getChildViewHolder(cell) instanceof RecommendHolder && ((TextView) cell.findViewById(R.id.tv_text)).getText().toString().equals("城市")) {
                cell.performClick();
            }
        }
        // the complete button is the last row
        words.scrollToPosition(words.getAdapter().getItemCount() - 1);
        // Lets the scroll lay out the last row, so the complete button is in the view tree when it
        // is looked up.
        AppStart.settle(1);
        main.findViewById(R.id.btn_complete).performClick();
        assertTrue(AppStart.settleUntil(() -> words.getAdapter() instanceof RecommendAdapter));
    }

    @Test
    public void theLocalTabShowsThePickedCitysWeather() throws Exception {
        // a weather request without the city's name would be answered with 杭州's
        server.state().seed.getAsJsonObject("weather").remove("杭州");
        HomeFragment home = home();
        home.mViewPager.setCurrentItem(2);
        View page = home.pagerAdapter.getItem(2).getView();
        // With 杭州's weather gone the page shows its failed layout, whose tap opens the city
        // picker.
        assertTrue(AppStart.settleUntil(() -> page.findViewById(R.id.layout_failed) != null));
        page.findViewById(R.id.layout_failed).performClick();
        Intent picker = shadowOf(main).getNextStartedActivity();
        // Resolving the recorded intent confirms that it targets SwitchCityActivity before the
        // picker is built from a copy of it.
        assertEquals(SwitchCityActivity.class.getName(), main.getPackageManager().resolveActivity(picker, 0).activityInfo.name);
        SwitchCityActivity cities = Robolectric.buildActivity(SwitchCityActivity.class, new Intent(picker)).setup().get();
        RecyclerView list = cities.findViewById(R.id.recycler);
        assertTrue(AppStart.settleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // [located-city header, 浙江, 北京] in the server's area order
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Delivers the picker's result intent to MainActivity as the answer to the request that
        // started the picker.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        // A Glide target tag on iv_weather shows that an image load into it was started.
        assertTrue(AppStart.settleUntil(() -> page.findViewById(R.id.iv_weather) != null
                && page.findViewById(R.id.iv_weather).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null));
        assertEquals(View.VISIBLE, page.findViewById(R.id.fl_weather).getVisibility());
    }

    @Test
    public void eachFeedItemTypeShowsInItsHolder() throws Exception {
        // Clearing channel 6 leaves its feed holding only the cells built below.
        server.state().articles.removeIf(a -> a.get("channel_id").getAsInt() == 6);
        for (int i = 0; i < CELLS.length; i++) {
            int docType = (int) CELLS[i][0];
            JsonObject cell = server.state().articles.stream()
                    .filter(a -> a.get("doc_type").getAsInt() == (docType == 11 ? 9 : docType)).findFirst().get().deepCopy();
            cell.addProperty("id", 4000 + i);
            cell.addProperty("channel_id", 6);
            cell.addProperty("doc_type", docType);
            cell.addProperty("list_style", (int) CELLS[i][1]);
            // The title carries the CELLS index, which is read back later to find the expected
            // holder.
            cell.addProperty("doc_title", "cell " + i);
            // Sort numbers fall by one for each cell, so every cell has its own; the value needs a
            // long literal.
            cell.addProperty("sort_number", 2_000_000_000_000L - i);
            JsonArray lists = new JsonArray();
            lists.add("channel");
            // Listing the cell under "channel" makes it part of the channel feed the server
            // answers with.
            cell.add("lists", lists);
            server.state().articles.add(cell);
        }
        HomeFragment home = home();
        home.mViewPager.setCurrentItem(5);
        RecyclerView[] feed = new RecyclerView[1];
        // The lambda can't assign a local, so the found RecyclerView goes into a one-element
        // array; the wait holds until more items than cells are present.
        assertTrue(AppStart.settleUntil(() -> (feed[0] = AppStart.findView(home.pagerAdapter.getItem(5).getView(), RecyclerView.class, r -> r.getAdapter() instanceof NewsBaseAdapter)) != null
                && feed[0].getAdapter().getItemCount() > CELLS.length));
        NewsBaseAdapter adapter = (NewsBaseAdapter) feed[0].getAdapter();
        int checked = 0;
        for (int p = 0; p < adapter.getDataSize(); p++) {
            if (adapter.getData(p) instanceof ArticleBean) {
                // The title is "cell N", so substring(5) leaves N; "cell 12" gives 12.
                int cell = Integer.parseInt(((ArticleBean) adapter.getData(p)).getDoc_title().substring(5));
                feed[0].scrollToPosition(p + adapter.getHeaderCount());
                AppStart.settle(1);
                // Scrolling to the position and settling binds a holder there; its class must be
                // the holder named in CELLS.
                assertEquals("cell " + cell, CELLS[cell][2], feed[0].findViewHolderForAdapterPosition(p + adapter.getHeaderCount()).getClass());
                checked++;
            }
        }
        // Every ArticleBean in the feed is counted, so this holds only if each cell appears
        // exactly once and no other article is present.
        assertEquals(CELLS.length, checked);
    }

    @Test
    public void aQuickNewsCellShowsItsLogo() throws Exception {
        HomeFragment home = home();
        home.mViewPager.setCurrentItem(1);
        RecyclerView[] feed = new RecyclerView[1];
        assertTrue(AppStart.settleUntil(() -> (feed[0] = AppStart.findView(home.pagerAdapter.getItem(1).getView(), RecyclerView.class,
                r -> r.getAdapter() instanceof NewsBaseAdapter)) != null));
        QuickNewsBean quick = new QuickNewsBean();
        // The logo URL points at the stub server's media path, so the image is fetched from the
        // stub.
        quick.setPic_url("http://127.0.0.1:" + server.port() + "/media/nav1.png");
        quick.setArticles(List.of(new FocusBean(), new FocusBean()));
        // The holder is made straight from the adapter for TYPE_QUICK_NEWS, not taken from the
        // list.
        NewsFlashHolder cell = (NewsFlashHolder) feed[0].getAdapter().onCreateViewHolder(feed[0], NewsBaseAdapter.TYPE_QUICK_NEWS);
        cell.setData(quick);
        ImageView logo = cell.itemView.findViewById(R.id.iv_logo);
        // A BitmapDrawable on the logo means the image was fetched and decoded.
        assertTrue(AppStart.waitFor(() -> logo.getDrawable() instanceof BitmapDrawable));
    }

    @Test
    public void aTapOnAHeadlinesCellOfEachKindOpensItsScreen() throws Exception {
        HomeFragment home = home();
        home.mViewPager.setCurrentItem(1);
        RecyclerView[] feed = new RecyclerView[1];
        assertTrue(AppStart.settleUntil(() -> (feed[0] = AppStart.findView(home.pagerAdapter.getItem(1).getView(), RecyclerView.class,
                r -> r.getAdapter() instanceof NewsBaseAdapter)) != null && feed[0].getAdapter().getItemCount() > KINDS.length));
        NewsBaseAdapter adapter = (NewsBaseAdapter) feed[0].getAdapter();
        for (Object[] kind : KINDS) {
            // For each kind, takes the title of the first seed article in channel 2's channel list
            // with that doc_type whose url has isVertical=1 exactly when kind[1] is true.
            String title = server.state().list("channel").stream().filter(a -> a.get("channel_id").getAsInt() == 2
                    && a.get("doc_type").getAsInt() == (int) kind[0] && a.get("url").getAsString().contains("isVertical=1") == (boolean) kind[1])
                    .findFirst().get().get("doc_title").getAsString();
            int p = 0;
            // Walks the adapter's data from position 0 until it finds the ArticleBean with that
            // title.
            while (!(adapter.getData(p) instanceof ArticleBean && title.equals(((ArticleBean) adapter.getData(p)).getDoc_title()))) {
                p++;
            }
            feed[0].scrollToPosition(p + adapter.getHeaderCount());
            AppStart.settle(1);
            feed[0].findViewHolderForAdapterPosition(p + adapter.getHeaderCount()).itemView.performClick();
            Activity screen = main;
            // Screens are checked in KINDS order, each started from the one before; from the
            // second on, the previous screen must finish first. For doc_type 9 without the
            // vertical flag: NewsDetailActivity, then VideoDispatchDetailActivity, then
            // VideoDetailActivity.
            for (int i = 2; i < kind.length; i++) {
                if (i > 2) {
                    assertTrue(title, AppStart.waitFor(screen::isFinishing));
                }
                screen = AppStart.started(screen, ((Class<?>) kind[i]).asSubclass(Activity.class));
            }
            // Only when the final screen is NewsDetailActivity are its title and comment bar
            // checked.
            if (screen instanceof NewsDetailActivity) {
                Activity detail = screen;
                assertTrue(AppStart.waitFor(() -> AppStart.showsText(detail.getWindow().getDecorView(), title)));
                assertEquals(View.VISIBLE, detail.findViewById(com.selrovel.zjxw.detail.R.id.fl_comment).getVisibility());
            }
            // Lets the screens just opened settle before the next kind is tapped.
            AppStart.settle(1);
        }
    }

    @Test
    public void aLargePictureRecommendCardWithNoArticlesYetLeavesTheFeedShowing() throws Exception {
        // Channel 6 is cleared and refilled with two text cells copied from the first doc_type 2
        // seed article.
        server.state().articles.removeIf(a -> a.get("channel_id").getAsInt() == 6);
        JsonObject text = server.state().articles.stream().filter(a -> a.get("doc_type").getAsInt() == 2).findFirst().get();
        String[] titles = {"card", "after the card"};
        for (int i = 0; i < titles.length; i++) {
            JsonObject cell = text.deepCopy();
            cell.addProperty("id", 5000 + i);
            cell.addProperty("channel_id", 6);
            cell.addProperty("list_style", 1);
            cell.addProperty("doc_title", titles[i]);
            cell.addProperty("list_title", titles[i]);
            cell.addProperty("sort_number", 2_000_000_000_000L - i);
            JsonArray lists = new JsonArray();
            lists.add("channel");
            cell.add("lists", lists);
            // Only the first cell carries a recommend widget, with style 2 and an empty article
            // list.
            if (i == 0) {
                JsonObject widget = new JsonObject();
                widget.addProperty("id", 5000);
                widget.addProperty("style", 2);
                widget.addProperty("title", "推荐视频");
                widget.add("articles", new JsonArray());
                cell.add("recommend_widget", widget);
            }
            server.state().articles.add(cell);
        }
        HomeFragment home = home();
        home.mViewPager.setCurrentItem(5);
        RecyclerView[] feed = new RecyclerView[1];
        assertTrue(AppStart.settleUntil(() -> (feed[0] = AppStart.findView(home.pagerAdapter.getItem(5).getView(), RecyclerView.class, r -> r.getAdapter() instanceof NewsBaseAdapter)) != null
                && ((NewsBaseAdapter) feed[0].getAdapter()).getDataSize() >= titles.length));
        // Scrolling to the last item makes the feed lay out past the card, so the cell after it
        // must show.
        feed[0].scrollToPosition(feed[0].getAdapter().getItemCount() - 1);
        assertTrue(AppStart.settleUntil(() -> AppStart.showsText(feed[0], "after the card")));
    }

    @Test
    public void anArticleWithAWidgetTabListCanBeSerialized() throws Exception {
        RecommendWidgetBean widget = new RecommendWidgetBean();
        widget.setRecommend_list(Collections.singletonList(new RecommendListItemBean()));
        ArticleBean article = new ArticleBean();
        article.setRecommend_widget(widget);
        // Java serialization throws if any object reached from the article is not serializable;
        // the test passes when no exception is thrown.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(article);
    }
}
