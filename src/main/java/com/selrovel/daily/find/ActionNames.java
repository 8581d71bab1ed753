/*
 * Shared string constants naming the find and sign actions.
 */
package com.selrovel.daily.find;

public class ActionNames {
    public static final String ACTION_FIND = "action_find";

    public static final String ACTION_SIGN = "action_sign";
}
