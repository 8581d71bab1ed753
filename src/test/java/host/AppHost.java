package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.TestScheduler;

import stub.server.StubServer;

/**
 * The host that stands in for a phone: it starts the stub server and writes its address into
 * SettingManager's store ("setting": the debug page's host, passport and https switch); then
 * Robolectric creates the Application that the manifest names (lazily, so that it reads them); this
 * launches the launcher activity and every activity that the app starts, keeps them in a stack (a
 * screen that finishes is destroyed and its result handed to the screen that opened it, which resumes),
 * answers the app's permission requests (-Dhost.permissions=allow|deny, default allow), gives shown
 * SurfaceViews their surface (a camera preview asks for the camera then) and, for the
 * top screen, prints its activity, fragments, each shown window (the activity, dialogs, pop-ups) with
 * its texts, topmost first, and the latest toast, saving a PNG of the windows to target/host (a phone's
 * 360x780 dp screen).
 * -Dhost.later=true starts as a later start does (the privacy terms agreed to before).
 * -Dhost.link=scheme://host/path opens a link as another app would; -Dhost.taps=a,b are steps, in order:
 * an id name or a text is tapped by a touch at the view's centre, sent to its window (topmost window
 * searched first; NAME#N taps the Nth such view, as a list's cells share their ids); type:ID=TEXT types into a field; code:ID=PHONE types the code that the stub server
 * sent to that phone; back presses the back key on the top window (the screen's own finish() runs, as on a
 * phone: ShadowPhoneActivity); swipe:up|down|left|right[:DP][=ID] drags a finger over half the view (the
 * top window by default), or DP, to scroll it; enter:ID presses the keyboard's action key (search, done) in a field; wait:N lets N seconds pass. A step taps a view that is on the screen (a part at least, at that part's centre); until one is,
 * time passes (at most 10 s). The first step comes a second after the start, and frames and Rx's computation scheduler follow the clock,
 * so a later start can tap the start page's 跳过 while it counts down.
 * -Dhost.photos=FILE,... puts image files into the phone's media store (the gallery) before the start;
 * -Dhost.network=wifi puts the phone on Wi-Fi (default: mobile data, as Robolectric's phone has it).
 * Run: mvn -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false [-Dhost.link=..] [-Dhost.taps=..]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
@LazyApplication(LazyLoad.ON)
public class AppHost {

    private static final int SETTLE_SECONDS = 10;
    private final File out = new File("target/host");
    /** The app's screens, the top last, each with the intent and request code that opened it. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<IntentForResult> openedBy = new ArrayList<>();
    private Toast toastShown;
    private final Set<View> surfaces = new HashSet<>();
    private int screens;
    private StubServer server;
    private TestScheduler computation;

    @Test
    public void run() throws Exception {
        ShadowChoreographer.setPaused(true);
        server = AppStart.server();
        if (Boolean.getBoolean("host.later")) {
            AppStart.laterStart();
        }
        computation = AppStart.holdComputationClock();
        computation.advanceTimeTo(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        System.out.println("stub server: http://127.0.0.1:" + server.port());
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
        if (System.getProperty("host.network", "mobile").equals("wifi")) {
            shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        }
        out.mkdirs();
        for (File old : out.listFiles()) {
            old.delete();
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        launch(new IntentForResult(launcher, -1));
        String link = System.getProperty("host.link", "");
        // A first step comes a second after the start, while the start page counts down (frames follow the clock).
        follow(link.isEmpty() && !System.getProperty("host.taps", "").isBlank() ? 1 : SETTLE_SECONDS);
        if (!link.isEmpty()) {
            launch(new IntentForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName()), -1));
            follow(SETTLE_SECONDS);
        }
        for (String step : System.getProperty("host.taps", "").split(",")) {
            step = step.trim();
            if (!step.isEmpty()) {
                System.out.println("step: " + step);
                follow(step(step));
            }
        }
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Does one step; the seconds to let pass after it. */
    private int step(String step) throws Exception {
        if (step.equals("back")) {
            View window = windows().get(0);
            long now = SystemClock.uptimeMillis();
            window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
            window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
            return SETTLE_SECONDS;
        }
        if (step.startsWith("swipe:")) {
            String[] how = step.substring(6).split("=", 2);
            String[] direction = how[0].split(":");
            swipe(how.length > 1 ? find(how[1]) : windows().get(0), direction[0],
                    direction.length > 1 ? Float.parseFloat(direction[1]) : 0);
            return SETTLE_SECONDS;
        }
        if (step.startsWith("enter:")) {
            EditText edit = (EditText) find(step.substring(6));
            edit.onEditorAction(edit.getImeOptions() & EditorInfo.IME_MASK_ACTION);
            return SETTLE_SECONDS;
        }
        if (step.startsWith("wait:")) {
            return Integer.parseInt(step.substring(5));
        }
        if (step.startsWith("type:") || step.startsWith("code:")) {
            String[] field = step.substring(5).split("=", 2);
            String text = step.startsWith("code:") ? server.state().codes.get(field[1]) : field[1];
            EditText edit = (EditText) find(field[0]);
            edit.requestFocus();
            edit.setText(text);
            edit.setSelection(edit.length());
            return 1;
        }
        View view = find(step);
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        float x = shown.exactCenterX();
        float y = shown.exactCenterY();
        long down = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        AppStart.waitFor(() -> SystemClock.uptimeMillis() > down);
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        return SETTLE_SECONDS;
    }

    /** Gives each shown SurfaceView (a camera preview, a player) its surface, as a phone's window does, once its screen listens for it. */
    private void createSurfaces(View view) {
        if (view instanceof SurfaceView && view.isShown() && !surfaces.contains(view)
                && !shadowOf((SurfaceView) view).getFakeSurfaceHolder().getCallbacks().isEmpty()) {
            surfaces.add(view);
            for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf((SurfaceView) view).getFakeSurfaceHolder().getCallbacks())) {
                callback.surfaceCreated(((SurfaceView) view).getHolder());
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            createSurfaces(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Drags a finger through the middle of the shown part of the view, over the given dp or half that part (up: upwards), and holds it still before lifting, so it scrolls that far without a fling. */
    private static void swipe(View view, String direction, float dp) {
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        float across = direction.equals("up") || direction.equals("down") ? 0 : 1;
        float sign = direction.equals("up") || direction.equals("left") ? 1 : -1;
        float length = dp > 0 ? dp * view.getResources().getDisplayMetrics().density : (across > 0 ? shown.width() : shown.height()) / 2f;
        float x = shown.exactCenterX() + across * sign * length / 2;
        float y = shown.exactCenterY() + (1 - across) * sign * length / 2;
        float dx = -across * sign * length;
        float dy = -(1 - across) * sign * length;
        View window = view.getRootView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i < 20 ? 16 : 300));
            float part = Math.min(i, 10) / 10f;
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * part, y + dy * part, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** Lets the app run until nothing new happens for the given seconds: screens started and finished, permissions asked. */
    private void follow(int seconds) throws Exception {
        for (int second = 0; second < seconds; second++) {
            if (advance()) {
                second = -1;
            }
        }
        print();
    }

    /** Lets one second pass; whether a screen started or finished in it. */
    private boolean advance() throws Exception {
        AppStart.settle(1);
        computation.advanceTimeTo(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        for (View window : windows()) {
            createSurfaces(window);
        }
        IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
        if (next != null) {
            if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
                print();
            }
            launch(next);
            return true;
        }
        return finish();
    }

    /** Starts the screen that the intent resolves to over the top one; an intent for another app is left to it. */
    private void launch(IntentForResult opened) throws Exception {
        Intent intent = opened.intent;
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            answerPermissions(opened);
            return;
        }
        ComponentName component = intent.getComponent();
        if (component == null || !component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                System.out.println("leaves the app (and comes back): " + intent);
                if (opened.requestCode >= 0) {
                    ActivityController<? extends Activity> opener = stack.get(stack.size() - 1).pause().stop().restart();
                    shadowOf(opener.get()).receiveResult(intent, Activity.RESULT_CANCELED, null);
                    opener.resume();
                }
                return;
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
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1).pause();
        stack.add(Robolectric.buildActivity(type, new Intent(intent).setComponent(component)).setup());
        openedBy.add(opened);
        if (below != null && !below.get().isFinishing()) {
            below.stop();
        }
    }

    /** Destroys the screens that finished; the one that opened the top one gets its result and resumes. */
    private boolean finish() {
        boolean any = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (!activity.isFinishing() || stack.size() == 1) {
                continue;
            }
            any = true;
            boolean top = i == stack.size() - 1;
            IntentForResult opened = openedBy.remove(i);
            ActivityController<? extends Activity> finished = stack.remove(i);
            if (top) {
                finished.pause();
                ActivityController<? extends Activity> opener = stack.get(stack.size() - 1).restart();
                if (opened.requestCode >= 0) {
                    shadowOf(opener.get()).receiveResult(opened.intent, shadowOf(activity).getResultCode(),
                            shadowOf(activity).getResultIntent());
                }
                opener.resume();
            }
            finished.stop().destroy();
        }
        return any;
    }

    /** Answers a permission request as the system dialog would (host.permissions), handing the result to the screen that asked. */
    private void answerPermissions(IntentForResult asked) {
        String[] names = asked.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        boolean allow = !System.getProperty("host.permissions", "allow").equals("deny");
        int[] results = new int[names.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(names);
        }
        System.out.println("permissions " + (allow ? "allowed: " : "denied: ") + Arrays.toString(names));
        shadowOf(top()).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** The shown windows of the top screen and of the app (no screen's), topmost first. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            Activity owner = owner(root.getContext());
            if (root.isShown() && (root == top().getWindow().getDecorView() || owner == top()
                    || owner == null && stack.stream().noneMatch(screen -> screen.get().getWindow().peekDecorView() == root))) {
                windows.add(0, root);
            }
        }
        return windows;
    }

    private static Activity owner(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The view that a step names; while it is not shown, time passes as a user waits for it (at most SETTLE_SECONDS). */
    private View find(String key) throws Exception {
        boolean waited = false;
        int nth = key.matches(".+#\\d+") ? Integer.parseInt(key.substring(key.lastIndexOf('#') + 1)) : 1;
        key = nth > 1 || key.endsWith("#1") ? key.substring(0, key.lastIndexOf('#')) : key;
        for (int second = 0; second <= SETTLE_SECONDS; second++) {
            for (View window : windows()) {
                List<View> found = new ArrayList<>();
                find(window, key, found);
                if (found.size() >= nth) {
                    if (waited) {
                        print();
                    }
                    return found.get(nth - 1);
                }
            }
            if (second < SETTLE_SECONDS && advance()) {
                second = 0;
            }
            waited = true;
        }
        throw new AssertionError("no view with id or text '" + key + "' on " + top().getClass().getName());
    }

    private void print() throws Exception {
        Activity current = top();
        System.out.println("== screen " + (++screens) + String.format(" (at %.1f s): ", SystemClock.uptimeMillis() / 1000f)
                + current.getClass().getName());
        if (current instanceof FragmentActivity) {
            List<String> names = new ArrayList<>();
            fragments(((FragmentActivity) current).getSupportFragmentManager().getFragments(), names, "");
            System.out.println("fragments: " + names);
        }
        List<View> windows = windows();
        int width = 1;
        int height = 1;
        for (View window : windows) {
            List<String> texts = new ArrayList<>();
            texts(window, texts);
            System.out.println((window == current.getWindow().getDecorView() ? "texts: " : "window over it: ") + texts);
            width = Math.max(width, window.getWidth());
            height = Math.max(height, window.getHeight());
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != toastShown) {
            toastShown = toast;
            List<String> texts = new ArrayList<>();
            if (toast.getView() != null) {
                texts(toast.getView(), texts);
            }
            System.out.println("toast: " + (texts.isEmpty() ? ShadowToast.getTextOfLatestToast() : texts));
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = windows.size() - 1; i >= 0; i--) {
            View window = windows.get(i);
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            if (i < windows.size() - 1) {
                canvas.drawColor(Color.argb(96, 0, 0, 0));
            }
            canvas.save();
            canvas.translate(at[0] + (at[0] == 0 ? (width - window.getWidth()) / 2f : 0), at[1] + (at[1] == 0 ? (height - window.getHeight()) / 2f : 0));
            window.draw(canvas);
            canvas.restore();
        }
        File png = new File(out, String.format("%02d-%s.png", screens, current.getClass().getSimpleName()));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("png: " + png.getPath());
    }

    /** The phone's media store (authority "media"): the image files of -Dhost.photos, each its own thumbnail; no videos or audio. */
    public static class Photos extends ContentProvider {

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            String[] files = System.getProperty("host.photos", "").split(",");
            for (int i = 0; i < files.length && !files[i].isBlank() && (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    || uri.equals(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI)); i++) {
                File file = new File(files[i].trim()).getAbsoluteFile();
                Object[] row = new Object[projection.length];
                for (int column = 0; column < projection.length; column++) {
                    switch (projection[column]) {
                        case MediaStore.MediaColumns._ID:
                        case MediaStore.Images.Thumbnails.IMAGE_ID:
                            row[column] = i + 1;
                            break;
                        case MediaStore.MediaColumns.DATA:
                            row[column] = file.getPath();
                            break;
                        case MediaStore.MediaColumns.DISPLAY_NAME:
                            row[column] = file.getName();
                            break;
                        case MediaStore.MediaColumns.SIZE:
                            row[column] = file.length();
                            break;
                        default:
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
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
        if (view.getVisibility() != View.VISIBLE) {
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

    /** Adds the views under view that are shown on the screen (a part of them at least) whose id name or text is the key, in drawing order. */
    private static void find(View view, String key, List<View> found) {
        if (view.isShown()) {
            if ((view.getId() != View.NO_ID && view.getId() > 0
                    && key.equals(entryName(view))
                    || view instanceof TextView && key.contentEquals(((TextView) view).getText()))
                    && view.getGlobalVisibleRect(new Rect())) {
                found.add(view);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    find(((ViewGroup) view).getChildAt(i), key, found);
                }
            }
        }
    }

    private static String entryName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
