/*
 * Shows a full-screen scrolling text display whose text, size, speed and colours are chosen in a
 * bottom settings dialog. onCreate reads the last saved settings string from shared preferences
 * and passes it to SetPmdDialogView only to prefill that dialog's controls. The scrolling view
 * itself changes only when the dialog calls back into getParam or when instance state is restored.
 * getParam applies each nonzero value to ScrollTextView, joins all five fields with flag and
 * stores the result, which the dialog splits again on the next launch.
 */
package com.obsanix.phone.tools.pmdzm;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.pmdzm.view.ScrollTextView;
import com.obsanix.phone.tools.util.StringUtil;

public class PmdzmActivity extends AppCompatActivity implements SetPmdDialogView.SetPmdParam {
    public static final String SCROLL_SPEED_KEY = "scrollSpeed";
    public static final String SCROLL_SIZE_KEY = "scrollSize";
    public static final String TEXT_INPUT_KEY = "textInput";
    public static final String TEXT_BG_COLOR_KEY = "textBgColor";
    public static final String TEXT_COLOR_KEY = "textColor";
    public final static int REQUEST_SETTING_CODE = 1;
    /**
     * Preference key under which getParam stores the joined settings string that getKey reads
     * back.
     */
    private static String SET_KEY_INPUT = "set_save_input";
    @BindView(R.id.scrollText)
    ScrollTextView scrollTextView;
    @BindView(R.id.setting)
    ImageView setting;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;

    /**
     * Created in onCreate before any click can arrive, so onClick can show it directly; its
     * controls are filled only when it is first shown.
     */
    SetPmdDialogView pmdDialogView;

    // separator between the saved settings fields
    public static String flag = "###";
    /**
     * Set to true only inside the delayed pass in getParam, so every getParam call made before
     * that pass has run schedules another one.
     */
    private boolean isFrist = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag and the no-title feature are both set before setContentView;
        // requestWindowFeature must come before content is set or Android throws.
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,

                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_pmdzm);
        // Binding must follow setContentView so the ids in act_pmdzm exist; it fills
        // scrollTextView, setting and rl_bg and wires the settings click to onClick.
        ButterKnife.bind(this);
        hideBottomUIMenu();
        // An empty string means nothing has been saved yet, so the dialog opens with its own
        // defaults.
        String key = getKey(this);
        if (StringUtil.isEmpty(key))
            pmdDialogView = new SetPmdDialogView(this);
        else
            pmdDialogView = new SetPmdDialogView(this, key);
        // The dialog reports its values through getParam when its go button is pressed.
        pmdDialogView.setSetPmdParam(this);

    }

    @OnClick({R.id.setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting:
                pmdDialogView.show();
                break;
        }
    }

    protected void hideBottomUIMenu() {
        // API levels 12 to 18 get hidden navigation and status bars; from KitKat on, the sticky
        // immersive flag lets the bars reappear briefly on a swipe and then hide again.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the displayed text and styling across recreation; onRestoreInstanceState reads
        // back the same five keys.
        outState.putString(TEXT_INPUT_KEY, scrollTextView.getText());
        outState.putFloat(SCROLL_SIZE_KEY, scrollTextView.getTextSize());
        outState.putInt(SCROLL_SPEED_KEY, scrollTextView.getSpeed());
        outState.putInt(TEXT_COLOR_KEY, scrollTextView.getTextColor());
        outState.putInt(TEXT_BG_COLOR_KEY, scrollTextView.getBackgroundColor());
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, so these values replace whatever the freshly inflated view started
        // with.
        scrollTextView.setText(savedInstanceState.getString(TEXT_INPUT_KEY));
        scrollTextView.setTextSize(savedInstanceState.getFloat(SCROLL_SIZE_KEY));
        scrollTextView.setSpeed(savedInstanceState.getInt(SCROLL_SPEED_KEY));
        scrollTextView.setTextColor(savedInstanceState.getInt(TEXT_COLOR_KEY));
        scrollTextView.setScrollTextBackgroundColor(savedInstanceState.getInt(TEXT_BG_COLOR_KEY));
    }


    public String getKey(Context context) {
        return App.getSharedPrefs(context).getString(SET_KEY_INPUT, "");
    }

    public void setKeyValue(Context context, String value) {
        // commit writes synchronously on the calling thread, and its boolean result is not
        // checked.
        App.getSharedPrefs(context).edit().putString(SET_KEY_INPUT, value).commit();
    }

    @Override
    public void getParam(int speead, float size, int textColor, int textbgColor, String key) {
        scrollTextView.setPauseScroll(false);
        // Builds speed###size###textColor###bgColor###text; for example, getParam(6, 80.0f,
        // -65536, 0, "Hi") stores "6###80.0###-65536###0###Hi" and leaves the background
        // untouched.
        StringBuffer values = new StringBuffer();
        // A zero value leaves the view as it is and stores a fallback instead: 4 for speed, 100
        // for size, "0" for each colour, and the fixed prompt text for an empty key.
        if (speead != 0) {
            scrollTextView.setSpeed(speead);
            values.append(speead);
        } else {
            values.append(4);
        }
        values.append(flag);
        if (0 != size) {
            scrollTextView.setTextSize(size);
            values.append(size);
        } else {
            values.append(100);
        }
        values.append(flag);
        if (textColor != 0) {
            scrollTextView.setTextColor(textColor);
            values.append(textColor);
        } else {
            values.append("0");
        }
        values.append(flag);
        if (textbgColor != 0) {
            scrollTextView.setScrollTextBackgroundColor(textbgColor);
            // The background colour goes to both the text view and the surrounding layout.
            rl_bg.setBackgroundColor(textbgColor);
            values.append(textbgColor);
        } else {
            values.append("0");

        }
        values.append(flag);
        if (!TextUtils.isEmpty(key)) {
            scrollTextView.setText(key);
            values.append(key);
        } else {
            // With no text entered, the prompt is both shown and saved, so the dialog prefills it
            // next time.
            values.append("请点击右上角「设置图标」设置相关属性");
            scrollTextView.setText("请点击右上角「设置图标」设置相关属性");
        }

        setKeyValue(this, values.toString());
        // Hides the system bars again after the dialog has been used.
        hideBottomUIMenu();
        // on the first call, apply the settings once more after a delay
        if (!isFrist)
            scrollTextView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PmdzmActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            scrollTextView.setPauseScroll(false);
                            StringBuffer values = new StringBuffer();
                            if (speead != 0) {
                                scrollTextView.setSpeed(speead);
                                values.append(speead);
                            } else {
                                values.append(4);
                            }
                            values.append(flag);
                            if (0 != size) {
                                scrollTextView.setTextSize(size);
                                values.append(size);
                            } else {
                                values.append(100);
                            }
                            values.append(flag);
                            if (textColor != 0) {
                                scrollTextView.setTextColor(textColor);
                                values.append(textColor);
                            } else {
                                values.append("0");
                            }
                            values.append(flag);
                            if (textbgColor != 0) {
                                scrollTextView.setScrollTextBackgroundColor(textbgColor);
                                rl_bg.setBackgroundColor(textbgColor);
                                values.append(textbgColor);
                            } else {
                                values.append("0");

                            }
                            values.append(flag);
                            if (!TextUtils.isEmpty(key)) {
                                scrollTextView.setText(key);
                                values.append(key);
                            } else {
                                values.append("请点击右上角「设置图标」设置相关属性");
                                scrollTextView.setText("请点击右上角「设置图标」设置相关属性");
                            }

                            setKeyValue(PmdzmActivity.this, values.toString());
                            // Stops later getParam calls from scheduling the delayed pass.
                            isFrist = true;
                        }
                    });
                }
            }, 1000);
    }
}
