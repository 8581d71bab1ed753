package com.core.glide.okhttp;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkHttpGlideLoader implements ModelLoader<GlideUrl, InputStream> {

    private final Call.Factory client;

    public OkHttpGlideLoader(Call.Factory client) {
        this.client = client;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        return new ModelLoader.LoadData<>(model, new OkHttpStreamFetcher(client, model));
    }

    @Override
    public boolean handles(GlideUrl model) {
        return true;
    }

    /**
     * The default factory for {@link OkHttpGlideLoader}s.
     */
    @SuppressWarnings("WeakerAccess")
    public static class OkHttpLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private static volatile Call.Factory sharedClient;
        private Call.Factory client;

        /**
         * Creates a Call.Factory lazily.
         */
        private static Call.Factory createClient() {
            if (sharedClient == null) {
                synchronized (OkHttpLoaderFactory.class) {
                    if (sharedClient == null) {
                        HttpClientConfig config = new HttpClientConfig();
                        sharedClient = new OkHttpClient.Builder()
                                .I(config.getSslSocketFactory(), config.getTrustManager())
                                .t(config.getInterceptor())
                                .build();
                    }
                }
            }
            return sharedClient;
        }

        /**
         * Constructor for a new Factory that runs requests using a static singleton Call.Factory.
         */
        public OkHttpLoaderFactory() {
            this(createClient());
        }

        /**
         * Constructor for a new Factory that runs requests using given Call.Factory.
         *
         * @param client this is typically an instance of {@code OkHttpClient}.
         */
        public OkHttpLoaderFactory(Call.Factory client) {
            this.client = client;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new OkHttpGlideLoader(client);
        }

        @Override
        public void teardown() {
            // Do nothing, this instance doesn't own the client.
        }
    }
}
