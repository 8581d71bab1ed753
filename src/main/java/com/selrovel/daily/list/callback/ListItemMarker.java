package com.selrovel.daily.list.callback;

/**
 * Marker interface without members.
 */
public interface ListItemMarker {
}
