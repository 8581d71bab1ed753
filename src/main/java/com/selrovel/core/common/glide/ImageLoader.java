/*
 * Static entry points that hand back GlideApp's request manager for a host; the host type
 * (context, activity, fragment or view) decides which lifecycle its requests follow. The private
 * constructor stops instances.
 */
package com.selrovel.core.common.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Image loading through Glide: ImageLoader.with(host).load(url)...into(imageView).
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static GlideRequests with(Context context) {
        return GlideApp.with(context);
    }

    public static GlideRequests with(Activity activity) {
        return GlideApp.with(activity);
    }

    public static GlideRequests with(Fragment fragment) {
        return GlideApp.with(fragment);
    }

    public static GlideRequests with(View view) {
        return GlideApp.with(view);
    }

    /**
     * Same call as with(View), as are withView here and withContext for with(Context).
     */
    public static GlideRequests load(View view) {
        return GlideApp.with(view);
    }

    public static GlideRequests withView(View view) {
        return GlideApp.with(view);
    }

    public static GlideRequests withContext(Context context) {
        return GlideApp.with(context);
    }
}
