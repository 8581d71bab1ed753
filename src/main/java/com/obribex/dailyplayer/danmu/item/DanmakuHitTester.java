/*
 * Tests a point against an item and drops the item's held references.
 */
package com.obribex.dailyplayer.danmu.item;

/**
 * 弹幕HitTester.
 *
 */

public interface DanmakuHitTester {
    boolean hitTest(float x, float y);

    void release();
}
