package com.obribex.dailyplayer.utils.cache;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

/**
 * The network data sources of the video cache, sending the given user agent.
 */
public class UserAgentProvider implements DataSource.Factory {
    private final DefaultHttpDataSource.Factory factory;

    public UserAgentProvider(String userAgent) {
        factory = new DefaultHttpDataSource.Factory().setUserAgent(userAgent);
    }

    @Override
    public DataSource createDataSource() {
        return factory.createDataSource();
    }
}
