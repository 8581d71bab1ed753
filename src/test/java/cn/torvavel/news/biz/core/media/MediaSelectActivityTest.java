/*
 * Takes the feedback screen through picking one image. The add-image cell starts
 * MediaSelectActivity for a result. Ticking the image and tapping complete gives RESULT_OK, and
 * that result is handed back to the feedback screen by hand. The feedback is then sent, and the
 * stub server's records must tie the upload to the sent feedback's image_ids. Robolectric does not
 * launch started activities, so each screen is built from the intent its predecessor recorded,
 * while AppStart.settle and waitFor advance the asynchronous work in between.
 */
package cn.torvavel.news.biz.core.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.user.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import host.AppHost;
import host.AppStart;
import stub.server.StubServer;

/** The media picker, opened by the feedback screen's add-image cell, with one image in the phone's media store (the runner's). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MediaSelectActivityTest {

    /**
     * Started per test through AppStart.server(); its state records uploads and feedback posts.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tickedImageReachesTheFeedback() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Three bytes are enough to give the picker and the upload a readable file.
        File shot = new File(app.getCacheDir(), "shot.png");
        Files.write(shot.toPath(), new byte[]{1, 2, 3});
        // The file's path is set before the provider is registered under MediaStore.AUTHORITY, so
        // it is in place before the picker's first query.
        System.setProperty("host.photos", shot.getPath());
        Robolectric.setupContentProvider(AppHost.Photos.class, MediaStore.AUTHORITY);
        // The read permission is granted up front, so no runtime permission request interrupts the
        // flow.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        Nav.fromContext(app).toPath("/feedback");
        Intent opened = shadowOf(app).getNextStartedActivity();
        // The package manager resolves the feedback activity's class name from the intent, and the
        // class is then loaded by that name.
        String name = app.getPackageManager().resolveActivity(opened, 0).activityInfo.name;
        FragmentActivity feedback = Robolectric.buildActivity(Class.forName(name).asSubclass(FragmentActivity.class), opened).setup().get();
        // Three settle rounds let the feedback screen's startup work finish before its image list
        // is read.
        AppStart.settle(3);
        RecyclerView images = feedback.findViewById(R.id.feedback_image_recyclerView);
        cell(images).performClick();

        // The recorded request keeps the intent, and that intent is reused below when the result
        // is delivered back to the feedback screen.
        ShadowActivity.IntentForResult request = shadowOf(feedback).getNextStartedActivityForResult();
        MediaSelectActivity picker = Robolectric.buildActivity(MediaSelectActivity.class, new Intent(request.intent)).setup().get();
        RecyclerView grid = picker.findViewById(R.id.recycler);
        // The grid has no adapter until the media query has produced its rows.
        waitFor(() -> grid.getAdapter() != null);
        cell(grid).performClick();
        picker.findViewById(R.id.tv_complete).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(feedback).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        AppStart.settle(1);
        // After one image is returned, the list must hold two items.
        assertEquals(2, images.getAdapter().getItemCount());

        ((EditText) feedback.findViewById(R.id.feedback_input_view)).setText("相册里的截图");
        feedback.findViewById(R.id.feedback_send_view).performClick();
        waitFor(feedback::isFinishing);
        // Looks up the sent feedback's image_ids value in the server's uploads map, which must
        // give back the original file name shot.png.
        assertEquals("shot.png", server.state().uploads.get(server.state().feedback.get(0).get("image_ids").getAsString()));
    }

    /** The list's first cell as its adapter makes and binds it (the plain layouts give the cells no size to lay out). */
    @SuppressWarnings("unchecked")
    private static View cell(RecyclerView list) {
        // This unchecked assignment from the wildcard adapter is what the SuppressWarnings covers.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Using item 0's view type makes the holder match the first item; binding then fills it
        // and attaches its click handling.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        return holder.itemView;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 50 times, 100 ms apart (about 5 s), settling one round after each sleep. On
        // timeout it returns quietly and leaves the next assertion to fail.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            AppStart.settle(1);
        }
    }
}
