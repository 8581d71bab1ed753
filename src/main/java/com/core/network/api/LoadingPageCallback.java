package com.core.network.api;

/**
 * A loading page that follows a request's states.
 */
public interface LoadingPageCallback extends ApiCallback {
}
