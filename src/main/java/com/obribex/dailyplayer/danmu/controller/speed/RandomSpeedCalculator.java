/*
 * Draws a scroll speed uniformly between 3.5 and 8.5, divides it by 1000 and scales it by the
 * width set through setWidth.
 */
package com.obribex.dailyplayer.danmu.controller.speed;

public final class RandomSpeedCalculator implements SpeedCalculator {
    private static final int MILLIS_PER_SECOND = 1000;
    private static float minSpeed = (float) 3.5;
    private static float maxSpeed = (float) 8.5;
    private float width;

    @Override
    public float randomSpeed() {
        double possibility = Math.random();
        // possibility 0 gives 8.5 and values near 1 approach 3.5. With width 1080 and speed 8.5
        // the result is 8.5 / 1000 * 1080 = 9.18. Before setWidth the width is 0, so every speed
        // is 0.
        double speed = (possibility * (minSpeed - maxSpeed) + maxSpeed);
        return (float) (speed / MILLIS_PER_SECOND) * width;
    }

    @Override
    public float getMinSpeed() {
        return minSpeed;
    }

    @Override
    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public float getMaxSpeed() {
        return maxSpeed;
    }
}
