/*
 * Decides which view ids and attribute values a filter lets through.
 */
package com.obribex.uimode.filter;

public interface IdFilter {

    boolean isIdAllowed(Integer id);

    boolean isValueAllowed(String attr, String attrValue);

    boolean hasFilter(String attr);
}
