package com.obsanix.phone.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.os.BatteryManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;

import standin.MediaStoreStandIn;
import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host (scripts/start.sh): starts the real App and MainActivity as a launcher
 * would, with the stand-in servers running and the server setting pointed at them. Optional
 * system properties: "tool" (a tool id, opened as a tap does, or "all"/"more" for those tabs) and
 * "steps" (space-separated: type:ID=TEXT, click:ID, longclick:ID (ID#N: its child N, ID#N#M its child M), sensor:accel|mag=X,Y,Z, push:FILE, upload:FILE, image:W,H,COLOUR, back,
 * photo:FILE or pick:FILE|URI (answers the camera or picture picker the screen opened with that picture; pick:ok says yes to a system screen), menu:ID (an options menu item),
 * drag:ID=DX,DY (a finger drag from the view's centre) or drag:ID=X1,Y1,X2,Y2 (fractions of the view's size), tap:ID=FX,FY (a touch at that fraction of the view's width and height), wait:SECONDS (lets the clock run),
 * grant:PERMISSION[,...] (granted, and answered if the screen asked), mic:LEVEL (the microphone's loudness, 0-32767), open:TOOLID (its tile tapped again),
 * wait, grant:overlay (the app may draw over other apps; this and grant:accessibility act before the tool opens), grant:accessibility (the auto
 * clicker's service is on and connected), window#N (the N-th window over other apps), type:BAR=N on a SeekBar, battery:LEVEL[,charging]
 * (the device's sticky battery broadcast, 80% and not charging at the start)). Steps search every window on screen: the screen's popups
 * and dialogs, the screen, then the windows over other apps. Services that the app starts run, and a service that stops itself
 * is destroyed (a next start creates a new one); the windows they show over other apps are printed and drawn too. The device has an
 * accelerometer and a magnetometer, whose readings the sensor step sends, a back and a front camera (CameraStandIn prints the one opened
 * and its preview), and a TextureView gets its surface once laid out. Saves a PNG of the screen it
 * reaches with its dialogs and popups ("out", default target/screen.png) and prints the texts shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi", shadows = {MicStandIn.class, CameraStandIn.class, CaptureStandIn.class, CaptureStandIn.Mirror.class,
        CaptureStandIn.Mp4Writer.class, CaptureStandIn.Retriever.class})
public class StartApp {

    private Activity current;
    private final Map<String, ServiceController<?>> services = new HashMap<>();
    private Intent outside;
    private Object granted;
    private org.robolectric.android.controller.ActivityController<? extends Activity> controller;
    private final java.util.ArrayDeque<org.robolectric.android.controller.ActivityController<? extends Activity>> stack = new java.util.ArrayDeque<>();

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        MicStandIn.install();
        CaptureStandIn.install(() -> current.getWindow().getDecorView());
        ShadowSensorManager sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        cameras();
        battery("80");
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
            current = controller.get();
            idle();
            Dialog consent = ShadowDialog.getLatestDialog();
            if (consent != null && consent.isShowing()) {
                print("consent dialog", consent.getWindow().getDecorView());
                consent.findViewById(R.id.btn_go).performClick();
                System.out.println("-> tapped " + ((TextView) consent.findViewById(R.id.btn_go)).getText());
            }
            String[] steps = System.getProperty("steps", "").trim().split("\\s+");
            for (String step : steps) {
                if (step.matches("grant:(overlay|accessibility)")) {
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
                if (!step.isEmpty() && !step.matches("grant:(overlay|accessibility)")) {
                    run(step);
                }
            }
            settle();
            String out = System.getProperty("out", "target/screen.png");
            List<View> above = windows(); // the screen's dialogs and popups, bottom up, then the windows over other apps
            java.util.Collections.reverse(above);
            above.remove(current.getWindow().getDecorView());
            List<View> overlays = overlays();
            above.addAll(overlays);
            save(current.getWindow().getDecorView(), above, out);
            print(current.getClass().getSimpleName(), current.getWindow().getDecorView());
            for (View window : above) {
                int type = ((WindowManager.LayoutParams) window.getLayoutParams()).type;
                print(overlays.contains(window) ? "overlay window" : type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW ? "popup window" : "dialog", window);
            }
            TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
            if (tts != null && shadowOf(tts).getLastSpokenText() != null) {
                System.out.println("spoken: " + shadowOf(tts).getLastSpokenText());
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
        } else if (step.startsWith("photo:") || step.startsWith("pick:")) {
            answerPhoto(current, new java.io.File(step.substring(step.indexOf(':') + 1).replaceFirst("^file://", "")));
        } else if (step.startsWith("menu:")) {
            shadowOf(current).clickMenuItem(current.getResources().getIdentifier(step.substring(5), "id", current.getPackageName()));
        } else {
            String[] parts = step.split(":", 2);
            String[] target = parts[1].split("=", 2);
            if (parts[0].equals("open")) { // a tap on a tool's tile again, e.g. after a permission is granted
                AddAppData.turnEvent(current, Integer.parseInt(target[0]));
                follow();
                return;
            }
            if (parts[0].equals("grant") && target[0].equals("accessibility")) {
                android.provider.Settings.Secure.putString(current.getContentResolver(), "enabled_accessibility_services",
                        current.getPackageName() + "/" + com.obsanix.phone.tools.zddj.ClickService.class.getName());
                Object clicker = Robolectric.buildService(com.obsanix.phone.tools.zddj.ClickService.class).create().get();
                java.lang.reflect.Method connect = android.accessibilityservice.AccessibilityService.class.getDeclaredMethod("onServiceConnected");
                connect.setAccessible(true);
                connect.invoke(clicker);
                return;
            }
            if (parts[0].equals("grant") && parts[1].equals("overlay")) {
                ShadowSettings.setCanDrawOverlays(true);
                return;
            }
            if (parts[0].matches("grant|push|upload|wait|mic|battery")) {
                deviceStep(parts[0], parts[1]);
                idle();
                follow(); // e.g. a service started when the clock ran
                return;
            }
            if (parts[0].equals("sensor")) {
                sendSensor(target[0].equals("mag") ? Sensor.TYPE_MAGNETIC_FIELD : Sensor.TYPE_ACCELEROMETER, target[1]);
                idle();
                return;
            }
            if (parts[0].equals("image")) {
                answerImage(target[0]);
                return;
            }
            View view = find(target[0]);
            if (parts[0].equals("type") && view instanceof SeekBar) {
                ((SeekBar) view).setProgress(Integer.parseInt(target[1]));
            } else if (parts[0].equals("type")) {
                ((EditText) view).setText(target[1].replace('_', ' '));
                ((EditText) view).setSelection(((EditText) view).length());
            } else if (parts[0].equals("tap")) {
                tap(view, target[1].split(","));
            } else if (parts[0].equals("drag")) {
                drag(view, target[1]);
            } else if (!view.isEnabled()) { // a user's tap on a disabled view does nothing
                System.out.println("  " + target[0] + " is disabled");
            } else if (view.getParent() instanceof android.widget.AdapterView) { // a list row
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                if (parts[0].equals("longclick")) {
                    list.getOnItemLongClickListener().onItemLongClick(list, view, position, list.getItemIdAtPosition(position));
                } else {
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                }
            } else if (parts[0].equals("longclick")) {
                view.performLongClick();
            } else {
                view.performClick();
            }
        }
        idle();
        follow();
    }

    /** wait:SECONDS, mic:LEVEL, battery:LEVEL[,charging], grant:PERMISSION[,...] (answers the screen's request for them); push:FILE copies a file of this machine to the device's Download folder. */
    private void deviceStep(String kind, String value) throws Exception {
        if (kind.equals("upload")) {
            upload(value);
        } else if (kind.equals("push")) {
            File dir = new File(Environment.getExternalStorageDirectory(), "Download");
            dir.mkdirs();
            Files.copy(new File(value).toPath(), new File(dir, new File(value).getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } else if (kind.equals("wait")) {
            long start = System.nanoTime(); // as much real time (for the recorders' threads) as device time
            for (long ms = 10; ms <= Long.parseLong(value) * 1000; ms += 10) {
                shadowOf(current.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
                Thread.sleep(Math.max(0, ms - (System.nanoTime() - start) / 1000000));
            }
        } else if (kind.equals("mic")) {
            MicStandIn.level(Integer.parseInt(value));
        } else if (kind.equals("battery")) {
            battery(value);
        } else {
            String[] names = ("android.permission." + value.replace(",", ",android.permission.")).split(",");
            shadowOf(current.getApplication()).grantPermissions(names);
            ShadowActivity.PermissionsRequest asked = shadowOf(current).getLastRequestedPermission();
            if (asked != null) {
                int[] results = new int[asked.requestedPermissions.length];
                for (int i = 0; i < results.length; i++) {
                    results[i] = current.checkSelfPermission(asked.requestedPermissions[i]);
                }
                current.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
            }
            settle();
        }
    }

    /**
     * upload:FILE does what the web page of the screen's web view does for a user who chooses FILE in
     * its upload form and sends it: posts it to the page's address, prints the answer page, and when
     * it links a download, taps it: the screen (a DownloadListener) gets the download as from the browser.
     */
    private void upload(String path) throws Exception {
        com.tencent.smtt.sdk.WebView web = findWebView(current.getWindow().getDecorView());
        File file = new File(path);
        okhttp3.RequestBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM).addFormDataPart("file", file.getName(),
                okhttp3.RequestBody.create(okhttp3.MediaType.get("application/octet-stream"), file)).build();
        okhttp3.HttpUrl page = okhttp3.HttpUrl.get(web.getUrl());
        try (okhttp3.Response answer = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(page).post(body).build()).execute()) {
            String html = answer.body().string();
            System.out.println("  page (" + answer.code() + "): " + html.replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim());
            java.util.regex.Matcher link = java.util.regex.Pattern.compile("id=\"download\" href=\"([^\"]+)\"").matcher(html);
            if (link.find()) {
                ((com.tencent.smtt.sdk.DownloadListener) current).onDownloadStart(page.resolve(link.group(1)).toString(), "Mozilla/5.0", null, null, -1);
            }
        }
        settle();
    }

    private static com.tencent.smtt.sdk.WebView findWebView(View view) {
        if (view instanceof com.tencent.smtt.sdk.WebView) {
            return (com.tencent.smtt.sdk.WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            com.tencent.smtt.sdk.WebView web = findWebView(((ViewGroup) view).getChildAt(i));
            if (web != null) {
                return web;
            }
        }
        return null;
    }

    private static void tap(View view, String[] at) {
        float x = Float.parseFloat(at[0]) * view.getWidth(), y = Float.parseFloat(at[1]) * view.getHeight();
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Answers the latest camera (ACTION_IMAGE_CAPTURE) or picker request of the screen with the picture file. */
    static void answerPhoto(Activity activity, java.io.File file) throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        Intent reply = new Intent().setData(android.net.Uri.fromFile(file));
        if (file.getPath().equals("ok") && asked.intent.filterEquals(activity.getSystemService(
                android.media.projection.MediaProjectionManager.class).createScreenCaptureIntent())) {
            reply = CaptureStandIn.consent(); // the screen-capture consent's yes
        } else if (android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.intent.getAction())) {
            android.net.Uri out = asked.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
            try (java.io.OutputStream stream = activity.getContentResolver().openOutputStream(out)) {
                java.nio.file.Files.copy(file.toPath(), stream);
            }
            reply = null;
        }
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, reply);
    }

    /** A finger drag from the view's centre by DX,DY pixels, sent to the window as a touch is; X1,Y1,X2,Y2: across the view itself. */
    private void drag(View view, String by) {
        String[] d = by.split(",");
        if (d.length == 4) {
            float[] v = new float[4];
            for (int i = 0; i < 4; i++) {
                v[i] = Float.parseFloat(d[i]) * (i % 2 == 0 ? view.getWidth() : view.getHeight());
            }
            for (int i = 0; i <= 10; i++) {
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                view.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, action, v[0] + (v[2] - v[0]) * i / 10, v[1] + (v[3] - v[1]) * i / 10, 0));
            }
            return;
        }
        View root = view.getRootView(); // the screen's window, or a window over other apps
        if (root == current.getWindow().getDecorView()) {
            layOut(root);
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        float dx = Float.parseFloat(d[0]), dy = Float.parseFloat(d[1]);
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    private static void sendSensor(int type, String values) {
        SensorManager manager = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        String[] xyz = values.split(",");
        float[] reading = {Float.parseFloat(xyz[0]), Float.parseFloat(xyz[1]), Float.parseFloat(xyz[2])};
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(manager.getDefaultSensor(type)).setValues(reading)
                .setTimestamp(System.nanoTime()).build());
    }

    /** The device's battery as the system keeps it: a sticky ACTION_BATTERY_CHANGED of that level (%), charging (full at 100) or not. */
    private static void battery(String value) {
        String[] v = value.split(",");
        int level = Integer.parseInt(v[0]);
        boolean charging = v.length > 1 && v[1].equals("charging");
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PRESENT, true).putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, charging ? BatteryManager.BATTERY_PLUGGED_AC : 0)
                .putExtra(BatteryManager.EXTRA_STATUS, !charging ? BatteryManager.BATTERY_STATUS_DISCHARGING
                        : level == 100 ? BatteryManager.BATTERY_STATUS_FULL : BatteryManager.BATTERY_STATUS_CHARGING));
    }

    /** The device's back camera (0, mounted at 90°) and front camera (1, at 270°), seen by both camera APIs. */
    private static void cameras() {
        android.hardware.camera2.CameraManager manager = RuntimeEnvironment.getApplication().getSystemService(android.hardware.camera2.CameraManager.class);
        int[] facing = {Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT};
        int[] lens = {CameraCharacteristics.LENS_FACING_BACK, CameraCharacteristics.LENS_FACING_FRONT};
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing[id];
            info.orientation = 90 + 180 * id;
            ShadowCamera.addCameraInfo(id, info);
            CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
            shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, lens[id]);
            shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, info.orientation);
            shadowOf(manager).addCamera(String.valueOf(id), characteristics);
        }
    }

    /**
     * Answers the picture picker or camera that the screen started last (granting a permission it asked for first)
     * with a PNG made here: W,H,COLOUR (a colour name or #RRGGBB, with a white diagonal), or "text" for a file that is no picture.
     */
    private void answerImage(String spec) throws Exception {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(current).getLastRequestedPermission();
        if (asked != null && asked != granted) {
            granted = asked;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            current.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            follow();
        }
        android.net.Uri camera = outside.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.io.File file = new java.io.File("target/picked_" + System.nanoTime() + ".png").getAbsoluteFile();
        try (java.io.OutputStream stream = camera != null ? current.getContentResolver().openOutputStream(camera) : new FileOutputStream(file)) {
            String[] v = spec.split(",");
            if (v.length < 3) {
                stream.write("no picture".getBytes());
            } else {
                Bitmap bitmap = Bitmap.createBitmap(Integer.parseInt(v[0]), Integer.parseInt(v[1]), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(android.graphics.Color.parseColor(v[2]));
                android.graphics.Paint white = new android.graphics.Paint();
                white.setColor(android.graphics.Color.WHITE);
                white.setStrokeWidth(bitmap.getWidth() / 10f);
                new Canvas(bitmap).drawLine(0, 0, bitmap.getWidth(), bitmap.getHeight(), white);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
        }
        shadowOf(current).receiveResult(outside, Activity.RESULT_OK, camera != null ? null : new Intent().setData(android.net.Uri.fromFile(file)));
        idle();
        follow();
    }

    /** Looks an id up in the windows on screen: the app's, topmost first (popups, dialogs, the current screen), then those over other apps; ID#N is its child N. */
    private View find(String name) {
        if (name.contains("#")) {
            String[] parts = {name.substring(0, name.lastIndexOf('#')), name.substring(name.lastIndexOf('#') + 1)};
            if (parts[0].equals("window")) {
                return overlays().get(Integer.parseInt(parts[1]));
            }
            ViewGroup group = (ViewGroup) find(parts[0]);
            if (group instanceof androidx.recyclerview.widget.RecyclerView) {
                group.requestLayout(); // its rows exist once it is laid out, in its place on the screen
                layOut(group.getRootView());
            }
            return group.getChildAt(Integer.parseInt(parts[1]));
        }
        int id = current.getResources().getIdentifier(name, "id", current.getPackageName());
        id = id != 0 ? id : current.getResources().getIdentifier(name, "id", "android"); // e.g. button1 of an alert
        List<View> windows = windows();
        windows.addAll(overlays());
        View view = null;
        for (View window : windows) {
            view = view == null ? window.findViewById(id) : view;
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
        while (current.isFinishing() && !stack.isEmpty()) { // the screen below shows again and gets the result; the finished one ends
            Activity done = current;
            org.robolectric.android.controller.ActivityController<? extends Activity> finished = controller.pause();
            controller = stack.pop();
            current = controller.get();
            try {
                shadowOf(current).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            } catch (RuntimeException notStartedForResult) {
                // started with startActivity: nothing to hand back
            }
            controller.resume();
            finished.stop().destroy();
            idle();
        }
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next == null) {
            endServices();
            Intent service;
            while ((service = shadowOf(current).getNextStartedService()) != null) { // every service started since, in order
                System.out.println("started service: " + service);
                ServiceController<?> running = services.get(service.getComponent().getClassName());
                if (running == null) {
                    running = Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(service.getComponent().getClassName()), service).create();
                    services.put(service.getComponent().getClassName(), running);
                }
                ((android.app.Service) running.get()).onStartCommand(service, 0, 1); // this start's own intent, not the first one
                endServices();
            }
            Intent stopped = shadowOf(current).getNextStoppedService();
            if (stopped != null && services.containsKey(stopped.getComponent().getClassName())) {
                services.remove(stopped.getComponent().getClassName()).destroy();
            }
            idle();
            for (View window : windows()) {
                surfaces(window);
            }
            idle();
            return;
        }
        if (next.getComponent() == null || !next.getComponent().getPackageName().equals(current.getPackageName())) {
            System.out.println("started outside app: " + next);
            outside = next;
            return;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        stack.push(controller.pause());
        controller = Robolectric.buildActivity(type, next).setup();
        current = controller.get();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (tts != null) { // the device's speech engine, with Chinese and English
            ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag("zh"));
            ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag("en"));
            shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        }
        follow();
    }

    /** Ends the services that stopped themselves, as the system does: onDestroy runs, and a next start creates a new one. */
    private void endServices() {
        for (java.util.Iterator<ServiceController<?>> it = services.values().iterator(); it.hasNext(); ) {
            ServiceController<?> running = it.next();
            if (shadowOf((android.app.Service) running.get()).isStoppedBySelf()) {
                System.out.println("service stopped itself: " + running.get().getClass().getName());
                it.remove();
                running.destroy();
            }
        }
    }

    /** Gives each TextureView on screen that is laid out its surface, as a device does once it draws the view. */
    private static void surfaces(View view) {
        if (view instanceof android.view.TextureView) {
            android.view.TextureView texture = (android.view.TextureView) view;
            if (texture.isShown() && texture.getWidth() > 0 && texture.getHeight() > 0 && texture.getSurfaceTexture() == null) {
                android.graphics.SurfaceTexture surface = new android.graphics.SurfaceTexture(false);
                texture.setSurfaceTexture(surface);
                if (texture.getSurfaceTextureListener() != null) {
                    texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, texture.getWidth(), texture.getHeight());
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            surfaces(((ViewGroup) view).getChildAt(i));
        }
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

    private static void save(View root, List<View> above, String path) throws Exception {
        DisplayMetrics metrics = layOut(root);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (View overlay : above) {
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

    /** The app's windows on screen, topmost first: popups, dialogs and the current screen's own (the screens below it are covered). */
    private List<View> windows() {
        List<View> found = new ArrayList<>();
        WindowManager manager = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        List<Object> covered = new ArrayList<>(); // the tokens of the screens below and of their windows
        for (org.robolectric.android.controller.ActivityController<? extends Activity> below : stack) {
            covered.add(below.get().getActivityToken());
        }
        List<View> overlays = overlays();
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews()) {
            Object token = ((WindowManager.LayoutParams) view.getLayoutParams()).token;
            if (token != null && covered.contains(token)) {
                covered.add(view.getWindowToken()); // its popups are covered too
            } else if (view.isShown() && !overlays.contains(view)) {
                found.add(0, view);
            }
        }
        return found;
    }

    /** Lays the window out at the screen's size. */
    private static DisplayMetrics layOut(View root) {
        DisplayMetrics metrics = root.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        return metrics;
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
        if (view instanceof android.webkit.WebView && shadowOf((android.webkit.WebView) view).getLastLoadDataWithBaseURL() != null) {
            System.out.println("  web page: " + shadowOf((android.webkit.WebView) view).getLastLoadDataWithBaseURL().data);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
