/*
 * Reads channel settings from a Fragment's argument Bundle under fixed keys, treating a null
 * fragment or missing arguments as an empty string or false. The type checks compare channel_type
 * to fixed words, so a missing type makes every one of them false.
 */
package cn.torvavel.news.biz.core.utils;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

public class FragmentArgs {
    public static String getChannelId(Fragment fragment) {
        if (fragment == null) return "";
        Bundle bundle = fragment.getArguments();
        if (bundle == null) return "";
        // A missing key or a key stored with a null value both give the empty string.
        return bundle.getString("channel_id", "");
    }

    public static String getChannelName(Fragment fragment) {
        if (fragment == null) return "";
        Bundle bundle = fragment.getArguments();
        if (bundle == null) return "";
        return bundle.getString("channel_name", "");
    }

    public static String getChannelType(Fragment fragment) {
        if (fragment == null) return "";
        Bundle bundle = fragment.getArguments();
        if (bundle == null) return "";
        return bundle.getString("channel_type", "");
    }

    public static boolean isDiscover(Fragment fragment) {
        // TextUtils.equals accepts null and is case-sensitive, so 'Discover' does not match.
        return TextUtils.equals("discover", getChannelType(fragment));
    }


    public static boolean isShowAudio(Fragment fragment) {
        if (fragment == null) return false;
        Bundle bundle = fragment.getArguments();
        if (bundle == null) return false;
        // A value stored under this key as another type also reads as false.
        return bundle.getBoolean("show_audio", false);
    }

    public static boolean isLive(Fragment fragment) {
        return TextUtils.equals("live", getChannelType(fragment));
    }

    public static boolean isFromLocal(Fragment fragment) {
        if (fragment == null) return false;
        Bundle bundle = fragment.getArguments();
        if (bundle == null) return false;
        return bundle.getBoolean("from_local", false);
    }

    public static boolean isChannel(Fragment fragment) {
        return TextUtils.equals("channel", getChannelType(fragment));
    }

    public static boolean isVideo(Fragment fragment) {
        return TextUtils.equals("video", getChannelType(fragment));
    }
}
