/*
 * Hosts the OCR home screen: a toolbar, a two-tab pager of history and collection fragments, and a
 * floating button that opens the camera capture screen. initData binds the views, builds the pager
 * through setFrgClass and starts an asynchronous token request whose result lands in the static
 * hasGotToken and token fields. The add button checks hasGotToken before launching the camera.
 * selectOption tracks the visible page and, together with isAllEdit and isCollectEdit, decides
 * which fragment the toolbar's edit item toggles and which label it shows. The menu reference
 * stored by onCreateOptionsMenu is read by the page and menu handlers and by the two Update...Menu
 * methods that reset edit mode.
 */
package com.obsanix.phone.tools.bdocr.ui;

import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;
import com.obsanix.phone.tools.bdocr.CameraActivity;
import com.obsanix.phone.tools.bdocr.frag.FrgAllHistory;
import com.obsanix.phone.tools.bdocr.frag.FrgCollection;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

/**
 * 识别主界面
 */
public class OcrActivity extends BaseActivity implements ViewPager.OnPageChangeListener,View.OnClickListener{

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * Indexed by pager position and returned directly by ViewPagerAdapter.getItem, so position 0
     * is the history fragment and 1 the collection fragment.
     */
    private Fragment[] fragments;
    /**
     * Page titles from the frag_array resource; the adapter uses its length as the page count and
     * getItem indexes fragments with the same positions, so it must not have more entries than
     * fragments.
     */
    private String[] titles;

    /**
     * Current pager position, updated on each page selection and used by onOptionsItemSelected to
     * route the edit action to the right fragment.
     */
    private int selectOption = 0;

    private FrgAllHistory frgAllHistory;
    private FrgCollection frgCollection;
    Intent intent=new Intent();
    private DisplayMetrics dm;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * isAllEdit and isCollectEdit record edit mode per tab, so the edit item's label can be
     * restored when the user switches back to a tab.
     */
    private boolean isMyUpdate=false,isAllEdit=false,isCollectEdit=false;
    /**
     * Captured in onCreateOptionsMenu and null until the options menu has been created.
     */
    Menu menu;
    @BindView(R.id.add)
    FloatingActionButton add;

    boolean isShowCp=false;
    @Override
    protected void initData() {
        App.SCAN_TYPE = 5;
        ButterKnife.bind(this);
        toolbar.setTitle("OCR文字识别");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dm = getResources().getDisplayMetrics();
        setFrgClass();
        initLeftMenu();
        // invalidateOptionsMenu exists from API 11, hence the check; it makes the framework
        // rebuild the menu, which runs onCreateOptionsMenu and fills the menu field.
        if (Build.VERSION.SDK_INT >= 11) {
            invalidateOptionsMenu();
        }
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // Returns at once; until its callback succeeds hasGotToken stays false and the add button
        // only shows an error toast.
        initAccessTokenWithAkSk();
    }

    @Override
    protected void initListener() {
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.isShouXie = false;
                App.SCAN_TYPE = 5;
                // The output file is named after the current time in milliseconds inside the
                // download directory, so each capture gets a new file name.
                String filePath = App.getDownloadDir(null) + File.separator + System.currentTimeMillis() + ".jpg";
                // hasGotToken is static, so a token obtained by an earlier instance of this
                // activity also counts here.
                if (hasGotToken) {
                    Intent intent = new Intent(OcrActivity.this, CameraActivity.class);
                    intent.putExtra("outputFilePath", filePath);
                    intent.putExtra("contentType", "general");
                    startActivity(intent);
                } else{
                    Toast.makeText(OcrActivity.this,"数据初始化错误,请重新启动软件",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private  FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Banner height is the width divided by 6.4, e.g. a 1080-pixel-wide display gives 1080 /
        // 6.4 = 168.75, rounded to 169.
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));
    }




    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // frgAllHistory is created in setFrgClass during initData; the null check covers a resume
        // without it, and otherwise the history list is reloaded each time this screen returns to
        // the foreground.
        if (frgAllHistory!=null){
            frgAllHistory.ReFreshData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this); //统计时长
    }

    private void setFrgClass() {
        //设置ViewPage的adapter
        titles = this.getResources().getStringArray(R.array.frag_array);
        frgAllHistory=new FrgAllHistory();
        frgCollection=new FrgCollection();
        //将两个tab对应的页面框存进来
        fragments = new Fragment[]{frgAllHistory, frgCollection};
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        //设置ViewPager的adapter
        pager.setAdapter(adapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not destroy a fragment that
        // may be in edit mode.
        pager.setOffscreenPageLimit(2);
        //默认显示页面
        pager.setCurrentItem(0);
        // 页面切换
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectOption = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
        pager.addOnPageChangeListener(this);
        // setupWithViewPager takes the tab labels from the adapter's getPageTitle, so it has to
        // come after setAdapter.
        tabs.setupWithViewPager(pager);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        this.menu=menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.edit) {

            // Toggles edit mode of the fragment on the current page. Entering calls editHistory
            // and shows the cancel label, and leaving calls cancelCollection and restores the edit
            // label. The flag is flipped afterwards so that it matches the new state.
            switch (selectOption){
                case 0:
                    if (isAllEdit) {
                        menu.findItem(R.id.edit).setTitle("编辑");
                        frgAllHistory.cancelCollection();

                    } else {
                        menu.findItem(R.id.edit).setTitle("取消");
                        frgAllHistory.editHistory();

                    }
                    isAllEdit=!isAllEdit;
                    break;
                case 1:
                    if (isCollectEdit) {
                        menu.findItem(R.id.edit).setTitle("编辑");
                        frgCollection.cancelCollection();
                    }else {

                        menu.findItem(R.id.edit).setTitle("取消");
                        frgCollection.editHistory();
                    }
                    isCollectEdit=!isCollectEdit;
                    break;
                default:

                    break;

            }
        }

        // The home button finishes the activity but still falls through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Restores the edit item's label from the selected tab's own flag, e.g. leaving tab 0 in edit
     * mode and returning to it later shows the cancel label again.
     */
    @Override
    public void onPageSelected(int position) {
        selectOption = position;
        switch (position){
            case 0:
                menu.findItem(R.id.edit).setVisible(true);
                if (isAllEdit) {
                    menu.findItem(R.id.edit).setTitle("取消");
                }else {
                    menu.findItem(R.id.edit).setTitle("编辑");
                }
                break;
            case 1:
                menu.findItem(R.id.edit).setVisible(true);
                if (isCollectEdit) {
                    menu.findItem(R.id.edit).setTitle("取消");
                }else {
                    menu.findItem(R.id.edit).setTitle("编辑");
                }
                break;
            case 2:
                menu.findItem(R.id.edit).setVisible(false);

                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.act_orc;
    }

    /**
     * Public so code outside the activity can end collection edit mode, keeping isCollectEdit and
     * the label in step; UpdateAllJLMenu does the same for the history tab.
     */
    public void UpdateCollectJLMenu(){
        isCollectEdit=false;
        menu.findItem(R.id.edit).setTitle("编辑");
    }

    public void UpdateAllJLMenu(){
        isAllEdit=false;
        menu.findItem(R.id.edit).setTitle("编辑");
    }

    /**
     * Static, so the value outlives this activity and is shared by all its instances; it is
     * written only by the token callback.
     */
    public static boolean hasGotToken = false;
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
    /**
     * Access token string from the last successful request, null until one succeeds.
     */
    public static String token;
    /**
     * 用明文ak，sk初始化
     */
    private void initAccessTokenWithAkSk() {
        // The listener runs later on success or failure; on failure the stack trace is printed and
        // hasGotToken is set back to false, which also clears an earlier success.
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                token = result.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                hasGotToken = false;
            }
        }, getApplicationContext(),  "YOUR_API_KEY", "YOUR_SECRET_KEY");
    }


    /**
     * Returns the prebuilt fragments from the array instead of creating new ones in getItem, and
     * takes titles and count from titles.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }

    private void initLeftMenu(){
    }

    /**
     * Operations a list fragment offers for the toolbar edit flow; the activity itself calls
     * editHistory and cancelCollection on the concrete fragment types.
     */
    public interface UpdataSacnHistory {
        boolean cancelCollection();

        boolean collectionHistory();

        boolean editHistory();

        boolean saveHistory();
    }

}
