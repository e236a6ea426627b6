package com.obsanix.phone.tools;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import org.litepal.LitePal;

import java.io.File;

/**
 * The application: global context, app-wide switches, storage root and saved settings.
 */
public class App extends Application {

    private static App instance;

    /** Shows the tools and rows that depend on the online services. */
    public static boolean isShowAd = true;
    /** Handwriting mode of the OCR screen. */
    public static boolean isShouXie = false;
    /** Current recognition type: 0 general, 1 plant, 2 car, 3 animal, 4 dish, 5 text, 6 ingredient. */
    public static int SCAN_TYPE = 0;

    /** Intent extra that carries a file path. */
    public static final String FILE_PATH = "file_path";

    // HistoryWord column names
    public static final String COLLECTION = "collection";
    public static final String NAME = "name";
    public static final String WORD = "word";
    public static final String TIME = "time";
    public static final String REMARK = "remark";

    private static final String PREFS_NAME = "obsanix_tools";
    private static final String KEY_HISTORY_WORD = "history_word";
    private static final String KEY_HISTORY_CHENGYU = "history_chengyu";
    private static final String KEY_IS_OPEN_XF = "is_open_xf";
    private static final String KEY_LZ_MODE = "lz_mode";
    private static final String KEY_PDF_ZHUANHUAN_URL = "pdf_zhuanhuan_url";
    private static final String KEY_TX_TOKEN = "tx_token";

    /** Name of the storage root under the app's files directory. */
    private static final String DOWNLOAD_ROOT = "download";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * The storage root, created if needed. With sub null it returns the root without a trailing
     * separator; with a sub name it returns root/sub/ with one.
     */
    public static String getDownloadDir(String sub) {
        File base = instance.getExternalFilesDir(null);
        if (base == null) {
            base = instance.getFilesDir();
        }
        File root = new File(base, DOWNLOAD_ROOT);
        if (sub == null) {
            root.mkdirs();
            return root.getAbsolutePath();
        }
        File dir = new File(root, sub);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static SharedPreferences getSharedPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** 查字典的搜索记录，以逗号分隔 */
    public static String getHistoryWord(Context context) {
        return getSharedPrefs(context).getString(KEY_HISTORY_WORD, "");
    }

    public static void setHistoryWord(Context context, String value) {
        getSharedPrefs(context).edit().putString(KEY_HISTORY_WORD, value == null ? "" : value).apply();
    }

    /** 成语查询的搜索记录，以逗号分隔 */
    public static String getHistoryChengyu(Context context) {
        return getSharedPrefs(context).getString(KEY_HISTORY_CHENGYU, "");
    }

    public static void setHistoryChengyu(Context context, String value) {
        getSharedPrefs(context).edit().putString(KEY_HISTORY_CHENGYU, value == null ? "" : value).apply();
    }

    /** 录屏时是否显示悬浮计时 */
    public static boolean getIsopenXF(Context context) {
        return getSharedPrefs(context).getBoolean(KEY_IS_OPEN_XF, false);
    }

    public static void setIsopenXF(Context context, boolean open) {
        getSharedPrefs(context).edit().putBoolean(KEY_IS_OPEN_XF, open).apply();
    }

    /** 录屏方向：1 横屏，2 竖屏 */
    public static int getLzMode(Context context) {
        return getSharedPrefs(context).getInt(KEY_LZ_MODE, 1);
    }

    public static void setLzMode(Context context, int mode) {
        getSharedPrefs(context).edit().putInt(KEY_LZ_MODE, mode).apply();
    }

    /** PDF 转换网址配置（JSON 数组）；没有配置时为空串 */
    public static String getPDFZhuanHuanUrl(Context context) {
        return getSharedPrefs(context).getString(KEY_PDF_ZHUANHUAN_URL, "");
    }

    public static String getTXToken(Context context) {
        return getSharedPrefs(context).getString(KEY_TX_TOKEN, "");
    }

    /**
     * 初始化标题栏
     */
    public static void initActionBar(Activity activity, String title) {
        ActionBar actionBar = activity.getActionBar();
        actionBar.setIcon(R.drawable.ic_arrow_back_24dp);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setTitle(title);
    }

    public static void showToast(String msg) {
        Toast.makeText(instance, msg, Toast.LENGTH_SHORT).show();
    }
}
