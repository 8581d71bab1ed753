/*
 * Tests one attribute value against a single attribute's rule.
 */
package com.obribex.uimode.filter;

public interface ValueFilter {

    boolean isAllowed(String attrValue);
}
