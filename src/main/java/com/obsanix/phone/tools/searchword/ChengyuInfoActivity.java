/*
 * initData reads the idiom from the intent, looks up every view, fills the character cells, blanks
 * the sections with an empty ResultBean, and then starts the lookup through NetUtils. The answer
 * is parsed on OkHttp's thread. Every view update is posted back with runOnUiThread, either to
 * notifyView or to a toast. notifyView routes each field of the result through showSection or
 * showGrid, which set the visibility of a text and its caption, or of a grid and its divider line,
 * together.
 */
package com.obsanix.phone.tools.searchword;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;
import com.obsanix.phone.tools.util.NetUtils;
import com.obsanix.phone.tools.util.StringUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Shows one idiom passed in the "chengyu" extra: its characters, pinyin, explanation, source,
 * example, usage, English gloss, citation, synonyms and antonyms. Sections without data are hidden.
 */
public class ChengyuInfoActivity extends BaseActivity {

    /**
     * Only the title is bound by annotation; every other view is looked up in initView.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;

    TextView zi1Tv;
    TextView zi2Tv;
    TextView zi3Tv;
    TextView zi4Tv;
    TextView pyTv;
    TextView jsTv;
    TextView fromTv;
    TextView exampleTv;
    TextView yufaTv;
    TextView yinghanTv;
    TextView yinzhengTv;
    // captions of the six text sections, in the order above
    TextView jsTag;
    TextView fromTag;
    TextView exampleTag;
    TextView yufaTag;
    TextView yinghanTag;
    TextView yinzhengTag;
    View tongyiLine;
    View fanyiLine;
    MyGridView tongyiGv;
    MyGridView fanyiGv;

    String chengyu;

    @Override
    public int getLayoutRes() {
        return R.layout.act_chengyu_info;
    }

    @Override
    protected void initData() {
        tv_title.setText("详情");
        Intent intent = getIntent();
        chengyu = intent.getStringExtra("chengyu");
        // Must come before showZi and notifyView, which dereference the view fields that initView
        // assigns.
        initView();
        showZi(chengyu);
        // nothing is shown below the characters until the lookup answers
        notifyView(new ChengyuBean.ResultBean());
        loadData(URLUtils.getChengyuurl(chengyu));
    }

    private void loadData(String url) {
        NetUtils.getInstance().getDataAsynFromNet(url, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                Log.i("tag", "success");
                // Reads the whole body as a string on OkHttp's thread, so the Gson parse below
                // also stays off the UI thread.
                String jsonStr = response.body().string();
                ChengyuBean bean = new Gson().fromJson(jsonStr, ChengyuBean.class);
                final ChengyuBean.ResultBean result = bean.getResult();
                // A null result means the idiom was not found; the empty sections from initData
                // stay hidden and only a toast is shown.
                if (result != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            notifyView(result);
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Toasts and view changes must run on the UI thread, hence the post
                            // from the network callback.
                            Toast.makeText(ChengyuInfoActivity.this, " 请求失败,没有查到该成语 ", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void failed(Call call, final IOException e) {
                Log.i("tag", "failed");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ChengyuInfoActivity.this, "请求失败！" + e.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * One character a cell; an idiom that is not four characters long is shown whole in the first cell.
     */
    private void showZi(String cy) {
        TextView[] cells = {zi1Tv, zi2Tv, zi3Tv, zi4Tv};
        // "一心一意" has length 4, so cell i gets charAt(i). An eight-character idiom goes whole into
        // cell 0, and cells 1 to 3 are set to GONE. In the four-character case visibility is left
        // as the layout sets it.
        boolean four = cy != null && cy.length() == 4;
        for (int i = 0; i < cells.length; i++) {
            if (four) {
                cells[i].setText(String.valueOf(cy.charAt(i)));
            } else {
                cells[i].setText(i == 0 ? cy : "");
                cells[i].setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Runs on the UI thread.
     */
    private void notifyView(ChengyuBean.ResultBean result) {
        // The pinyin line has no caption and is never hidden; a null pinyin shows as empty text.
        pyTv.setText(result.getPinyin());
        showSection(jsTag, jsTv, result.getChengyujs());
        showSection(fromTag, fromTv, result.getFrom_());
        showSection(exampleTag, exampleTv, result.getExample());
        showSection(yufaTag, yufaTv, result.getYufa());
        // The yinghan caption and text show the ciyujs field, following the pairing set up in
        // initView.
        showSection(yinghanTag, yinghanTv, result.getCiyujs());
        showSection(yinzhengTag, yinzhengTv, result.getYinzhengjs());
        showGrid(tongyiLine, tongyiGv, result.getTongyi());
        showGrid(fanyiLine, fanyiGv, result.getFanyi());
    }

    private void showSection(TextView tag, TextView tv, String text) {
        // The caption takes the same visibility as its text, so a heading never appears without a
        // body.
        int visibility = StringUtil.isEmpty(text) ? View.GONE : View.VISIBLE;
        tv.setText(text);
        tv.setVisibility(visibility);
        tag.setVisibility(visibility);
    }

    private void showGrid(View line, MyGridView gv, List<String> list) {
        // The divider line is hidden with the grid, so an absent list leaves no empty gap.
        if (list == null || list.isEmpty()) {
            gv.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            // A new ArrayAdapter is set on each call; each string fills the item_searchcy_tv view
            // of one item_searchcy_gv cell.
            gv.setAdapter(new ArrayAdapter<String>(this, R.layout.item_searchcy_gv, R.id.item_searchcy_tv, list));
            gv.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        zi1Tv = findViewById(R.id.cyinfo_tv_zi1);
        zi2Tv = findViewById(R.id.cyinfo_tv_zi2);
        zi3Tv = findViewById(R.id.cyinfo_tv_zi3);
        zi4Tv = findViewById(R.id.cyinfo_tv_zi4);
        pyTv = findViewById(R.id.cyinfo_tv_py);
        jsTv = findViewById(R.id.cyinfo_tv_js);
        fromTv = findViewById(R.id.cyinfo_tv_from);
        exampleTv = findViewById(R.id.cyinfo_tv_example);
        yufaTv = findViewById(R.id.cyinfo_tv_yufa);
        yinghanTv = findViewById(R.id.cyinfo_tv_yinghan);
        yinzhengTv = findViewById(R.id.cyinfo_tv_yinzheng);
        // Captions cyinfo_tv1 to cyinfo_tv6 pair with the text views above in the order js, from,
        // example, yufa, yinghan, yinzheng; line1 and line2 are the dividers of the tongyi and
        // fanyi grids.
        jsTag = findViewById(R.id.cyinfo_tv1);
        fromTag = findViewById(R.id.cyinfo_tv2);
        exampleTag = findViewById(R.id.cyinfo_tv3);
        yufaTag = findViewById(R.id.cyinfo_tv4);
        yinghanTag = findViewById(R.id.cyinfo_tv5);
        yinzhengTag = findViewById(R.id.cyinfo_tv6);
        tongyiLine = findViewById(R.id.cyinfo_line1);
        fanyiLine = findViewById(R.id.cyinfo_line2);
        tongyiGv = findViewById(R.id.cyinfo_gv_tongyi);
        fanyiGv = findViewById(R.id.cyinfo_gv_fanyi);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Wired by ButterKnife; the back arrow closes this screen.
     */
    @OnClick(R.id.iv_return)
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.iv_return:
                finish();
                break;
        }
    }
}
