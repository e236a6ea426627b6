package com.obsanix.phone.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.DisplayMetrics;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.view.WindowManager;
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
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host (scripts/start.sh): starts the real App and MainActivity as a launcher
 * would, with the stand-in servers running and the server setting pointed at them. Optional
 * system properties: "tool" (a tool id, opened as a tap does, or "all"/"more" for those tabs) and
 * "steps" (space-separated: type:ID=TEXT, click:ID, longclick:ID (ID#N: its child N), sensor:accel|mag=X,Y,Z, back,
 * wait, grant:overlay (the app may draw over other apps; grant steps act before the tool opens), type:BAR=N on a SeekBar, grant:accessibility (the auto
 * clicker's service is on and connected), drag:ID=DX,DY, wait:MS (the clock moves on), window#N (the
 * N-th window over other apps)). Services that the
 * app starts run, and the windows they show over other apps are printed and drawn too. The device has an accelerometer and a magnetometer, whose readings the sensor step sends. Saves a PNG of the screen it
 * reaches ("out", default target/screen.png) and prints the texts shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class StartApp {

    private Activity current;
    private final Map<String, ServiceController<?>> services = new HashMap<>();

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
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
            String[] steps = System.getProperty("steps", "").trim().split("\\s+");
            for (String step : steps) {
                if (step.startsWith("grant:")) {
                    run(step);
                }
            }
            String tool = System.getProperty("tool", "");
            if (tool.equals("all") || tool.equals("more")) {
                current.findViewById(tool.equals("all") ? R.id.nav_all : R.id.nav_more).performClick();
            } else if (!tool.isEmpty()) {
                AddAppData.turnEvent(current, Integer.parseInt(tool));
                follow();
            }
            for (String step : steps) {
                if (!step.isEmpty() && !step.startsWith("grant:")) {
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
            for (View overlay : overlays()) {
                print("overlay window", overlay);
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
            if (parts[0].equals("grant") && target[0].equals("accessibility")) {
                android.provider.Settings.Secure.putString(current.getContentResolver(), "enabled_accessibility_services",
                        current.getPackageName() + "/" + com.obsanix.phone.tools.zddj.ClickService.class.getName());
                Object clicker = Robolectric.buildService(com.obsanix.phone.tools.zddj.ClickService.class).create().get();
                java.lang.reflect.Method connect = android.accessibilityservice.AccessibilityService.class.getDeclaredMethod("onServiceConnected");
                connect.setAccessible(true);
                connect.invoke(clicker);
                return;
            }
            if (parts[0].equals("grant")) {
                ShadowSettings.setCanDrawOverlays(true);
                return;
            }
            if (parts[0].equals("wait")) {
                ShadowLooper.idleMainLooper(Long.parseLong(target[0]), TimeUnit.MILLISECONDS);
                return;
            }
            if (parts[0].equals("sensor")) {
                sendSensor(target[0].equals("mag") ? Sensor.TYPE_MAGNETIC_FIELD : Sensor.TYPE_ACCELEROMETER, target[1]);
                idle();
                return;
            }
            View view = find(target[0]);
            if (parts[0].equals("type") && view instanceof SeekBar) {
                ((SeekBar) view).setProgress(Integer.parseInt(target[1]));
            } else if (parts[0].equals("type")) {
                ((EditText) view).setText(target[1].replace('_', ' '));
            } else if (parts[0].equals("drag")) {
                String[] by = target[1].split(",");
                long t = SystemClock.uptimeMillis();
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, Float.parseFloat(by[0]), Float.parseFloat(by[1]), 0));
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, Float.parseFloat(by[0]), Float.parseFloat(by[1]), 0));
            } else if (parts[0].equals("longclick")) {
                view.performLongClick();
            } else {
                view.performClick();
            }
        }
        idle();
        follow();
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
            String[] parts = {name.substring(0, name.lastIndexOf('#')), name.substring(name.lastIndexOf('#') + 1)};
            if (parts[0].equals("window")) {
                return overlays().get(Integer.parseInt(parts[1]));
            }
            ViewGroup group = (ViewGroup) find(parts[0]);
            if (group instanceof androidx.recyclerview.widget.RecyclerView) {
                group.measure(0, 0);
                group.layout(0, 0, 1000, 2000);
            }
            return group.getChildAt(Integer.parseInt(parts[1]));
        }
        int id = current.getResources().getIdentifier(name, "id", current.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (view == null) {
            view = current.findViewById(id);
        }
        for (View overlay : overlays()) {
            view = view == null ? overlay.findViewById(id) : view;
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
                ServiceController<?> running = services.get(service.getComponent().getClassName());
                if (running == null) {
                    running = Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(service.getComponent().getClassName()), service).create();
                    services.put(service.getComponent().getClassName(), running);
                }
                running.startCommand(0, 1);
            }
            Intent stopped = shadowOf(current).getNextStoppedService();
            if (stopped != null && services.containsKey(stopped.getComponent().getClassName())) {
                services.remove(stopped.getComponent().getClassName()).destroy();
            }
            idle();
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
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (View overlay : overlays()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) overlay.getLayoutParams();
            overlay.measure(ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY), 0, lp.width),
                    ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY), 0, lp.height));
            overlay.layout(0, 0, overlay.getMeasuredWidth(), overlay.getMeasuredHeight());
            Rect at = new Rect();
            Gravity.apply(lp.gravity, overlay.getMeasuredWidth(), overlay.getMeasuredHeight(),
                    new Rect(0, 0, metrics.widthPixels, metrics.heightPixels), lp.x, lp.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            overlay.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream stream = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    /** The windows that the app's services keep over other apps (floating clock, calculator, clicker). */
    private static List<View> overlays() {
        List<View> found = new ArrayList<>();
        WindowManager manager = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews()) {
            int type = ((WindowManager.LayoutParams) view.getLayoutParams()).type;
            if (type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY || type == WindowManager.LayoutParams.TYPE_PHONE) {
                found.add(view);
            }
        }
        return found;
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
