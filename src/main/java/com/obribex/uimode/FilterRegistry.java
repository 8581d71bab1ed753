package com.obribex.uimode;

import com.obribex.uimode.filter.ValueFilter;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ids and attribute value filters that RegistryFilter reads.
 */
final class FilterRegistry {

    static volatile Set<Integer> allowedIds;

    static final Map<String, ValueFilter> valueFilters = new ConcurrentHashMap<>();

    private FilterRegistry() {
    }
}
