package com.obsanix.phone.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obsanix.phone.tools.bean.AddAppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host (scripts/start.sh): starts the real App and MainActivity as a launcher
 * would, with the stand-in servers running and the server setting pointed at them. Optional
 * system properties: "tool" (a tool id, opened as a tap does, or "all"/"more" for those tabs) and
 * "steps" (space-separated: type:ID=TEXT, click:ID, longclick:ID (ID#N: its child N), sensor:accel|mag=X,Y,Z, back,
 * wait, wait:SECONDS (lets the clock run), grant:PERMISSION[,...] (granted, and answered if the screen asked),
 * mic:LEVEL (the microphone's loudness, 0-32767), open:TOOLID (its tile tapped again)). The device has an accelerometer and a magnetometer, whose readings the sensor step sends. Saves a PNG of the screen it
 * reaches ("out", default target/screen.png) and prints the texts shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi", shadows = MicStandIn.class)
public class StartApp {

    private Activity current;

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        MicStandIn.install();
        ShadowSensorManager sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            current = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
            idle();
            Dialog consent = ShadowDialog.getLatestDialog();
            if (consent != null && consent.isShowing()) {
                print("consent dialog", consent.getWindow().getDecorView());
                consent.findViewById(R.id.btn_go).performClick();
                System.out.println("-> tapped " + ((TextView) consent.findViewById(R.id.btn_go)).getText());
            }
            String tool = System.getProperty("tool", "");
            if (tool.equals("all") || tool.equals("more")) {
                current.findViewById(tool.equals("all") ? R.id.nav_all : R.id.nav_more).performClick();
            } else if (!tool.isEmpty()) {
                AddAppData.turnEvent(current, Integer.parseInt(tool));
                follow();
            }
            for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
                if (!step.isEmpty()) {
                    run(step);
                }
            }
            settle();
            String out = System.getProperty("out", "target/screen.png");
            save(current.getWindow().getDecorView(), out);
            print(current.getClass().getSimpleName(), current.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                print("dialog", dialog.getWindow().getDecorView());
            }
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            System.out.println("screen saved to " + out);
        } finally {
            server.stop();
        }
    }

    private void run(String step) throws Exception {
        System.out.println("-> " + step);
        if (step.equals("back")) {
            current.onBackPressed();
        } else if (step.equals("wait")) {
            settle();
        } else {
            String[] parts = step.split(":", 2);
            String[] target = parts[1].split("=", 2);
            if (parts[0].equals("open")) { // a tap on a tool's tile again, e.g. after a permission is granted
                AddAppData.turnEvent(current, Integer.parseInt(target[0]));
                follow();
                return;
            }
            if (parts[0].equals("wait") || parts[0].equals("mic") || parts[0].equals("grant")) {
                deviceStep(parts[0], target[0]);
                idle();
                return;
            }
            if (parts[0].equals("sensor")) {
                sendSensor(target[0].equals("mag") ? Sensor.TYPE_MAGNETIC_FIELD : Sensor.TYPE_ACCELEROMETER, target[1]);
                idle();
                return;
            }
            View view = find(target[0]);
            if (parts[0].equals("type")) {
                ((EditText) view).setText(target[1].replace('_', ' '));
            } else if (parts[0].equals("longclick")) {
                view.performLongClick();
            } else {
                view.performClick();
            }
        }
        idle();
        follow();
    }

    /** wait:SECONDS, mic:LEVEL, grant:PERMISSION[,...] (answers the screen's request for them). */
    private void deviceStep(String kind, String value) {
        if (kind.equals("wait")) {
            shadowOf(current.getMainLooper()).idleFor(java.time.Duration.ofSeconds(Long.parseLong(value)));
        } else if (kind.equals("mic")) {
            MicStandIn.level(Integer.parseInt(value));
        } else {
            String[] names = ("android.permission." + value.replace(",", ",android.permission.")).split(",");
            shadowOf(current.getApplication()).grantPermissions(names);
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(current).getLastRequestedPermission();
            if (asked != null) {
                int[] results = new int[asked.requestedPermissions.length];
                for (int i = 0; i < results.length; i++) {
                    results[i] = current.checkSelfPermission(asked.requestedPermissions[i]);
                }
                current.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
            }
        }
    }

    private static void sendSensor(int type, String values) {
        SensorManager manager = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        String[] xyz = values.split(",");
        float[] reading = {Float.parseFloat(xyz[0]), Float.parseFloat(xyz[1]), Float.parseFloat(xyz[2])};
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(manager.getDefaultSensor(type)).setValues(reading)
                .setTimestamp(System.nanoTime()).build());
    }

    /** Looks an id up in a showing dialog first, then in the current screen; ID#N is its child N. */
    private View find(String name) {
        if (name.contains("#")) {
            String[] parts = name.split("#");
            ViewGroup group = (ViewGroup) find(parts[0]);
            if (group instanceof androidx.recyclerview.widget.RecyclerView) {
                group.measure(0, 0);
                group.layout(0, 0, 1000, 2000);
            }
            return group.getChildAt(Integer.parseInt(parts[1]));
        }
        int id = current.getResources().getIdentifier(name, "id", current.getPackageName());
        id = id != 0 ? id : current.getResources().getIdentifier(name, "id", "android"); // e.g. button1 of an AlertDialog
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (view == null) {
            view = current.findViewById(id);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view with id " + name);
        }
        return view;
    }

    /** Starts the activity that the current one asked for, as the system would. */
    @SuppressWarnings("unchecked")
    private void follow() throws Exception {
        idle();
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next == null) {
            Intent service = shadowOf(current).getNextStartedService();
            if (service != null) {
                System.out.println("started service: " + service);
            }
            return;
        }
        if (next.getComponent() == null) {
            System.out.println("started outside app: " + next);
            return;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        current = Robolectric.buildActivity(type, next).setup().get();
        idle();
    }

    /** Gives background work (network answers, image loading) two seconds to reach the screen. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            idle();
        }
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    private static void save(View root, String path) throws Exception {
        DisplayMetrics metrics = root.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        printTexts(root);
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
                System.out.println("  " + name + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
