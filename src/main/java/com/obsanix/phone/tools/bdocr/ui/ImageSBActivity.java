/*
 * Menu screen for image recognition. Each category tile sets App.SCAN_TYPE to the number that
 * HistoryWordHelp.getBDShiBie switches on, then opens CameraActivity with a new output file path.
 * The list button opens ImageSBListActivity and the return button closes the screen. The type is
 * carried by the static App.SCAN_TYPE, not by the intent, so it is set before each startActivity.
 */
package com.obsanix.phone.tools.bdocr.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;
import com.obsanix.phone.tools.bdocr.CameraActivity;

import java.io.File;

public class ImageSBActivity extends BaseActivity{
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * One Intent, reused for every tile; each tap overwrites its extras before starting it.
     * picPath holds the last path generated.
     */
    Intent cIntent;
    String picPath;

    @Override
    public int getLayoutRes() {
        return R.layout.act_imgsb;
    }

    @Override
    protected void initData() {
        tv_title.setText("图片识别");
        // onClick uses cIntent, so it is created here.
        cIntent = new Intent(this, CameraActivity.class);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_return, R.id.ll_tysb, R.id.ll_zwsb, R.id.ll_cxsb, R.id.ll_dwsb, R.id.ll_gssb, R.id.ll_cpsb, R.id.ib_list})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                this.finish();
                break;
            case R.id.ib_list:
                startActivity(new Intent(this, ImageSBListActivity.class));
                break;
            case R.id.ll_tysb://通用识别
                App.SCAN_TYPE=0;
                // The file is named after the current time in milliseconds, so taps in different
                // milliseconds get distinct files.
                picPath = App.getDownloadDir(null) + File.separator + System.currentTimeMillis() + ".jpg";
                cIntent.putExtra("outputFilePath", picPath);
                // Every tile sends "general"; the tiles differ only in SCAN_TYPE.
                cIntent.putExtra("contentType", "general");
                startActivity(cIntent);
                break;
            case R.id.ll_zwsb://植物识别
                App.SCAN_TYPE=1;
                picPath = App.getDownloadDir(null) + File.separator + System.currentTimeMillis() + ".jpg";
                cIntent.putExtra("outputFilePath", picPath);
                cIntent.putExtra("contentType", "general");
                startActivity(cIntent);
                break;
            case R.id.ll_cxsb://车型识别
                App.SCAN_TYPE=2;
                picPath = App.getDownloadDir(null) + File.separator + System.currentTimeMillis() + ".jpg";
                cIntent.putExtra("outputFilePath", picPath);
                cIntent.putExtra("contentType", "general");
                startActivity(cIntent);
                break;
            case R.id.ll_dwsb:
                // 3 selects the animal request in getBDShiBie.
                App.SCAN_TYPE=3;
                picPath = App.getDownloadDir(null) + File.separator + System.currentTimeMillis() + ".jpg";
                cIntent.putExtra("outputFilePath", picPath);
                cIntent.putExtra("contentType", "general");
                startActivity(cIntent);
                break;
            case R.id.ll_gssb://果蔬
                // 6 selects the ingredient request; getBDShiBie has no request for type 5.
                App.SCAN_TYPE=6;
                picPath = App.getDownloadDir(null) + File.separator + System.currentTimeMillis() + ".jpg";
                cIntent.putExtra("outputFilePath", picPath);
                cIntent.putExtra("contentType", "general");
                startActivity(cIntent);
                break;
            case R.id.ll_cpsb:
                // 4 selects the dish request, which uses a 0.25 filter threshold.
                App.SCAN_TYPE=4;
                picPath = App.getDownloadDir(null) + File.separator + System.currentTimeMillis() + ".jpg";
                cIntent.putExtra("outputFilePath", picPath);
                cIntent.putExtra("contentType", "general");
                startActivity(cIntent);
                break;

            default:
                break;
        }
    }
}
