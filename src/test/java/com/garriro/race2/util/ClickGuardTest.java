package com.garriro.race2.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** A second tap within half a second is swallowed, a later one passes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClickGuardTest {

    @Test
    public void tapSoonAfterTheLastIsAFastClick() {
        assertFalse(ClickGuard.isFastClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(ClickGuard.isFastClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(ClickGuard.isFastClick());
    }
}
