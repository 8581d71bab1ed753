package cn.torvavel.news.user.modify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.widget.ItemLayout;

import com.google.gson.Gson;
import com.selrovel.core.domain.AccountBean;
import com.selrovel.core.domain.SessionBean;
import com.selrovel.core.utils.DensityUtils;

import http.client.core.HttpConfig;
import http.client.core.HttpManager;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import stub.server.State;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ModifyUserInfoActivityTest {

    private StubServer server;
    private State.Account account;
    private ModifyUserInfoActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new StubServer(0).start();
        account = server.state().newAccount();
        account.anonymous = false;
        String session = server.state().newSession(account).id;
        DensityUtils.init(RuntimeEnvironment.getApplication());
        UserSessionManager.getInstance().saveSession(new Gson().fromJson(
                "{\"id\":\"" + session + "\",\"anonymous\":false}", SessionBean.class));
        UserSessionManager.getInstance().saveAccount(new Gson().fromJson(
                "{\"nick_name\":\"读者甲\",\"sex\":1}", AccountBean.class));
        String base = "http://127.0.0.1:" + server.port();
        HttpManager.init(RuntimeEnvironment.getApplication(), HttpConfig.create()
                .setUrlResolver(api -> base + api)
                .setClientBuilderFactory(() -> new OkHttpClient.Builder().addInterceptor(chain ->
                        chain.proceed(chain.request().newBuilder().header(StubServer.SESSION_HEADER, session).build()))));
        activity = Robolectric.buildActivity(ModifyUserInfoActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aNewNickNameIsSavedAndShown() throws Exception {
        activity.findViewById(R.id.btn_edit_nickname).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("modifyNickName");
        ((EditText) dialog.getView().findViewById(R.id.input_dialog_editView)).setText("城市观察者");
        dialog.getView().findViewById(R.id.input_dialog_ok).performClick();
        waitFor(() -> "城市观察者".contentEquals(((TextView) activity.findViewById(R.id.tv_nickname)).getText()));
        assertEquals("城市观察者", account.info.get("nick_name").getAsString());
        assertEquals("城市观察者", ((TextView) activity.findViewById(R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void theSexPickedOnTheWheelIsSavedAndShown() throws Exception {
        ItemLayout sex = activity.findViewById(R.id.sex);
        assertEquals("男", sex.getTextRight().getText().toString());
        sex.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment wheel = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SingleWheelDialog");
        AlertDialog dialog = (AlertDialog) wheel.getDialog();
        ((NumberPicker) dialog.findViewById(R.id.options1)).setValue(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "女".contentEquals(sex.getTextRight().getText()));
        assertEquals("2", account.info.get("sex").getAsString());
        assertEquals("女", sex.getTextRight().getText().toString());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
