package com.garriro.race2.config;

/**
 * Which of the player's car models (config.Car, loaded by its position) a race car shows.
 */
public class CarModelRegistry {

    /**
     * The position in Car.getAll() of the model for that car id and paint variant; there is one
     * variant a car, and an unknown id gets the first car's model.
     */
    public static int getModelId(int carId, int variant) {
        Car[] cars = Car.getAll();
        for (int i = 0; i < cars.length; i++) {
            if (cars[i].getId() == carId) {
                return i;
            }
        }
        return 0;
    }
}
