package com.selrovel.core.common.glide;

import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Glide request options (placeholder, error image, transforms) built on their own and applied to a
 * request with apply().
 */
public class ImageOptions extends BaseRequestOptions<ImageOptions> {
}
