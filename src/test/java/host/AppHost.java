package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stub.server.StubServer;

/**
 * The host that stands in for a phone: it starts the stub server and writes its address into
 * SettingManager's store ("setting": the debug page's host, passport and https switch); then
 * Robolectric creates the Application that the manifest names (lazily, so that it reads them); this
 * launches the launcher activity, starts every activity that the app asks for, in turn, and prints
 * for each screen its activity, fragments and visible texts, saving a PNG of it to target/host.
 * -Dhost.link=scheme://host/path opens a link as another app would; -Dhost.taps=a,b taps views by
 * id name or by text, in order, after the start (and the link).
 * Run: mvn -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false [-Dhost.link=..] [-Dhost.taps=..]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
public class AppHost {

    private static final int SETTLE_SECONDS = 10;
    private final File out = new File("target/host");
    private Activity current;
    private int screens;
    private StubServer server;

    @Test
    public void run() throws Exception {
        server = AppStart.server();
        String host = "127.0.0.1:" + server.port();
        System.out.println("stub server: http://" + host);
        Application app = RuntimeEnvironment.getApplication();
        out.mkdirs();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        start(launcher);
        String link = System.getProperty("host.link", "");
        if (!link.isEmpty()) {
            start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName()));
        }
        for (String tap : System.getProperty("host.taps", "").split(",")) {
            if (tap.trim().isEmpty()) {
                continue;
            }
            View view = find(current.getWindow().getDecorView(), tap.trim());
            if (view == null) {
                throw new AssertionError("no view with id or text '" + tap + "' on " + name(current));
            }
            System.out.println("tap: " + tap.trim());
            view.performClick();
            follow();
        }
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Starts the activity that the intent resolves to, then every activity that the app starts. */
    private void start(Intent intent) throws Exception {
        launch(intent);
        follow();
    }

    private void follow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int second = 0; second < SETTLE_SECONDS; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                print();
                launch(next);
                second = 0;
            }
        }
        print();
    }

    private void launch(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                throw new AssertionError("no activity of the manifest answers " + intent);
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            throw new AssertionError("cannot load " + component.getClassName() + " (" + e.getMessage()
                    + "): it is not in the build yet");
        }
        current = Robolectric.buildActivity(type, new Intent(intent).setComponent(component)).setup().get();
    }

    private void print() throws Exception {
        View root = current.getWindow().getDecorView();
        System.out.println("== screen " + (++screens) + ": " + name(current));
        if (current instanceof FragmentActivity) {
            List<String> names = new ArrayList<>();
            fragments(((FragmentActivity) current).getSupportFragmentManager().getFragments(), names, "");
            System.out.println("fragments: " + names);
        }
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        System.out.println("texts: " + texts);
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(out, String.format("%02d-%s.png", screens, current.getClass().getSimpleName()));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("png: " + png.getPath());
    }

    private static void fragments(List<Fragment> list, List<String> names, String indent) {
        for (Fragment fragment : list) {
            if (fragment.isAdded() && fragment.isVisible()) {
                names.add(indent + fragment.getClass().getName());
                fragments(fragment.getChildFragmentManager().getFragments(), names, indent + "  ");
            }
        }
    }

    private static void texts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static View find(View view, String key) {
        if (view.isShown()) {
            if (view.getId() != View.NO_ID && view.getId() > 0
                    && key.equals(entryName(view))
                    || view instanceof TextView && key.contentEquals(((TextView) view).getText())) {
                return view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View found = find(((ViewGroup) view).getChildAt(i), key);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    private static String entryName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String name(Activity activity) {
        return activity.getClass().getName();
    }
}
