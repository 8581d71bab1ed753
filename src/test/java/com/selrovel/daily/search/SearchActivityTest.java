/*
 * Checks the search screens reached from the special tab. openSearch builds MainActivity, selects
 * the special tab, clicks its search bar and builds SearchActivity from the intent that click
 * recorded. Tests enter a keyword through the field's editor action, then check the results, tabs,
 * filters, paging and history. titles recomputes the expected matches from the server's seed
 * articles in the same order. Views are found by text or predicate with a depth-first find, and
 * tap climbs to the nearest ancestor that has a click listener. ClickGuard's static last click
 * time is set to 0 by reflection before clicks. setUp also clears two static holders that
 * otherwise keep state from the test before.
 */
package com.selrovel.daily.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.torvavel.news.biz.core.nav.Nav;

import com.google.gson.JsonObject;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.daily.search.adapter.NewsSearchAdapter;
import com.torvavel.news.launcher.MainActivity;
import com.torvavel.news.launcher.TabFragmentManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import host.AppStart;
import stub.server.StubServer;

/** Search from the special tab's search bar: hot words, keyword results per tab, filter, paging, history. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SearchActivityTest {

    /**
     * Set in setUp and stopped in tearDown; several tests read its seed articles and accounts.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
        // TabFragmentManager keeps the last tab fragment in a static field, which outlives the test before.
        Field current = TabFragmentManager.class.getDeclaredField("currentFragment");
        current.setAccessible(true);
        // The field is set on the singleton instance returned by getInstance.
        current.set(TabFragmentManager.getInstance(), null);
        // ConfigStore keeps the stores (and so the stub server's address) of the test before.
        Field stores = ConfigStore.class.getDeclaredField("STORES");
        stores.setAccessible(true);
        ((java.util.Map<?, ?>) stores.get(null)).clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void hotWordTapSearchesAndGoesToTheHistory() throws Exception {
        SearchActivity search = openSearch();
        View root = search.getWindow().getDecorView();
        assertNotNull(find(root, "城市"));
        tap(find(root, "科技"));
        AppStart.settle(3);
        // The first seed article whose title or content contains the hot word must be shown among
        // the results.
        assertNotNull(find(root, firstTitle("科技")));

        // The cross returns to the search home, and the word just searched must then appear in the
        // recent list.
        search.findViewById(R.id.iv_cross).performClick();
        AppStart.settle(2);
        assertEquals(View.VISIBLE, search.findViewById(R.id.scroll_view).getVisibility());
        assertNotNull(find(search.findViewById(R.id.flex_lately), "科技"));
    }

    @Test
    public void emptyKeywordStaysOnTheSearchHome() throws Exception {
        SearchActivity search = openSearch();
        EditText input = search.findViewById(R.id.et_input);
        // Whitespace-only input: the pager must get no adapter and the tab bar must stay gone, so
        // no search ran.
        input.setText("  ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.settle(2);
        assertNull(((ViewPager) search.findViewById(R.id.view_pager)).getAdapter());
        assertEquals(View.GONE, search.findViewById(R.id.tab_layout).getVisibility());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        SearchActivity search = type(openSearch(), "稿件");
        RecyclerView list = newsList(search.getWindow().getDecorView());
        // After scrolling to the end, at least 40 items must be loaded. Index 20 must match the
        // 21st matching seed title, tying the loaded order to the seed's order.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppStart.settle(3);
        NewsSearchAdapter adapter = (NewsSearchAdapter) list.getAdapter();
        assertTrue(adapter.getDataSize() >= 40);
        assertEquals(titles("稿件").get(20), adapter.getData(20).getDoc_title());
    }

    @Test
    public void cityFilterNarrowsTheResults() throws Exception {
        SearchActivity search = type(openSearch(), "稿件");
        View root = search.getWindow().getDecorView();
        search.findViewById(R.id.cl_filter).performClick();
        AppStart.settle(1);
        // tap climbs from the province's text to its clickable row; afterwards the filter label
        // must show the province and the current page its no-result view.
        tap(find(root, "浙江"));
        AppStart.settle(3);
        assertEquals("浙江", ((TextView) search.findViewById(R.id.tv_filter)).getText().toString());
        assertTrue(currentPage(search).findViewById(R.id.tv_no_result).isShown());
    }

    @Test
    public void dateRangeSearchesThatRangeOnly() throws Exception {
        SearchActivity search = type(openSearch(), "稿件");
        View page = currentPage(search);
        assertNotNull(find(page, firstTitle("稿件")));
        // Opens each date picker in turn and confirms its preset value. The page, which showed the
        // first matching title before, must then show its no-result view.
        for (int id : new int[]{R.id.tv_start_time, R.id.tv_end_time}) {
            page.findViewById(id).performClick();
            tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
            AppStart.settle(1);
        }
        AppStart.settle(2);
        assertTrue(page.findViewById(R.id.tv_no_result).isShown());
    }

    @Test
    public void eachKindsTabListsThatKindAndTheAuthorTabTheAuthorsArticles() throws Exception {
        SearchActivity search = type(openSearch(), "张明");
        ViewPager pager = search.findViewById(R.id.view_pager);
        // tab position: the doc_type its results have (0: the author's articles, of any kind)
        Map<Integer, Integer> kinds = Map.of(1, 9, 2, 8, 3, 5, 4, 4, 7, 0);
        List<List<String>> shown = new ArrayList<>();
        // Map.of gives no iteration order, so the tabs are visited in an unspecified order; none
        // of the checks depend on it.
        for (int tab : kinds.keySet()) {
            pager.setCurrentItem(tab);
            AppStart.settle(3);
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
            NewsSearchAdapter adapter = (NewsSearchAdapter) newsList(page.getView()).getAdapter();
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < adapter.getDataSize(); i++) {
                // Each listed id is looked up in the server's seed, so the check reads the stored
                // author or doc_type rather than what the row shows.
                JsonObject article = server.state().article(Long.parseLong(adapter.getData(i).getId()));
                assertTrue(pager.getAdapter().getPageTitle(tab) + ": " + article, kinds.get(tab) == 0 ? article.get("author").getAsString().equals("张明")
                        : article.get("doc_type").getAsInt() == kinds.get(tab));
                titles.add(article.get("doc_title").getAsString());
            }
            assertTrue(pager.getAdapter().getPageTitle(tab) + " shows none", !titles.isEmpty());
            shown.add(titles);
        }
        // Turning the five title lists into a set must keep all five, so no two tabs show the same
        // list.
        assertEquals(kinds.size(), new HashSet<>(shown).size());
    }

    @Test
    public void columnTabSubscribesAndRedBoatTabShowsColumns() throws Exception {
        SearchActivity search = type(openSearch(), "观察");
        View root = search.getWindow().getDecorView();
        ViewPager pager = search.findViewById(R.id.view_pager);
        // Tab 5 must show the column in the window while its own page does not list the other one;
        // tab 6 is checked next.
        pager.setCurrentItem(5);
        AppStart.settle(3);
        assertNotNull(find(root, "城市观察"));
        assertNull(find(((Fragment) pager.getAdapter().instantiateItem(pager, 5)).getView(), "科技观察"));
        pager.setCurrentItem(6);
        AppStart.settle(3);
        // the 订阅号 tab lists the normal columns, each once
        RecyclerView list = (RecyclerView) find(((Fragment) pager.getAdapter().instantiateItem(pager, 6)).getView(), v -> v instanceof RecyclerView);
        List<Integer> ids = ((com.selrovel.daily.search.adapter.SubscriptionAdapter) list.getAdapter()).getData().stream().map(c -> c.id).collect(Collectors.toList());
        // Exact ids and order of the columns the adapter holds.
        assertEquals(List.of(101, 103, 105, 107), ids);
        // Takes the title that sits beside a subscribe button, so text with the same name
        // elsewhere in the window is skipped.
        View title = find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals("科技观察")
                && ((View) v.getParent()).findViewById(R.id.column_subscribe_btn) != null);
        resetClickGuard();
        ((View) title.getParent()).findViewById(R.id.column_subscribe_btn).performClick();
        AppStart.settle(2);
        // The click must reach the server as column 101 on some account.
        assertTrue(server.state().accounts.values().stream().anyMatch(a -> a.columns.contains(101L)));
    }

    @Test
    public void moreRedBoatsLinkListsTheColumns() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("keyword", "观察");
        // The keyword travels as an extra with the path; the started intent is then taken with
        // started.
        Nav.fromContext(RuntimeEnvironment.getApplication()).setExtras(extras).toPath("/search/sail/more");
        SearchSailMoreActivity more = Robolectric.buildActivity(SearchSailMoreActivity.class, started(SearchSailMoreActivity.class)).setup().get();
        AppStart.settle(3);
        View root = more.getWindow().getDecorView();
        RecyclerView list = (RecyclerView) find(root, v -> v instanceof RecyclerView && v.isShown());
        // The list is longer than the screen: the reader scrolls down to the column.
        assertTrue(AppStart.settleUntil(() -> {
            list.scrollBy(0, list.getHeight() / 2);
            return find(root, "艺术观察") != null;
        }));
    }

    @Test
    public void moreRedBoatsScreenTurnedShowsOneList() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("keyword", "观察");
        Nav.fromContext(RuntimeEnvironment.getApplication()).setExtras(extras).toPath("/search/sail/more");
        ActivityController<SearchSailMoreActivity> more = Robolectric.buildActivity(SearchSailMoreActivity.class, started(SearchSailMoreActivity.class)).setup();
        AppStart.settle(3);
        // recreate runs the activity through destroy and create again as a configuration change
        // would; afterwards the container must hold exactly one child.
        more.recreate();
        AppStart.settle(3);
        assertEquals(1, ((ViewGroup) more.get().findViewById(R.id.search_sail_container)).getChildCount());
    }

    private SearchActivity openSearch() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.settle(3);
        main.findViewById(com.torvavel.news.launcher.R.id.launcher_special).performClick();
        AppStart.settle(3);
        // Reset just before the search bar click, which follows the tab click closely.
        resetClickGuard();
        main.getSupportFragmentManager().findFragmentByTag("special").getView()
                .findViewById(com.selrovel.daily.news.R.id.scrolled_view).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started(SearchActivity.class)).setup().get();
        AppStart.settle(2);
        return search;
    }

    /**
     * Sets the text, fires IME_ACTION_SEARCH on the field itself and settles three rounds; it
     * returns the same activity so a call can be chained after openSearch.
     */
    private static SearchActivity type(SearchActivity search, String keyword) {
        EditText input = search.findViewById(R.id.et_input);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.settle(3);
        return search;
    }

    /** The page of the "综合" tab, the one whose date bar shows. */
    private static View currentPage(SearchActivity search) {
        // Starts from the start-time view that is shown and climbs until the parent is the
        // ViewPager, so the returned view is that tab's whole page; if no such view is shown, find
        // returns null and this throws.
        View page = find(search.getWindow().getDecorView(), v -> v.getId() == R.id.tv_start_time && v.isShown());
        while (!(page.getParent() instanceof ViewPager)) {
            page = (View) page.getParent();
        }
        return page;
    }

    /**
     * Drains started intents in order, dropping any that do not match. It returns the first whose
     * explicit component, or resolved activity, has the class's name. Dropped intents are gone for
     * later calls, and an AssertionError is thrown once none are left.
     */
    private static Intent started(Class<?> activity) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName())
                    || RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) != null
                    && RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name.equals(activity.getName())) {
                return intent;
            }
        }
        throw new AssertionError(activity.getSimpleName() + " not started");
    }

    private String firstTitle(String keyword) {
        return titles(keyword).get(0);
    }

    /**
     * Titles of seed articles, in seed order, whose title followed by their content contains the
     * keyword.
     */
    private List<String> titles(String keyword) {
        List<String> titles = new ArrayList<>();
        for (JsonObject a : server.state().articles) {
            if ((a.get("doc_title").getAsString() + a.get("content").getAsString()).contains(keyword)) {
                titles.add(a.get("doc_title").getAsString());
            }
        }
        return titles;
    }

    /**
     * Sets the static lastClickTime to 0 through reflection.
     */
    private static void resetClickGuard() throws Exception {
        Field last = ClickGuard.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /**
     * Climbs parents until one has a click listener; reaching the top of the tree without one
     * throws.
     */
    private static void tap(View view) throws Exception {
        resetClickGuard();
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * First RecyclerView in the tree whose adapter is a NewsSearchAdapter, or null if there is
     * none.
     */
    private static RecyclerView newsList(View root) {
        return (RecyclerView) find(root, v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof NewsSearchAdapter);
    }

    /**
     * Matches TextViews by containment, so part of a title is enough.
     */
    private static View find(View view, String text) {
        return find(view, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
    }

    /**
     * Tests the view itself before its children, depth first, and returns the first match or null.
     */
    private static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
