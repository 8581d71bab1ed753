package lib.network.api;

import com.core.network.api.ApiRequest;

/**
 * A request that can be parked and later re-run or finished through its agent callback.
 */
public interface ApiTask extends ApiRequest {
}
