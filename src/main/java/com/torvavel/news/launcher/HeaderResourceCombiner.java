package com.torvavel.news.launcher;

import cn.torvavel.news.biz.core.data.launcher.HeaderResource;
import cn.torvavel.news.biz.core.model.ResourceBiz;

import io.reactivex.functions.BiFunction;

/**
 * Zips the biz result with the header resource. Both are passed to MainActivity.applyResource, and
 * the resource itself is emitted.
 */
public final class HeaderResourceCombiner implements BiFunction {
    public static final HeaderResourceCombiner INSTANCE = new HeaderResourceCombiner();

    private HeaderResourceCombiner() {
    }

    @Override
    public final Object apply(Object bizData, Object resourceData) throws Exception {
        ResourceBiz biz = (ResourceBiz) bizData;
        HeaderResource resource = (HeaderResource) resourceData;
        MainActivity.applyResource(biz, resource);
        return resource;
    }
}
