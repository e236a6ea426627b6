/*
 * Shows dictionary details for one character passed as the "zi" intent extra. initData first wires
 * the views and attaches an adapter backed by mDatas to the list, then fetches the word's URL
 * through NetUtils. The network callback parses the JSON into WordBean with Gson and posts
 * notifyView to the UI thread, which fills the text views and puts the brief explanations in the
 * list. The two tab labels then swap mDatas between the brief (jijie) and detailed (xiangjie)
 * lists, which stay null until a result arrives.
 */
package com.obsanix.phone.tools.searchword;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;
import com.obsanix.phone.tools.util.NetUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class WordInfoActivity extends BaseActivity {

    /**
     * These are looked up by hand in initView rather than by ButterKnife, so they are null until
     * initView has run.
     */
    TextView ziTv;
    TextView wubiTv;
    TextView pyTv;
    TextView bihuaTv;
    TextView bushouTv;
    TextView jsTv;
    TextView xxjsTv;
    ListView jsLv;

    @BindView(R.id.tv_title)
    TextView tv_title;

    String zi;

    /**
     * Set only by notifyView, so it is null until a lookup succeeds.
     */
    private List<String> jijie;
    private List<String> xiangjie;
    @Override
    public int getLayoutRes() {
        return R.layout.act_word_info;
    }

    /**
     * The adapter's backing list is changed in place and then followed by notifyDataSetChanged, so
     * the adapter must keep this same instance and it must not be reassigned.
     */
    List<String> mDatas;

    @Override
    protected void initData() {
        tv_title.setText("详情");
        Intent intent = getIntent();
        zi = intent.getStringExtra("zi");
        String wordurl = URLUtils.getWordurl(zi);

        // initView must come before the adapter is created because it assigns jsLv, and setAdapter
        // on an unassigned jsLv would throw.
        initView();

        mDatas =new ArrayList<>();
        adapter = new ArrayAdapter<String>(this, R.layout.item_word_jslv, R.id.item_wordlv_tv, mDatas);
        jsLv.setAdapter(adapter);

        loadData(wordurl);
    }


    /**
     * Both the result path and the error path go through runOnUiThread, because views and Toasts
     * must be touched on the main thread.
     */
    private void loadData(String url){

        NetUtils.getInstance().getDataAsynFromNet(url, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                Log.i("tag", "success");
                // A response body can be read only once, so jsonStr keeps it for parsing.
                String jsonStr = response.body().string();

                WordBean word = new Gson().fromJson(jsonStr, WordBean.class);
                final WordBean.ResultBean result = word.getResult();
                // A null result means the service returned no entry for the character, so a toast
                // is shown instead of updating the views.
                if (result != null){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            notifyView(result);
                        }
                    });

                }else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(WordInfoActivity.this, " 请求失败,没有查到该文字 " , Toast.LENGTH_SHORT).show();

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
                        Toast.makeText(WordInfoActivity.this, "请求失败！" + e.toString() , Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });

    }
    private ArrayAdapter<String> adapter ;
    /**
     * Runs on the main thread and always loads the brief explanations, whichever tab label is
     * currently highlighted.
     */
    private void notifyView(WordBean.ResultBean result) {
        ziTv.setText(result.getZi());
        pyTv.setText(result.getPinyin());
        wubiTv.setText("五笔 : " + result.getWubi());
        bihuaTv.setText("笔画 : " + result.getBihua());
        bushouTv.setText("部首 : " + result.getBushou());
        jijie = result.getJijie();
        xiangjie = result.getXiangjie();
        mDatas.clear();
        mDatas.addAll(jijie);
        adapter.notifyDataSetChanged();

    }

    /**
     * The handlers for word_tv_js and word_tv_xxjs are attached by the view binding, and here only
     * references are kept so the labels can be recoloured.
     */
    private void initView() {
        ziTv = findViewById(R.id.word_tv_zi);
        wubiTv = findViewById(R.id.word_tv_wubi);
        pyTv = findViewById(R.id.word_tv_pinyin);
        bihuaTv = findViewById(R.id.word_tv_bihua);
        bushouTv = findViewById(R.id.word_tv_bushou);
        jsTv = findViewById(R.id.word_tv_js);
        xxjsTv = findViewById(R.id.word_tv_xxjs);
        jsLv = findViewById(R.id.word_lv_js);

    }

    @Override
    protected void initListener() {

    }


    /**
     * Return closes the activity. Each tab label highlights itself, resets the other label and
     * refills the shared list.
     */
    @OnClick({R.id.iv_return,R.id.word_tv_js, R.id.word_tv_xxjs})
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.iv_return:
                finish();
                break;
            case R.id.word_tv_js:
                // These are ARGB colours: 0xffff0000 is opaque red for the active tab and
                // 0xff000000 is opaque black.
                jsTv.setTextColor(0xffff0000);
                xxjsTv.setTextColor(0xff000000);
                mDatas.clear();
                // the lists stay empty until the word data has been loaded
                if (jijie != null) {
                    mDatas.addAll(jijie);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.word_tv_xxjs:
                xxjsTv.setTextColor(0xffff0000);
                jsTv.setTextColor(0xff000000);
                mDatas.clear();
                if (xiangjie != null) {
                    mDatas.addAll(xiangjie);
                }
                adapter.notifyDataSetChanged();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
