/*
 * Three parallel string arrays, display names, API codes and TTS locale tags, are all indexed by
 * mFrom and mTo, so the three resource arrays must keep the same length and order. Each
 * translation runs on a new thread that captures the trimmed input and both indexes at click time.
 * The UI-thread callback then records them with the result, so speech and saving use the languages
 * of the shown text even after the pickers change. The TextToSpeech engine created in initData is
 * shut down in onDestroy.
 */
package com.obsanix.phone.tools.bdtranslate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;
import com.obsanix.phone.tools.util.StringUtil;

import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

/**
 * 翻译: picks the source and target languages, translates the input through TransApi off the UI
 * thread, and copies, reads aloud or saves the result. ib_list opens the saved pairs.
 */
public class TransActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_title;
    private Button mBtnOriginal;
    private Button mBtnTranslation;
    private EditText mEtInput;
    private View mIbDelete;
    private TextView mTvResult;

    /**
     * These are read from resources in initData, and index i of each array is the same language,
     * e.g. mNames[mTo], mCodes[mTo] and mLocales[mTo].
     */
    private String[] mNames;
    private String[] mCodes;
    private String[] mLocales;
    /** indexes into mNames/mCodes; the source may be 0 ("auto"), the target never is */
    private int mFrom = 0;
    /**
     * Index 1 is the first entry the target picker offers, since that list starts after index 0.
     */
    private int mTo = 1;

    /** the text and languages the shown result belongs to */
    private String mResultSrc;
    private int mResultFrom;
    private int mResultTo;

    private TextToSpeech mTts;
    /**
     * This is false until the engine's asynchronous init reports success. speak refuses until
     * then, and keeps refusing if init failed.
     */
    private boolean mTtsReady;

    @Override
    public int getLayoutRes() {
        return R.layout.act_trans;
    }

    @Override
    protected void initData() {
        tv_title = findViewById(R.id.tv_title);
        mBtnOriginal = findViewById(R.id.btn_original);
        mBtnTranslation = findViewById(R.id.btn_translation);
        mEtInput = findViewById(R.id.et_input);
        mIbDelete = findViewById(R.id.ib_delete);
        mTvResult = findViewById(R.id.tv_result);
        tv_title.setText("翻译");
        mNames = getResources().getStringArray(R.array.trans_lang_names);
        mCodes = getResources().getStringArray(R.array.trans_lang_codes);
        mLocales = getResources().getStringArray(R.array.trans_lang_locales);
        showLanguages();
        // Initialisation completes later through onInit, so a tap on iv_speak right after opening
        // can find the engine not ready.
        mTts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                mTtsReady = status == TextToSpeech.SUCCESS;
            }
        });
    }

    @Override
    protected void initListener() {
        // One listener serves all ten controls, and onClick dispatches on the view id.
        for (int id : new int[]{R.id.iv_return, R.id.ib_list, R.id.btn_original, R.id.btn_translation,
                R.id.iv_tran, R.id.ib_delete, R.id.btn_ts, R.id.iv_copy, R.id.iv_speak, R.id.iv_collect}) {
            findViewById(id).setOnClickListener(this);
        }
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the input holds text.
                mIbDelete.setVisibility(StringUtil.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.ib_list:
                startActivity(new Intent(this, TransListActivity.class));
                break;
            case R.id.btn_original:
                chooseLanguage(true);
                break;
            case R.id.btn_translation:
                chooseLanguage(false);
                break;
            case R.id.iv_tran:
                // The swap is refused when the source is index 0, which would become the target.
                // Otherwise, e.g. mFrom 2 and mTo 5 become mFrom 5 and mTo 2.
                if (mFrom == 0) {
                    toast("自动检测不能作为目标语言");
                } else {
                    int from = mFrom;
                    mFrom = mTo;
                    mTo = from;
                    showLanguages();
                }
                break;
            case R.id.ib_delete:
                mEtInput.setText("");
                break;
            case R.id.btn_ts:
                translate();
                break;
            case R.id.iv_copy:
                // This checks the shown result, not the input, so nothing is copied before a
                // translation has succeeded.
                if (noResult("没有可以复制的内容")) {
                    break;
                }
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("SJGJXClip", mTvResult.getText().toString()));
                toast("复制成功");
                break;
            case R.id.iv_speak:
                speak();
                break;
            case R.id.iv_collect:
                if (noResult("没有可以收藏的内容")) {
                    break;
                }
                // It stores the recorded source text and languages, not the current input or
                // pickers, so the saved pair matches what is displayed.
                TransBean bean = new TransBean(mResultSrc, mTvResult.getText().toString(),
                        mCodes[mResultFrom], mCodes[mResultTo], System.currentTimeMillis());
                toast(bean.save() ? "收藏成功" : "收藏失败");
                break;
        }
    }

    private void chooseLanguage(final boolean source) {
        // the target list leaves out "auto"
        final int skip = source ? 0 : 1;
        new AlertDialog.Builder(this)
                .setTitle(source ? "源语言" : "目标语言")
                .setItems(Arrays.copyOfRange(mNames, skip, mNames.length), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (source) {
                            mFrom = which + skip;
                        } else {
                            mTo = which + skip;
                        }
                        showLanguages();
                    }
                })
                .show();
    }

    private void showLanguages() {
        mBtnOriginal.setText(mNames[mFrom]);
        mBtnTranslation.setText(mNames[mTo]);
    }

    private void translate() {
        // The input is trimmed before the empty check, so input of only spaces is refused.
        final String q = mEtInput.getText().toString().trim();
        if (StringUtil.isEmpty(q)) {
            toast("请输入要翻译的内容");
            return;
        }
        // The indexes are copied before the thread starts, so changing a picker during the request
        // alters neither the request nor the recorded languages.
        final int from = mFrom;
        final int to = mTo;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only IOException is caught. TransApi throws it both for a failed request and for
                // an error answer, and its message is shown in the toast.
                try {
                    final String dst = TransApi.translate(q, mCodes[from], mCodes[to]);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Set on the UI thread together with the text, so the snapshot and the
                            // displayed result change at once.
                            mResultSrc = q;
                            mResultFrom = from;
                            mResultTo = to;
                            mTvResult.setText(dst);
                        }
                    });
                } catch (final IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            toast("翻译失败：" + e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    private void speak() {
        if (noResult("没有可以朗读的内容")) {
            return;
        }
        if (!mTtsReady) {
            toast("朗读不可用");
            return;
        }
        // setLanguage returns LANG_AVAILABLE or higher when the locale can be spoken. Lower
        // results, missing data or not supported, are refused with a toast naming the language.
        if (mTts.setLanguage(Locale.forLanguageTag(mLocales[mResultTo])) < TextToSpeech.LANG_AVAILABLE) {
            toast("不支持朗读" + mNames[mResultTo]);
            return;
        }
        // QUEUE_FLUSH drops anything still being read, so a repeated tap restarts from the
        // beginning.
        mTts.speak(mTvResult.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, "trans");
    }

    private boolean noResult(String message) {
        if (StringUtil.isEmpty(mTvResult.getText().toString())) {
            toast(message);
            return true;
        }
        return false;
    }

    private void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // This releases the engine's connection to the speech service, which would otherwise
        // outlive the activity.
        mTts.shutdown();
        super.onDestroy();
    }
}
