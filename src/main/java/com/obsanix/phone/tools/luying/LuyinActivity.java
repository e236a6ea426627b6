/*
 * Runs a recording screen around the shared VoiceManager: one button starts a new .amr file on its
 * first tap and then toggles pause and resume, while callbacks from the manager drive the timer,
 * volume line, status texts and buttons. Each stop ends in recFinish, which either stores the file
 * through DataSqlHelper as a record-type entry or deletes it, depending on isNeedSave. The flags
 * isFirst, isSave and isNeedSave carry this state between the click handlers, the callbacks and
 * onDestroy, and leaving while isSave is false asks for confirmation first.
 */
package com.obsanix.phone.tools.luying;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;
import com.obsanix.phone.tools.luying.luvoice.VoiceLineView;
import com.obsanix.phone.tools.luying.luvoice.VoiceManager;
import com.obsanix.phone.tools.luying.luvoice.VoiceTimeUtils;
import com.obsanix.phone.tools.util.DataSqlHelper;
import com.obsanix.phone.tools.util.Util;
import com.obsanix.phone.tools.view.CustomAlertDialog;

public class LuyinActivity extends BaseActivity {


  @BindView(R.id.btn_again)
  Button btn_again;
  @BindView(R.id.btn_save)
  Button btn_save;
  @BindView(R.id.iv_continue_or_pause)
  ImageView mIvPauseContinue;
  @BindView(R.id.voicLine) VoiceLineView voicLine;
  private VoiceManager voiceManager;
  private String outPath;
  @BindView(R.id.tv_length)
  TextView mRecordHintTv;
  @BindView(R.id.tv_title)
  TextView tv_title;
  @BindView(R.id.tv_statu)
  TextView tv_statu;
  @BindView(R.id.tv_statu1)
  TextView tv_statu1;
  @BindView(R.id.iv_voice)
  ImageView mVolumeIv;
  /**
   * True while no recording is open: recStart clears it, recFinish sets it, and both exit paths
   * and onDestroy check it.
   */
  boolean isSave = true;
  /**
   * Only the first tap of the pause/continue button starts a new file; later taps pause or resume.
   */
  boolean isFirst = true;
  /**
   * Read by recFinish: true keeps the stopped file, false deletes it; any stop meant to discard
   * must clear it first.
   */
  boolean isNeedSave;

  CustomAlertDialog exitDialog;
  @Override
  public int getLayoutRes() {
    return R.layout.act_luyin;
  }

  @Override
  protected void initData() {
    // initListener calls voiceManager without a null check, so it has to be set before that runs.
    voiceManager = VoiceManager.getInstance(this);
    tv_title.setText("录音机");
    isNeedSave = true;
    // Runtime permission checks apply only from API 23; below that the permission is granted at
    // install.
    if (Build.VERSION.SDK_INT >= 23) {
      int rc = checkSelfPermission(Manifest.permission.RECORD_AUDIO);
      if (rc != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO},1112);
      }
    }
  }

  @Override
  protected void initListener() {
    mRecordHintTv.setText("00:00:00");
    mIvPauseContinue.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        voicLine.setVisibility(View.VISIBLE);
        if (isFirst) {
          isFirst = false;
          if (voiceManager != null) {
            // The file name is the "Luying" download directory plus VoiceTimeUtils.getTime() plus
            // ".amr".
            voiceManager.startVoiceRecord(
                App.getDownloadDir("Luying") + VoiceTimeUtils.getTime() + ".amr");
          }
        } else {
          if (voiceManager != null) {
            //如果是录音的状态就是停止，停止了就是开始
            voiceManager.pauseOrStartVoiceRecord();
          }
        }
      }
    });

    voiceManager.setVoiceRecordListener(new VoiceManager.VoiceRecordCallBack() {
      @Override
      public void recDoing(long time, String timeFormat) {
        mRecordHintTv.setText(timeFormat);
      }

      @Override public void recVoiceGrade(int grade) {
        voicLine.setVolume(grade);
      }

      @Override
      public void recStart(boolean isSuccess) {
        // A new take starts unsaved and marked to be kept unless a later action discards it.
        isSave = false;
        isNeedSave = true;
        mIvPauseContinue.setImageResource(R.mipmap.icon_pause);
        tv_statu.setText("录音中");
        tv_statu1.setText("正在录音...");
        btn_again.setVisibility(View.GONE);
        btn_save.setVisibility(View.GONE);
        mVolumeIv.setImageResource(R.mipmap.icon_voice_recording);
      }

      @Override public void recPause(String timeFormat) {
        mIvPauseContinue.setImageResource(R.mipmap.icon_play);
        voicLine.setPause();
        voiceManager.stopPlay();

        btn_again.setVisibility(View.VISIBLE);
        btn_save.setVisibility(View.VISIBLE);
        tv_statu.setText("继续录音");
        tv_statu1.setText("录音已暂停...");
        mVolumeIv.setImageResource(R.mipmap.icon_voice_record);
      }

      @Override public void recFinish(long time, String timeFormat, String outPath) {
        isSave = true;
        LuyinActivity.this.outPath = outPath;
        if (isNeedSave) {
          Toast.makeText(LuyinActivity.this, time + "    " + timeFormat + "    " + outPath,
              Toast.LENGTH_LONG).show();
          if (outPath != null && !outPath.equals("")) {
            // The title is the text after the last '/', e.g. ".../Luying/abc.amr" gives "abc.amr";
            // a path without '/' is used whole.
            int index = outPath.lastIndexOf('/');
            String title =
                index == -1 ? outPath : outPath.substring(index + 1);
            //保存文件
            if (DataSqlHelper.addVoiceData(App.getInstance(), outPath,
                title, time, LuyingListActivity.TYPE_RECORD)) {
              // This toast appears only when addVoiceData returns true.
              Toast.makeText(LuyinActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            }
          }
          tv_statu.setText("开始录音");
          tv_statu1.setText("尚未开始录音");
          btn_again.setVisibility(View.GONE);
          btn_save.setVisibility(View.GONE);
          mRecordHintTv.setText("00:00:00");
        } else {
          // Discarded takes are removed from disk rather than listed.
          Util.deleteFile(outPath);
        }
      }
    });
    //设置存放录音文件的路径
    voiceManager.setVoicePath(App.getDownloadDir("Luying"));
    voicLine.setVisibility(View.GONE);
    tv_statu.setText("开始录音");
    // Confirming exit marks the take for discard before finishing, so the stop in onDestroy
    // deletes the file instead of saving it.
    exitDialog = new CustomAlertDialog(this) {
      @Override
      public void onRightBtnClick() {
        super.onRightBtnClick();
        isNeedSave = false;
        finish();
      }
    };
    exitDialog.setCusTitle(R.string.wxts);
    exitDialog.setMsg("录音尚未保存，是否退出？");
    exitDialog.setLeftBtnText(R.string.cancel);
    exitDialog.setRightBtnText(R.string.ok);

  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (voiceManager != null) {
      // Cleared first so that an open take stopped here reaches recFinish as a discard.
      isNeedSave = false;
      if (!isSave) {
        voiceManager.stopVoiceRecord();
      }
    }
  }

  @OnClick({ R.id.btn_save, R.id.btn_again, R.id.iv_return, R.id.ib_list })
  public void onClick(View view) {
    switch (view.getId()) {
      // Stopping is all Save does here; the file is stored in recFinish, as isNeedSave is still
      // true from recStart.
      case R.id.btn_save:
        if (voiceManager != null) {
          voiceManager.stopVoiceRecord();
        }
        voicLine.setVisibility(View.GONE);
        mIvPauseContinue.setImageResource(R.mipmap.icon_play);
        break;
      case R.id.btn_again:
        //录音取消了重新录音
        isNeedSave = false;
        if (voiceManager != null) {
          voiceManager.stopVoiceRecord();
        }
        voicLine.setVisibility(View.VISIBLE);
        if (voiceManager != null) {
          voiceManager.startVoiceRecord(
              App.getDownloadDir("Luying") + VoiceTimeUtils.getTime() + ".amr");
        }

        break;
      case R.id.iv_return:
        // Return and the back key share one rule: confirm through exitDialog while a take is open,
        // otherwise close at once.
        if (!isSave) {
          exitDialog.show();
        } else {
          finish();
        }
        break;
      case R.id.ib_list:
        startActivity(new Intent(this, LuyingListActivity.class));
        break;
    }
  }
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (!isSave) {
        exitDialog.show();
      } else {
        finish();
      }

      // The back key is always consumed here, so the default back handling never runs; the other
      // keys go to the superclass.
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
