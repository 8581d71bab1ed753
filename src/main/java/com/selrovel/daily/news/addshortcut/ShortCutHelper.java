/*
 * Adds a channel's desktop shortcut. addShortcut shows a one-time introductory dialog, tracked by
 * a boolean preference, and then calls requestAddShortcut. That method shows the explanation
 * dialog, then either asks for the launcher install-shortcut permission with request code 1208 or,
 * if it is already granted, calls addShortcutWithIcon. That method takes an icon address from the
 * channel URL's share_url query, loads it as a bitmap, and falls back to the bundled logo.
 * installShortcut then pins the shortcut through ShortcutManager on Android O and later, or
 * broadcasts to the launcher on older releases. Both dialogs are kept in static fields so
 * dismissDialogs can close them.
 */
package com.selrovel.daily.news.addshortcut;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.nav.Nav;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.news.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Set;

public class ShortCutHelper {
    /**
     * Static, so only the most recently created dialog of each kind is held. dismissDialogs nulls
     * these fields.
     */
    private static FirstAddShortCutDialog firstShortcutDialog;
    private static AddShortCutDialog shortcutDialog;
    public static final String EXTRA_CLICK_ACTION = "ON_ShortCut_CLICK";
    public static final String EXTRA_NAV_ICON = "nav_icon";
    /**
     * Defaults to true when absent. It becomes false after the first dialog is confirmed.
     */
    public static final String PREF_FIRST_ADD = "isFirstAdd_ShortCut";

    private static void requestAddShortcut(final Activity activity, final Fragment fragment, String name, ChannelBean channel) {
        // The explanation dialog is shown on every request, before the permission check.
        showShortcutDialog(activity, channel);

        if (ContextCompat.checkSelfPermission(activity, "com.android.launcher.permission.INSTALL_SHORTCUT") == PackageManager.PERMISSION_DENIED) {
            // Below KitKat a denied permission leads to no request and no shortcut.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (fragment != null) {
                    // When a fragment is given, the result goes to that fragment's permission
                    // callback. Either way the code 1208 must reach onRequestPermissionsResult
                    // below.
                    fragment.requestPermissions(new String[]{"com.android.launcher.permission.INSTALL_SHORTCUT"}, 1208);
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{"com.android.launcher.permission.INSTALL_SHORTCUT"}, 1208);
                }
            }
        } else {
            // The channel's desktop URL is used, not the name argument, as the URL that the icon
            // and click action come from.
            addShortcutWithIcon(activity, name, channel.getNav_desktop_url());
        }
    }

    public static void addShortcutWithIcon(final Activity activity, final String name, final String url) {
        String icon_url = parseNavIcon(url);
        // A null or empty icon address skips the network load and uses the bundled logo at once.
        if (!TextUtils.isEmpty(icon_url)) {
            ImageLoader.with(activity).asBitmap().load(icon_url).into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // A failed icon load still installs the shortcut, with the bundled logo.
                    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_logo_shortcut);
                    installShortcut(activity, bitmap, name, url);
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (resource != null) {
                        installShortcut(activity, resource, name, url);
                    } else {
                        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_logo_shortcut);
                        installShortcut(activity, bitmap, name, url);
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_logo_shortcut);
            installShortcut(activity, bitmap, name, url);
        }
    }

    private static void pinOrBroadcastShortcut(Context context, String name, Bitmap shortcutIcon, Intent shortcutIntent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager mShortcutManager = (ShortcutManager) context.getSystemService(Context.SHORTCUT_SERVICE);
            // The shortcut id is the package name followed by the label, so two shortcuts with the
            // same label share an id.
            ShortcutInfo pinShortcutInfo = new ShortcutInfo.Builder(context, context.getPackageName() + name)
                    .setIcon(Icon.createWithAdaptiveBitmap(shortcutIcon))
                    .setShortLabel(name)
                    .setIntent(shortcutIntent)
                    .build();

            // Passing null means no callback is received when the pin completes or is declined.
            mShortcutManager.requestPinShortcut(pinShortcutInfo, null);
        } else {
            // 创建快捷方式的Intent
            Intent addShortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            // 允许重复创建
            addShortcutIntent.putExtra("duplicate", true);
            // 需要现实的名称
            addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
            // 快捷图片
            addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, shortcutIcon);
            // 快捷方式的动作
            addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            context.sendBroadcast(addShortcutIntent);
        }
    }

    private static void installShortcut(Activity activity, Bitmap shortcutIcon, String name, String url) {
        // 创建快捷方式的Intent
        Intent shortcutIntent = new Intent();
        shortcutIntent.setAction(Intent.ACTION_VIEW);
        // Copies the data URI of the intent that launched the calling activity onto the shortcut
        // intent.
        shortcutIntent.setData(activity.getIntent().getData());
        // The launched activity can read the channel URL back from this extra when the shortcut is
        // tapped.
        shortcutIntent.putExtra(EXTRA_CLICK_ACTION, url);
        // The target is named as a string, so it must match an activity class present in the
        // installed app.
        shortcutIntent.setClassName(activity, "com.torvavel.news.launcher.SplashActivity");
        pinOrBroadcastShortcut(activity, name, shortcutIcon, shortcutIntent);
    }

    /**
     * Returns the nav_icon query value of the URL embedded after share_url=. It returns an empty
     * string when share_url= is absent or the inner URL has no query. It returns null when that
     * query lacks nav_icon.
     */
    public static String parseNavIcon(String url) {
        String icon = "";
        try {
            String decodeUrl = URLDecoder.decode(url, "UTF-8");
            // The search runs on the decoded text, so an encoded share_url value is matched too.
            int index = decodeUrl.indexOf("share_url=");
            if (index < 0) {
                return icon;
            }
            String reallyUrl = decodeUrl.substring(index + 10, decodeUrl.length());
            Uri uri = Uri.parse(reallyUrl);
            Set<String> qKey = uri.getQueryParameterNames();
            HashMap<String, String> qMap = new HashMap<>();
            for (String key : qKey) {
                qMap.put(key, uri.getQueryParameter(key));
            }
            if (!qMap.isEmpty()) {
                icon = qMap.get(EXTRA_NAV_ICON);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return icon;
    }

    /**
     * Each dialog is dismissed only while showing, and its field is cleared either way. Any
     * exception is logged and swallowed.
     */
    public static void dismissDialogs() {
        try {
            if (shortcutDialog != null && shortcutDialog.isShowing()) {
                shortcutDialog.dismiss();
            }
            shortcutDialog = null;
            if (firstShortcutDialog != null && firstShortcutDialog.isShowing()) {
                firstShortcutDialog.dismiss();
            }
            firstShortcutDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, Activity activity, String name, String url) {
        switch (requestCode) {
            case 1208:
                // Only the first grant result is checked, matching the single permission requested
                // above.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    addShortcutWithIcon(activity, name, url);
                }
                break;
        }
    }

    private static void showShortcutDialog(final Activity activity, final ChannelBean channel) {
        // The new dialog replaces any earlier one held in the static field.
        shortcutDialog = new AddShortCutDialog(activity, channel);
        shortcutDialog.setListener(new AddShortCutDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                Nav.fromContext(activity).to(channel.getNav_desktop_url());
            }
        }).show();
    }

    public static void addShortcut(final Activity activity, final Fragment fragment, final String name, final ChannelBean channel) {
        // The first-time branch defers both the request and the preference update until the user
        // confirms.
        if (ConfigStore.getInstance().getBoolean(PREF_FIRST_ADD, true)) {
            firstShortcutDialog = new FirstAddShortCutDialog(activity);
            firstShortcutDialog.setListener(new AddShortCutDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    Analytics.create(activity, "200017", "首页", false)
                            .eventName("点击\"好的\"")
                            .channelId(channel.getId())
                            .channelName(channel.getName())
                            .build()
                            .send();
                    requestAddShortcut(activity, fragment, name, channel);
                    // Written after requestAddShortcut starts, and committed synchronously.
                    ConfigStore.getInstance().put(PREF_FIRST_ADD, false).commit();
                    firstShortcutDialog.dismiss();
                }
            }).show();
        } else {
            requestAddShortcut(activity, fragment, name, channel);
        }
    }

    /**
     * Instance method returning the shared static field; it is null before any request or after
     * dismissDialogs.
     */
    public AddShortCutDialog getShortcutDialog() {
        return this.shortcutDialog;
    }

    public FirstAddShortCutDialog getFirstShortcutDialog() {
        return this.firstShortcutDialog;
    }
}
