/*
 * Tests the video picker opened at "/native/select/video" against a fake media store. The nested
 * Videos provider answers each query with one row built from the static videoPath and videoSize
 * fields. One test picks a 2048-byte temp file while signed in and expects RESULT_OK with an
 * upload id the stub server maps back to the file name. The other reports a size of 3 GiB and
 * expects a dialog fragment with a prompt tag instead. tearDown restores videoSize because the
 * field is static.
 */
package cn.torvavel.news.biz.core.media;

import static cn.torvavel.news.biz.core.BizStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.BizStart;
import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.nav.Nav;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.File;
import java.nio.file.Files;

import stub.server.State;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class VideoSelectActivityTest {

    /**
     * These are static because Robolectric instantiates the provider itself, so the tests can hand
     * it data only through class fields.
     */
    private static String videoPath;
    /**
     * The default of 2048 matches the number of bytes the upload test writes, so the reported size
     * agrees with the real file.
     */
    private static long videoSize = 2048;
    private StubServer server;

    /** The phone's media store with one video. */
    public static class Videos extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.getPath().contains("thumbnails")) {
                // The thumbnail path is the video path with ".jpg" appended.
                cursor.addRow(new Object[]{1, 1, videoPath + ".jpg"});
            } else {
                // The video row carries the shared path, the display name "clip.mp4" and the
                // current videoSize.
                cursor.addRow(new Object[]{1, videoPath, "clip.mp4", videoSize, 15000});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = BizStart.server();
    }

    @After
    public void tearDown() {
        // The reset stops the large size set by the other test from leaking into later tests in
        // this JVM.
        videoSize = 2048;
        server.stop();
    }

    /** The picker opened on the media store's video, which is tapped. */
    private static VideoSelectActivity pickTheFirstVideo(Application app) throws InterruptedException {
        // "media" equals MediaStore.AUTHORITY, so the picker's media-store queries reach Videos.
        Robolectric.setupContentProvider(Videos.class, "media");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Nav.with(app).toPath("/native/select/video");
        VideoSelectActivity select = Robolectric.buildActivity(VideoSelectActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = select.findViewById(R.id.recycler);
        // The list has children only after the query result is bound and laid out.
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        return select;
    }

    @Test
    public void aPickedVideoIsUploadedAndItsIdReturned() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        State.Account account = BizStart.signIn(server);
        File video = File.createTempFile("clip", ".mp4");
        // 2048 bytes, the same as videoSize's default.
        Files.write(video.toPath(), new byte[2048]);
        videoPath = video.getPath();
        VideoSelectActivity select = pickTheFirstVideo(app);
        select.findViewById(R.id.tv_complete).performClick();
        // The screen finishes once the upload has returned.
        waitFor(select::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        String id = shadowOf(select).getResultIntent().getStringExtra(VideoSelectActivity.KEY_DATA);
        // The KEY_DATA extra is an upload id, and the server's uploads map must link it to the
        // uploaded file's name.
        assertEquals(video.getName(), server.state().uploads.get(id));
    }

    @Test
    public void aVideoOfThreeGigabytesIsTooLargeToPick() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No file is created here, because only the reported size matters to this case.
        videoPath = "/sdcard/DCIM/long.mp4";
        // 3L << 30 is 3 × 1,073,741,824 = 3,221,225,472 bytes; the long literal keeps the shift
        // from overflowing an int.
        videoSize = 3L << 30;
        VideoSelectActivity select = pickTheFirstVideo(app);
        // The too-large case must show a dialog fragment under this tag rather than finish the
        // screen.
        waitFor(() -> select.getSupportFragmentManager().findFragmentByTag("提示") != null);
        assertNotNull(select.getSupportFragmentManager().findFragmentByTag("提示"));
    }
}
