/*
 * Plain JUnit tests of CarUtils' race rules on cars built with no scene or map object. car() gives
 * each car a start offset, a top speed and physics, then resets it; drive() advances several cars
 * together in 100 ms frames, as a race would. Rank and lap results are read through CarUtils and
 * through the cars' own finish state.
 */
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

    /**
     * The grid check shows that a larger offset starts a car further back: offset 50 ranks third
     * behind 15 and 20. The 2 given to setMap matches the lap count at which the lap test sees
     * getLap stop.
     */
    private static Car car(int offset, float maxSpeed) {
        Car car = new Car(null, new CarSpec(0, 1.0f), 0, offset, 0.0f);
        car.setMap(null, 2);
        car.setPhysics(maxSpeed, 0.5f, 10.0f);
        car.reset();
        return car;
    }

    /** Drives the cars side by side, as a race does, in frames of 100 ms. */
    private static void drive(int ms, Car... cars) {
        // Runs one frame per started 100 ms, so drive(150) runs two frames. Within a frame, cars
        // are updated in argument order.
        for (int t = 0; t < ms; t += 100) {
            for (Car car : cars) {
                car.update(100);
            }
        }
    }

    @Test
    public void rankGoesByDistanceThenByFinishOrder() {
        Car player = car(50, 80.0f);
        Car a = car(15, 90.0f);
        Car b = car(20, 40.0f);
        Car[] others = {a, b};
        // On the grid the player starts behind both.
        assertEquals(3, CarUtils.getRank(player, others));

        drive(5000, player, a, b);
        assertEquals(2, CarUtils.getRank(player, others));

        // a finishes first; when the player finishes, a stays ahead and b (still driving) behind.
        drive(14000, player, a, b);
        // a must be over the line after 19 s, before the player. Three seconds later the player
        // finishes while b has not, so rank 2 comes from a's earlier finish time rather than from
        // distance.
        assertTrue(a.isFinished());
        assertFalse(player.isFinished());
        drive(3000, player, a, b);
        assertTrue(player.isFinished());
        assertFalse(b.isFinished());
        assertTrue(a.getFinishTime() < player.getFinishTime());
        assertEquals(2, CarUtils.getRank(player, others));
    }

    @Test
    public void lapsCountFromTheStartLineAndStopAtTheLast() {
        // The lap changes exactly at Track.LAP_LENGTH, and a negative distance, before the start
        // line, still counts as lap 1.
        assertEquals(1, CarUtils.getLap(-30.0f));
        assertEquals(1, CarUtils.getLap(Track.LAP_LENGTH - 1.0f));
        assertEquals(2, CarUtils.getLap(Track.LAP_LENGTH));
        Car car = car(0, 80.0f);
        drive(60000, car);
        assertTrue(car.isFinished());
        // Past the finish line the lap shown stays at the road's lap count.
        assertEquals(2, car.getLap());
    }
}
