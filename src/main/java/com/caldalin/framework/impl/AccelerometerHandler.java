/*
 * Registers itself with the system sensor service for the default accelerometer at the game delay
 * rate; the system then calls onSensorChanged, which overwrites the three fields that the getters
 * return.
 */
package com.caldalin.framework.impl;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Keeps the last accelerometer values. Without an accelerometer they stay 0.
 */
public class AccelerometerHandler implements SensorEventListener {
	float accelX;
	float accelY;
	float accelZ;

	public AccelerometerHandler(Context context) {
		SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// Either the service or the sensor may be absent, and then no listener is registered.
		if (manager != null) {
			Sensor accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			if (accelerometer != null)
				manager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// The values array holds the x, y and z axes in that order; each reading replaces the
		// last, nothing is averaged.
		accelX = event.values[0];
		accelY = event.values[1];
		accelZ = event.values[2];
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		// nothing to do
	}

	public float getAccelX() {
		return accelX;
	}

	public float getAccelY() {
		return accelY;
	}

	public float getAccelZ() {
		return accelZ;
	}
}
