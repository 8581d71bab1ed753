/*
 * Three kinds of request: GET, form POST and upload POST.
 */
package com.core.network.api;

public enum ApiType {
    GET,
    POST_FORM,
    POST_UPLOAD
}
