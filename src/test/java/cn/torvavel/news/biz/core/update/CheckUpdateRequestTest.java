/*
 * Runs the update check against the stub server from a plain AppCompatActivity and reads the
 * dialog it shows. The answer arrives off the main thread, so the test polls for the newest
 * Robolectric dialog and drains the main looper between sleeps. It then walks the dialog's view
 * tree to collect its visible texts in order. The expected list covers the offered version, its
 * notes and both buttons.
 */
package cn.torvavel.news.biz.core.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;



import cn.torvavel.news.biz.core.BizStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class CheckUpdateRequestTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = BizStart.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aNewerVersionIsOfferedInTheUpdateDialog() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CheckUpdateRequest.checkUpdate(activity);
        // Polls for at most 100 rounds of 50 ms, about 5 seconds, and idles the main looper each
        // round so posted work such as showing the dialog can run. If no dialog appears in that
        // time, the loop just ends and assertNotNull reports it.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        List<String> texts = new ArrayList<>();
        texts(dialog.getWindow().getDecorView(), texts);
        // The order is the depth-first order of the dialog's views: title, release notes, then the
        // "later" button and the "update now" button.
        assertEquals("[发现新版本 9.9.0, 修复已知问题，提升稳定性, 以后再说, 立即更新]", texts.toString());
    }

    /**
     * Walks the tree depth-first, a parent before its children. It keeps only TextViews that are
     * shown and not empty, so hidden or blank labels do not change the expected list.
     */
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
