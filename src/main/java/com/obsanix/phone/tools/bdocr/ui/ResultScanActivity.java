/*
 * Shows the result of an image scan, either from a saved history record or from a new recognition
 * run. With a "home" extra it reopens the HistoryWord passed in the intent and redraws it without
 * calling any recognizer. Otherwise it takes an image path, decodes it with downsampling and EXIF
 * rotation, and starts a recognizer: plain text recognition for scan type 5, or a worker thread
 * for the other types. Each recognizer posts a message to MainHandler on the UI thread, which
 * switches panels, fills the text box or result list, and saves a new HistoryWord. The static
 * App.SCAN_TYPE is shared state read by the menu, the recognizer choice, the list adapter and the
 * save logic, so it must hold the right type before any of them run.
 */
package com.obsanix.phone.tools.bdocr.ui;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.bdocr.CameraActivity;
import com.obsanix.phone.tools.bdocr.RecognizeService;
import com.obsanix.phone.tools.bdocr.bean.ResutlBean;
import com.obsanix.phone.tools.bdocr.util.BDOrc;
import com.obsanix.phone.tools.bdocr.util.JsonUtil;
import com.obsanix.phone.tools.bdocr.view.ProgressDialogUtil;
import com.obsanix.phone.tools.data.HistoryWord;
import com.obsanix.phone.tools.util.StatusBarUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Overrides handleTakePicture from the picture base class and the history callbacks (collect,
 * cancel, edit, save), which all act on the record held in the field data.
 */
public class ResultScanActivity extends FrgBasePicture implements View.OnClickListener, OcrActivity.UpdataSacnHistory {


    /**
     * All views bound here are filled by ButterKnife.bind in onCreate and are null until that
     * call, so nothing may touch them earlier.
     */
    @BindView(R.id.iv_iamge)
    ImageView iv_iamge;
    @BindView(R.id.ll_img)
    LinearLayout ll_img;
    @BindView(R.id.et_result)
    EditText et_result;
    @BindView(R.id.ll_result)
    LinearLayout ll_result;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.lv_listview)
    ListView lv_listview;
    @BindView(R.id.tv_mark)
    TextView tv_mark;


    /**
     * Set from the intent extra, the history record, handleTakePicture or the annotated bitmap
     * save. The collect, edit and save actions refuse to run while it is null.
     */
    private String mCurrentPhotoPath;// 照片地址

    public static final String SAVE_INSTANCE_IMAGE_PATH = "save_instance_image_path";
    public static String[] strLanguage = new String[70];
    /**
     * Minute-precision stamp (year-month-day hours:minutes) stored as mTime with each saved or
     * edited record.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    MyResultBeanAdapter mResultAdapter;


    /**
     * Set true only after a result was both shown and saved as a record, and reset on each failure
     * path in MainHandler.
     */
    private boolean isScanSuccess = false;
    /**
     * True when the activity was opened on an existing history record instead of running a new
     * scan.
     */
    boolean isHistory = false;

    /**
     * Captured in onCreateOptionsMenu, so it stays null until the options menu is built;
     * checkOptionMenu tolerates that.
     */
    private Menu menu;
    /**
     * Cleared on destroy and after each new text result, because a freshly saved record is stored
     * with its collection flag at 0.
     */
    public boolean isCollection = false;
    @BindView(R.id.rl_ad)
    RelativeLayout rl_ad;

    /**
     * setContentView must come before ButterKnife.bind, and bind must come before any view access,
     * or the bound fields are still null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.colorPrimaryDark);
        setContentView(R.layout.act_scanresult);
        mStaticSelectedItem = 0;
        Intent intent = getIntent();
        mSelectedItem = 1;
        ButterKnife.bind(this);
        ll_result.setVisibility(View.VISIBLE);
        tv_mark.setVisibility(View.GONE);
        // The result box stays read-only until the edit menu item calls editHistory.
        et_result.setEnabled(false);
        initActionBar("扫描结果");

        // The presence of the "home" key alone picks history mode; its value is never read.
        if (intent != null && intent.getExtras().containsKey("home")) {
            isHistory = true;
            historydata = (HistoryWord) getIntent().getExtras().getSerializable("ScanHistoryData");
            // Editing and collecting act on the opened record.
            data = historydata;
            // Using the record's cropped image as the current path lets the edit, save and collect
            // guards pass for an opened record.
            mCurrentPhotoPath = historydata.getCropperImage();
            String result = historydata.getWord();
            // Overwriting the shared scan type makes the menu, the list adapter and the save logic
            // follow the type of the opened record, not of the last scan.
            App.SCAN_TYPE = historydata.getType();
            initVisibilty(historydata.getType());
            Glide.with(this).load(historydata.getCropperImage()).into(iv_iamge);
            // Type 5 records hold plain text, so the word is shown directly in the text panel.
            if (App.SCAN_TYPE == 5) {
                et_result.setText(result);
                // The stamp is the time of opening, not the record's original time, so a later
                // save through saveHistory stores this new time.
                mTime = sdf.format(new Date());
                ll_img.setVisibility(View.GONE);
                ll_result.setVisibility(View.VISIBLE);
                tv_mark.setVisibility(View.VISIBLE);
                ll_nodata.setVisibility(View.GONE);
            } else {
                // Other types store the recognizer's raw JSON, which is parsed again here into
                // list items for the adapter.
                ArrayList<ResutlBean> list = JsonUtil.GetByJson(result, App.SCAN_TYPE);
                if (list != null && list.size() > 0) {
                    // The raw JSON also goes into the hidden text box, so copy and share send that
                    // JSON text.
                    et_result.setText(result);
                    mTime = sdf.format(new Date());
                    ll_img.setVisibility(View.VISIBLE);
                    ll_result.setVisibility(View.GONE);
                    tv_mark.setVisibility(View.VISIBLE);
                    mResultAdapter = new MyResultBeanAdapter(list, this);
                    lv_listview.setAdapter(mResultAdapter);
                    lv_listview.setOnItemClickListener(mResultAdapter);
                } else {
                    // An empty or unparsable result falls back to the text panel with an error
                    // message in place of the list.
                    ll_img.setVisibility(View.GONE);
                    ll_result.setVisibility(View.VISIBLE);
                    tv_mark.setVisibility(View.GONE);
                    et_result.setText("识别图片类型错误，请重试");
                }
            }
        } else {
            // A new scan relies on App.SCAN_TYPE already holding the requested type before this
            // activity starts.
            isHistory = false;
            initVisibilty(App.SCAN_TYPE);
            startScan();
        }
    }

    /**
     * Hides and disables every item together, so a hidden item can't still be triggered.
     */
    private void checkOptionMenu(boolean bool) {
        if (menu != null) {
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setVisible(bool);
                menu.getItem(i).setEnabled(bool);
            }
        }
    }


    /**
     * Full screen width, with height at width / 6.4 rounded; a 1080-pixel-wide screen gives 1080 x
     * 169.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x,
                Math.round(screenSize.x / 6.4F));
    }


    /**
     * Sets the title and the starting panels per type: types 0 to 4 and 6 show the image and list
     * panel with the mark, type 5 shows only the text panel. Any other value leaves the title and
     * panels unchanged.
     */
    private void initVisibilty(int scanType) {
        switch (scanType) {
            case 0:
                //通用物品识别
                tv_title.setText("通用物品识别");
                ll_img.setVisibility(View.VISIBLE);
                ll_result.setVisibility(View.GONE);
                tv_mark.setVisibility(View.VISIBLE);
                break;
            case 1:
                //植物识别
                tv_title.setText("植物识别");
                ll_img.setVisibility(View.VISIBLE);
                ll_result.setVisibility(View.GONE);
                tv_mark.setVisibility(View.VISIBLE);
                break;
            case 2:
                //车型识别
                tv_title.setText("车型识别");
                ll_img.setVisibility(View.VISIBLE);
                ll_result.setVisibility(View.GONE);
                tv_mark.setVisibility(View.VISIBLE);
                break;
            case 3:
                //动物识别
                tv_title.setText("动物识别");
                ll_img.setVisibility(View.VISIBLE);
                ll_result.setVisibility(View.GONE);
                tv_mark.setVisibility(View.VISIBLE);
                break;
            case 4:
                //菜品识别
                tv_title.setText("菜品识别");
                ll_img.setVisibility(View.VISIBLE);
                ll_result.setVisibility(View.GONE);
                tv_mark.setVisibility(View.VISIBLE);
                break;
            case 5:
                //文字识别
                tv_title.setText("文字识别");
                ll_result.setVisibility(View.VISIBLE);
                ll_img.setVisibility(View.GONE);
                tv_mark.setVisibility(View.GONE);
                break;
            case 6:
                //果蔬识别
                tv_title.setText("果蔬识别");
                ll_result.setVisibility(View.GONE);
                ll_img.setVisibility(View.VISIBLE);
                tv_mark.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * 初始化标题栏
     */
    private void initActionBar(String title) {
        ActionBar actionBar = getActionBar();
        actionBar.setIcon(R.drawable.ic_arrow_back_24dp);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setTitle(title);
    }


    /**
     * Only text recognition (type 5) keeps the edit menu; for every other type all items are
     * hidden and disabled.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        this.menu = menu;
        if (App.SCAN_TYPE != 5) {
            checkOptionMenu(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                //返回键被点击后要做的事情
                finish();
                break;
            case R.id.edit://编辑
                // The item's current title is the only edit-mode state: save text means editing is
                // in progress. The title goes back to edit only when the save succeeds, so a
                // failed save stays in save mode for a retry.
                if (menu.findItem(R.id.edit).getTitle().equals(getString(R.string.menu_save_text))) {
                    if (saveHistory()) {
                        menu.findItem(R.id.edit).setTitle(R.string.menu_edit_text);
                    }
                } else if (editHistory()) {
                    menu.findItem(R.id.edit).setTitle(R.string.menu_save_text);
                    HistoryWordHelp.showKeyboard(et_result, this);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A Handler created without a looper binds to the looper of the thread that builds the
     * activity, so results posted from worker threads or recognizer callbacks are handled on the
     * UI thread.
     */
    public Handler mHandler = new MainHandler();

    @Override
    public void onDestroy() {
        super.onDestroy();
        isCollection = false;
        // Drops any pending recognizer result so the handler can't update views of a destroyed
        // activity.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 扫描
     */
    private void startScan() {
        //获得传过来的值，也就是获得你上一个界面发过来的文件路径

        mCurrentPhotoPath = getIntent().getExtras().getString("imagePath");
        // A missing or empty path shows a toast and returns, so no dialog or recognizer is
        // started.
        if (mCurrentPhotoPath == null || mCurrentPhotoPath.equals("")) {
            Toast.makeText(this, "图片路径错误", Toast.LENGTH_SHORT).show();
            return;
        }
        Glide.with(this).load(mCurrentPhotoPath).into(iv_iamge);
        // When the flag is set, the path is returned as this activity's result, and the flag is
        // cleared so this happens once.
        if (isCamera) {
            //传给我调用的activity
            Intent back = new Intent();
            //把传过来的地址重新传出去
            back.putExtra("selected_picture_path", mCurrentPhotoPath);
            setResult(RESULT_OK, back);
            isCamera = false;
        }
        if (mCurrentPhotoPath != null) {
            // The EXIF angle is read from the file before decoding, since decodeFile does not
            // apply orientation itself.
            final int degree = readPicDegree(mCurrentPhotoPath);
            // 获取这个图片的宽和高，注意此处的bitmap为null
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile returns null and only fills
            // outWidth/outHeight, so mBitmap is null until the second decode.
            options.inJustDecodeBounds = true; // 此处为true，只解析图片边沿，获取宽高
            mBitmap = BitmapFactory.decodeFile(mCurrentPhotoPath, options);
            // 计算缩放比
            int sampleSize = 1;
            int picWidth = options.outWidth;
            int picHeight = options.outHeight;
            // Downsampling happens only when both sides exceed 2000 pixels, and the factor comes
            // from the longer side. A 4000 x 3000 image gives 4000 / 2000 + 1 = 3; a 3000 x 1500
            // image keeps factor 1 because its height is not above 2000.
            if (picWidth > 2000 && picHeight > 2000) {
                sampleSize = picWidth > picHeight ? picWidth / 2000 + 1 : picHeight / 2000 + 1;
            }
            options.inSampleSize = sampleSize;
            // ARGB_8888 keeps full colour, which the later pixel copy in
            // drawTextlineRectAndSaveNewBitmap also uses.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // 根据缩放比获取缩略图
            options.inJustDecodeBounds = false;
            mBitmap = BitmapFactory.decodeFile(mCurrentPhotoPath, options);
            if (degree != 0) {
                mBitmap = rotateBitmap(degree, mBitmap);
            }
            // The decoded bitmap only gates whether recognition starts. Both recognizers are
            // handed the file path, not mBitmap, so they see the file without the EXIF rotation
            // applied here.
            if (mBitmap != null) {
                // The dialog is cleared in MainHandler on every message code these recognizers
                // send, success or failure.
                ProgressDialogUtil.showProgressDialog(this, "正在很努力的识别中...");
                // Type 5 goes to plain text recognition; every other type goes to the
                // worker-thread recognizer.
                if (App.SCAN_TYPE == 5)
                    BDOcr(mCurrentPhotoPath);
                else {
                    BDZNShiTu(mCurrentPhotoPath);
                }
            } else {
                Toast.makeText(ResultScanActivity.this, "没有选择图片", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Decides whether the scanned path is handed back to the caller as this activity's result.
     */
    boolean isCamera = false;

    @Override
    public void handleTakePicture(String mImagePath) {
        mCurrentPhotoPath = mImagePath;
        Glide.with(this).load(mCurrentPhotoPath).into(iv_iamge);
        if (isCamera) {
            //传给我调用的activity
            Intent back = new Intent();
            //把传过来的地址重新传出去
            back.putExtra("selected_picture_path", mCurrentPhotoPath);
            setResult(RESULT_OK, back);
            isCamera = false;
        }
        if (mCurrentPhotoPath != null) {
            final int degree = readPicDegree(mCurrentPhotoPath);
            // 获取这个图片的宽和高，注意此处的bitmap为null
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true; // 此处为true，只解析图片边沿，获取宽高
            mBitmap = BitmapFactory.decodeFile(mCurrentPhotoPath, options);
            // 计算缩放比
            int sampleSize = 1;
            int picWidth = options.outWidth;
            int picHeight = options.outHeight;
            if (picWidth > 2000 && picHeight > 2000) {
                sampleSize = picWidth > picHeight ? picWidth / 2000 + 1 : picHeight / 2000 + 1;
            }
            options.inSampleSize = sampleSize;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // 根据缩放比获取缩略图
            options.inJustDecodeBounds = false;
            mBitmap = BitmapFactory.decodeFile(mCurrentPhotoPath, options);
            if (degree != 0) {
                mBitmap = rotateBitmap(degree, mBitmap);
            }
            if (mBitmap != null) {
                ProgressDialogUtil.showProgressDialog(this, "正在很努力的识别中...");
                if (App.SCAN_TYPE == 5)
                    BDOcr(mCurrentPhotoPath);
                else {
                    BDZNShiTu(mCurrentPhotoPath);
                }
            } else {
                Toast.makeText(ResultScanActivity.this, "没有选择图片", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The listener keeps the raw response in the field bdResult and sends a message with no
     * payload; MainHandler reads the field. Null or empty output is reported as
     * INITLANGUAGE_PROCESS_FAILD, which only clears the dialog.
     */
    private void BDOcr(String imagefile) {
        RecognizeService.recGeneralBasic(ResultScanActivity.this, imagefile,
                new RecognizeService.ServiceListener() {
                    @Override
                    public void onResult(String result) {
                        // The field must be set before the message is sent, or the handler could
                        // read the previous scan's response.
                        bdResult = result;
                        if (bdResult == null || bdResult.equals("")) {
                            mHandler.sendMessage(mHandler.obtainMessage(INITLANGUAGE_PROCESS_FAILD));
                        } else {
                            mHandler.sendMessage(mHandler.obtainMessage(BD_DECODEING_PROCESS_FINISH));
                        }
                    }
                });

    }


    /**
     * The network call runs off the UI thread; its text goes back in a Bundle under "result" with
     * what = 1, a code distinct from the 2001 to 2004 constants.
     */
    private void BDZNShiTu(final String imgUrl) {

        new Thread() {
            public void run() {
                super.run();
                // Passes the token from App, the current scan type and the local image path; the
                // returned text is the JSON later parsed by JsonUtil.
                String text = HistoryWordHelp.getBDShiBie(App.getTXToken(ResultScanActivity.this), App.SCAN_TYPE, imgUrl);
                Message msg = new Message();
                android.os.Bundle b = new Bundle();
                b.putString("result", text);
                msg.setData(b);
                msg.what = 1;
                mHandler.sendMessage(msg);
            }
        }.start();


    }

    /**
     * 读取照片旋转角度
     *
     * @return 角度
     */
    public int readPicDegree(String path) {
        int degree = 0;
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(path);

        } catch (IOException e) {

            e.printStackTrace();

        }
        if (exifInterface != null) {

            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    degree = 0;
            }
        }
        return degree;
    }


    /**
     * Returns a new bitmap rotated by the given angle with filtering on; a 90-degree turn of a
     * 2000 x 1500 bitmap gives 1500 x 2000.
     */
    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {

        Matrix matrix = new Matrix();

        matrix.postRotate(degree);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

    }

    public int mSelectedItem;// 字意需要选择的TEXTLINE或WORD
    //0代表textLine 1代表word
    public static int mStaticSelectedItem;
    public Bitmap mBitmap;


    /**
     * Static, so it is shared by every instance and outlives this one; each saved record copies it
     * as its original image.
     */
    private static String OriginalImage;

    public static String getOriginalImage() {
        return OriginalImage;
    }

    public static void setOriginalImage(String originalImage) {
        OriginalImage = originalImage;
    }



    /**
     * Message codes handled by MainHandler; recognizer results for the non-text types arrive as
     * what = 1 instead.
     */
    private static final int DECODEING_PROCESS_FINISH = 2001;
    private static final int DECODEING_PROCESS_FAILD = 2002;
    private static final int INITLANGUAGE_PROCESS_FAILD = 2003;
    private static final int BD_DECODEING_PROCESS_FINISH = 2004;
    /**
     * These static arrays hold word and text-line strings plus a flat rectangle array; MainHandler
     * joins the strings and drawTextlineRectAndSaveNewBitmap draws the rectangles.
     */
    public static int[] mwholeWordRect;
    public static String[] mwholeWord;
    public static int[] mwholeTextLineRect;
    public static String[] mwholeTextLine;
    /**
     * Raw text-recognition response, replaced in place by the parsed text once
     * BD_DECODEING_PROCESS_FINISH is handled.
     */
    String bdResult;


    /**
     * Every case that handles a result clears the progress dialog first, so the dialog never
     * outlives a recognizer callback.
     */
    private class MainHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DECODEING_PROCESS_FINISH:
                    ProgressDialogUtil.clearDialog();
                    // With no words the retry panel is shown; tapping ll_nodata opens the camera
                    // again through onClick.
                    if (mwholeWord == null || mwholeWord.length <= 0) {
                        tv_nodata.setText("图片识别失败，点击重试");
                        ll_result.setVisibility(View.GONE);
                        ll_nodata.setVisibility(View.VISIBLE);
                        ll_img.setVisibility(View.GONE);
                        tv_mark.setVisibility(View.GONE);
                        isScanSuccess = false;
                    } else {
                        ll_result.setVisibility(View.VISIBLE);
                        tv_mark.setVisibility(View.GONE);
                        ll_nodata.setVisibility(View.GONE);
                        ll_img.setVisibility(View.GONE);
                        // Words are joined with no separator, and HistoryWordHelp then splits that
                        // text again along the text-line array.
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < mwholeWord.length; i++) {
                            sb.append(mwholeWord[i]);
                        }
                        isCollection = false;
                        String result = HistoryWordHelp.GetTextLineByArray(sb.toString(), mwholeTextLine);
                        et_result.setText(result);
                        mTime = sdf.format(new Date());
                        saveHistoryWord(tv_title.getText().toString(), result, mTime);
                        isScanSuccess = true;
                    }
                    break;
                case DECODEING_PROCESS_FAILD:// 字意文件解析失败
                    ProgressDialogUtil.clearDialog();
                    isScanSuccess = false;
                    break;
                case INITLANGUAGE_PROCESS_FAILD:// 识别结果为空
                    ProgressDialogUtil.clearDialog();
                    isScanSuccess = false;
                    break;
                // Parsing replaces the raw response, so the saved word is plain text, which
                // history mode later shows as it is for type 5.
                case BD_DECODEING_PROCESS_FINISH:
                    ProgressDialogUtil.clearDialog();
                    ll_result.setVisibility(View.VISIBLE);
                    ll_img.setVisibility(View.GONE);
                    ll_nodata.setVisibility(View.GONE);
                    tv_mark.setVisibility(View.GONE);
                    bdResult = BDOrc.getStringByBDjson(bdResult);
                    et_result.setText(bdResult);
                    mTime = sdf.format(new Date());
                    saveHistoryWord(tv_title.getText().toString(), bdResult, mTime);
                    isScanSuccess = true;
                    break;
                // Result of the worker-thread recognizer for the non-text types, read from the
                // "result" Bundle key.
                case 1:
                    ProgressDialogUtil.clearDialog();
                    ll_nodata.setVisibility(View.GONE);
                    Bundle b = msg.getData();
                    String result = b.getString("result");
                    ArrayList<ResutlBean> list = JsonUtil.GetByJson(result, App.SCAN_TYPE);
                    if (list != null && list.size() > 0) {
                        // The raw JSON goes into the hidden text box as well, so copy and share
                        // send the JSON, and the saved record keeps it for parsing again in
                        // history mode.
                        et_result.setText(result);
                        mTime = sdf.format(new Date());
                        ll_img.setVisibility(View.VISIBLE);
                        ll_result.setVisibility(View.GONE);
                        tv_mark.setVisibility(View.VISIBLE);
                        mResultAdapter = new MyResultBeanAdapter(list, ResultScanActivity.this);
                        lv_listview.setAdapter(mResultAdapter);
                        lv_listview.setOnItemClickListener(mResultAdapter);
                        saveHistoryWord(tv_title.getText().toString(), result, mTime);
                        isScanSuccess = true;
                    } else {
                        isScanSuccess = false;
                        ll_img.setVisibility(View.GONE);
                        ll_result.setVisibility(View.VISIBLE);
                        tv_mark.setVisibility(View.GONE);
                        et_result.setText("识别图片类型错误，请重试");
                    }
                    break;
                default:
            }
        }
    }


    /**
     * 绘图
     */
    public void drawTextlineRectAndSaveNewBitmap() {
        int w = mBitmap.getWidth(), h = mBitmap.getHeight();
        int[] pixels = new int[w * h];
        mBitmap.getPixels(pixels, 0, w, 0, 0, w, h);


        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap newBmp = Bitmap.createBitmap(w, h, config);
        newBmp.setPixels(pixels, 0, w, 0, 0, w, h);

        Canvas canvas = new Canvas(newBmp);
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        if (mwholeTextLineRect != null) {
            // mwholeTextLineRect is a flat array of left, top, right, bottom quadruples, so its
            // length must be a multiple of 4.
            for (int k = 0; k < mwholeTextLineRect.length; k += 4) {
                int left = mwholeTextLineRect[k];
                int top = mwholeTextLineRect[k + 1];
                int right = mwholeTextLineRect[k + 2];
                int bottom = mwholeTextLineRect[k + 3];
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
        // The folder sits under external storage, so the write only works while that storage is
        // writable.
        tempImagePathDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/data/myWZSMW/";
        File dir = new File(tempImagePathDir);
        // If the folder neither exists nor can be created, nothing is written and the current path
        // is left unchanged.
        boolean dirReady = dir.exists() || dir.mkdirs();
        if (dirReady) {
            // The file name is a timestamp with one-second resolution and no extension.
            String filename = DateFormat.format("yyyyMMddkkmmss", System.currentTimeMillis()).toString();
            try {
                FileOutputStream fos = new FileOutputStream(tempImagePathDir
                        + filename);
                newBmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
                fos.close();
                // The path changes only after the file is fully written, so later saves and
                // collections refer to the annotated image.
                mCurrentPhotoPath = tempImagePathDir + filename;

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static final int DETAULT_QUALITY = 100;
    /**
     * Folder of the last annotated image, set on each call to drawTextlineRectAndSaveNewBitmap.
     */
    public String tempImagePathDir;

    @OnClick({R.id.iv_iamge, R.id.tv_copy, R.id.tv_share, R.id.tv_add, R.id.ll_nodata})
    @Override
    public void onClick(View v) {
        // Image, add and no-data clicks open the camera with a new timestamped jpg path in the
        // download folder; the camera is started with startActivity, so no result comes back here.
        switch (v.getId()) {
            case R.id.iv_iamge:
            case R.id.tv_add:
            case R.id.ll_nodata:
                String filePath = App.getDownloadDir(null) + File.separator + System.currentTimeMillis() + ".jpg";
                Intent intent = new Intent(this, CameraActivity.class);
                intent.putExtra("outputFilePath", filePath);
                intent.putExtra("contentType", "general");
                startActivity(intent);
                break;
            case R.id.tv_copy:
                // Copying is refused when the box is empty, and for list types the box holds the
                // raw JSON.
                if (HistoryWordHelp.isEmpty(et_result.getText().toString())) {
                    Toast.makeText(this, "未获取到扫描结果", Toast.LENGTH_SHORT).show();
                    return;
                }
                HistoryWordHelp.Copy(this, et_result.getText().toString());
                Toast.makeText(this, "已复制到剪切板", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_share:
                // The title text is the share subject and the result box text is the body.
                HistoryWordHelp.ShareToFriend(this, tv_title.getText().toString() == null ? getString(R.string.app_name) : tv_title.getText().toString(), et_result.getText().toString());
                break;
        }
    }

    /**
     * The record that collect, cancel and save act on: a new one after each saved scan, or the
     * opened history record.
     */
    HistoryWord data;
    ArrayList<ResutlBean> list;
    HistoryWord historydata;

    /**
     * Builds a new uncollected record from the current path, the static original image, the title,
     * the text and the stamp, and replaces data with it. JSON types add a remark built from the
     * first list item before save(); type 5 and unlisted types are saved without one.
     */
    private void saveHistoryWord(String name, String result, String mTime) {
        data = new HistoryWord();
        data.setCropperImage(mCurrentPhotoPath);
        data.setOriginalImage(getOriginalImage());
        data.setName(name);
        data.setWord(result);
        data.setTime(mTime);
        data.setType(App.SCAN_TYPE);
        data.setCollection(0);
        switch (App.SCAN_TYPE) {
            case 0://通用物品识别
            case 1://植物识别
            case 3://动物识别
            case 6://果蔬识别
                // The parsed list is kept in the activity field list, replacing any earlier one.
                list = JsonUtil.GetByJson(result, App.SCAN_TYPE);
                // Score is read as a fraction and truncated to a percentage; "0.876" becomes 87%.
                // A score that is no number is kept as it is, as the adapter shows it. The remark
                // uses only the top-ranked item.
                if (list.size() > 0) {
                    ResutlBean b = list.get(0);
                    data.setRemark(b.getName() + "    置信度:" + percent(b.getScore()));
                }
                data.save();
                break;
            case 2://车型识别
                // The car remark adds the year between the name and the confidence.
                list = JsonUtil.GetByJson(result, App.SCAN_TYPE);
                if (list.size() > 0) {
                    ResutlBean b = list.get(0);
                    data.setRemark(b.getName() + "    年份:" + b.getYear() + "  置信度:" + percent(b.getScore()));
                }
                data.save();
                break;
            case 4://菜品识别
                // The dish remark adds the calorie value, labelled in calories, before the
                // confidence.
                list = JsonUtil.GetByJson(result, App.SCAN_TYPE);
                if (list.size() > 0) {
                    ResutlBean b = list.get(0);
                    data.setRemark(b.getName() + "    " + b.getCalorie() + "(卡)  置信度:" + percent(b.getScore()));
                }
                data.save();
                break;
            default:
                data.save();
                break;
        }
    }

    /**
     * Multiplies, then casts to int, which truncates toward zero: "0.999" gives 99% and "1" gives
     * 100%. Text that is not a number, for example "high", is returned unchanged.
     */
    private static String percent(String score) {
        try {
            return (int) (Float.parseFloat(score) * 100) + "%";
        } catch (NumberFormatException e) {
            return score;
        }
    }

    /**
     * Caches the row's views in the row's tag so getView finds them once per inflated row, not on
     * each reuse.
     */
    class ViewHolder {
        public TextView tv_name;
        public TextView tv_year;
        public TextView tv_baike;
        public TextView tv_score;
        public TextView tv_description;
        public ImageView iv_result;
    }

    /**
     * Serves the parsed result list to the ListView and also handles row clicks by opening a web
     * page for the tapped item.
     */
    private class MyResultBeanAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
        ArrayList<ResutlBean> list;

        Context ctx;

        public MyResultBeanAdapter(ArrayList<ResutlBean> list, Context ctx) {
            this.list = list;
            this.ctx = ctx;
        }


        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }


        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(ctx).inflate(R.layout.listitem_result, null);
                holder.tv_name = convertView.findViewById(R.id.tv_name);
                holder.tv_year = convertView.findViewById(R.id.tv_year);
                holder.tv_score = convertView.findViewById(R.id.tv_score);
                holder.tv_baike = convertView.findViewById(R.id.tv_baike);
                holder.tv_description = convertView.findViewById(R.id.tv_description);
                holder.iv_result = convertView.findViewById(R.id.iv_result);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Each branch sets all three colours, so a recycled row never keeps the colour of its
            // last position; the first three ranks get distinct colours, all others grey.
            if (position == 0) {
                holder.tv_score.setTextColor(Color.RED);
                holder.tv_year.setTextColor(Color.RED);
                holder.tv_name.setTextColor(Color.RED);
            } else if (position == 1) {
                holder.tv_score.setTextColor(Color.rgb(230, 104, 2));
                holder.tv_year.setTextColor(Color.rgb(230, 104, 2));
                holder.tv_name.setTextColor(Color.rgb(230, 104, 2));
            } else if (position == 2) {
                holder.tv_score.setTextColor(Color.rgb(13, 2, 230));
                holder.tv_year.setTextColor(Color.rgb(13, 2, 230));
                holder.tv_name.setTextColor(Color.rgb(13, 2, 230));
            } else {
                holder.tv_score.setTextColor(Color.rgb(59, 60, 60));
                holder.tv_year.setTextColor(Color.rgb(59, 60, 60));
                holder.tv_name.setTextColor(Color.rgb(59, 60, 60));
            }
            ResutlBean item = list.get(position);
            // The year view is reused per type: car year for type 2, calories for type 4, and
            // cleared for the rest so recycled rows show no stale value.
            if (App.SCAN_TYPE == 2) {
                holder.tv_year.setText(item.getYear());
            } else if (App.SCAN_TYPE == 4) {
                holder.tv_year.setText(item.getCalorie() + "(卡路里)");
            } else {
                holder.tv_year.setText("");
            }
            // Same conversion as percent, but the failure is also printed before the raw score is
            // shown.
            try {
                float score = Float.parseFloat(item.getScore());
                holder.tv_score.setText("置信度:" + (int) (score * 100) + "%");
            } catch (NumberFormatException e) {
                e.printStackTrace();
                holder.tv_score.setText("置信度:" + item.getScore());
            }
            holder.tv_name.setText(item.getName());
            // Rows without an image URL hide the image view, so a recycled row doesn't show a
            // stale picture.
            if (item.getImage_url() != null && !item.getImage_url().equals("")) {
                holder.iv_result.setVisibility(View.VISIBLE);
                Glide.with(ctx).load(item.getImage_url()).into(holder.iv_result);
            } else {
                holder.iv_result.setVisibility(View.GONE);
            }

            // The label shows whether a tap opens the encyclopedia link or the search fallback
            // used in onItemClick.
            if (item.getBaike_url() != null && !item.getBaike_url().equals("")) {

                holder.tv_baike.setText("百科搜索");
            } else {

                holder.tv_baike.setText("百度一下");
            }

            if (item.getDescription() != null && !item.getDescription().equals("")) {
                holder.tv_description.setVisibility(View.VISIBLE);
                holder.tv_description.setText(item.getDescription());
            } else {
                holder.tv_description.setVisibility(View.GONE);
            }


            return convertView;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Opens the item's encyclopedia URL, or with none a Baidu mobile search for the
            // trimmed, URL-encoded name; for example "  rose " is searched as "rose".
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            String keyword = list.get(position).getName().trim();
            keyword = URLEncoder.encode(keyword);
            String url = list.get(position).getBaike_url();
            if (url == null || url.equals("")) {
                intent.setData(Uri.parse("https://m.baidu.com/s?wd=" + keyword));
            } else {
                intent.setData(Uri.parse(url));
            }
            startActivity(intent);
        }

    }

    @Override
    public boolean collectionHistory() {
        if (mCurrentPhotoPath == null) {
            Toast.makeText(this, "请先选择照片", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (HistoryWordHelp.collectionWords(ResultScanActivity.this, data, 1)) {
            Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
            return true;
        } else {
            Toast.makeText(this, "收藏失败", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    @Override
    public boolean cancelCollection() {
        if (mCurrentPhotoPath == null) {
            Toast.makeText(this, "请先选择照片", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (HistoryWordHelp.collectionWords(ResultScanActivity.this, data, 0)) {
            Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
            return true;
        } else {
            Toast.makeText(this, "取消收藏失败", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    @Override
    public boolean editHistory() {
        if (mCurrentPhotoPath == null) {
            Toast.makeText(this, "请先选择照片", Toast.LENGTH_SHORT).show();
            return false;
        }
        et_result.setEnabled(true);
        return true;
    }

    /**
     * Stamp of the current result, set when it is shown or opened, and passed to updateWords on
     * save.
     */
    private String mTime;

    @Override
    public boolean saveHistory() {
        if (mCurrentPhotoPath == null) {
            Toast.makeText(this, "请先选择照片", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (HistoryWordHelp.updateWords(ResultScanActivity.this, data, "", et_result.getText().toString().trim(), mTime, "")) {
            et_result.setEnabled(false);
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            return true;
        } else {
            et_result.setEnabled(true);
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
