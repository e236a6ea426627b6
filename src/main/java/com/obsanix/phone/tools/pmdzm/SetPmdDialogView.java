/*
 * Bottom-anchored settings dialog that collects the scroll text, text size, scroll speed and two
 * colours for PmdzmActivity. Listeners keep scrollSize, scrollSpeed, textColor and textBgColor in
 * step with the seek bars and the colour picker. The go button passes those fields plus the typed
 * text to the SetPmdParam callback and then closes the dialog. When the dialog is built with a
 * saved string, onCreate splits it on PmdzmActivity.flag and prefills every control.
 */
package com.obsanix.phone.tools.pmdzm;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.util.StringUtil;
import com.larswerkman.holocolorpicker.ColorPicker;

public class SetPmdDialogView extends Dialog {
    private EditText editText;
    private Button btn_cancel;
    private Button btn_go;
    private SeekBar text_size_seek_bar, text_speed_seek_bar;
    private TextView text_color, bg_color;

    /**
     * Defaults used when nothing is prefilled and a seek bar is never moved; both colours start at
     * 0, which getParam treats as unset.
     */
    private int scrollSpeed = 5;
    private float scrollSize = 100;
    private int textColor, textBgColor;

    SetPmdParam setPmdParam;

    private Context context;
    PopupWindow mPopWindow;
    /**
     * Saved settings string in the speed###size###textColor###bgColor###text form written by
     * getParam.
     */
    String savekey;

    public SetPmdDialogView(Context cxt) {
        super(cxt, R.style.MyDialog);
        this.context = cxt;
    }

    public SetPmdDialogView(Context cxt, String savekey) {
        super(cxt, R.style.MyDialog);
        this.context = cxt;
        this.savekey = savekey;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog.onCreate runs on the first show, so prefilling from savekey happens then rather
        // than at construction.
        setContentView(R.layout.dialog_setpmdview);

        editText = findViewById(R.id.text_input);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_go = findViewById(R.id.btn_go);
        text_size_seek_bar = findViewById(R.id.text_size_seek_bar);
        text_speed_seek_bar = findViewById(R.id.text_speed_seek_bar);
        text_color = findViewById(R.id.text_color);
        bg_color = findViewById(R.id.bg_color);

        // Listeners are attached before prefilling, so a setProgress call below that changes the
        // bar also fires onProgressChanged and stores the bar's value. For a saved size of 80.5,
        // the cast gives progress 80 and scrollSize becomes 80, and SeekBar clamps a value beyond
        // the bar's max.
        setEvents();

        if (!StringUtil.isEmpty(savekey)) {
            String[] values = savekey.split(PmdzmActivity.flag);
            // At least five fields are needed, and a shorter string skips prefilling; a
            // non-numeric value in the first four fields throws NumberFormatException.
            if (values != null && values.length > 4) {
                scrollSpeed = Integer.parseInt(values[0]);
                scrollSize = Float.parseFloat(values[1]);
                textColor = Integer.parseInt(values[2]);
                textBgColor = Integer.parseInt(values[3]);
                String text = values[4];
                editText.setText(text);
                // A saved colour of "0" paints the swatch with colour value 0.
                text_color.setBackgroundColor(textColor);
                bg_color.setBackgroundColor(textBgColor);
                text_speed_seek_bar.setProgress(scrollSpeed);
                text_size_seek_bar.setProgress((int) scrollSize);
            }
        }

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        //获取Dialog所在的窗体
        Window dialogWindow = this.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置窗口宽度为充满父容器
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width fills the screen and the height wraps the content; these attributes are
        // written back to the window just below.
        dialogWindow.setWindowAnimations(R.style.dialog_anim);
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
    }

    /**
     * Must be called before the go button is pressed, since its handler calls setPmdParam without
     * a null check.
     */
    public void setSetPmdParam(SetPmdParam setPmdParam) {
        this.setPmdParam = setPmdParam;
    }

    private void setEvents() {
        text_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectColor(true);
            }
        });
        bg_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectColor(false);
            }
        });
        text_size_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Size and speed take the raw progress value, so a bar at 0 sends 0, which
                // getParam then does not apply to the view.
                scrollSize = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        text_speed_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                scrollSpeed = progress;

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetPmdDialogView.this.dismiss();
            }
        });
        btn_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time; the other values are whatever the listeners last
                // stored.
                setPmdParam.getParam(scrollSpeed, scrollSize, textColor, textBgColor, editText.getText().toString());
                SetPmdDialogView.this.dismiss();
            }
        });

    }

    /**
     * Opens a colour picker popup centred in the dialog's window; isSetTextColor decides whether
     * picks go to the text colour or the background colour.
     */
    private void selectColor(boolean isSetTextColor) {
        //选择文字或背景颜色
        View contentView = LayoutInflater.from(context).inflate(R.layout.color_pop_win, null);
        // The popup is focusable, and each call replaces the earlier reference in mPopWindow.
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LayoutInflater.from(context).inflate(R.layout.dialog_setpmdview, null);
        mPopWindow.showAtLocation(text_color, Gravity.CENTER, 0, 0);
        ColorPicker picker = contentView.findViewById(R.id.picker);
        Button confirm = contentView.findViewById(R.id.confirm);
        picker.getColor();
        picker.setOldCenterColor(picker.getColor());
        picker.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {
            @Override
            public void onColorChanged(int i) {
                // Each change is stored at once and shown on the swatch, so the confirm button
                // only closes the popup.
                if (isSetTextColor) {
                    textColor = picker.getColor();
                    text_color.setBackgroundColor(textColor);
                } else {
                    textBgColor = picker.getColor();
                    bg_color.setBackgroundColor(textBgColor);
                }
            }
        });
        picker.setShowOldCenterColor(false);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

    }

    /**
     * Implemented by PmdzmActivity; key carries the typed text, which may be empty.
     */
    public interface SetPmdParam {
        void getParam(int scrollSpeed, float scrollSize, int textColor, int textBgColor, String key);
    }
}
