package com.garriro.race2.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Refit stages, their prices and stat gains, and wear. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CarTest {

    @Test
    public void refitRunsThroughThreeStagesAndStops() {
        // The list is shared: an earlier test's server config may have repriced this car.
        Car.setPrice(2, 80000);
        Car car = Car.getAll()[2];
        car.setUpgradeLevel(0);
        assertEquals(16000, car.getUpgradePrice());
        car.upgrade();
        assertTrue(car.isUpgraded());
        assertFalse(car.isRefitted());
        assertEquals(32000, car.getUpgradePrice());
        assertEquals(20.0F, car.getUpgradedSpeed(), 0.001F);
        car.upgrade();
        car.upgrade();
        car.upgrade();
        assertEquals(3, car.getLevel());
        assertNull(car.getNextUpgrade());
        assertNull(car.getNextRefit());
        assertNull(car.getNextTuning());
        assertEquals(car.getMaxSpeed() + 35.0F, car.getStats(0)[0], 0.001F);
        car.setUpgradeLevel(0);
    }

    @Test
    public void wearLowersStatsAndNeedsRepairFrom500() {
        Car car = Car.getAll()[0];
        car.setUpgradeLevel(0);
        car.setWear(499);
        assertTrue(car.isMaintained());
        car.setWear(500);
        assertFalse(car.isMaintained());
        assertEquals(car.getMaxSpeed() / 2, car.getStats(car.getWear())[0], 0.001F);
        assertEquals(10000, car.getRepairPrice());
        car.setWear(0);
    }
}
