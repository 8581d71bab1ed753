package com.selrovel.daily.list.widget;

import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * Snaps the page nearest the centre of a banner list into the centre after a fling or drag.
 */
public class CenterSnapHelper extends LinearSnapHelper {
}
