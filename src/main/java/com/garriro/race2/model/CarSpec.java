/*
 * A mutable pair of an AI car's car id and its speed factor, read and written through public
 * fields.
 */
package com.garriro.race2.model;

/**
 * What an AI car of a race is: the car it drives and how fast it is (1.0 = a top speed of
 * 250 km/h).
 */
public class CarSpec {
    public int carId;
    public float speedFactor;

    public CarSpec(int carId, float speedFactor) {
        this.carId = carId;
        this.speedFactor = speedFactor;
    }
}
