/*
 * Sensor listener that copies one value of each reading into the activity's tilt field and ignores
 * accuracy changes.
 */
package com.garriro.race2.game;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Feeds the accelerometer to the game activity for tilt steering. In landscape the sideways tilt
 * is the sensor's y axis.
 */
class SensorEventHandler implements SensorEventListener {
	final BaseGameActivity activity;

	SensorEventHandler(BaseGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Events with fewer than two values are skipped, so reading index 1 stays in bounds and
		// tilt keeps its last value.
		if (event.values != null && event.values.length > 1) {
			this.activity.tilt = event.values[1];
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
