/*
 * Drives a screen-recording screen that hands the actual recording to ScreenService through
 * startService intents and learns its state back through broadcasts. A tap on ll_luping either
 * sends ACTION_STOP or asks the system for a screen-capture grant. After the grant it checks
 * storage and audio permissions, sends the user to the home screen and, three seconds later, sends
 * ACTION_START carrying the grant. Status replies update isRecording and the button, and
 * elapsed-time broadcasts fill tv_lptime only between onResume and onPause. The field intent is
 * shared by the start and stop paths, and intentService by the status and timer requests, each
 * retargeted with setAction before every send.
 */
package com.obsanix.phone.tools.luping;

import android.Manifest;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;
import com.obsanix.phone.tools.calculator.SystemUtil;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class ScreenActivity extends BaseActivity {

    private static final int RECORD_AUDIO_AND_WRITE_EXTERNAL_PERMISSION_REQUEST_CODE = 100;
    private static final String LOG_TAG = "ScreenFrag";
    private static final int SCREEN_CAPTURE_REQUEST_CODE = 15;
    private static final int WRITE_EXTERNAL_PERMISSION_REQUEST_CODE = 1515;
    private static final int RECORD_AUDIO_PERMISSION_REQUEST_CODE = 1516;

    /**
     * Set in onActivityResult on Android M and later and updated from onRequestPermissionsResult;
     * both start false.
     */
    private boolean mAudioRecordEnable = false;
    private boolean mWriteExternalEnable = false;

    private MediaProjectionManager mediaProjectionManager;
    /**
     * Mirrors the service's last reported state via updateRecording and decides whether a tap on
     * ll_luping stops or starts recording.
     */
    private boolean isRecording;
    private boolean isOpenXf;

    private static final int SCREEN_XFC_REQUEST_CODE = 1112;
    @BindView(R.id.switch_mode)
    Switch switch_mode;
    @BindView(R.id.record_tv)
    TextView mRecordBtu;
    @BindView(R.id.iv_luzhi)
    ImageView iv_luzhi;
    @BindView(R.id.tv_hplz)
    TextView tv_hplz;
    @BindView(R.id.tv_splz)
    TextView tv_splz;
    @BindView(R.id.ll_luping)
    LinearLayout ll_luping;
    @BindView(R.id.tv_lptime)
    TextView tv_lptime;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Reused for both ACTION_START and ACTION_STOP; setAction overwrites the previous action,
     * while extras put on it for a start stay on the same object.
     */
    Intent intent;
    /**
     * Created lazily by whichever of queryRecordingStatus, onResume or onPause runs first, then
     * reused for the status and timer actions.
     */
    Intent intentService;

    /**
     * Holds 1 or 2, persisted through App.setLzMode and restored in initData; notifyLzMode
     * restyles the two mode buttons to match.
     */
    private int lzMode = 1;
    @Override
    protected void initData() {
        intent = new Intent(ScreenActivity.this, ScreenService.class);
        // Restores the switch from the saved flag, so it matches what the ll_luping handler reads
        // later.
        isOpenXf = App.getIsopenXF(ScreenActivity.this);
        if (isOpenXf) {
            switch_mode.setChecked(true);
        } else {
            switch_mode.setChecked(false);
        }
        tv_title.setText("屏幕录制");
        // UTC keeps the mm:ss formatter from adding the device's zone offset when it formats a
        // duration as if it were an epoch time. formatter is a field initialized at construction,
        // so it already exists here.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        // 更新状态
        if (mReceiver == null) {
            mReceiver = new MyBroadcastReceiver(this);
        }
        // Registered before queryRecordingStatus sends its request, so the service's reply cannot
        // arrive while nothing is listening; it stays registered until onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ScreenService.ACTION_QUERY_STATUS_RESULT);
        registerReceiver(mReceiver, filter);
        queryRecordingStatus();

        //更新录制时间
        if (mTimeReceiver == null) {
            // Only created here; registration happens in onResume and removal in onPause.
            mTimeReceiver = new MyBroadcastUpdaTimeReceiver(this);
        }
        lzMode = App.getLzMode(ScreenActivity.this);
        notifyLzMode();
    }

    @Override
    protected void initListener() {
        switch_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the switch state on every toggle through App.setIsopenXF, which initData
                // reads back the next time the screen opens.
                if (switch_mode.isChecked()) {//开着
                    App.setIsopenXF(ScreenActivity.this, true);
                    boolean canDrawOverlays = SystemUtil.getAppOps(ScreenActivity.this);
                    if (!canDrawOverlays) {
                    }
                } else {//关着
                    App.setIsopenXF(ScreenActivity.this, false);
                }
            }
        });

    }

    @OnClick({R.id.iv_return, R.id.ib_list, R.id.ll_luping, R.id.tv_hplz, R.id.tv_splz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.ll_luping:
                if (isRecording) {
                    stopRecord();
                } else {
                    // Reads the switch at tap time rather than relying on the saved flag.
                    isOpenXf = switch_mode.isChecked();

                    if (isOpenXf) {
                        boolean canDrawOverlays = SystemUtil.getAppOps(ScreenActivity.this);
                        // When SystemUtil.getAppOps returns false, the user is sent to the system
                        // overlay-permission page for this package. Request code 10 falls into the
                        // default branch of onActivityResult, so recording starts only on a later
                        // tap.
                        if (!canDrawOverlays) {
                            Toast.makeText(ScreenActivity.this, "您已打开悬浮录制窗，还未获取到悬浮窗权限，请允许在其他应用上显示", Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, 10);
                            return;
                        } else {
                            App.setIsopenXF(ScreenActivity.this, true);
                        }
                    }
                    // Screen capture through MediaProjectionManager needs API 21; older devices
                    // only get a toast.
                    if (Build.VERSION.SDK_INT >= 21) {

                        startRecord();
                    } else {
                        Toast.makeText(ScreenActivity.this, "您的手机版本过低,无法使用录制功能", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.ib_list:
                Intent intent = new Intent(ScreenActivity.this, ScreenVideoActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_hplz://横屏录制
                // Both mode buttons store the choice immediately, so it survives a restart, and
                // then restyle through notifyLzMode.
                lzMode = 1;
                App.setLzMode(ScreenActivity.this, 1);
                notifyLzMode();
                break;
            case R.id.tv_splz://竖屏录制
                lzMode = 2;
                App.setLzMode(ScreenActivity.this, 2);
                notifyLzMode();

                break;
        }
    }

    /**
     * Mode 1 highlights tv_hplz with the left background drawable and leaves tv_splz white on
     * transparent; mode 2 mirrors this onto tv_splz with the right drawable. Any other value
     * leaves both buttons as they are.
     */
    private void notifyLzMode() {
        switch (lzMode) {
            case 1:
                tv_hplz.setTextColor(getResources().getColor(R.color.few_transparency));
                tv_hplz.setBackgroundResource(R.drawable.bg_personal_show_video_speed_level_left);
                tv_splz.setTextColor(getResources().getColor(R.color.white));
                tv_splz.setBackgroundColor(getResources().getColor(R.color.transparency));

                break;
            case 2:
                tv_hplz.setTextColor(getResources().getColor(R.color.white));
                tv_hplz.setBackgroundColor(getResources().getColor(R.color.transparency));
                tv_splz.setTextColor(getResources().getColor(R.color.few_transparency));
                tv_splz.setBackgroundResource(R.drawable.bg_personal_show_video_speed_level_right);

                break;
        }
    }

    private void startRecord() {
        // Shows the system's capture consent dialog; the answer arrives in onActivityResult under
        // SCREEN_CAPTURE_REQUEST_CODE.
        Intent captureIntent = ((MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE)).createScreenCaptureIntent();
        startActivityForResult(captureIntent, SCREEN_CAPTURE_REQUEST_CODE);
    }

    private void stopRecord() {
        // The service does the stopping; isRecording changes only when a later status broadcast
        // reaches updateRecording.
        intent.setAction(ScreenService.ACTION_STOP);
        startService(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //判断数据，录制屏幕
        switch (requestCode) {
            case SCREEN_CAPTURE_REQUEST_CODE:
                // A refused or cancelled consent dialog ends here without contacting the service.
                if (resultCode != RESULT_OK) {
                    break;
                }
                // Runtime permissions exist from M onward; below that the flow goes straight to
                // the delayed start.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //判断对应权限
                    mWriteExternalEnable = (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
                    mAudioRecordEnable = (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
                    // Each missing combination requests only what is absent and returns without
                    // starting. onRequestPermissionsResult only updates the flags, so the user
                    // must tap again. For example, storage granted but audio denied takes the
                    // second branch with RECORD_AUDIO_PERMISSION_REQUEST_CODE.
                    if (!mWriteExternalEnable && mAudioRecordEnable) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_PERMISSION_REQUEST_CODE);
                        return;
                    }
                    if (!mAudioRecordEnable && mWriteExternalEnable) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO_PERMISSION_REQUEST_CODE);
                        return;
                    }
                    if (!mAudioRecordEnable && !mWriteExternalEnable) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO_AND_WRITE_EXTERNAL_PERMISSION_REQUEST_CODE);
                        return;
                    }
                    if (!mWriteExternalEnable || !mAudioRecordEnable) {
                        break;
                    }
                }
                // Sends the user to the launcher so this activity is not what gets recorded, while
                // the toast announces the delay.
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(home);
                Toast.makeText(ScreenActivity.this, " 3秒后开始录屏 ", Toast.LENGTH_SHORT).show();
                // Puts the consent result code and the extras of data on the shared intent, so the
                // service receives both with ACTION_START.
                intent.setAction(ScreenService.ACTION_START);
                intent.putExtra(ScreenService.EXTRA_RESULT_CODE, resultCode);
                intent.putExtras(data);
                // 延迟3秒再启动录制服务
                handler.postDelayed(runnable, 3000);
                break;
            default:
                break;
        }
    }

    /**
     * Created on the thread that constructs the activity, so runnable runs on the main thread.
     */
    Handler handler = new Handler();
    /**
     * Posted with a 3000 ms delay from onActivityResult; onDestroy removes it, so no start is sent
     * after the activity is gone.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            startService(intent);
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Single-permission requests read index 0. The combined request reads index 0 as storage
        // and 1 as audio, matching the order of its request array, and needs at least two results.
        // An empty array leaves the flags unchanged.
        if (requestCode == WRITE_EXTERNAL_PERMISSION_REQUEST_CODE && grantResults.length > 0) {
            mWriteExternalEnable = grantResults[0] == PackageManager.PERMISSION_GRANTED;
        }
        if (requestCode == RECORD_AUDIO_PERMISSION_REQUEST_CODE && grantResults.length > 0) {
            mAudioRecordEnable = grantResults[0] == PackageManager.PERMISSION_GRANTED;
        }
        if (requestCode == RECORD_AUDIO_AND_WRITE_EXTERNAL_PERMISSION_REQUEST_CODE && grantResults.length > 1) {
            mWriteExternalEnable = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            mAudioRecordEnable = grantResults[1] == PackageManager.PERMISSION_GRANTED;
        }
        if (mWriteExternalEnable) {
        }
    }

    /**
     * Linear scan of the running processes for one whose process name equals pkgName; returns null
     * when none matches.
     */
    private ActivityManager.RunningAppProcessInfo getRunningAppProcessInfo(String pkgName) {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(pkgName)) {
                return appProcess;
            }
        }
        return null;
    }

    /**
     * True only when the process is found and its importance is IMPORTANCE_FOREGROUND; a process
     * that isn't found counts as background.
     */
    private boolean isForeground(String pkgName) {
        ActivityManager.RunningAppProcessInfo info = getRunningAppProcessInfo(pkgName);
        return info != null && ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND == info.importance;
    }

    /**
     * Brings this activity's task forward and reports whether the app's process is now in the
     * foreground; called when the service reports that recording has ended.
     */
    private boolean moveTaskToFront() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        am.moveTaskToFront(getTaskId(), 0);
        return isForeground(getPackageName());
    }

    private MyBroadcastReceiver mReceiver;
    private MyBroadcastUpdaTimeReceiver mTimeReceiver;

    /**
     * Holds the activity weakly, so a pending broadcast cannot keep a finished activity in memory;
     * updates are dropped once the reference is cleared.
     */
    private static final class MyBroadcastReceiver extends BroadcastReceiver {

        private final WeakReference<ScreenActivity> mWeakParent;

        public MyBroadcastReceiver(ScreenActivity activity) {
            mWeakParent = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ScreenService.ACTION_QUERY_STATUS_RESULT.equals(action)) {
                ScreenActivity activity = mWeakParent.get();

                // The recording flag is applied only when its key is present, so a reply without
                // it does not reset the button to idle.
                if (intent.getExtras().containsKey(ScreenService.EXTRA_QUERY_RESULT_RECORDING)) {
                    boolean recording = intent.getBooleanExtra(ScreenService.EXTRA_QUERY_RESULT_RECORDING, false);
                    boolean pause = intent.getBooleanExtra(ScreenService.ACTION_PASUE, false);
                    if (activity != null) {
                        activity.updateRecording(recording, pause);
                    }
                }
                // 录制结束
                if (intent.getExtras().containsKey(ScreenService.ACTION_STOP)) {
                    if (activity != null) {
                        activity.moveTaskToFront();
                    }
                }

            }
        }
    }

    /**
     * Flips the button text and icon; on stop it also resets the timer label to 00:00.
     */
    private void updateRecording(boolean recording, boolean pause) {
        isRecording = recording;
        if (recording) {
            mRecordBtu.setText(getText(R.string.record_end));
            iv_luzhi.setImageResource(R.mipmap.icon_luzhi_stop);
        } else {
            mRecordBtu.setText(getText(R.string.record_start));
            iv_luzhi.setImageResource(R.mipmap.icon_luzhi);
            tv_lptime.setText("00:00");
        }
    }

    /**
     * time is in seconds, and multiplying by 1000 gives milliseconds: 75 becomes 75000 and shows
     * as 01:15. Only minutes and seconds are shown, so 3725 seconds shows as 02:05.
     */
    private void updateRecordingTime(long time) {
        tv_lptime.setText(formatter.format(time * 1000));
    }

    SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");

    /**
     * Same weak-reference pattern as MyBroadcastReceiver, but it receives only while registered
     * between onResume and onPause.
     */
    private static final class MyBroadcastUpdaTimeReceiver extends BroadcastReceiver {

        private final WeakReference<ScreenActivity> mWeakParent;

        public MyBroadcastUpdaTimeReceiver(ScreenActivity activity) {
            mWeakParent = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ScreenService.ACTION_QUERY_STATUS_RESULT_TIME.equals(action)) {
                ScreenActivity activity = mWeakParent.get();

                // The long is read only when its key exists, so a broadcast without it leaves the
                // label unchanged.
                if (intent.getExtras().containsKey(ScreenService.EXTRA_QUERY_TIME)) {
                    long time = intent.getExtras().getLong(ScreenService.EXTRA_QUERY_TIME);
                    if (activity != null) {
                        activity.updateRecordingTime(time);
                    }
                }
            }
        }
    }

    /**
     * The answer comes back asynchronously as ACTION_QUERY_STATUS_RESULT to mReceiver.
     */
    private void queryRecordingStatus() {
        if (intentService == null) {
            intentService = new Intent(ScreenActivity.this, ScreenService.class);
        }
        intentService.setAction(ScreenService.ACTION_QUERY_STATUS);
        startService(intentService);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers the time receiver and asks the service to start time updates; onPause undoes
        // both, so ticks are shown only while this screen is visible.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ScreenService.ACTION_QUERY_STATUS_RESULT_TIME);

        registerReceiver(mTimeReceiver, filter);

        if (intentService == null) {
            intentService = new Intent(ScreenActivity.this, ScreenService.class);
        }
        intentService.setAction(ScreenService.ACTION_START_UPDATE_TIME);
        startService(intentService);
    }

    ;

    @Override
    public void onPause() {
        super.onPause();
        if (mTimeReceiver != null) {
            unregisterReceiver(mTimeReceiver);
        }
        if (intentService == null) {
            intentService = new Intent(ScreenActivity.this, ScreenService.class);
        }
        // Asks the service to stop sending time updates now that the receiver is gone.
        intentService.setAction(ScreenService.ACTION_STOP_UPDATE_TIME);
        startService(intentService);
    }

    ;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mReceiver was registered in initData and is released here. The pending runnable is
        // removed so a delayed ACTION_START cannot fire after destruction.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        handler.removeCallbacks(runnable);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.act_screen;
    }
}
