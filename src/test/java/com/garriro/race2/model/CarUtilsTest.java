package com.garriro.race2.model;

import com.garriro.race2.scene.Track;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The race rules the HUD and the end of a race rest on: rank by distance and finish order, laps.
 */
public class CarUtilsTest {

    private static Car car(int offset, float maxSpeed) {
        Car car = new Car(null, new CarSpec(0, 1.0f), 0, offset, 0.0f);
        car.setMap(null, 2);
        car.setPhysics(maxSpeed, 0.5f, 10.0f);
        car.reset();
        return car;
    }

    private static void drive(Car car, int ms) {
        for (int t = 0; t < ms; t += 100) {
            car.update(100);
        }
    }

    @Test
    public void rankGoesByDistanceThenByFinishOrder() {
        Car player = car(50, 50.0f);
        Car a = car(15, 50.0f);
        Car b = car(20, 50.0f);
        // On the grid the player starts behind both.
        assertEquals(3, CarUtils.getRank(player, new Car[] {a, b}));

        Car fast = car(50, 80.0f);
        drive(fast, 5000);
        drive(a, 5000);
        drive(b, 5000);
        assertEquals(1, CarUtils.getRank(fast, new Car[] {a, b}));

        // a finishes first; a finished car stays ahead of one still driving, whatever the distance.
        drive(a, 40000);
        assertTrue(a.isFinished());
        assertFalse(fast.isFinished());
        assertEquals(2, CarUtils.getRank(fast, new Car[] {a, b}));
        // fast finishes after a but before b: second.
        drive(fast, 40000);
        assertTrue(fast.isFinished());
        assertEquals(2, CarUtils.getRank(fast, new Car[] {a, b}));
    }

    @Test
    public void lapsCountFromTheStartLineAndStopAtTheLast() {
        assertEquals(1, CarUtils.getLap(-30.0f));
        assertEquals(1, CarUtils.getLap(Track.LAP_LENGTH - 1.0f));
        assertEquals(2, CarUtils.getLap(Track.LAP_LENGTH));
        Car car = car(0, 80.0f);
        drive(car, 60000);
        assertTrue(car.isFinished());
        // Past the finish line the lap shown stays at the road's lap count.
        assertEquals(2, car.getLap());
    }
}
