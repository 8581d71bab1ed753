/*
 * Supplies random speeds scaled by a width that must be set first.
 */
package com.obribex.dailyplayer.danmu.controller.speed;

public interface SpeedCalculator {
    float randomSpeed();

    float getMinSpeed();

    void setWidth(int width);

    float getMaxSpeed();
}
