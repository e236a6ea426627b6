package com.obsanix.phone.tools.zddj;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obsanix.phone.tools.databinding.DialogAddPointBinding;
import com.obsanix.phone.tools.databinding.DialogMenuBinding;
import com.obsanix.phone.tools.databinding.DialogStatisticsBinding;
import com.obsanix.phone.tools.databinding.ItemTouchPointBinding;
import com.obsanix.phone.tools.databinding.LayoutWindowBinding;
import com.obsanix.phone.tools.databinding.WindowTouchPointBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 自动点击's windows over other apps: the floating button (layout_window), its menu (dialog_menu)
 * with the list of points, the add-point form, the statistics, and one draggable marker per point
 * (window_touch_point). A running point has ClickService tap its marker's centre every interval.
 */
public class FloatMenuService extends Service {
    static final int MIN_INTERVAL = 100;
    private static final int MARKER_DP = 40;

    private WindowManager windowManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    LayoutWindowBinding button;
    DialogMenuBinding menu;
    DialogAddPointBinding addForm;
    DialogStatisticsBinding statistics;
    final List<TouchPoint> points = new ArrayList<>();
    private final PointAdapter adapter = new PointAdapter();
    /** Taps done; time run so far, and since when (0: nothing runs) at least one point runs. */
    int taps;
    private long runMs;
    private long runSince;

    /** A point to tap: its marker window and, while it runs, its repeating tap. */
    class TouchPoint implements Runnable {
        final String name;
        final int interval;
        final WindowTouchPointBinding marker;
        final WindowManager.LayoutParams params;
        boolean running;

        TouchPoint(String name, int interval, WindowTouchPointBinding marker, WindowManager.LayoutParams params) {
            this.name = name;
            this.interval = interval;
            this.marker = marker;
            this.params = params;
        }

        float x() {
            return params.x + params.width / 2f;
        }

        float y() {
            return params.y + params.height / 2f;
        }

        @Override
        public void run() {
            ClickService clicker = ClickService.instance;
            if (clicker != null && clicker.tap(x(), y())) {
                taps++;
            }
            handler.postDelayed(this, interval);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        button = LayoutWindowBinding.inflate(LayoutInflater.from(this));
        WindowManager.LayoutParams lp = params(WindowManager.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        lp.y = dp(200);
        draggable(button.getRoot(), lp);
        button.getRoot().setOnClickListener(v -> {
            if (menu == null) {
                showMenu();
            } else {
                closeMenu();
            }
        });
        windowManager.addView(button.getRoot(), lp);
    }

    @Override
    public void onDestroy() {
        for (TouchPoint point : points) {
            handler.removeCallbacks(point);
            windowManager.removeView(point.marker.getRoot());
        }
        closeMenu();
        close(addForm == null ? null : addForm.getRoot());
        close(statistics == null ? null : statistics.getRoot());
        windowManager.removeView(button.getRoot());
        super.onDestroy();
    }

    private WindowManager.LayoutParams params(int size, int gravity, int flags) {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(size, size,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                flags, PixelFormat.RGBA_8888);
        lp.gravity = gravity;
        return lp;
    }

    /** Dragging moves the window; a touch that does not move is a click. */
    @SuppressLint("ClickableViewAccessibility")
    private void draggable(View view, WindowManager.LayoutParams lp) {
        int slop = ViewConfiguration.get(this).getScaledTouchSlop();
        view.setOnTouchListener(new View.OnTouchListener() {
            private float downX, downY;
            private int startX, startY;
            private boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        startX = lp.x;
                        startY = lp.y;
                        moved = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int dx = (int) (event.getRawX() - downX);
                        int dy = (int) (event.getRawY() - downY);
                        moved |= Math.abs(dx) > slop || Math.abs(dy) > slop;
                        lp.x = startX + dx;
                        lp.y = startY + dy;
                        windowManager.updateViewLayout(v, lp);
                        break;
                    case MotionEvent.ACTION_UP:
                        if (moved) {
                            adapter.notifyDataSetChanged();
                        } else {
                            v.performClick();
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    void showMenu() {
        menu = DialogMenuBinding.inflate(LayoutInflater.from(this));
        menu.rv.setLayoutManager(new LinearLayoutManager(this));
        menu.rv.setAdapter(adapter);
        menu.btAdd.setOnClickListener(v -> showAddForm());
        menu.btRecord.setOnClickListener(v -> showStatistics());
        menu.btStop.setOnClickListener(v -> {
            for (TouchPoint point : points) {
                setRunning(point, false);
            }
        });
        menu.ivDelete.setOnClickListener(v -> closeMenu());
        menu.btExit.setOnClickListener(v -> stopSelf());
        windowManager.addView(menu.getRoot(), params(WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE));
    }

    void closeMenu() {
        close(menu == null ? null : menu.getRoot());
        menu = null;
    }

    private void close(View window) {
        if (window != null) {
            windowManager.removeView(window);
        }
    }

    private void showAddForm() {
        if (addForm != null) {
            return;
        }
        addForm = DialogAddPointBinding.inflate(LayoutInflater.from(this));
        addForm.btCancel.setOnClickListener(v -> closeAddForm());
        addForm.btCommit.setOnClickListener(v -> {
            String name = addForm.etName.getText().toString().trim();
            int interval;
            try {
                interval = Integer.parseInt(addForm.etTime.getText().toString().trim());
            } catch (NumberFormatException e) {
                interval = 0;
            }
            if (interval < MIN_INTERVAL) {
                Toast.makeText(this, "点击间隔不能少于" + MIN_INTERVAL + "毫秒", Toast.LENGTH_SHORT).show();
                return;
            }
            addPoint(name.isEmpty() ? "点击点" + (points.size() + 1) : name, interval);
            closeAddForm();
            closeMenu();
        });
        // focusable, so that the keyboard can type into it
        windowManager.addView(addForm.getRoot(), params(WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0));
    }

    private void closeAddForm() {
        close(addForm == null ? null : addForm.getRoot());
        addForm = null;
    }

    /** A new point, stopped, with its marker near the middle of the screen to be dragged to its place. */
    private void addPoint(String name, int interval) {
        WindowTouchPointBinding marker = WindowTouchPointBinding.inflate(LayoutInflater.from(this));
        marker.getRoot().setText(String.valueOf(points.size() + 1));
        WindowManager.LayoutParams lp = params(dp(MARKER_DP), Gravity.LEFT | Gravity.TOP,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        int shift = dp(12) * (points.size() % 10);
        lp.x = getResources().getDisplayMetrics().widthPixels / 2 - lp.width / 2 + shift;
        lp.y = getResources().getDisplayMetrics().heightPixels / 2 - lp.height / 2 + shift;
        draggable(marker.getRoot(), lp);
        points.add(new TouchPoint(name, interval, marker, lp));
        windowManager.addView(marker.getRoot(), lp);
        adapter.notifyDataSetChanged();
    }

    /** Starts or stops one point; a running marker lets touches (its own taps) through. */
    void setRunning(TouchPoint point, boolean run) {
        if (point.running == run) {
            return;
        }
        boolean before = running();
        point.running = run;
        if (run) {
            point.params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            handler.postDelayed(point, point.interval);
        } else {
            point.params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            handler.removeCallbacks(point);
        }
        windowManager.updateViewLayout(point.marker.getRoot(), point.params);
        long now = SystemClock.elapsedRealtime();
        if (!before && running()) {
            runSince = now;
        } else if (before && !running()) {
            runMs += now - runSince;
            runSince = 0;
        }
        adapter.notifyDataSetChanged();
    }

    private boolean running() {
        for (TouchPoint point : points) {
            if (point.running) {
                return true;
            }
        }
        return false;
    }

    private void showStatistics() {
        if (statistics == null) {
            statistics = DialogStatisticsBinding.inflate(LayoutInflater.from(this));
            statistics.getRoot().setOnClickListener(v -> {
                close(statistics.getRoot());
                statistics = null;
            });
            windowManager.addView(statistics.getRoot(), params(WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE));
        }
        long ms = runMs + (runSince == 0 ? 0 : SystemClock.elapsedRealtime() - runSince);
        statistics.textLength.setText(statisticsText(taps, ms));
    }

    /** e.g. "已点击 12 次\n运行时间 01:05". */
    static String statisticsText(int taps, long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "已点击 %d 次\n运行时间 %02d:%02d", taps, seconds / 60, seconds % 60);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class PointAdapter extends RecyclerView.Adapter<PointAdapter.Holder> {
        class Holder extends RecyclerView.ViewHolder {
            final ItemTouchPointBinding item;

            Holder(ItemTouchPointBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemTouchPointBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            TouchPoint point = points.get(position);
            holder.item.tvName.setText((position + 1) + ". " + point.name);
            holder.item.tvOffset.setText(String.format(Locale.US, "间隔 %d 毫秒  (%d, %d)", point.interval, (int) point.x(), (int) point.y()));
            holder.item.btStop.setText(point.running ? "停止" : "开始");
            holder.item.btStop.setOnClickListener(v -> {
                setRunning(point, !point.running);
                if (point.running) {
                    closeMenu();
                }
            });
        }

        @Override
        public int getItemCount() {
            return points.size();
        }
    }
}
