/*
 * Builds the race cars for a race. createCars first loads one 3D model per spec, then turns the
 * first carCount models into Car objects and adds them to the world. Each car gets a fixed start
 * offset and lane, physics derived from its spec's speedFactor, and tuning, map and activity from
 * GameState before setupCar finishes it. getCar works only after createCars has filled the array,
 * and carCount must not exceed specs.length or the seven slot entries. Every car is placed on the
 * first id returned for the tracks.
 */
package com.garriro.race2.car;

import com.garriro.race2.config.CarModelRegistry;
import com.garriro.race2.data.GameState;
import com.garriro.race2.game.MainActivity;
import com.garriro.race2.model.Car;
import com.garriro.race2.model.CarSpec;
import com.garriro.race2.model.CarUtils;
import com.garriro.race2.scene.ObjectLoader;
import com.garriro.race2.scene.TrackSpec;
import com.threed.jpct.Object3D;
import com.threed.jpct.World;

public class CarFactory {
    /**
     * Stays null until createCars runs, so getCar before then throws.
     */
    private Car[] cars;
    private MainActivity activity;
    private World world;
    private int carCount;

    public CarFactory(MainActivity activity, World world, int carCount) {
        super();
        this.activity = activity;
        this.world = world;
        this.carCount = carCount;
    }

    public int getCarCount() {
        return this.carCount;
    }

    public Car getCar(int index) {
        return this.cars[index];
    }

    public Car[] createCars(CarSpec[] specs, TrackSpec[] tracks) {
        this.cars = new Car[this.carCount];
        // Slot index picks the pair: start offsets grow by 5 per car, and lanes alternate left and
        // right, so car 0 starts at 15 on -4.2 and car 1 at 20 on 4.2.
        int[] offsets = new int[]{15, 20, 25, 30, 35, 40, 45};
        float[] lanes = new float[]{-4.2f, 4.2f, -4.2f, 4.2f, -4.2f, 4.2f, -4.2f};
        int[] trackIds = CarUtils.getIds(tracks);
        Object3D[] models = new Object3D[specs.length];
        int[] modelIds = new int[specs.length];
        int i = 0;
        // Loads a model for every spec, even those beyond carCount, each under a name suffixed
        // with its spec index.
        while (i < specs.length) {
            modelIds[i] = CarModelRegistry.getModelId(specs[i].carId, 0);
            String name = "car_Ai" + i;
            models[i] = ObjectLoader.loadCar(this.world, this.activity, modelIds[i], name);
            ++i;
        }

        int index = 0;
        while (index < this.carCount) {
            Object3D model = models[index];
            this.world.addObject(model);
            Car car = new Car(model, specs[index], trackIds[0], offsets[index], lanes[index]);
            this.cars[index] = car;
            this.cars[index].setMap(GameState.getRoadCfg(), GameState.getMapCircle());
            // The /3.6 turns a km/h top speed into m/s. With speedFactor 1.2, maxSpeed is 300/3.6
            // ≈ 83.3, acceleration 7.5/1.2 = 6.25 and force 18. A higher factor lowers the
            // acceleration value.
            float maxSpeed = specs[index].speedFactor * 250.0f / 3.6f;
            float acceleration = 7.5f / specs[index].speedFactor;
            float force = specs[index].speedFactor * 15.0f;
            car.setPhysics(maxSpeed, acceleration, force);
            car.setTuning(GameState.getCarByIndex(specs[index].carId).getTuning());
            this.cars[index].setup();
            this.cars[index].reset();
            this.cars[index].setActivity(this.activity);
            this.cars[index].setModelId(modelIds[index]);
            ObjectLoader.setupCar(this.world, this.activity, model, GameState.getCarByIndex(modelIds[index]), this.cars[index]);
            ++index;
        }

        return this.cars;
    }
}
