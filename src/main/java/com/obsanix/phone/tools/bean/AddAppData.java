/*
 * Builds the catalogue of tools the app shows and turns a tool's integer id into an action. Each
 * factory method creates a fresh AppData holding an id, a display name, a class-name string, a
 * mipmap icon id and a remark. Category methods gather those entries into lists, and some entries
 * appear only while App.isShowAd is true. instance() joins five category lists into the shared
 * static allList. When a tool is picked, its appId goes either to turnEvent, which starts the
 * matching screen, service or permission flow, or to getShortCutIntent, which only builds an
 * Intent; the APP_ constants are the sole link between the lists and these two switches.
 */
package com.obsanix.phone.tools.bean;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.MainActivity;
import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.bdocr.ui.ImageSBActivity;
import com.obsanix.phone.tools.bdocr.ui.OcrActivity;
import com.obsanix.phone.tools.bdtranslate.TransActivity;
import com.obsanix.phone.tools.calculator.CalculatorService;
import com.obsanix.phone.tools.calculator.SystemUtil;
import com.obsanix.phone.tools.compass.CompassActivity;
import com.obsanix.phone.tools.data.AppData;
import com.obsanix.phone.tools.hhb.HhbActivity;
import com.obsanix.phone.tools.imgeditor.ImgPingjieActivity;
import com.obsanix.phone.tools.imgeditor.ImgYasuoActivity;
import com.obsanix.phone.tools.luping.ScreenActivity;
import com.obsanix.phone.tools.luying.LuyinActivity;
import com.obsanix.phone.tools.m3u8down.M3U8DownActivity;
import com.obsanix.phone.tools.mdjsb.JsbActivity;
import com.obsanix.phone.tools.mirror.MirrorActivity;
import com.obsanix.phone.tools.mosipassword.Bas64Activity;
import com.obsanix.phone.tools.mosipassword.EnglishMiniActivity;
import com.obsanix.phone.tools.mosipassword.JeToDxActivity;
import com.obsanix.phone.tools.mosipassword.Md5Activity;
import com.obsanix.phone.tools.mosipassword.MosipasswordActivity;
import com.obsanix.phone.tools.mosipassword.NumSXbiaoActivity;
import com.obsanix.phone.tools.netcheck.NetSpeedActivity;
import com.obsanix.phone.tools.noisecheck.NoiseActivity;
import com.obsanix.phone.tools.pdfread.LocalFileActivity;
import com.obsanix.phone.tools.pdfturn.PdfTurnActivity;
import com.obsanix.phone.tools.pmdzm.PmdzmActivity;
import com.obsanix.phone.tools.pmsz.PmszActivity;
import com.obsanix.phone.tools.qqgxjsq.QqgxActivity;
import com.obsanix.phone.tools.quseqi.QuseqiActivity;
import com.obsanix.phone.tools.ruler.CycleRulerActivity;
import com.obsanix.phone.tools.ruler.RulerActivity;
import com.obsanix.phone.tools.searchword.SearchChengyuActivity;
import com.obsanix.phone.tools.searchword.SearchWordActivity;
import com.obsanix.phone.tools.spy.SpyActivity;
import com.obsanix.phone.tools.xfctime.XfcTimeActivity;
import com.obsanix.phone.tools.zddj.ZddjActivity;

import java.util.ArrayList;

/**
 * 添加应用
 */
public class AddAppData {
    /**
     * Shared catalogue of every categorized tool. It stays null until instance() runs, so a reader
     * must call instance() first or check for null. Each rebuild assigns a new list rather than
     * clearing this one.
     */
    public static ArrayList<AppData> allList = null;
    /**
     * Rebuilds allList from scratch on every call. App.isShowAd is read at this moment, so if the
     * flag changes later, allList keeps the old set until instance() is called again. Worked
     * count: with the flag true the list holds 11+3+9+5+6 = 34 entries; with it false it holds
     * 11+1+8+4+6 = 30.
     */
    public static void instance(){
        // A new list object replaces the old one, so a caller still holding the previous reference
        // keeps seeing the old contents.
        allList = new ArrayList<AppData>();
        // The order of these addAll calls fixes the category order inside allList: 11xx ids first,
        // then 12xx, 13xx, 14xx and 15xx.
        allList.addAll(getRcList());
        allList.addAll(getbgList());
        allList.addAll(getSbList());
        allList.addAll(getImgToolList());
        allList.addAll(getOtherList());
    }

    //---------------应用列表----------------------
    public static ArrayList<AppData> getRcList(){
        ArrayList<AppData> rclist = new ArrayList<AppData>();
        rclist.add(getXfcTime());
        rclist.add(getXfjsq());
        rclist.add(getHbty());
        rclist.add(getQqgxjsq());
        rclist.add(getTranslate());
        rclist.add(getMdjsb());
        rclist.add(getCzd());
        rclist.add(getCycx());
        rclist.add(getPmd());
        rclist.add(getPmsz());
        rclist.add(getZddj());
        return rclist;
    }
    /**
     * With App.isShowAd true this returns OCR, document reading and PDF conversion, 3 entries in
     * that order. With the flag false only the getWdyd entry remains, 1 entry.
     */
    public static ArrayList<AppData> getbgList(){
        ArrayList<AppData> bglist = new ArrayList<AppData>();
        // The flag is read on each call, so two calls can return different lengths if App.isShowAd
        // changes in between.
        if(App.isShowAd) {
            bglist.add(getOCRscan());
        }
        bglist.add(getWdyd());
        if(App.isShowAd) {
            bglist.add(getPdfzh());
        }
        return bglist;
    }
    /**
     * Nine entries with App.isShowAd true and eight without, because only the getLyj entry is
     * gated. The remaining entries keep the same relative order either way.
     */
    public static ArrayList<AppData> getSbList(){
        ArrayList<AppData> bglist = new ArrayList<AppData>();
        bglist.add(getCompass());
        bglist.add(getSpy());
        bglist.add(getPmlz());
        if(App.isShowAd) {
            bglist.add(getLyj());
        }
        bglist.add(getZjRuler());
        bglist.add(getCycleRuler());
        bglist.add(getNoiseCheck());
        bglist.add(getMirror());
        bglist.add(getNetSpeed());
        return bglist;
    }
    /**
     * Only the getImgSB entry is gated, so the list has 5 entries with App.isShowAd true and 4
     * without; that entry is then absent from allList too. The last entry, getAIimgBig, is routed
     * by turnEvent to an external web page rather than an in-app screen.
     */
    public static ArrayList<AppData> getImgToolList(){
        ArrayList<AppData> bglist = new ArrayList<AppData>();
        if(App.isShowAd) {
            bglist.add(getImgSB());
        }
        bglist.add(getImgPinjie());
        bglist.add(getImgYasuo());
        bglist.add(getQuseqi());
        bglist.add(getAIimgBig());
        return bglist;
    }
    /**
     * Six ungated 15xx entries. Their list order gives ids 1501, 1505, 1506, 1502, 1503, 1504, so
     * list position does not follow id order; look tools up by appId, never by index.
     */
    public static ArrayList<AppData> getOtherList(){
        ArrayList<AppData> bglist = new ArrayList<AppData>();
        bglist.add(getMosipassword());
        bglist.add(getNumsxBiao());
        bglist.add(getMiniEnglish());
        bglist.add(getMd5());
        bglist.add(getJezdx());
        bglist.add(getBase64());
        return bglist;
    }

    //--------------推荐列表----------------
    public static ArrayList<AppData> lastUpdateList(){
        ArrayList<AppData> luplist = new ArrayList<AppData>();
        luplist.add(getXfcTime());
        luplist.add(getZddj());
        luplist.add(getHbty());
        luplist.add(getXfjsq());
        if(App.isShowAd){
            luplist.add(getOCRscan());
        }
        luplist.add(getPmlz());
        luplist.add(getCycleRuler());
        luplist.add(getNoiseCheck());
        luplist.add(getMosipassword());
        return luplist;
    }
    /**
     * Another fixed selection. It shares seven tools with lastUpdateList (six when App.isShowAd is
     * false) and adds the getQuseqi and getImgSB entries at the end. Both gated entries drop out
     * together when the flag is false, so the length falls from 9 to 7.
     */
    public static ArrayList<AppData> getTjList(){
        ArrayList<AppData> luplist = new ArrayList<AppData>();
        luplist.add(getHbty());
        luplist.add(getXfjsq());
        if(App.isShowAd){
            luplist.add(getOCRscan());
        }
        luplist.add(getPmlz());
        luplist.add(getCycleRuler());
        luplist.add(getNoiseCheck());
        luplist.add(getMosipassword());
        luplist.add(getQuseqi());
        if(App.isShowAd) {
            luplist.add(getImgSB());
        }
        return luplist;
    }

    //----------------点击 AppId 触发----------------------
    public final static int APP_ZDDJ = 1100;
    public final static int APP_XFJSQ = 1101;
    public final static int APP_HBTY = 1102;
    public final static int APP_QQGXJSQ = 1103;
    public final static int APP_TRANSLATE = 1104;
    public final static int APP_MDJSB = 1105;
    public final static int APP_CZD = 1106;
    public final static int APP_CYCX = 1107;
    public final static int APP_PMD = 1108;
    public final static int APP_PMSZ = 1109;
    /**
     * The id for the getXfcTime entry, which turnEvent routes to XfcTimeActivity. It is separate
     * from APP_XFJSQ, the floating-calculator entry.
     */
    public final static int APP_XFJS = 1110;
    public final static int APP_M3U8 = 1111;
    public final static int APP_OCRSCAN = 1201;
    public final static int APP_WDYD = 1202;
    public final static int APP_PDFZH = 1203;
    public final static int APP_COMPASS = 1301;
    public final static int APP_SPY = 1302;
    public final static int APP_PMLZ = 1303;
    public final static int APP_LYJ = 1304;
    public final static int APP_ZJRULER = 1305;
    public final static int APP_CYCLERULER = 1306;
    public final static int APP_NOISECHECK = 1307;
    public final static int APP_MIRROR = 1308;
    public final static int APP_NETSPEED = 1309;
    public final static int APP_IMGSB = 1401;
    public final static int APP_IMGPINJIE = 1402;
    public final static int APP_IMGYASUO = 1403;
    public final static int APP_QUSEQI = 1404;
    public final static int APP_AIIMGBIG = 1405;
    public final static int APP_MOSIPASSWORD = 1501;
    public final static int APP_MD5 = 1502;
    public final static int APP_JEZDX = 1503;
    public final static int APP_BASE64 = 1504;
    public final static int APP_NUMSXBIAO = 1505;
    public final static int APP_MINIENGLISH = 1506;


    /**
     * Most ids start their Activity directly from mctx, while APP_XFJSQ, APP_MIRROR and
     * APP_AIIMGBIG take special paths. mctx has to be an Activity because two branches use
     * startActivityForResult or a runtime permission request, and those results come back to that
     * Activity. It is final so the dialog's anonymous listener can capture it. An id with no case,
     * such as 9999, falls through the switch and nothing happens.
     */
    public static void turnEvent(final Activity mctx, int appId) {
        switch (appId) {
            case APP_ZDDJ:
                mctx.startActivity(new Intent(mctx, ZddjActivity.class));
                break;
            case APP_XFJSQ:
                // The boolean from SystemUtil.getAppOps picks the branch. On false, the system
                // overlay-permission settings screen opens, scoped to this app by the "package:"
                // URI, and its result returns to mctx with request code 10. Nothing here starts
                // the calculator service in that branch, so the service starts only on a call that
                // gets true.
                boolean haspermission = SystemUtil.getAppOps(mctx);
                if(!haspermission){
                    mctx.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,Uri.parse("package:"
                            + mctx.getPackageName())),10);
                }else{
                    // Starts CalculatorService rather than an Activity, so no new screen is pushed
                    // for this tool.
                    mctx.startService(new Intent(mctx, CalculatorService.class));
                }
                break;
            case APP_HBTY:
                mctx.startActivity(new Intent(mctx, HhbActivity.class));
                break;
            case APP_QQGXJSQ:
                mctx.startActivity(new Intent(mctx, QqgxActivity.class));
                break;
            case APP_TRANSLATE:
                mctx.startActivity(new Intent(mctx, TransActivity.class));
                break;
            case APP_MDJSB:
                mctx.startActivity(new Intent(mctx, JsbActivity.class));
                break;
            case APP_CZD:
                mctx.startActivity(new Intent(mctx, SearchWordActivity.class));
                break;
            case APP_CYCX:
                mctx.startActivity(new Intent(mctx, SearchChengyuActivity.class));
                break;
            case APP_PMD:
                mctx.startActivity(new Intent(mctx, PmdzmActivity.class));
                break;
            case APP_PMSZ:
                mctx.startActivity(new Intent(mctx, PmszActivity.class));
                break;
            case APP_XFJS:
                // Reached by the getXfcTime entry, whose id is APP_XFJS.
                mctx.startActivity(new Intent(mctx, XfcTimeActivity.class));
                break;
            case APP_M3U8:
                mctx.startActivity(new Intent(mctx, M3U8DownActivity.class));
                break;
            case APP_OCRSCAN:
                mctx.startActivity(new Intent(mctx, OcrActivity.class));
                break;
            case APP_WDYD:
                mctx.startActivity(new Intent(mctx, LocalFileActivity.class));
                break;
            case APP_PDFZH:
                mctx.startActivity(new Intent(mctx, PdfTurnActivity.class));
                break;
            case APP_COMPASS:
                mctx.startActivity(new Intent(mctx, CompassActivity.class));
                break;
            case APP_SPY:
                mctx.startActivity(new Intent(mctx, SpyActivity.class));
                break;
            case APP_PMLZ:
                mctx.startActivity(new Intent(mctx, ScreenActivity.class));
                break;
            case APP_LYJ:
                mctx.startActivity(new Intent(mctx, LuyinActivity.class));
                break;
            case APP_ZJRULER:
                mctx.startActivity(new Intent(mctx, RulerActivity.class));
                break;
            case APP_CYCLERULER:
                mctx.startActivity(new Intent(mctx, CycleRulerActivity.class));
                break;
            case APP_NOISECHECK:
                mctx.startActivity(new Intent(mctx, NoiseActivity.class));
                break;
            case APP_MIRROR:
                // checkCallingOrSelfPermission tests whether camera access is already granted, and
                // only then does MirrorActivity open. Otherwise a confirmation dialog appears
                // first. MirrorActivity is not opened in that branch during this call, even if the
                // user then grants the permission.
                if (mctx.checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    mctx.startActivity(new Intent(mctx, MirrorActivity.class));
                }else{
                    // The dialog's title and message ask whether to go and enable camera access.
                    // The neutral button has a null listener, so it only dismisses the dialog.
                    new AlertDialog.Builder(mctx).setTitle("权限申请")
                            .setMessage("开启镜子需要摄像头权限，是否前去开启")
                            .setPositiveButton("开启", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The runtime request runs only from the positive button. Its
                                    // outcome is delivered to mctx's permission-result callback
                                    // under request code 803.
                                    ActivityCompat.requestPermissions(mctx,new String[]{Manifest.permission.CAMERA},803);
                                }
                            }).setNeutralButton("取消",null).create().show();
                }
                break;
            case APP_NETSPEED:
                mctx.startActivity(new Intent(mctx, NetSpeedActivity.class));
                break;
            case APP_IMGSB:
                mctx.startActivity(new Intent(mctx, ImageSBActivity.class));
                break;
            case APP_IMGPINJIE:
                mctx.startActivity(new Intent(mctx, ImgPingjieActivity.class));
                break;
            case APP_IMGYASUO:
                mctx.startActivity(new Intent(mctx, ImgYasuoActivity.class));
                break;
            case APP_QUSEQI:
                mctx.startActivity(new Intent(mctx, QuseqiActivity.class));
                break;
            case APP_AIIMGBIG:
                // Uses an implicit ACTION_VIEW intent with a web address, so whichever installed
                // app handles that URL runs instead of an in-app screen. If no app can handle it,
                // startActivity throws ActivityNotFoundException.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://bigjpg.com/"));
                mctx.startActivity(intent);
                break;
            case APP_MOSIPASSWORD:
                mctx.startActivity(new Intent(mctx, MosipasswordActivity.class));
                break;
            case APP_MD5:
                mctx.startActivity(new Intent(mctx, Md5Activity.class));
                break;
            case APP_JEZDX:
                mctx.startActivity(new Intent(mctx, JeToDxActivity.class));
                break;
            case APP_BASE64:
                mctx.startActivity(new Intent(mctx, Bas64Activity.class));
                break;
            case APP_NUMSXBIAO:
                mctx.startActivity(new Intent(mctx, NumSXbiaoActivity.class));
                break;
            case APP_MINIENGLISH:
                mctx.startActivity(new Intent(mctx, EnglishMiniActivity.class));
                break;
        }
    }

    /**
     * Builds an explicit Intent for a shortcut without starting anything. Each case sets the
     * target class and puts the tool's own id under the "appId" extra, so the receiving Activity
     * can read which tool the shortcut stands for. Example: appId 1101 (APP_XFJSQ) gives component
     * MainActivity, extra appId=1101 and action VIEW. An unmatched id returns an Intent with
     * action VIEW but no component and no extra.
     */
    public static Intent getShortCutIntent(Context context,int appId){
        Intent shortCutIntent = new Intent();
        switch (appId) {
            case APP_ZDDJ:
                shortCutIntent.setClass(context, ZddjActivity.class);
                // The extra key "appId" is the contract with whatever reads these intents, so it
                // must stay the same across every case.
                shortCutIntent.putExtra("appId",APP_ZDDJ);
                break;
            // turnEvent starts CalculatorService for this id, but here the target is MainActivity
            // with APP_XFJSQ in the extra. The shortcut therefore opens an Activity instead of
            // naming the service directly.
            case APP_XFJSQ:
                shortCutIntent.setClass(context, MainActivity.class);
                shortCutIntent.putExtra("appId",APP_XFJSQ);
                break;
            case APP_HBTY:
                shortCutIntent.setClass(context, HhbActivity.class);
                shortCutIntent.putExtra("appId",APP_HBTY);
                break;
            case APP_QQGXJSQ:
                shortCutIntent.setClass(context, QqgxActivity.class);
                shortCutIntent.putExtra("appId",APP_QQGXJSQ);
                break;
            case APP_TRANSLATE:
                shortCutIntent.setClass(context, TransActivity.class);
                shortCutIntent.putExtra("appId",APP_TRANSLATE);
                break;
            case APP_MDJSB:
                shortCutIntent.setClass(context, JsbActivity.class);
                shortCutIntent.putExtra("appId",APP_MDJSB);
                break;
            case APP_CZD:
                shortCutIntent.setClass(context, SearchWordActivity.class);
                shortCutIntent.putExtra("appId",APP_CZD);
                break;
            case APP_CYCX:
                shortCutIntent.setClass(context, SearchChengyuActivity.class);
                shortCutIntent.putExtra("appId",APP_CYCX);
                break;
            case APP_PMD:
                shortCutIntent.setClass(context, PmdzmActivity.class);
                shortCutIntent.putExtra("appId",APP_PMD);
                break;
            case APP_PMSZ:
                shortCutIntent.setClass(context, PmszActivity.class);
                shortCutIntent.putExtra("appId",APP_PMSZ);
                break;
            case APP_XFJS:
                shortCutIntent.setClass(context, XfcTimeActivity.class);
                shortCutIntent.putExtra("appId",APP_XFJS);
                break;
            case APP_M3U8:
                shortCutIntent.setClass(context, M3U8DownActivity.class);
                shortCutIntent.putExtra("appId",APP_M3U8);
                break;
            case APP_OCRSCAN:
                shortCutIntent.setClass(context, OcrActivity.class);
                shortCutIntent.putExtra("appId",APP_OCRSCAN);
                break;
            case APP_WDYD:
                shortCutIntent.setClass(context, LocalFileActivity.class);
                shortCutIntent.putExtra("appId",APP_WDYD);
                break;
            case APP_PDFZH:
                shortCutIntent.setClass(context, PdfTurnActivity.class);
                shortCutIntent.putExtra("appId",APP_PDFZH);
                break;
            case APP_COMPASS:
                shortCutIntent.setClass(context, CompassActivity.class);
                shortCutIntent.putExtra("appId",APP_COMPASS);
                break;
            case APP_SPY:
                shortCutIntent.setClass(context, SpyActivity.class);
                shortCutIntent.putExtra("appId",APP_SPY);
                break;
            case APP_PMLZ:
                shortCutIntent.setClass(context, ScreenActivity.class);
                shortCutIntent.putExtra("appId",APP_PMLZ);
                break;
            case APP_LYJ:
                shortCutIntent.setClass(context, LuyinActivity.class);
                shortCutIntent.putExtra("appId",APP_LYJ);
                break;
            case APP_ZJRULER:
                shortCutIntent.setClass(context, RulerActivity.class);
                shortCutIntent.putExtra("appId",APP_ZJRULER);
                break;
            case APP_CYCLERULER:
                shortCutIntent.setClass(context, CycleRulerActivity.class);
                shortCutIntent.putExtra("appId",APP_CYCLERULER);
                break;
            case APP_NOISECHECK:
                shortCutIntent.setClass(context, NoiseActivity.class);
                shortCutIntent.putExtra("appId",APP_NOISECHECK);
                break;
            // turnEvent checks camera permission for this id first. This case has no check and
            // targets MirrorActivity directly.
            case APP_MIRROR:
                shortCutIntent.setClass(context, MirrorActivity.class);
                shortCutIntent.putExtra("appId",APP_MIRROR);
                break;
            case APP_NETSPEED:
                shortCutIntent.setClass(context, NetSpeedActivity.class);
                shortCutIntent.putExtra("appId",APP_NETSPEED);
                break;
            case APP_IMGSB:
                shortCutIntent.setClass(context, ImageSBActivity.class);
                shortCutIntent.putExtra("appId",APP_IMGSB);
                break;
            case APP_IMGPINJIE:
                shortCutIntent.setClass(context, ImgPingjieActivity.class);
                shortCutIntent.putExtra("appId",APP_IMGPINJIE);
                break;
            case APP_IMGYASUO:
                shortCutIntent.setClass(context, ImgYasuoActivity.class);
                shortCutIntent.putExtra("appId",APP_IMGYASUO);
                break;
            case APP_QUSEQI:
                shortCutIntent.setClass(context, QuseqiActivity.class);
                shortCutIntent.putExtra("appId",APP_QUSEQI);
                break;
            // turnEvent opens a web page for this id, while the shortcut targets MainActivity and
            // carries APP_AIIMGBIG in the extra instead of a URL.
            case APP_AIIMGBIG:
                shortCutIntent.setClass(context, MainActivity.class);
                shortCutIntent.putExtra("appId",APP_AIIMGBIG);
                break;
            case APP_MOSIPASSWORD:
                shortCutIntent.setClass(context, MosipasswordActivity.class);
                shortCutIntent.putExtra("appId",APP_MOSIPASSWORD);
                break;
            case APP_MD5:
                shortCutIntent.setClass(context, Md5Activity.class);
                shortCutIntent.putExtra("appId",APP_MD5);
                break;
            case APP_JEZDX:
                shortCutIntent.setClass(context, JeToDxActivity.class);
                shortCutIntent.putExtra("appId",APP_JEZDX);
                break;
            case APP_BASE64:
                shortCutIntent.setClass(context, Bas64Activity.class);
                shortCutIntent.putExtra("appId",APP_BASE64);
                break;
            case APP_NUMSXBIAO:
                shortCutIntent.setClass(context, NumSXbiaoActivity.class);
                shortCutIntent.putExtra("appId",APP_NUMSXBIAO);
                break;
            case APP_MINIENGLISH:
                shortCutIntent.setClass(context, EnglishMiniActivity.class);
                shortCutIntent.putExtra("appId",APP_MINIENGLISH);
                break;
        }
        // Set after the switch so every returned Intent has an action, including the unmatched-id
        // case. Android's shortcut builder requires an intent action.
        shortCutIntent.setAction(Intent.ACTION_VIEW);
        return shortCutIntent;
    }


    //--------------app config---------------------------
    private static AppData getXfcTime(){
        // Each factory returns a new AppData on every call, so one tool placed in two lists is two
        // distinct objects. The setCalssName string is read by neither turnEvent nor
        // getShortCutIntent; routing depends only on the appId. The remark repeats the icon's
        // resource name.
        AppData xfctime = new AppData();
        xfctime.setAppId(APP_XFJS);
        xfctime.setName("时间悬浮窗");
        xfctime.setCalssName("XfcTimeActivity");
        xfctime.setRawId(R.mipmap.app_xfctime);
        xfctime.setRemark("app_xfctime");
        return xfctime;
    }
    private static AppData getM3U8Down(){
        AppData m3u8 = new AppData();
        // Carries APP_M3U8, which both switches route to M3U8DownActivity.
        m3u8.setAppId(APP_M3U8);
        m3u8.setName("M3U8下载");
        m3u8.setCalssName("M3U8DownActivity");
        m3u8.setRawId(R.mipmap.app_m3u8down);
        m3u8.setRemark("app_m3u8down");
        return m3u8;
    }

    private static AppData getZddj(){
        // Carries APP_ZDDJ (1100), which both switches route to ZddjActivity. It appears in
        // getRcList and lastUpdateList.
        AppData zddj = new AppData();
        zddj.setAppId(APP_ZDDJ);
        zddj.setName("自动点击");
        zddj.setCalssName("ZddjActivity");
        zddj.setRawId(R.mipmap.app_zddj);
        zddj.setRemark("app_zddj");
        return zddj;
    }
    private static AppData getXfjsq(){
        // The class-name string here is "CalculatorService", the Service that turnEvent starts for
        // this id once getAppOps returns true.
        AppData xfjsq = new AppData();
        xfjsq.setAppId(APP_XFJSQ);
        xfjsq.setName("悬浮计算器");
        xfjsq.setCalssName("CalculatorService");
        xfjsq.setRawId(R.mipmap.app_xfjsq);
        xfjsq.setRemark("app_xfjsq");
        return xfjsq;
    }
    private static AppData getHbty(){
        // The icon and remark use "app_hhb", and the id APP_HBTY routes to HhbActivity. This entry
        // is in getRcList, lastUpdateList and getTjList.
        AppData hbty = new AppData();
        hbty.setAppId(APP_HBTY);
        hbty.setName("画板涂鸦");
        hbty.setCalssName("HhbActivity");
        hbty.setRawId(R.mipmap.app_hhb);
        hbty.setRemark("app_hhb");
        return hbty;
    }
    private static AppData getQqgxjsq(){
        AppData qqgxjsq = new AppData();
        qqgxjsq.setAppId(APP_QQGXJSQ);
        qqgxjsq.setName("亲戚关系计算器");
        qqgxjsq.setCalssName("QqgxActivity");
        qqgxjsq.setRawId(R.mipmap.app_qqgxjsq);
        qqgxjsq.setRemark("app_qqgxjsq");
        return qqgxjsq;
    }
    private static AppData getTranslate(){
        AppData translate = new AppData();
        translate.setAppId(APP_TRANSLATE);
        translate.setName("翻译");
        translate.setCalssName("TransActivity");
        translate.setRawId(R.mipmap.app_translate);
        translate.setRemark("app_translate");
        return translate;
    }
    private static AppData getMdjsb(){
        AppData mdjsb = new AppData();
        mdjsb.setAppId(APP_MDJSB);
        mdjsb.setName("MarkDown 记事本");
        mdjsb.setCalssName("JsbActivity");
        mdjsb.setRawId(R.mipmap.app_mdjsb);
        mdjsb.setRemark("app_mdjsb");
        return mdjsb;
    }
    private static AppData getCzd(){
        // The icon resource and remark are both app_zidian, and APP_CZD routes to
        // SearchWordActivity.
        AppData czd = new AppData();
        czd.setAppId(APP_CZD);
        czd.setName("查字典");
        czd.setCalssName("SearchWordActivity");
        czd.setRawId(R.mipmap.app_zidian);
        czd.setRemark("app_zidian");
        return czd;
    }
    private static AppData getCycx(){
        AppData cycx = new AppData();
        cycx.setAppId(APP_CYCX);
        cycx.setName("成语查询");
        cycx.setCalssName("SearchChengyuActivity");
        cycx.setRawId(R.mipmap.app_cycd);
        cycx.setRemark("app_cycd");
        return cycx;
    }
    private static AppData getPmd(){
        AppData pmd = new AppData();
        pmd.setAppId(APP_PMD);
        pmd.setName("跑马灯字幕");
        pmd.setCalssName("PmdzmActivity");
        pmd.setRawId(R.mipmap.app_pmd);
        pmd.setRemark("app_pmd");
        return pmd;
    }
    private static AppData getPmsz(){
        AppData pmsz = new AppData();
        pmsz.setAppId(APP_PMSZ);
        pmsz.setName("屏幕时钟");
        pmsz.setCalssName("PmszActivity");
        pmsz.setRawId(R.mipmap.app_pmsz);
        pmsz.setRemark("app_pmsz");
        return pmsz;
    }

    private static AppData getOCRscan(){
        // This entry is gated by App.isShowAd in getbgList, lastUpdateList and getTjList.
        // turnEvent and getShortCutIntent still route APP_OCRSCAN regardless of the flag.
        AppData ocrscan = new AppData();
        ocrscan.setAppId(APP_OCRSCAN);
        ocrscan.setName("OCR文字识别");
        ocrscan.setCalssName("OcrActivity");
        ocrscan.setRawId(R.mipmap.app_ocr);
        ocrscan.setRemark("app_ocr");
        return ocrscan;
    }
    private static AppData getWdyd(){
        AppData wdyd = new AppData();
        wdyd.setAppId(APP_WDYD);
        wdyd.setName("文档阅读");
        wdyd.setCalssName("LocalFileActivity");
        wdyd.setRawId(R.mipmap.app_wdyd);
        wdyd.setRemark("app_wdyd");
        return wdyd;
    }
    private static AppData getPdfzh(){
        // Gated by App.isShowAd in getbgList only, so it vanishes from allList when the flag is
        // false.
        AppData pdfzh = new AppData();
        pdfzh.setAppId(APP_PDFZH);
        pdfzh.setName("PDF转换");
        pdfzh.setCalssName("PdfturnActivity");
        pdfzh.setRawId(R.mipmap.app_pdfzh);
        pdfzh.setRemark("app_pdfzh");
        return pdfzh;
    }

    private static AppData getCompass(){
        AppData compass = new AppData();
        compass.setAppId(APP_COMPASS);
        compass.setName("指南针");
        compass.setCalssName("CompassActivity");
        compass.setRawId(R.mipmap.app_compass);
        compass.setRemark("app_compass");
        return compass;
    }
    private static AppData getSpy(){
        AppData spy = new AppData();
        spy.setAppId(APP_SPY);
        spy.setName("水平仪");
        spy.setCalssName("SpyActivity");
        spy.setRawId(R.mipmap.app_spy);
        spy.setRemark("app_spy");
        return spy;
    }
    private static AppData getPmlz(){
        AppData pmlz = new AppData();
        pmlz.setAppId(APP_PMLZ);
        pmlz.setName("屏幕录制");
        pmlz.setCalssName("ScreenActivity");
        pmlz.setRawId(R.mipmap.app_pmlz);
        pmlz.setRemark("app_pmlz");
        return pmlz;
    }
    private static AppData getLyj(){
        // The only gated entry in getSbList. When App.isShowAd is false, getSbList drops from nine
        // entries to eight.
        AppData lyj = new AppData();
        lyj.setAppId(APP_LYJ);
        lyj.setName("录音机");
        lyj.setCalssName("LuyinActivity");
        lyj.setRawId(R.mipmap.app_lyj);
        lyj.setRemark("app_lyj");
        return lyj;
    }
    private static AppData getZjRuler(){
        AppData zjruler = new AppData();
        zjruler.setAppId(APP_ZJRULER);
        zjruler.setName("尺子");
        zjruler.setCalssName("RulerActivity");
        zjruler.setRawId(R.mipmap.app_ruler);
        zjruler.setRemark("app_ruler");
        return zjruler;
    }
    private static AppData getCycleRuler(){
        AppData cyclerule = new AppData();
        cyclerule.setAppId(APP_CYCLERULER);
        cyclerule.setName("量角器");
        cyclerule.setCalssName("CycleRulerActivity");
        cyclerule.setRawId(R.mipmap.app_cycleruler);
        cyclerule.setRemark("app_cycleruler");
        return cyclerule;
    }
    private static AppData getNoiseCheck(){
        AppData noisecheck = new AppData();
        noisecheck.setAppId(APP_NOISECHECK);
        noisecheck.setName("噪音检测");
        noisecheck.setCalssName("NoiseActivity");
        noisecheck.setRawId(R.mipmap.app_noisecheck);
        noisecheck.setRemark("app_noisecheck");
        return noisecheck;
    }
    private static AppData getMirror(){
        // Opening this tool through turnEvent goes through the camera-permission check and dialog.
        // A shortcut built by getShortCutIntent skips that check.
        AppData mirror = new AppData();
        mirror.setAppId(APP_MIRROR);
        mirror.setName("镜子");
        mirror.setCalssName("MirrorActivity");
        mirror.setRawId(R.mipmap.app_mirror);
        mirror.setRemark("app_mirror");
        return mirror;
    }
    private static AppData getNetSpeed(){
        AppData netspeed = new AppData();
        netspeed.setAppId(APP_NETSPEED);
        netspeed.setName("网络测速");
        netspeed.setCalssName("NetSpeedActivity");
        netspeed.setRawId(R.mipmap.app_netspeed);
        netspeed.setRemark("app_netspeed");
        return netspeed;
    }

    private static AppData getImgSB(){
        // Gated in both getImgToolList and getTjList, so a false App.isShowAd removes it from
        // allList and from the recommendation list at once.
        AppData imgsb = new AppData();
        imgsb.setAppId(APP_IMGSB);
        imgsb.setName("图像识别");
        imgsb.setCalssName("ImageSBActivity");
        imgsb.setRawId(R.mipmap.app_imgsb);
        imgsb.setRemark("app_imgsb");
        return imgsb;
    }
    private static AppData getImgPinjie(){
        AppData imgpinjie = new AppData();
        imgpinjie.setAppId(APP_IMGPINJIE);
        imgpinjie.setName("拼接长图");
        imgpinjie.setCalssName("ImagePingjieActivity");
        imgpinjie.setRawId(R.mipmap.app_imgpinjie);
        imgpinjie.setRemark("app_imgpinjie");
        return imgpinjie;
    }
    private static AppData getImgYasuo(){
        AppData imgyasuo = new AppData();
        imgyasuo.setAppId(APP_IMGYASUO);
        imgyasuo.setName("图片压缩");
        imgyasuo.setCalssName("ImageYasuoActivity");
        imgyasuo.setRawId(R.mipmap.app_imgyasuo);
        imgyasuo.setRemark("app_imgyasuo");
        return imgyasuo;
    }
    private static AppData getQuseqi(){
        AppData quseqi = new AppData();
        quseqi.setAppId(APP_QUSEQI);
        quseqi.setName("取色器");
        quseqi.setCalssName("QuseqiActivity");
        quseqi.setRawId(R.mipmap.app_quseqi);
        quseqi.setRemark("app_quseqi");
        return quseqi;
    }
    private static AppData getAIimgBig(){
        // The class-name string has no effect on routing. turnEvent opens an external web page for
        // APP_AIIMGBIG, and getShortCutIntent targets MainActivity.
        AppData aiimgbig = new AppData();
        aiimgbig.setAppId(APP_AIIMGBIG);
        aiimgbig.setName("AI图片放大");
        aiimgbig.setCalssName("AIIMGActivity");
        aiimgbig.setRawId(R.mipmap.app_imgaibig);
        aiimgbig.setRemark("app_imgaibig");
        return aiimgbig;
    }

    private static AppData getMosipassword(){
        AppData mosipassword = new AppData();
        mosipassword.setAppId(APP_MOSIPASSWORD);
        mosipassword.setName("摩斯密码");
        mosipassword.setCalssName("MosipasswordActivity");
        mosipassword.setRawId(R.mipmap.app_mosipassword);
        mosipassword.setRemark("app_mosipassword");
        return mosipassword;
    }
    private static AppData getMd5(){
        AppData md5 = new AppData();
        md5.setAppId(APP_MD5);
        md5.setName("MD5加密");
        md5.setCalssName("Md5Activity");
        md5.setRawId(R.mipmap.app_md5);
        md5.setRemark("app_md5");
        return md5;
    }
    private static AppData getJezdx(){
        AppData jezdx = new AppData();
        jezdx.setAppId(APP_JEZDX);
        jezdx.setName("金额转大写");
        jezdx.setCalssName("JeToDxActivity");
        jezdx.setRawId(R.mipmap.app_jezdx);
        jezdx.setRemark("app_jezdx");
        return jezdx;
    }
    private static AppData getBase64(){
        // APP_BASE64 (1504) routes to Bas64Activity in both switches.
        AppData base64 = new AppData();
        base64.setAppId(APP_BASE64);
        base64.setName("Base64编码转换");
        base64.setCalssName("Bas64Activity");
        base64.setRawId(R.mipmap.app_base64);
        base64.setRemark("app_base64");
        return base64;
    }
    private static AppData getNumsxBiao(){
        AppData numsxbiao = new AppData();
        numsxbiao.setAppId(APP_NUMSXBIAO);
        numsxbiao.setName("数字上下标");
        numsxbiao.setCalssName("NumSXbiaoActivity");
        numsxbiao.setRawId(R.mipmap.app_numsxbiao);
        numsxbiao.setRemark("app_numsxbiao");
        return numsxbiao;
    }
    private static AppData getMiniEnglish(){
        // The last 15xx entry, placed third in getOtherList. APP_MINIENGLISH routes to
        // EnglishMiniActivity in both switches.
        AppData minienglish = new AppData();
        minienglish.setAppId(APP_MINIENGLISH);
        minienglish.setName("Mini英语转换");
        minienglish.setCalssName("EngLishMiniActivity");
        minienglish.setRawId(R.mipmap.app_minienglish);
        minienglish.setRemark("app_minienglish");
        return minienglish;
    }
}
