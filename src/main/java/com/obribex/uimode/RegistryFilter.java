/*
 * Id filter that reads its rules from FilterRegistry's static fields. A null allowedIds set admits
 * every id, and a value passes only when a ValueFilter is registered for its attribute and accepts
 * it.
 */
package com.obribex.uimode;

import com.obribex.uimode.filter.IdFilter;
import com.obribex.uimode.filter.ValueFilter;

import java.util.Set;

/**
 * 内置过滤器.
 *
 */
public class RegistryFilter implements IdFilter {

    @Override
    public boolean isIdAllowed(Integer id) {
        Set<Integer> allowedIds = FilterRegistry.allowedIds;
        return allowedIds == null || allowedIds.contains(id);
    }

    @Override
    public boolean isValueAllowed(String attr, String attrValue) {
        ValueFilter filter = FilterRegistry.valueFilters.get(attr);
        return filter != null && filter.isAllowed(attrValue);
    }

    @Override
    public boolean hasFilter(String attr) {
        return FilterRegistry.valueFilters.containsKey(attr);
    }
}
