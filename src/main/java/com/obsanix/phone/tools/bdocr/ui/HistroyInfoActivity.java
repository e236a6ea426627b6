/*
 * Shows one saved HistoryWord taken from the launching intent's "historyword" extra: its image,
 * title, recognized text, remark and time. The user can mark or unmark it as collected, edit and
 * save its fields, and copy or share its text. initData fills the views and isCollection.
 * onCreateOptionsMenu uses isCollection to pick the collection icon and keeps the Menu so
 * onOptionsItemSelected can later change icons and the edit item's title. That title also holds
 * the mode: while it shows the save text, the next tap writes the fields through
 * HistoryWordHelp.updateWords.
 */
package com.obsanix.phone.tools.bdocr.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.data.HistoryWord;
import com.obsanix.phone.tools.util.StatusBarUtils;

public class HistroyInfoActivity extends Activity implements View.OnClickListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate, through
     * HistroyInfoActivity_ViewBinding.
     */
    @BindView(R.id.iv_iamge)
    ImageView iv_iamge;
    @BindView(R.id.et_result)
    EditText et_result;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_time)
    TextView tv_time;

    Intent intent;

    /**
     * Set in onCreateOptionsMenu; the menu handlers use it to change the collection icon and the
     * edit item's title.
     */
    private Menu menu;

    /**
     * Stays null if the extra holds null, and initData then leaves the views empty.
     */
    private HistoryWord data = null;
    /**
     * Mirrors the record's collection value, where 1 means collected.
     */
    public boolean isCollection=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.colorPrimaryDark);
        setContentView(R.layout.act_histroy_info);
        ButterKnife.bind(this);
        App.initActionBar(this,getString(R.string.history_info_titile));
        // getExtras() must not be null, so this screen needs an intent carrying the "historyword"
        // Serializable.
        data = (HistoryWord) this.getIntent().getExtras().getSerializable("historyword");
        initData();
        setEnable(true);

    }

    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        this.getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Full screen width, with the height at width / 6.4; a 1080-pixel-wide screen gives 1080 /
        // 6.4 = 168.75, rounded to 169.
        return new FrameLayout.LayoutParams(screenSize.x,
                Math.round(screenSize.x / 6.4F));
    }

    private void initData() {
        if (null == data) {
            return;
        }
        et_title.setText(data.getName());
        et_result.setText(data.getWord());
        et_remark.setText(data.getRemark());
        tv_time.setText(data.getTime());
        String url=data.getCropperImage();

        // Glide loads the cropped image from the stored location without blocking onCreate.
        Glide.with(this).load(url).into(iv_iamge);
        if(data.getCollection()==1){
            isCollection=true;
        }else{
            isCollection=false;
        }

    }

    /**
     * Only the three text fields are switched; the time label is never editable.
     */
    private void setEnable(boolean enable){
        et_title.setEnabled(enable);
        et_result.setEnabled(enable);
        et_remark.setEnabled(enable);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                this.finish();
                break;
            case R.id.collection:
                // Icon, flag and toast change only when the update reports one changed row; a
                // failed update leaves all three as they were.
                if(isCollection==false){
                    if(HistoryWordHelp.collectionWords(this,data,1)){
                        menu.findItem(R.id.collection).setIcon(R.mipmap.menu_collectioned);
                        isCollection =true;
                        Toast.makeText(this,"收藏成功",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    if(HistoryWordHelp.collectionWords(this,data,0)){
                        menu.findItem(R.id.collection).setIcon(R.mipmap.menu_no_collection);
                        isCollection =false;
                        Toast.makeText(this,"已取消收藏",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.edit:
                CharSequence editTitle=menu.findItem(R.id.edit).getTitle();
                // The item's current title decides the action: showing the save text means save
                // now, anything else means enter edit mode.
                if(editTitle.equals(getString(R.string.menu_save_text))){
                    // Title and text are trimmed but the remark is not, and the record's stored
                    // time is kept.
                    boolean saved=HistoryWordHelp.updateWords(this,data,et_title.getText().toString().trim(),et_result.getText().toString().trim(),data.getTime(),et_remark.getText().toString());
                    if(saved){

                        menu.findItem(R.id.edit).setTitle(R.string.menu_edit_text);
                        setEnable(false);
                        Toast.makeText(this,"保存成功",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    menu.findItem(R.id.edit).setTitle(R.string.menu_save_text);
                    setEnable(true);
                    HistoryWordHelp.showKeyboard(et_result,this);
                }

                break;
        }
        return super.onOptionsItemSelected(item);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.result_menu, menu);
        this.menu=menu;
        // Relies on initData, run from onCreate, having already set isCollection.
        if(isCollection){
            menu.findItem(R.id.collection).setIcon(R.mipmap.menu_collectioned);
        }else{
            menu.findItem(R.id.collection).setIcon(R.mipmap.menu_no_collection);
        }
        return super.onCreateOptionsMenu(menu);

    }

    @OnClick({R.id.tv_copy, R.id.tv_share})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_copy:
                // Text that isEmpty treats as blank is not copied; a toast is shown instead.
                if (HistoryWordHelp.isEmpty(et_result.getText().toString())) {
                    Toast.makeText(this, "未获取到扫描结果", Toast.LENGTH_SHORT).show();
                    return;
                }
                HistoryWordHelp.Copy(this, et_result.getText().toString());
                Toast.makeText(this, "已复制到剪切板", Toast.LENGTH_SHORT).show();

                break;
            case R.id.tv_share:
                // A blank title falls back to the app name as the chooser heading; the text is
                // shared even when it is empty.
                HistoryWordHelp.ShareToFriend(this,HistoryWordHelp.isEmpty(et_title.getText().toString())?getString(R.string.app_name):et_title.getText().toString(),et_result.getText().toString());
                break;

        }
    }
}
