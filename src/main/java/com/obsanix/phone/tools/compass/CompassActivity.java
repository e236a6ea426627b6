package com.obsanix.phone.tools.compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.Toast;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;

/**
 * 指南针: accelerometer and magnetic field give the azimuth, which turns the dial of CompassView.
 * The listeners are registered only while the screen is shown.
 */
public class CompassActivity extends BaseActivity implements SensorEventListener {
    static final String NO_MAGNETOMETER = "您的手机没有磁场传感器，无法使用指南针";
    // share of the previous value kept by the low-pass filter
    private static final float FILTER = 0.8f;

    CompassView ccv;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;
    private float[] gravity;
    private float[] geomagnetic;
    private final float[] rotation = new float[9];
    private final float[] orientation = new float[3];

    @Override
    public int getLayoutRes() {
        return R.layout.act_compass;
    }

    @Override
    protected void initData() {
        ccv = findViewById(R.id.ccv);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (magnetometer == null || accelerometer == null) {
            ccv.setMessage(NO_MAGNETOMETER);
            Toast.makeText(this, NO_MAGNETOMETER, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (magnetometer != null && accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            gravity = lowPass(event.values, gravity);
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = lowPass(event.values, geomagnetic);
        }
        if (gravity == null || geomagnetic == null) {
            return;
        }
        if (SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            SensorManager.getOrientation(rotation, orientation);
            ccv.setDirection((float) Math.toDegrees(orientation[0]));
        }
    }

    /** The first reading is taken as it is, later ones move the kept value part of the way. */
    private static float[] lowPass(float[] input, float[] output) {
        if (output == null) {
            return input.clone();
        }
        for (int i = 0; i < 3; i++) {
            output[i] = output[i] * FILTER + input[i] * (1 - FILTER);
        }
        return output;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
