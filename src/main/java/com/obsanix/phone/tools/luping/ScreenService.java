/*
 * Records the screen as a series of segments and joins them into one MP4 when recording ends.
 * Intents handled in onStartCommand start, pause and stop recording, answer status queries and
 * switch the per-second time broadcast on or off. The floating view's buttons drive the same
 * pause, resume and stop steps directly. Each start builds a new RecordMediator on a
 * MediaProjection that is created once per service and kept across pauses. The path of each
 * finished segment is queued in videoList, and on stop mergeVideo joins them into the first
 * segment's path, which is stored through DataSqlHelper before the service stops itself.
 */
package com.obsanix.phone.tools.luping;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.PixelFormat;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.util.DataSqlHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

public class ScreenService extends Service {
    /**
     * Every action and extra name below is this prefix plus its own suffix, so senders must use
     * these constants. Being static, it calls App.getInstance() when the class first loads, so the
     * App instance must already exist.
     */
    private static final String BASE = App.getInstance().getPackageCodePath();
    public static final String ACTION_START = BASE + "ACTION_START";
    public static final String ACTION_STOP = BASE + "ACTION_STOP";
    public static final String ACTION_PASUE = BASE + "ACTION_PASUE";
    public static final String EXTRA_QUERY_TIME = BASE + "EXTRA_QUERY_TIME";
    public static final String ACTION_QUERY_STATUS = BASE + "ACTION_QUERY_STATUS";
    public static final String EXTRA_QUERY_RESULT_RECORDING = BASE + "EXTRA_QUERY_RESULT_RECORDING";
    public static final String EXTRA_QUERY_RESULT_RECORDING_VIDEO = BASE + "EXTRA_QUERY_RESULT_RECORDING_VIDEO";
    public static final String ACTION_QUERY_STATUS_RESULT = BASE + "ACTION_QUERY_STATUS_RESULT";//结果
    public static final String ACTION_QUERY_STATUS_RESULT_TIME = BASE + "ACTION_QUERY_STATUS_RESULT_TIME";//结果
    public static final String ACTION_RFERSH_DATA = BASE + "ACTION_RFERSH_DATA";
    public static final String EXTRA_RESULT_CODE = BASE + "EXTRA_RESULT_CODE";

    public static final String ACTION_STOP_UPDATE_TIME = BASE + "ACTION_STOP_UPDATE_TIME";
    public static final String ACTION_START_UPDATE_TIME = BASE + "ACTION_START_UPDATE_TIME";

    /**
     * Starts true, so no time broadcast goes out until ACTION_START_UPDATE_TIME arrives.
     */
    private boolean isStopTimeUpdate = true;//为true时不广播录制时间

    /**
     * Static lock around startRecord, shared by every instance of the service.
     */
    private static Object sSync = new Object();

    private MediaProjectionManager mediaProjectionManager;
    private MediaProjection mediaProjection;

    //悬浮窗口
    private LinearLayout ll_end;
    private LinearLayout ll_record;
    private ImageView img_record;
    private TextView tv_time;

    //保存悬浮窗口参数
    WindowManager.LayoutParams wmParams;
    //窗口管理者
    private WindowManager mWindowManager;
    //定义浮动窗口布局
    private View mLayout;
    private RecordMediator mRecordMediator;
    private WindowManager.LayoutParams param;
    private String mSavePath;
    /**
     * Path of the first segment of the current recording, set by addSegment. It is also the merge
     * target, then holds the merged file's path, and is cleared in onDestroy.
     */
    private String mSavePathOne;

    Intent timeResult;
    Intent result;
    /**
     * The first start intent, kept so the floating view can resume with the same result code and
     * projection data.
     */
    Intent mStartIntent;

    private boolean isPasue;//是否点击暂停(悬浮框状态)

    /**
     * Segment paths in recording order. It is set to null after a successful merge and replaced by
     * a new list when addSegment gets a null path.
     */
    ArrayList<String> videoList=new ArrayList<>();
    /**
     * Seconds counted by the ticks. A pause stops counting without a reset; only the floating
     * view's stop button sets it back to 0.
     */
    private int time=0;
    /**
     * Formats milliseconds as minutes and seconds, with the UTC zone set in onCreate. Example:
     * time 75 gives 75000 ms, shown as "01:15".
     */
    SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
    Handler handler = new Handler();
    /**
     * One tick per second: it blinks the record icon, advances time, updates the label, broadcasts
     * the time if enabled, and queues itself again unless paused.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            if(img_record!=null){
                if(img_record.getVisibility()==View.VISIBLE){
                    img_record.setVisibility(View.INVISIBLE);
                }else {
                    img_record.setVisibility(View.VISIBLE);
                }
            }
            time++;
            if(tv_time!=null){
                tv_time.setText(formatter.format(time*1000));
            }
            if(!isStopTimeUpdate){
                updateStatusTime(time);
            }
            // Pausing also removes the queued callback, so a tick already waiting does not run
            // after a pause.
            if(!isPasue){
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (mediaProjectionManager == null) {
            mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        }
        // Elapsed seconds, not a clock time: no zone offset.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system may restart the service with a null intent; that matches no branch and only
        // reaches the final return.
        final String action = intent != null ? intent.getAction() : null;

        if (ACTION_START.equals(action)) {
            startRecord(intent);
            // The first tick comes one second after recording starts. The floating view is shown
            // only when that setting is on, and once: a start after a pause keeps it.
            isPasue=false;
            handler.postDelayed(runnable, 1000);
            if(App.getIsopenXF(this) && mLayout == null){
                createFloatView();//打开悬浮框
            }
        }
        else if (ACTION_STOP.equals(action)) {
            // Ends the current segment, merges all segments and stops the service, then reports
            // that recording is neither running nor paused.
            stopRecord(true);
            updateStatus(false,false);
        }
        else if (ACTION_QUERY_STATUS.equals(action)) {
            Intent intent1=new Intent();
            intent1.setAction(ACTION_QUERY_STATUS_RESULT);
            // A reply goes out only once a RecordMediator exists, and it always reports the paused
            // flag as false.
            if(mRecordMediator!=null){
                intent1.putExtra(EXTRA_QUERY_RESULT_RECORDING,mRecordMediator.isRecording());
                intent1.putExtra(ACTION_PASUE,false);//通知activity改变暂停状态
                sendBroadcast(intent1);
            }
            return super.onStartCommand(intent, flags, startId);
        }
        else if (ACTION_PASUE.equals(action)) {
            // Ends the current segment and queues its path without merging, keeping the projection
            // so a later start can add another segment.
            stopRecord(false);
            isPasue=true;
            handler.removeCallbacks(runnable);
            updateStatus(false,true);
        }
        else if (ACTION_STOP_UPDATE_TIME.equals(action)) {
            isStopTimeUpdate = true;
        }
        else if (ACTION_START_UPDATE_TIME.equals(action)) {
            isStopTimeUpdate = false;
        }

        return super.onStartCommand(intent, flags, startId);
    }



    /**
     * The parameter isPasue hides the field of the same name. ACTION_PASUE serves here as the
     * extra key, and nothing is sent before the first start has created a RecordMediator.
     */
    private void updateStatus(boolean recording,boolean isPasue) {
        //发送录制状态广播
        result = new Intent();
        result.setAction(ACTION_QUERY_STATUS_RESULT);
        if(mRecordMediator!=null){
            result.putExtra(ACTION_PASUE,isPasue);//通知activity改变暂停状态
            result.putExtra(EXTRA_QUERY_RESULT_RECORDING, recording);//false 停止录制  true继续录制
            sendBroadcast(result);
        }
    }

    /**
     * Sends the elapsed seconds as a long under EXTRA_QUERY_TIME.
     */
    private  void  updateStatusTime(long time){
        //发送录制时间广播
        timeResult = new Intent();
        timeResult.setAction(ACTION_QUERY_STATUS_RESULT_TIME);
        timeResult.putExtra(EXTRA_QUERY_TIME, time);
        sendBroadcast(timeResult);
    }
    /**
     * ScreenVideoActivity listens for this action and reloads its list of recordings.
     */
    private void updateScreenData(){
        Intent intent=new Intent();
        intent.setAction(ACTION_RFERSH_DATA);
        sendBroadcast(intent);
    }

    /**
     * Appends the field mSavePath, not the parameter; every caller passes that same field. The
     * first append of a recording also stores the path in mSavePathOne as the merge target. A null
     * argument first replaces videoList with a new empty list.
     */
    private void addSegment(String mSavePath){
        if(mSavePath==null){
            videoList=new ArrayList<>();
        }
        if(mSavePathOne!=null && !mSavePathOne.equals("")){
            videoList.add(this.mSavePath);
        }else {
            mSavePathOne=mSavePath;
            videoList.add(this.mSavePath);
        }
    }

    /**
     * Returns null for a null list, and the single path unchanged for a one-element list, writing
     * nothing. Otherwise it writes the joined movie to mScreenDataFile and returns its absolute
     * path, or null if any step throws.
     */
    public static String mergeVideo(ArrayList<String> dataPathList, File mScreenDataFile) {
        FileOutputStream outputStream = null;
        FileChannel channel = null;
        if(dataPathList == null){
            return null;
        }
        if (dataPathList.size() == 1) {
            return dataPathList.get(0);
        }

        String outputFile = null;

        try{
            List<Movie> mList = new ArrayList<Movie>();
            for(String fileName: dataPathList){
                mList.add(MovieCreator.build(fileName));
            }
            List<Track> videoTracks = new LinkedList<Track>();
            List<Track> audioTracks = new LinkedList<Track>();
            for (Movie m : mList) {
                for (Track t : m.getTracks()) {
                    // "soun" and "vide" are the MP4 handler types of audio and video tracks;
                    // tracks of any other type are left out of the result.
                    if ("soun".equals(t.getHandler())) {
                        audioTracks.add(t);//音频
                    }
                    if ("vide".equals(t.getHandler())) {
                        videoTracks.add(t);//视频
                    }
                }
            }
            Movie result = new Movie();
            if (audioTracks.size() > 0) {
                // AppendTrack plays the tracks end to end in list order. Example: segments A then
                // B give A's audio followed by B's audio, and the same for video.
                result.addTrack(new AppendTrack(
                        audioTracks.toArray(new Track[audioTracks.size()])));
            }
            if (videoTracks.size() > 0) {
                result.addTrack(new AppendTrack(
                        videoTracks.toArray(new Track[videoTracks.size()])));
            }

            Container out = new DefaultMp4Builder()
                    .build(result);

            // The target is normally the first segment's own path, so it is among the deleted
            // sources and is recreated by the stream below.
            for(String fileName: dataPathList){
                File f = new File(fileName);
                if(f.exists())
                    f.delete();
            }

            if(mScreenDataFile.exists())
                mScreenDataFile.delete();

            outputStream = new FileOutputStream(mScreenDataFile);
            channel = outputStream.getChannel();
            out.writeContainer(channel);//写文件
            // The source tracks are closed only after the container has been written out.
            for (Movie m : mList) {
                for (Track t : m.getTracks()) {
                    t.close();
                }
            }

            // Closed here and again in finally; closing a stream or channel that is already closed
            // has no effect.
            channel.close();
            outputStream.close();
            outputFile = mScreenDataFile.getAbsolutePath();
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }finally {
            if(channel != null){
                try {
                    channel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(outputStream != null){
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return outputFile;
    }

    /**
     * Each call builds a new RecordMediator, so each start or resume records a new segment whose
     * path is read after startRecord returns. The projection is created only on the first call and
     * reused by later ones.
     */
    private void startRecord(Intent intent) {

        synchronized (sSync) {
            // A missing result code reads as 0.
            int resultCode = intent.getIntExtra(EXTRA_RESULT_CODE, 0);
            if(mStartIntent==null){
                mStartIntent=intent;
            }
            if (mediaProjection == null) {
                startForeground();
                mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, intent);
            }
            mRecordMediator = new RecordMediator(null, null, null, mediaProjection);

            //配置录制参数
            mRecordMediator.config();

            //开始录制
            mRecordMediator.startRecord();

            // Current segment path; a pause or stop queues it through addSegment.
            mSavePath = mRecordMediator.getVideoPath();
            updateStatus(true,false);//开始录制时发送广播
        }
    }

    /** The projection is only given to a foreground service of the media-projection type. */
    private void startForeground() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From Android O on, a notification needs a channel. Creating the "screen" channel again
        // on later calls is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("screen", "屏幕录制", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, "screen");
        } else {
            builder = new Notification.Builder(this);
        }
        Notification notification = builder.setSmallIcon(R.mipmap.app_pmlz)
                .setContentTitle("屏幕录制").setContentText("正在录制屏幕").build();
        // From Android Q on, the media-projection foreground type is passed explicitly;
        // notification id 1 is reused on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(1, notification);
        }
    }

    /**
     * Only ends the current segment; the caller queues the path and stops the tick.
     */
    private void pauseRecord(){
        if (mRecordMediator != null) {
            mRecordMediator.stopRecord();
        }
    }

    /**
     * With isStop false, it only ends and queues the segment. With true, it merges, saves,
     * announces the new recording, removes the floating view and stops the service.
     */
    private void stopRecord(boolean isStop) {
        if (mRecordMediator != null) {
            mRecordMediator.stopRecord();
        }
        // A segment ended by a pause was queued then, so it is not queued again.
        if (videoList == null || !videoList.contains(mSavePath)) {
            addSegment(mSavePath);
        }
        if (isStop) {
            // The merge target is the first segment's path, so the joined file replaces that
            // segment.
            File file = new File(mSavePathOne);
            mSavePathOne = mergeVideo(videoList, file);
            // If merging fails, the list and segment files are left as they are and nothing is
            // saved, but the service still stops below.
            if (mSavePathOne != null) {
                mSavePath = null;
                videoList.clear();;
                videoList=null;
                saveScreenData(mSavePathOne);
                updateScreenData();
            }
            // mWindowManager is null when adding the view failed, so removal is tried only for a
            // view that was added.
            if (mWindowManager != null && mLayout != null) {
                mWindowManager.removeView(mLayout);
            }
            stopSelf();
            Toast.makeText(this,"录制完成",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * 保存录屏数据
     * */
    private void saveScreenData(String filePath){
        // The stored name is the text after the last '/'. Example: "/a/b/rec.mp4" stores
        // "rec.mp4"; a path with no slash stores the whole string.
        if(filePath != null && !filePath.equals("")){
            int pos = filePath.lastIndexOf("/");
            if(pos < filePath.length()){
                DataSqlHelper.addVideoData(filePath.substring(pos+1, filePath.length()), filePath);
            }
        }
    }
    /**
     * Releases recording, projection and tick without merging. The icon is left visible rather
     * than in its blink state.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mRecordMediator != null && mRecordMediator.isRecording()) {
            mRecordMediator.stopRecord();
        }
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }

        mSavePathOne=null;
        handler.removeCallbacks(runnable);
        if(img_record!=null){
            img_record.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds and shows the draggable floating control with a time label, a record/pause button and
     * an end button.
     */
    private void createFloatView() {
        wmParams = new WindowManager.LayoutParams();
        mWindowManager = (WindowManager)App.getInstance().getSystemService(Context.WINDOW_SERVICE);
        //设置window type
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // From Android O on, overlays must use TYPE_APPLICATION_OVERLAY; older versions use
            // TYPE_PHONE.
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }else{
            //兼容8.0以下版本
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        //设置图片格式，效果为背景透明
        wmParams.format = PixelFormat.RGBA_8888;
        //设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        //调整悬浮窗显示的停靠位置为左侧置顶
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        // 以屏幕左上角为原点，设置x、y初始值，相对于gravity
        wmParams.x = 0;
        wmParams.y = 0;

        //设置悬浮窗口长宽数据
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        LayoutInflater inflater = LayoutInflater.from(App.getInstance());
        //获取浮动窗口视图所在布局
        mLayout = inflater.inflate(R.layout.view_float, null);
        tv_time = mLayout.findViewById(R.id.tv_time);
        ll_end=  mLayout.findViewById(R.id.ll_end);
        img_record=mLayout.findViewById(R.id.img_record);
        ll_record=mLayout.findViewById(R.id.ll_record);

        // If adding the window fails, the view is not shown and not removed at stop, but the
        // listeners below are still attached.
        try {
            mWindowManager.addView(mLayout, wmParams);
        } catch (Exception e) {
            mWindowManager = null;
        }
        //设置监听浮动窗口可移动

        mLayout.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Centres the view under the finger, 40 pixels higher. Example: a touch at (500,
                // 800) on a 200 by 100 view gives x 400 and y 800 - 50 - 40 = 710.
                int nowx= (int) event.getRawX();
                int nowy= (int) event.getRawY();
                wmParams.x  = nowx- mLayout.getWidth() / 2;
                wmParams.y = nowy - mLayout.getHeight() / 2 - 40;
                mWindowManager.updateViewLayout(mLayout, wmParams);
                return false;
            }
        });

        // Stops the tick and resets time, tells the activity that recording stopped, then merges
        // and ends through stopRecord(true).
        ll_end.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                handler.removeCallbacks(runnable);
                time=0;
                Intent intent=new Intent();
                intent.setAction(ACTION_QUERY_STATUS_RESULT);
                intent.putExtra(ACTION_PASUE,false);
                intent.putExtra(EXTRA_QUERY_RESULT_RECORDING,false);
                intent.putExtra(ACTION_STOP,true);//通知activity改变停止状态
                sendBroadcast(intent);
                stopRecord(true);
            }
        });
        // Toggles on whether the mediator is recording. A pause queues the segment itself without
        // any status broadcast, and a resume starts a new segment from the saved start intent.
        ll_record.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if ((mRecordMediator != null) && mRecordMediator.isRecording()) {
                    pauseRecord();
                    isPasue=true;
                    addSegment(mSavePath);
                    handler.removeCallbacks(runnable);
                    img_record.setImageResource(R.mipmap.icon_pop_start);
                    img_record.setVisibility(View.VISIBLE);
                    Toast.makeText(ScreenService.this,"已暂停",Toast.LENGTH_SHORT).show();
                } else {
                    if(mStartIntent!=null){
                        isPasue=false;
                        // The projection already exists, so only a new RecordMediator and segment
                        // are created here.
                        startRecord(mStartIntent);
                        img_record.setImageResource(R.mipmap.icon_pop_pause);
                        img_record.setVisibility(View.VISIBLE);
                        handler.postDelayed(runnable, 1000);
                    }
                }
            }
        });
    }
}
