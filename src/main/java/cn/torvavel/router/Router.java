/*
 * Turns a link into an ACTION_VIEW intent and starts it from a fragment or a context. Every to,
 * open and navigate variant funnels into toForResult, which builds a full link from a bare path,
 * and then into toUri. toUri adds the extras, lets intercept take over, limits the intent to this
 * package unless direct is set, and passes it to startIntent. A negative request code means a
 * plain start; zero or more asks for a result. Subclasses change behaviour through the protected
 * hooks.
 */
package cn.torvavel.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

/**
 * Opens the app's screens by link: a path becomes data_scheme://data_host/path, a full link is used
 * as it is; the activity whose intent-filter matches the link is started.
 */
public class Router {
    private final Context context;
    /**
     * This is null when the router is built from a context. When it is set, results return to this
     * fragment rather than its activity.
     */
    private final Fragment fragment;
    /**
     * Copied into each intent this router starts; a later setExtras replaces it.
     */
    private Bundle extras;
    /**
     * Set only by onFirstFlagOn; while true, intents skip processIntent.
     */
    private boolean direct;

    protected Router(Context ctx) {
        this.context = ctx;
        this.fragment = null;
    }

    protected Router(Fragment fragment) {
        // The context is read at construction, and a fragment that is not yet attached gives null.
        // Every navigation then returns false.
        this.context = fragment.getContext();
        this.fragment = fragment;
    }

    public static Router with(Context context) {
        return new Router(context);
    }

    public static Router with(Fragment fragment) {
        return new Router(fragment);
    }

    public static Router from(Context context) {
        return new Router(context);
    }

    public static Router from(Fragment fragment) {
        return new Router(fragment);
    }

    public Router setExtras(Bundle extras) {
        this.extras = extras;
        return this;
    }

    public Router withExtras(Bundle extras) {
        return setExtras(extras);
    }

    public Router withBundle(Bundle extras) {
        return setExtras(extras);
    }

    public Router withFlags() {
        return this;
    }

    /**
     * The one-argument forms pass -1, so the screen starts without asking for a result.
     */
    public boolean to(String url) {
        return toForResult(url, -1);
    }

    public boolean toPath(String path) {
        return toForResult(path, -1);
    }

    public boolean toUrl(String url) {
        return toForResult(url, -1);
    }

    public boolean open(String url) {
        return toForResult(url, -1);
    }

    public boolean navigate(String url) {
        return toForResult(url, -1);
    }

    public boolean navigateTo(String url) {
        return toForResult(url, -1);
    }

    public boolean toWeb(String url) {
        return toForResult(url, -1);
    }

    public boolean to(String url, int requestCode) {
        return toForResult(url, requestCode);
    }

    public boolean toPathForResult(String path, int requestCode) {
        return toForResult(path, requestCode);
    }

    public boolean toUrlForResult(String url, int requestCode) {
        return toForResult(url, requestCode);
    }

    public boolean navigateForResult(String url, int requestCode) {
        return toForResult(url, requestCode);
    }

    public boolean openForResult(String url, int requestCode) {
        return toForResult(url, requestCode);
    }

    public boolean toForResult(String url, int requestCode) {
        // An empty or null link, or a missing context, fails before any parsing.
        if (TextUtils.isEmpty(url) || context == null) {
            return false;
        }
        return toUri(buildUri(url), requestCode);
    }

    public boolean toUriForResult(Uri uri, int requestCode) {
        return toUri(uri, requestCode);
    }

    public boolean parseUri(Uri uri, int requestCode) {
        return toUri(uri, requestCode);
    }

    /**
     * The interceptor sees the intent first and may rewrite its data or take the navigation over.
     */
    public boolean toUri(Uri uri, int requestCode) {
        if (uri == null || context == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // When the hook reports that it handled the intent, nothing is started here and the call
        // still returns true.
        if (intercept(context, fragment, intent, requestCode)) {
            return true;
        }
        return startIntent(context, fragment, direct ? intent : processIntent(context, intent), requestCode);
    }

    /**
     * A link without a scheme is a path of this app: scheme and host come from data_scheme and
     * data_host.
     */
    protected Uri buildUri(String url) {
        Uri uri = Uri.parse(url);
        if (!TextUtils.isEmpty(uri.getScheme())) {
            return uri;
        }
        String path = url.startsWith("/") ? url : "/" + url;
        return Uri.parse(context.getString(R.string.data_scheme) + "://"
                + context.getString(R.string.data_host) + path);
    }

    protected boolean intercept(Context context, Fragment fragment, Intent intent, int requestCode) {
        return false;
    }

    /**
     * Keeps the link inside the app: only this package's activities may take it.
     */
    protected Intent processIntent(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        return intent;
    }

    /**
     * The link is then started as it is, without restricting it to this app.
     */
    protected void onFirstFlagOn() {
        direct = true;
    }

    protected boolean startIntent(Context context, Fragment fragment, Intent intent, int requestCode) {
        // Returns false without starting anything when no activity matches. With the package set
        // by processIntent, only this app's activities can match.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        // An attached fragment is preferred so the result comes back to it.
        if (fragment != null && fragment.getActivity() != null) {
            if (requestCode >= 0) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                fragment.startActivity(intent);
            }
        } else if (context instanceof Activity) {
            if (requestCode >= 0) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } else {
            // Android needs NEW_TASK to start an activity from a non-activity context such as the
            // application. Any request code is dropped on this path.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return true;
    }
}
