/*
 * Covers the user centre from app start against a fresh stub server for each test. The tests plant
 * data in the server state, act on the screens, then check both the views and what the server
 * recorded. guest, signIn and login put a session into UserSessionManager the way a login answer
 * would. userTab opens MainActivity's user tab. open and started follow a Nav link and build
 * whichever activity the next started intent resolves to, keeping its controller in screen. The
 * media picker and some activity results are handed over directly through pick and receiveResult.
 */
package cn.torvavel.news.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;
import app.db.DaoManager;
import app.db.dao.ReadNewsDao;
import app.db.dao.ReadRecordDao2;
import cn.torvavel.news.biz.core.ui.dialog.ZBDialog;
import com.selrovel.daily.db.bean.ReadNewsBean;
import com.selrovel.daily.db.bean.ReadRecord;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.db.SettingManager;
import cn.torvavel.news.biz.core.media.MediaEntity;
import cn.torvavel.news.biz.core.model.ZBLoginBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.user.score.ScoreActivity;
import cn.torvavel.news.user.score.ScoreFragment;
import cn.torvavel.news.user.score.ScoreModelImpl;
import cn.torvavel.news.user.score.ScorePresenterImpl;

import com.google.gson.Gson;
import com.torvavel.news.launcher.MainActivity;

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

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import javax.imageio.ImageIO;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.AppStart;
import stub.server.State;
import stub.server.StubServer;

/** The user centre's jobs, from the program's start: the user tab and the screens its links open. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class UserCentreTest {

    private StubServer server;
    /**
     * Holds the controller of the screen built most recently. Tests use it to pause or recreate
     * that screen after started() has built it.
     */
    private ActivityController<? extends Activity> screen;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A guest session, saved as the app saves the /api/account/init answer. */
    private State.Account guest() {
        // A new stub account as newAccount makes it. signIn differs only in clearing anonymous and
        // adding a phone number.
        return login(server.state().newAccount());
    }

    /** A signed-in account, as the login answer leaves it in the app (session and account). */
    private State.Account signIn() {
        State.Account account = server.state().newAccount();
        account.anonymous = false;
        account.info.addProperty("phone_number", "13800000001");
        return login(account);
    }

    private State.Account login(State.Account account) {
        // Under LazyApplication the application is created on the first getApplication call, so
        // this call makes sure it exists before the session manager is used.
        RuntimeEnvironment.getApplication();
        // Builds the login answer as JSON: a new server session id, the account's anonymous flag,
        // and the account info object as it stands. Each call opens another session, so calling
        // login twice leaves the app on the second one.
        UserSessionManager.getInstance().onLogin(new Gson().fromJson("{\"session\":{\"id\":\"" + server.state().newSession(account).id
                + "\",\"anonymous\":" + account.anonymous + "},\"account\":" + account.info + "}", ZBLoginBean.class));
        return account;
    }

    private Fragment userTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The settle counts give the launcher, and then the tapped user tab, time to load before
        // the fragment tagged "user/center" is looked up. The lookup gives null if the tab was
        // never added.
        AppStart.settle(3);
        main.findViewById(com.torvavel.news.launcher.R.id.launcher_my).performClick();
        AppStart.settle(5);
        return main.getSupportFragmentManager().findFragmentByTag("user/center");
    }

    /** Opens a link through the app's Nav, as a tap does, and builds the screen it started. */
    private Activity open(String path) throws Exception {
        Nav.fromContext(RuntimeEnvironment.getApplication()).toPath(path);
        return started();
    }

    private Activity started() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent's target class is found through the package manager and then built
        // with a copy of the intent. setup() takes it to the resumed state before three settle
        // rounds.
        String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        screen = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), new Intent(intent)).setup();
        Activity activity = screen.get();
        AppStart.settle(3);
        return activity;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 50 times at 100 ms with one settle step each time. On timeout it returns
        // silently and leaves the failure to the next assertion.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            AppStart.settle(1);
        }
    }

    private static View find(View view, String text) {
        if (view instanceof ViewGroup) {
            // Only a ViewGroup is measured and laid out, at 1080×6000 px, so lists inside it
            // create their rows before the text search.
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 6000);
        }
        return text(view, text);
    }

    private static View text(View view, String text) {
        // The text is matched as a substring, depth-first, and the first hit is returned. The
        // result is null if nothing matches.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void guestSeesTheLoginEntryAndTheAccountOnceSignedIn() throws Exception {
        Fragment tab = userTab();
        Fragment noLogin = tab.getChildFragmentManager().findFragmentById(R.id.no_login_fragment);
        Fragment userInfo = tab.getChildFragmentManager().findFragmentById(R.id.user_info_fragment);
        assertFalse(noLogin.isHidden());
        assertTrue(userInfo.isHidden());
        // For a guest, the no-login fragment is showing, the account fragment is hidden, and the
        // entry text reads "点击登录".
        assertEquals("点击登录", ((TextView) noLogin.getView().findViewById(R.id.tv_login)).getText().toString());

        noLogin.getView().findViewById(R.id.tv_login).performClick();
        Activity login = started();
        ((EditText) login.findViewById(com.torvavel.news.login.R.id.et_account_text)).setText("13800000009");
        login.findViewById(com.torvavel.news.login.R.id.tv_sms_verification).performClick();
        // The stub records the SMS code under the phone number, so the test waits for that entry
        // and then types the recorded code.
        waitFor(() -> server.state().codes.containsKey("13800000009"));
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the screen runs between two taps (butterknife re-enables clicks there)
        ((EditText) login.findViewById(com.torvavel.news.login.R.id.et_sms_text)).setText(server.state().codes.get("13800000009"));
        ((CompoundButton) login.findViewById(com.torvavel.news.login.R.id.cb_agree)).setChecked(true);
        login.findViewById(com.torvavel.news.login.R.id.btn_login).performClick();
        TextView name = userInfo.getView().findViewById(R.id.user_info_name);
        // The expected name is "用户" followed by the last four digits of the phone number,
        // 13800000009 → "0009". Once it shows, the two fragments have swapped visibility.
        waitFor(() -> "用户0009".contentEquals(name.getText()));
        assertTrue(noLogin.isHidden());
        assertFalse(userInfo.isHidden());
        assertEquals("用户0009", name.getText().toString());
    }

    @Test
    public void signedInUserSeesAccountDetailConfigItemsAndRedDot() throws Exception {
        State.Account account = signIn();
        Fragment tab = userTab();
        Fragment userInfo = tab.getChildFragmentManager().findFragmentById(R.id.user_info_fragment);
        TextView name = userInfo.getView().findViewById(R.id.user_info_name);
        // The nick name is read from the stub account itself, so whatever name the account carries
        // must reach the header.
        waitFor(() -> account.info.get("nick_name").getAsString().contentEquals(name.getText()));
        assertEquals(account.info.get("nick_name").getAsString(), name.getText().toString());
        assertFalse(userInfo.isHidden());
        View setting = tab.getChildFragmentManager().findFragmentById(R.id.setting_fragment).getView();
        // A signed-in user sees the recommend entry, the message-centre red dot, and the wallet
        // and question rows.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.user_info_recommend).getVisibility());
        assertEquals(View.VISIBLE, setting.findViewById(R.id.user_info_message_center_tip_view).getVisibility());
        assertTrue(setting.findViewById(R.id.user_info_wallet).isShown() && setting.findViewById(R.id.user_info_question).isShown());
    }

    @Test
    public void editProfileSavesTheNickName() throws Exception {
        State.Account account = signIn();
        Activity page = open("/user/center/modify/info");
        page.findViewById(R.id.btn_edit_nickname).performClick();
        AppStart.settle(1);
        // The nick name editor is a DialogFragment added under the tag "modifyNickName". Its OK
        // button both saves the name on the server and updates the profile page.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("modifyNickName");
        ((EditText) dialog.getView().findViewById(R.id.input_dialog_editView)).setText("城市观察者");
        dialog.getView().findViewById(R.id.input_dialog_ok).performClick();
        TextView nick = page.findViewById(R.id.tv_nickname);
        waitFor(() -> "城市观察者".contentEquals(nick.getText()));
        // The server's account info must hold the new name as well as the screen.
        assertEquals("城市观察者", account.info.get("nick_name").getAsString());
        assertEquals("城市观察者", nick.getText().toString());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aChosenAvatarIsStoredAndShownOnMy() throws Exception {
        State.Account account = signIn();
        Fragment userInfo = userTab().getChildFragmentManager().findFragmentById(R.id.user_info_fragment);
        FragmentActivity main = userInfo.getActivity();
        userInfo.getView().findViewById(R.id.rl_edit).performClick();
        Activity profile = started();
        profile.findViewById(R.id.rl_avatar).performClick();
        Activity icons = started();
        androidx.recyclerview.widget.RecyclerView list = icons.findViewById(R.id.modify_icon_recyclerView);
        waitFor(() -> list.getChildCount() > 1);
        // Row index 1 is the second icon. The assertion below expects the server to store the URL
        // of /media/icon2.png for it.
        list.getChildAt(1).performClick();
        icons.findViewById(R.id.modify_user_icon_submit).performClick();
        waitFor(icons::isFinishing);
        String chosen = shadowOf(icons).getResultIntent().getStringExtra("portrait");
        assertEquals("http://127.0.0.1:" + server.port() + "/media/icon2.png", account.info.get("image_url").getAsString());
        // The results are passed back by hand along the chain: the icon page's result goes to the
        // profile page, and the profile page's result goes to MainActivity, each on the request it
        // started.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(icons).getResultIntent());
        profile.finish();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(profile).getResultIntent());
        // the stub's /media/NAME.png is one colour, from the path's hash
        int colour = 0xff000000 | "/media/icon2.png".hashCode();
        android.widget.ImageView avatar = userInfo.getView().findViewById(R.id.user_info_image);
        BooleanSupplier shown = () -> avatar.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && colour == centre(((android.graphics.drawable.BitmapDrawable) avatar.getDrawable()).getBitmap());
        // The check passes only once the avatar holds a BitmapDrawable whose centre pixel has that
        // colour. The session's stored image URL must equal the one the icon page returned.
        waitFor(shown);
        assertEquals(chosen, UserSessionManager.getInstance().getAccount().getImage_url());
        assertTrue(shown.getAsBoolean());
    }

    private static int centre(android.graphics.Bitmap image) {
        // Samples a single pixel at the middle, for example (50, 50) in a 100×100 bitmap. This is
        // enough because the stub image is a single colour.
        return image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
    }

    @Test
    public void editProfileSavesTheCompanyAndItsIndustry() throws Exception {
        State.Account account = signIn();
        open("/user/center/modify/info").findViewById(R.id.company).performClick();
        Activity company = started();
        company.findViewById(R.id.tv_industry).performClick();
        AppStart.settle(1);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.settle(1);
        ((EditText) company.findViewById(R.id.et_company_name)).setText("晨光传媒");
        company.findViewById(R.id.tv_title_submit).performClick();
        waitFor(company::isFinishing);
        // The server keeps company and industry together as one JSON string under "company". The
        // result intent carries only the name, under "COMPANY".
        assertEquals("{\"company\":\"晨光传媒\",\"industry\":1}", account.info.get("company").getAsString());
        assertEquals("晨光传媒", shadowOf(company).getResultIntent().getStringExtra("COMPANY"));
    }

    @Test
    public void accountInfoShowsThePhoneAndBindsANewOne() throws Exception {
        State.Account account = signIn();
        Activity info = open("/user/center/modify/accountinfo");
        TextView phone = info.findViewById(R.id.modify_phone_num);
        // The bound phone from signIn must be shown before the rebinding starts.
        waitFor(() -> "13800000001".contentEquals(phone.getText()));
        info.findViewById(R.id.modify_phone_num_container).performClick();
        ((ZBDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_right).performClick();
        Activity bind = started();
        ((EditText) bind.findViewById(R.id.modify_phone_num)).setText("13900000002");
        bind.findViewById(R.id.tv_sms_verification).performClick();
        waitFor(() -> server.state().codes.containsKey("13900000002"));
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the screen runs between two taps (butterknife re-enables clicks there)
        ((EditText) bind.findViewById(R.id.modify_verification_code)).setText(server.state().codes.get("13900000002"));
        // After the code is submitted, the server's phone number changes and the screen finishes
        // with the new number under "MOBILE".
        bind.findViewById(R.id.moidfy_submit).performClick();
        waitFor(bind::isFinishing);
        assertEquals("13900000002", account.info.get("phone_number").getAsString());
        assertEquals("13900000002", shadowOf(bind).getResultIntent().getStringExtra("MOBILE"));
    }

    @Test
    public void unbindingQqKeepsWeixinBound() throws Exception {
        State.Account account = signIn();
        // The two thirdParties keys link the signed-in account to both weixin and QQ, so both rows
        // start out as bound.
        server.state().thirdParties.put("1:union_weixin", account);
        server.state().thirdParties.put("2:union_qq", account);
        Activity info = open("/user/center/modify/accountinfo");
        TextView qq = info.findViewById(R.id.tv_qq_bind);
        waitFor(() -> "已绑定".contentEquals(qq.getText()));
        info.findViewById(R.id.modify_qq_container).performClick();
        // Unbinding asks for confirmation in a ZBDialog. The test waits for that dialog type,
        // since a different dialog may be the latest one before it appears.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ZBDialog);
        ((ZBDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_right).performClick();
        waitFor(() -> "未绑定".contentEquals(qq.getText()));
        assertEquals("未绑定", qq.getText().toString());
        // Only the QQ row changes to unbound, and the weixin row keeps its bound text.
        assertEquals("已绑定", ((TextView) info.findViewById(R.id.tv_weixin_bind)).getText().toString());
    }

    @Test
    public void deletingTheAccountEndsTheLogin() throws Exception {
        State.Account account = signIn();
        open("/log/off/confirm").findViewById(R.id.log_off_confirm).performClick();
        waitFor(() -> !UserSessionManager.getInstance().isRegistered());
        // The stub must no longer hold the account, and the app must have dropped the registered
        // login.
        assertFalse(server.state().accounts.containsValue(account));
        assertFalse(UserSessionManager.getInstance().isRegistered());
        // the answer's new guest session is the app's, and the page says goodbye
        assertTrue(server.state().session(UserSessionManager.getInstance().getSessionId()).account.anonymous);
        assertTrue(AppStart.showsText(ShadowToast.getLatestToast().getView(), "注销成功，后会有期"));
        // and ends on 我的, MainActivity's user tab
        assertEquals("user/center", ((MainActivity) started()).getCurrentTabTag());
    }

    @Test
    public void feedbackIsSentWithItsImage() throws Exception {
        FragmentActivity page = (FragmentActivity) open("/feedback");
        // Request code 100 is the code the feedback fragment is expected to handle when the picked
        // image comes back.
        pick(page.getSupportFragmentManager().findFragmentById(R.id.feedback_fragment_container), 100, shot());
        ((EditText) page.findViewById(R.id.feedback_input_view)).setText("视频播放时卡顿");
        page.findViewById(R.id.feedback_send_view).performClick();
        waitFor(page::isFinishing);
        assertEquals("视频播放时卡顿", server.state().feedback.get(0).get("content").getAsString());
        // The feedback entry stores the upload id in image_ids. The uploads map turns that id back
        // into the file name that was sent.
        assertEquals("shot.png", server.state().uploads.get(server.state().feedback.get(0).get("image_ids").getAsString()));
    }

    private static File shot() throws Exception {
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        // The three bytes are not an image. The assertions compare only the stored upload's file
        // name.
        Files.write(shot.toPath(), new byte[]{1, 2, 3});
        return shot;
    }

    /** The media picker (/core/MediaSelectActivity, biz.core) is not in the tree: its answer is handed to the page. */
    private static void pick(Fragment page, int requestCode, File file) throws Exception {
        // Builds the picker's answer: one MediaEntity whose thumbnail path is the file, in a list
        // under "key_data". It is passed straight to the fragment's onActivityResult, so the
        // request code must be the one the page checks.
        MediaEntity picked = new MediaEntity();
        picked.setThumbnailPath(file.getPath());
        page.onActivityResult(requestCode, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("key_data", new ArrayList<>(List.of(picked))));
    }

    @Test
    public void favouritesListNewsAndNewspapers() throws Exception {
        State.Account account = signIn();
        // Article 1001 is favourited and one newspaper page is stored with the fields the list
        // reads.
        account.favourites.add(1001L);
        account.papers.add(new Gson().fromJson("{\"id\":7,\"title\":\"第一版 要闻\",\"url\":\"x\",\"type\":1,"
                + "\"sort_number\":1,\"created_at\":1,\"newspaper_date\":1}", com.google.gson.JsonObject.class));
        Activity page = open("/user/center/favorite");
        ViewPager tabs = page.findViewById(R.id.favorite_content);
        waitFor(() -> find(tabs, "城市迎来新变化（channel 1）") != null);
        assertTrue(find(tabs, "城市迎来新变化（channel 1）") != null);
        // The second pager page lists newspapers, and its rows are created only after switching to
        // it.
        tabs.setCurrentItem(1);
        waitFor(() -> find(tabs, "第一版 要闻") != null);
        assertTrue(find(tabs, "第一版 要闻") != null);
    }

    @Test
    public void aFavouriteIsRemovedOnItsArticle() throws Exception {
        State.Account account = signIn();
        account.favourites.add(1001L);
        ViewPager tabs = open("/user/center/favorite").findViewById(R.id.favorite_content);
        waitFor(() -> find(tabs, "城市迎来新变化（channel 1）") != null);
        View item = find(tabs, "城市迎来新变化（channel 1）");
        // Climbs from the title to the first ancestor with a click listener, the list row, and
        // taps that row to open the article.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        View favourite = started().findViewById(com.selrovel.zjxw.detail.R.id.menu_favorite);
        // A selected favourite button marks the article as favourited. Tapping it must clear both
        // the selection and the server's favourites.
        waitFor(favourite::isSelected);
        favourite.performClick();
        waitFor(() -> !favourite.isSelected());
        assertTrue(account.favourites.isEmpty());
        assertFalse(favourite.isSelected());
    }

    @Test
    public void messageCentreListsThePushedArticles() throws Exception {
        Activity page = open("/user/center/message/center");
        // The message centre is expected to show the first article of the stub's "focus" list.
        String title = server.state().list("focus").get(0).get("doc_title").getAsString();
        View list = page.findViewById(R.id.lv_notice);
        // The wait also requires a height above zero, because text can be present in a list that
        // was never laid out.
        waitFor(() -> AppStart.showsText(list, title) && list.getHeight() > 0);
        // the list under the loading holder is laid out on the screen, not 0 px tall
        assertTrue(list.getHeight() > 0);
        assertTrue(AppStart.showsText(list, title));
    }

    @Test
    public void inviteShowsTheOwnCodeAndAReferralCodeIsAccepted() throws Exception {
        State.Account account = signIn();
        State.Account friend = server.state().newAccount();
        Activity invite = open("/recommend/friend");
        assertEquals(account.info.get("ref_code").getAsString(), ((TextView) invite.findViewById(R.id.invite_friend_code)).getText().toString());
        Activity refer = open("/user/center/friend/refer");
        ((EditText) refer.findViewById(R.id.input_dialog_editView)).setText(friend.info.get("my_ref_code").getAsString());
        refer.findViewById(R.id.input_dialog_ok).performClick();
        waitFor(refer::isFinishing);
        assertEquals(friend.info.get("my_ref_code").getAsString(), account.info.get("ref_user_code").getAsString());
        assertEquals(1, friend.info.get("invitation_number").getAsInt());
    }

    @Test
    public void aboutShowsTheServersAddressesAndLongPressOpensTheDebugPage() throws Exception {
        Activity about = open("/about");
        TextView official = about.findViewById(R.id.about_official_view);
        waitFor(() -> official.getText().toString().startsWith("官网："));
        // The seeded about data's wei_bo_code must appear in the text shown on the page.
        assertTrue(official.getText().toString().contains(server.state().seed.getAsJsonObject("about").get("wei_bo_code").getAsString()));
        about.findViewById(R.id.about_logo).performLongClick();
        assertEquals("cn.torvavel.news.biz.core.debug.DebugActivity", started().getClass().getName());
    }

    @Test
    public void readingHistoryListsTodaysArticle() throws Exception {
        DaoManager.init(RuntimeEnvironment.getApplication()); // the start opens the database on a thread of its own
        // The article row and the read record share the id "1001", which lets the history page
        // join them into one read article.
        ReadNewsDao.getInstance().insertOrReplace(ReadNewsBean.newBuilder().id("1001").title("城市迎来新变化（channel 1）")
                .url("http://127.0.0.1:" + server.port() + "/news/1001.html").build());
        ReadRecordDao2.getInstance().insertOrReplace(ReadRecord.newBuilder().newsId("1001").build());
        Activity page = open("/user/center/history");
        TextView tip = page.findViewById(R.id.history_tip_view);
        waitFor(() -> "阅读1篇文章".contentEquals(tip.getText()));
        assertEquals("阅读1篇文章", tip.getText().toString());
        assertTrue(find(page.findViewById(R.id.history_recyclerView), "城市迎来新变化（channel 1）") != null);
    }

    @Test
    public void recommendWordsAreSaved() throws Exception {
        State.Account account = guest();
        // No link of the app opens the recommend-words page; it is built as its own screen.
        Activity page = Robolectric.buildActivity(cn.torvavel.news.user.recommend.RecommendActivity.class).setup().get();
        GridView labels = page.findViewById(R.id.recommend_news_label_gridView);
        GridView cities = page.findViewById(R.id.recommend_city_gridView);
        waitFor(() -> labels.getAdapter() != null && cities.getAdapter() != null);
        // performItemClick with a null view picks position 1 in the labels grid and position 0 in
        // the cities grid.
        labels.performItemClick(null, 1, 1);
        cities.performItemClick(null, 0, 0);
        page.findViewById(R.id.recommend_set_finish).performClick();
        waitFor(() -> !account.proposalWords.isEmpty());
        // The saved words are the label first and then the city, in the order the two grids were
        // tapped.
        assertEquals(List.of("2", "3301"), List.copyOf(account.proposalWords));
    }

    @Test
    public void aFinishedRedPacketTaskIsReceived() throws Exception {
        State.Account account = signIn();
        // Three read articles and task1 at 0 give the page a task ready to be collected.
        account.reads.addAll(List.of(1001L, 1002L, 1003L));
        account.packets.put("task1", 0);
        // The red-packet licence is marked agreed in settings before the page opens.
        SettingManager.getInstance().setRedPacketLicenseAgreed(true);
        View list = open("/native/redpacket/home").findViewById(R.id.rv_red_packet);
        waitFor(() -> find(list, "领取奖励") != null);
        assertTrue(find(list, "阅读任务1") != null);
        find(list, "领取奖励").performClick();
        // After collecting, the stub records the task under the key "1" with the value 1.
        waitFor(() -> account.packets.containsKey("1"));
        assertEquals(Integer.valueOf(1), account.packets.get("1"));
    }

    @Test
    public void scoreShowsTheTotalAndTodaysTasks() throws Exception {
        State.Account account = signIn();
        account.scoreLog.add(new Gson().fromJson("{\"task\":\"阅读新闻\",\"obtained\":3,\"created_at\":"
                + System.currentTimeMillis() + "}", com.google.gson.JsonObject.class));
        account.score = 12;
        Activity page = open("/user/center/score");
        TextView total = page.findViewById(R.id.score_total_score);
        waitFor(() -> "12".contentEquals(total.getText()));
        assertEquals("12", total.getText().toString());
        assertTrue(find(page.findViewById(R.id.score_recycle), "阅读新闻+1") != null);
    }

    @Test
    public void theScorePageShowsItsSpinnerWhileLoadingAndItsContentAfter() throws Exception {
        signIn().score = 12;
        Nav.fromContext(RuntimeEnvironment.getApplication()).toPath("/user/center/score");
        // Only create() runs, so the test drives the loading state itself and can watch the
        // content move in and out of the loading holder.
        screen = Robolectric.buildActivity(ScoreActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).create();
        ScoreFragment page = (ScoreFragment) ((ScoreActivity) screen.get()).getSupportFragmentManager().findFragmentById(R.id.score_fragment);
        View content = screen.get().findViewById(R.id.score_container);
        View loadingPage = screen.get().findViewById(R.id.fit_sys_helper); // holds the content while the spinner shows
        page.showLoading();
        assertEquals(loadingPage, content.getParent());
        // A separate presenter loads the data into the same fragment. Until the answer arrives,
        // the content stays inside the holder.
        new ScorePresenterImpl(page, new ScoreModelImpl()).dispatch();
        assertEquals(loadingPage, content.getParent());
        TextView total = screen.get().findViewById(R.id.score_total_score);
        waitFor(() -> "12".contentEquals(total.getText()));
        // Once the total shows "12", the content has been moved out of the loading holder.
        assertTrue(content.getParent() != loadingPage);
    }

    @Test
    public void theScoreCalendarEndsOnTodayAfterADayAMonthAgo() throws Exception {
        State.Account account = signIn();
        long now = System.currentTimeMillis();
        // 30L makes the product a long. 30×24×3600×1000 = 2,592,000,000 ms, which is larger than
        // the int maximum of 2,147,483,647.
        account.scoreLog.add(new Gson().fromJson("{\"task\":\"阅读新闻\",\"obtained\":5,\"created_at\":" + (now - 30L * 24 * 3600 * 1000) + "}", com.google.gson.JsonObject.class));
        account.scoreLog.add(new Gson().fromJson("{\"task\":\"阅读新闻\",\"obtained\":3,\"created_at\":" + now + "}", com.google.gson.JsonObject.class));
        Activity page = open("/user/center/score");
        page.findViewById(R.id.score_calendar).performClick();
        View calendar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // With one entry 30 days back and one today, the calendar must show today's 3 points, not
        // the 5 points from a month ago.
        assertEquals("3", ((TextView) calendar.findViewById(R.id.score_calender_score)).getText().toString());
    }

    @Test
    public void myScoreKeepsItsLabelAfterTheScorePage() throws Exception {
        State.Account account = signIn();
        account.info.addProperty("ref_user_code", "FRIEND1"); // an account that took a friend's invitation
        // Logging in again puts the changed account info, now with ref_user_code, into the app's
        // session.
        login(account);
        Fragment tab = userTab();
        TextView score = tab.getView().findViewById(R.id.user_info_score);
        score.performClick();
        Intent opened = shadowOf(tab.getActivity()).getNextStartedActivity();
        // The score page is closed without a result. The label must still read "我的积分：" followed by
        // the account's score.
        shadowOf(tab.getActivity()).receiveResult(opened, Activity.RESULT_CANCELED, null);
        assertEquals("我的积分：" + account.score, score.getText().toString());
    }

    @Test
    public void turningOffAPushIsSentWhenLeavingSettings() throws Exception {
        State.Account account = guest();
        Activity page = open("/user/center/secondary/setting");
        CompoundButton hotspot = page.findViewById(R.id.push_preference_breaking_news);
        waitFor(hotspot::isChecked);
        hotspot.setChecked(false);
        // The change is sent only when the settings screen pauses. screen is the settings
        // controller that open() left there.
        screen.pause();
        waitFor(() -> "false".equals(account.push.get("daily_hotspot")));
        assertEquals("false", account.push.get("daily_hotspot"));
        // The push settings are stored as strings. Only daily_hotspot changes, and local_news
        // stays "true".
        assertEquals("true", account.push.get("local_news"));
    }

    @Test
    public void logOutInSettingsEndsTheSignIn() throws Exception {
        signIn();
        Activity page = open("/user/center/secondary/setting");
        page.findViewById(R.id.user_info_logout).performClick();
        waitFor(page::isFinishing);
        assertFalse(UserSessionManager.getInstance().isRegistered());
        assertTrue(page.isFinishing());
    }

    @Test
    public void anUpdateFromSettingsIsDownloadedAndHandedToTheInstaller() throws Exception {
        guest();
        open("/user/center/secondary/setting").findViewById(R.id.user_info_update_version_container).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] install = new Intent[1];
        // Each poll takes the next started activity into install[0]. The loop stops at the first
        // one, which should be the installer intent.
        waitFor(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The downloaded APK is handed over as a content URI from the app's file provider, not as
        // a file path.
        assertEquals("content://com.miredor.fileprovider/files/zjxw/download/app.apk", install[0].getData().toString());
    }

    @Test
    public void textSizeAndHomeRecommendAreKept() throws Exception {
        guest();
        Activity page = open("/user/center/secondary/setting");
        ((android.widget.RadioGroup) page.findViewById(R.id.set_font_size_group)).check(R.id.set_font_size_big);
        CompoundButton recommend = page.findViewById(R.id.user_info_recommend_home);
        recommend.setChecked(!recommend.isChecked());
        // Choosing the big font size sets the font scale to exactly 1.2 (delta 0). The home
        // recommend switch must match the value saved in SettingManager.
        assertEquals(1.2f, cn.torvavel.news.biz.core.FontSettings.getInstance().getFontSize(), 0f);
        assertEquals(recommend.isChecked(), SettingManager.getInstance().isSettingRecommendOpen());
    }

    @Test
    public void myActivityListsMyComment() throws Exception {
        State.Account account = signIn();
        comment(account, "支持城市建设", System.currentTimeMillis());
        View root = open("/module/user/UserDynamicActivity").getWindow().getDecorView();
        waitFor(() -> find(root, "支持城市建设") != null);
        assertTrue(find(root, "城市迎来新变化（channel 1）") != null);
    }

    @Test
    public void myFavouritesOpenFromMyAndListTheArticles() throws Exception {
        State.Account account = signIn();
        account.favourites.addAll(List.of(1001L, 1004L));
        ((View) find(userTab().getView(), "我的收藏").getParent()).performClick();
        View list = started().getWindow().getDecorView();
        // The list is ready once article 1004's title shows, and article 1001 must be there too.
        waitFor(() -> find(list, "交通召开座谈会（channel 4）") != null);
        assertTrue(find(list, "城市迎来新变化（channel 1）") != null);
    }

    private void comment(State.Account account, String text, long at) {
        // Each comment gets the id "c" plus its timestamp, belongs to article 1001, and is linked
        // to the account's id so it counts as this user's.
        server.state().comments.add(new Gson().fromJson("{\"id\":\"c" + at + "\",\"channel_article_id\":1001,\"content\":\"" + text
                + "\",\"nick_name\":\"读者乙\",\"account_id\":\"" + account.info.get("id").getAsString() + "\",\"created_at\":"
                + at + "}", com.google.gson.JsonObject.class));
    }

    @Test
    public void myActivityDateFilterKeepsTheChosenDays() throws Exception {
        State.Account account = signIn();
        // One day is 86,400,000 ms. The comments sit 7 days and 400 days back, so a filter
        // starting 20 days ago includes only the first.
        long day = 24 * 3600_000L;
        comment(account, "上周的评论", System.currentTimeMillis() - 7 * day);
        comment(account, "去年的评论", System.currentTimeMillis() - 400 * day);
        open("/module/user/UserDynamicActivity").findViewById(R.id.seerch).performClick();
        Activity filter = started();
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -20);
        NumberPicker wheel = null;
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};
        int[] wheels = {R.id.year, R.id.month, R.id.day};
        for (int i = 0; i < 3; i++) {
            wheel = filter.findViewById(R.id.picker_frame).findViewById(wheels[i]);
            // Calendar.MONTH counts January as 0, so one is added for the month wheel; a date in
            // March sets the value 3.
            wheel.setValue(from.get(fields[i]) + (i == 1 ? 1 : 0));
        }
        // The wheels were set in code, which does not fire the value-change listener. The listener
        // of the last wheel, the day wheel, is called by hand so the screen takes in the chosen
        // date.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, wheel.getValue());
        filter.findViewById(R.id.search).performClick();
        View result = started().getWindow().getDecorView();
        waitFor(() -> find(result, "上周的评论") != null);
        // The result page must count exactly one comment and leave out the one from 400 days ago.
        assertTrue(find(result, "发出评论1条") != null);
        assertTrue(find(result, "去年的评论") == null);
    }

    @Test
    public void filterResultsShowOneListAfterTheScreenIsRecreated() throws Exception {
        signIn();
        android.os.Bundle month = new android.os.Bundle();
        // Type 1 together with a monthDate of now asks the filter result screen for the current
        // month.
        month.putInt("type", 1);
        month.putLong("monthDate", System.currentTimeMillis());
        Nav.fromContext(RuntimeEnvironment.getApplication()).setExtras(month).to("/module/user/filterResult");
        started();
        // a turn of the phone recreates the screen, which restores its result list
        screen.recreate();
        AppStart.settle(3);
        // After recreation, exactly one FilterResultFragment may be present.
        assertEquals(1, ((FragmentActivity) screen.get()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof cn.torvavel.news.user.dynamic.FilterResultFragment).count());
    }

    @Test
    public void thePressPreviewCountsDownAsImagesAreDeletedAndADeleteTooManyDoesNothing() throws Exception {
        guest();
        android.os.Bundle images = new android.os.Bundle();
        images.putStringArrayList("values", new ArrayList<>(List.of("a.png", "b.png")));
        Nav.fromContext(RuntimeEnvironment.getApplication()).setExtras(images).toPath("/native/image/preview");
        Activity preview = started();
        Runnable delete = () -> {
            preview.findViewById(R.id.user_center_press_preview_delete).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle(); // butterknife lets the next tap through
        };
        delete.run();
        // After one delete of the two images, the counter reads "1/1".
        assertEquals("1/1", ((TextView) preview.findViewById(R.id.user_center_press_preview_number)).getText().toString());
        delete.run();
        delete.run();
        preview.findViewById(R.id.user_center_press_preview_back).performClick();
        // Two more deletes are tapped with only one image left. The result still lists each of the
        // two images once, in their order.
        assertEquals(List.of("a.png", "b.png"), shadowOf(preview).getResultIntent().getStringArrayListExtra("delete_values"));
    }

    @Test
    public void userPressSendsTheReportWithItsLabelAndImage() throws Exception {
        signIn();
        Activity page = open("/native/user/press");
        GridView labels = page.findViewById(R.id.user_center_label_container);
        // The labels come from the server, so the test waits for "民生" and then taps its parent
        // cell.
        waitFor(() -> find(labels, "民生") != null);
        ((View) find(labels, "民生").getParent()).performClick();
        pick(((FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.press_fragment_container), 100, shot());
        ((EditText) page.findViewById(R.id.user_press_title)).setText("路灯坏了");
        ((EditText) page.findViewById(R.id.user_press_detail)).setText("小区门口的路灯坏了一周");
        ((EditText) page.findViewById(R.id.user_press_mobile_num)).setText("13800000001");
        page.findViewById(R.id.user_press_top_bar_right).performClick();
        waitFor(() -> !server.state().feedback.isEmpty());
        assertEquals("民生", server.state().feedback.get(0).get("label").getAsString());
        assertEquals("小区门口的路灯坏了一周", server.state().feedback.get(0).get("broke_news").getAsString());
        // The report is saved into the feedback list with its label, its detail text as
        // broke_news, and the picked file's upload.
        assertEquals("shot.png", server.state().uploads.get(server.state().feedback.get(0).get("image_ids").getAsString()));
    }

    @Test
    public void theScoreShopOpensAtTheLoginAddressTheServerGives() throws Exception {
        State.Account account = signIn();
        Nav.fromContext(RuntimeEnvironment.getApplication()).navigate("/user/center/score/shop?redirect=goods");
        Activity login = started();
        // The shop link first opens a login screen, which closes itself. The next started screen
        // is the web page.
        waitFor(login::isFinishing);
        WebView shop = started().findViewById(R.id.web_view);
        // The page URL comes from the server and carries the account's score and the redirect
        // value from the link.
        assertEquals("http://127.0.0.1:" + server.port() + "/news/mall.html?score=" + account.score + "&redirect=goods",
                shadowOf(shop).getLastLoadedUrl());
    }

    @Test
    public void theScannerAsksForTheCameraFirstAndScansACode() throws Exception {
        userTab().getView().findViewById(R.id.iv_scan).performClick();
        FragmentActivity scan = (FragmentActivity) started();
        // the system makes the preview's surface
        android.view.SurfaceView preview = AppStart.findView(scan.getWindow().getDecorView(), android.view.SurfaceView.class);
        // The test calls each surfaceCreated callback itself, so the scan screen reacts as if its
        // preview surface had been made.
        for (android.view.SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        String[] asked = shadowOf(scan).getLastRequestedPermission().requestedPermissions;
        assertEquals(List.of(android.Manifest.permission.CAMERA), List.of(asked));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // The scanner must ask for the camera permission alone. Result 0 is PERMISSION_GRANTED,
        // which lets the screen go on to open the camera.
        scan.onRequestPermissionsResult(shadowOf(scan).getLastRequestedPermission().requestCode, asked, new int[]{0});
        // The opened camera sits in CameraManager's private "camera" field, so it is read by
        // reflection to get the preview size and feed frames.
        java.lang.reflect.Field opened = com.minevan.scaner.scaner.CameraManager.class.getDeclaredField("camera");
        opened.setAccessible(true);
        android.hardware.Camera camera = (android.hardware.Camera) opened.get(com.minevan.scaner.scaner.CameraManager.get());
        android.hardware.Camera.Size size = camera.getParameters().getPreviewSize();
        String link = "http://127.0.0.1:" + server.port() + "/news/1001.html";
        // The code is square, with the preview's height as its side, so it fits into the frame's
        // shorter side.
        BitMatrix code = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, size.height, size.height);
        // A preview frame here is an NV21 buffer: width×height luma bytes followed by half as many
        // chroma bytes. For 640×480 that is 460,800 bytes, of which 307,200 are luma.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Filling with 0xff makes the whole picture white, so only the code's dark modules stand
        // out.
        java.util.Arrays.fill(frame, (byte) 0xff);
        for (int i = 0; i < size.height * size.height; i++) {
            // i / height gives the row and i % height the column inside the top-left square of the
            // luma plane. With width 640 and height 480, i = 481 gives row 1, column 1 and index
            // 641. Dark modules become 0.
            frame[i / size.height * size.width + i % size.height] = code.get(i % size.height, i / size.height) ? 0 : (byte) 0xff;
        }
        // The frame goes to the preview callback as if the camera had delivered it. The decoded
        // link must then be opened as the next started activity.
        shadowOf(camera).invokePreviewCallback(frame);
        assertEquals(link, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void aCodeFromTheGalleryOpensItsLink() throws Exception {
        userTab().getView().findViewById(R.id.iv_scan).performClick();
        FragmentActivity scan = (FragmentActivity) started();
        // the AR entry is closed in this version: the scan/AR switch bar stays hidden
        assertEquals(View.GONE, scan.findViewById(R.id.user_center_scan_bottom).getVisibility());
        String link = "http://127.0.0.1:" + server.port() + "/news/1001.html";
        BitMatrix code = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 300 * 300; i++) {
            // A dark module becomes black (0) and a light one white (0xffffff), at x = i % 300 and
            // y = i / 300.
            image.setRGB(i % 300, i / 300, code.get(i % 300, i / 300) ? 0 : 0xffffff);
        }
        File png = new File(scan.getCacheDir(), "code.png");
        ImageIO.write(image, "png", png);
        // refused, the gallery tap opens the authority page, which sends the user to the app's settings;
        // back from there with the permissions on, the picker opens; granted, a tap opens it at once
        scan.findViewById(R.id.gallery).performClick();
        String[] asked = shadowOf(scan).getLastRequestedPermission().requestedPermissions;
        // -1 is PERMISSION_DENIED, given for each of three requested permissions. Refusing sends
        // the screen to the authority page.
        scan.onRequestPermissionsResult(shadowOf(scan).getLastRequestedPermission().requestCode, asked, new int[]{-1, -1, -1});
        IntentForResult toAuthority = shadowOf(scan).getNextStartedActivityForResult();
        Activity authority = Robolectric.buildActivity(Class.forName(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(toAuthority.intent, 0).activityInfo.name).asSubclass(Activity.class), new Intent(toAuthority.intent)).setup().get();
        authority.findViewById(R.id.core_authority_settings).performClick();
        IntentForResult toSettings = shadowOf(authority).getNextStartedActivityForResult();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, toSettings.intent.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // The permissions are granted before the settings screen returns, so the authority page
        // finishes and passes its result code back to the scanner.
        shadowOf(authority).receiveResult(toSettings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(authority.isFinishing());
        shadowOf(scan).receiveResult(toAuthority.intent, shadowOf(authority).getResultCode(), null);
        assertEquals("/core/MediaSelectActivity", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().getPath());
        scan.findViewById(R.id.gallery).performClick();
        assertEquals("/core/MediaSelectActivity", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().getPath());
        // Request code 10 hands the picked PNG to the scan fragment, which decodes it and opens
        // the link.
        pick(scan.getSupportFragmentManager().findFragmentById(R.id.user_center_scan_container), 10, png);
        assertEquals(link, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}
