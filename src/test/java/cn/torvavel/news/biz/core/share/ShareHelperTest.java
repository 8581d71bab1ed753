/*
 * Drives the share panel on MainActivity. openPanel passes ShareHelper a news-card bean that
 * offers collect, then takes the dialog of the BottomDialogFragment it adds. The tests tap the
 * WeChat item and read the recorded ShareAction, tap collect while signed in and wait for the
 * label and the server-side favourite, and open CardShareActivity from the card item and share its
 * image. ShareAction.SHARED is cleared just before each share, so index 0 is that share.
 */
package cn.torvavel.news.biz.core.share;

import static cn.torvavel.news.biz.core.BizStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.torvavel.news.biz.core.BizStart;
import cn.torvavel.news.biz.core.R;

import com.torvavel.news.launcher.MainActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import host.AppStart;
import stub.server.State;
import stub.server.StubServer;

/** The share panel as a detail screen opens it: a platform share, collect from the panel, the card. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ShareHelperTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = BizStart.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the panel on the main screen as a detail page does: a news card, and collect offered. */
    private Dialog openPanel(MainActivity main) {
        // The card image is served by the stub server so that the card screen has something to
        // download.
        String card = "http://127.0.0.1:" + server.port() + "/media/card.png";
        // The callback toggles article 1001's favourite with its detail URL when the custom
        // collect item is used.
        ShareHelper.newInstance().shareWithCallback(UmengShareBean.getInstance().setSingle(false).setTitle("城市迎来新变化")
                        .setArticleId("1001").setTargetUrl("http://127.0.0.1/news/1001.html").setCardUrl(card)
                        .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.FAVORITE),
                (view, media) -> ShareHelper.toggleFavorite(view, "1001", "http://127.0.0.1/news/1001.html", null));
        // Idling commits the fragment transaction so that findFragmentByTag can see the panel.
        shadowOf(Looper.getMainLooper()).idle();
        return ((BottomDialogFragment) main.getSupportFragmentManager().findFragmentByTag("BottomDialogFragment")).getDialog();
    }

    @Test
    public void thePanelSharesToAPlatform() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two settle rounds let MainActivity's startup work run before the panel opens.
        AppStart.settle(2);
        Dialog panel = openPanel(main);

        // Cleared after the panel opens, so only the share made by the tap is inspected.
        ShareAction.SHARED.clear();
        panel.findViewById(R.id.ll_module_core_me_wechat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The web title is the bean's title, which shows that the bean's content reached the
        // platform share.
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.SHARED.get(0).getPlatform());
        assertEquals("城市迎来新变化", ShareAction.SHARED.get(0).getWeb().getTitle());
    }

    @Test
    public void collectFromThePanelIsSavedOnTheServer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.settle(2);
        // Signing in after the main screen has started means the favourite request runs with this
        // account's session.
        State.Account account = BizStart.signIn(server);
        Dialog panel = openPanel(main);
        panel.findViewById(R.id.custom_module_biz_favorite).performClick();
        TextView favorite = panel.findViewById(R.id.custom_module_biz_favorite_text);
        // The label changes only after the server has answered, so the test polls for it.
        waitFor(() -> "已收藏".contentEquals(favorite.getText()));
        assertEquals("已收藏", favorite.getText().toString());
        // The string article id "1001" must be stored on the server as the number 1001.
        assertTrue(account.favourites.contains(1001L));
    }

    @Test
    public void theCardItemOpensTheCardScreenWhichSharesTheCardImage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.settle(2);
        openPanel(main).findViewById(R.id.ll_module_core_me_card).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The started intent is resolved through the package manager to confirm that it targets
        // CardShareActivity.
        assertEquals(CardShareActivity.class.getName(), next.resolveActivity(main.getPackageManager()).getClassName());

        CardShareActivity card = Robolectric.buildActivity(CardShareActivity.class, next).setup().get();
        // Three settle rounds give the card screen time to load, after which its button row must
        // be visible.
        AppStart.settle(3);
        assertEquals(View.VISIBLE, card.findViewById(R.id.rl_button).getVisibility());
        card.findViewById(R.id.btn_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared after the card screen's own panel opens, so index 0 below is the card share.
        ShareAction.SHARED.clear();
        ((BottomDialogFragment) card.getSupportFragmentManager().findFragmentByTag("BottomDialogFragment")).getDialog()
                .findViewById(R.id.ll_module_core_me_wechat).performClick();
        // The card share completes asynchronously, so the test waits for an entry to appear.
        waitFor(() -> !ShareAction.SHARED.isEmpty());
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.SHARED.get(0).getPlatform());
        // A card share carries an image and no web object, unlike the article share above.
        assertTrue(ShareAction.SHARED.get(0).getImage() != null && ShareAction.SHARED.get(0).getWeb() == null);
    }
}
