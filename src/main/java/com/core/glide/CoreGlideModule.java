/*
 * Glide module that hands the registry an OkHttp-backed factory for GlideUrl-to-InputStream loads
 * through y. It adds a String-to-InputStream factory through r only when GlideConfig is enabled.
 */
package com.core.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.o.d;
import com.core.glide.okhttp.OkHttpGlideLoader;
import com.core.glide.okhttp.StringUrlLoader;

import java.io.InputStream;

@GlideModule
public class CoreGlideModule extends d {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.y(GlideUrl.class, InputStream.class, new OkHttpGlideLoader.OkHttpLoaderFactory());
        // isEnabled is read once, when this method runs, so GlideConfig.setEnabled only affects
        // registration if it is called before then.
        if (GlideConfig.isEnabled()) {
            registry.r(String.class, InputStream.class, new StringUrlLoader.StringLoaderFactory());
        }
    }
}
