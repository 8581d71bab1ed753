/*
 * Request filter whose accepts check returns false for every request it is given.
 */
package cn.torvavel.news.biz.core.network;

import androidx.annotation.NonNull;

import com.core.network.api.ApiRequest;
import com.core.network.api.RequestFilter;

public class NoopFilter implements RequestFilter {
    @Override
    public boolean accepts(@NonNull ApiRequest request) {
        return false;
    }
}
