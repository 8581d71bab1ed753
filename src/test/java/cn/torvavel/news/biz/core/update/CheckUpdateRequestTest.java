package cn.torvavel.news.biz.core.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.db.SettingManager;
import cn.torvavel.news.biz.core.network.NetworkInitializer;
import cn.torvavel.news.update.UpdateManager;

import com.selrovel.core.utils.DensityUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CheckUpdateRequestTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DensityUtils.init(app);
        NetworkInitializer.init(app);
        UpdateManager.init(app);
        server = new StubServer(0).start();
        UserSessionManager.getInstance().logout();
        SettingManager.getInstance().setOpenHttps(false);
        SettingManager.getInstance().setHost("127.0.0.1:" + server.port());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aNewerVersionIsOfferedInTheUpdateDialog() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CheckUpdateRequest.checkUpdate(activity);
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        List<String> texts = new ArrayList<>();
        texts(dialog.getWindow().getDecorView(), texts);
        assertEquals("[发现新版本 9.9.0, 修复已知问题，提升稳定性, 以后再说, 立即更新]", texts.toString());
    }

    private static void texts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
