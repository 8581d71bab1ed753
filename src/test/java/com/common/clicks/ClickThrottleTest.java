/*
 * Drives ClickThrottle with the Robolectric system clock to check its half-second window.
 */
package com.common.clicks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClickThrottleTest {

    @Test
    public void secondClickWithinHalfSecondIsThrottledAndLaterOneIsNot() {
        // A one-second head start puts the first click outside the window.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertFalse(ClickThrottle.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        assertTrue(ClickThrottle.isThrottled());
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        // False here, 300 ms after the throttled call, means that call did not move the reference
        // time; it is 600 ms since the first click.
        assertFalse(ClickThrottle.isFastClick());
    }
}
