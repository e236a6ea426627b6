/*
 * initData finds the views, writes the labels and zero readings, and fetches the default
 * accelerometer. onResume registers this listener at UI rate, but only when such a sensor exists;
 * onPause unregisters it. Each onSensorChanged call smooths the reading into gravity, derives both
 * tilt angles with atan2, and pushes them to LevelView.setAngle and the two value texts.
 */
package com.obsanix.phone.tools.spy;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.TextView;

import java.util.Locale;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;

/**
 * 水平仪: the accelerometer gives how far the phone leans left/right (水平) and forward/back (垂直);
 * LevelView moves its bubble and the texts show both angles.
 */
public class SpyActivity extends BaseActivity implements SensorEventListener {
    // share of the previous value kept by the low-pass filter
    private static final float FILTER = 0.8f;

    LevelView gv_hv;
    TextView tvl_horz;
    TextView tvl_vertical;
    TextView tvv_horz;
    TextView tvv_vertical;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    /**
     * Null until the first event; that first reading seeds the filter, so it does not ramp up from
     * zero.
     */
    private float[] gravity;

    @Override
    public int getLayoutRes() {
        return R.layout.act_spy;
    }

    @Override
    protected void initData() {
        gv_hv = findViewById(R.id.gv_hv);
        tvl_horz = findViewById(R.id.tvl_horz);
        tvl_vertical = findViewById(R.id.tvl_vertical);
        tvv_horz = findViewById(R.id.tvv_horz);
        tvv_vertical = findViewById(R.id.tvv_vertical);
        tvl_horz.setText("水平角度");
        tvl_vertical.setText("垂直角度");
        tvv_horz.setText(angleText(0));
        tvv_vertical.setText(angleText(0));
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without an accelerometer nothing is registered and both readings stay at 0.0°.
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        if (gravity == null) {
            gravity = event.values.clone();
        } else {
            for (int i = 0; i < 3; i++) {
                // Each axis keeps 80% of the old value. From 0, a steady 9.8 gives 1.96 after one
                // step, then 3.53, and so on toward 9.8.
                gravity[i] = gravity[i] * FILTER + event.values[i] * (1 - FILTER);
            }
        }
        float x = gravity[0];
        float y = gravity[1];
        float z = gravity[2];
        // right edge raised: x > 0; top edge raised: y > 0
        double horz = Math.toDegrees(Math.atan2(x, Math.sqrt(y * y + z * z)));
        double vert = Math.toDegrees(Math.atan2(y, Math.sqrt(x * x + z * z)));
        gv_hv.setAngle(horz, vert);
        tvv_horz.setText(angleText(horz));
        tvv_vertical.setText(angleText(vert));
    }

    static String angleText(double angle) {
        // The sign is dropped, so the texts show how far the phone leans and only the bubble shows
        // which side. For example, -12.34 formats as "12.3°", with a point as decimal mark in any
        // locale.
        return String.format(Locale.US, "%.1f°", Math.abs(angle));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
