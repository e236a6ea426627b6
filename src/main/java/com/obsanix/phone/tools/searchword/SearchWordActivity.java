/*
 * Looks up a key and keeps searched keys in a comma-joined history string held by App, shown as
 * grid cells. initData shows the grid only when the first split entry is non-empty. searchByKey
 * runs from the keyboard's search action, the search icon or a tapped cell; it stores a new key,
 * sends it to WordInfoActivity under the "zi" extra and rebuilds the grid. Clearing empties the
 * string and mData.
 */
package com.obsanix.phone.tools.searchword;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;
import com.obsanix.phone.tools.util.StringUtil;

import java.util.Arrays;

public class SearchWordActivity extends BaseActivity {

    @BindView(R.id.searchcy_et)
    EditText searchcy_et;

    @BindView(R.id.searchcy_gv)
    GridView searchcy_gv;
    @BindView(R.id.tv_clear)
    TextView tv_clear;
    @BindView(R.id.tv_title)
    TextView tv_title;


    /**
     * Created without a target in initData and given its class before each start, so searchByKey
     * needs initData to have run first.
     */
    private Intent intent;
    private ArrayAdapter<String> adapter;


    /**
     * Entries in stored order, backing the grid; a tapped position indexes this array directly.
     */
    String[] mData;

    @Override
    public int getLayoutRes() {
        return R.layout.act_searchword;
    }

    private void searchByKey(String key) {
        // A key is stored only when no entry equals it exactly: with "ab" stored, "a" is still
        // added, and a key containing a comma later shows as several cells.
        if (!StringUtil.isEmpty(key)) {
            //判断是否是已搜索过的id，然后添加到历史，缓存中
            if (App.getHistoryWord(this).equals("")) {
                //不存在就存进去键值对
                App.setHistoryWord(SearchWordActivity.this, key);
            } else if (!Arrays.asList(App.getHistoryWord(this).split(",")).contains(key)) {
                //不存在就存进去键值对
                App.setHistoryWord(SearchWordActivity.this, App.getHistoryWord(this) + "," + key);
            }
            //传过去
            intent.setClass(this, WordInfoActivity.class);
            intent.putExtra("zi", key);
            startActivity(intent);

            // Re-read after the write, so the history is non-empty here and mData holds at least
            // the new key.
            String history = App.getHistoryWord(SearchWordActivity.this);
            mData = history.split(",");
            if (mData != null && mData.length > 0) {
                // A fresh adapter is needed because mData is now a new array.
                adapter = new ArrayAdapter<String>(this, R.layout.item_searchcy_gv, R.id.item_searchcy_tv, mData);
                searchcy_gv.setAdapter(adapter);
                searchcy_gv.setVisibility(View.VISIBLE);
                tv_clear.setVisibility(View.VISIBLE);
            } else {
                searchcy_gv.setVisibility(View.GONE);
                tv_clear.setVisibility(View.GONE);
            }

        }
    }

    @Override
    protected void initData() {
        intent = new Intent();
        tv_title.setText("查字典");
        //初始化历史数据
        String history = App.getHistoryWord(this);
        // An empty history splits into [""], never an empty array, so the first-entry check below
        // decides whether anything is shown.
        mData = history.split(",");
        //如果有历史记录，就显示出来
        if (mData != null && mData.length > 0) {
            if (!StringUtil.isEmpty(mData[0])) {
                adapter = new ArrayAdapter<String>(this, R.layout.item_searchcy_gv, R.id.item_searchcy_tv, mData);
                searchcy_gv.setAdapter(adapter);
                searchcy_gv.setVisibility(View.VISIBLE);
                tv_clear.setVisibility(View.VISIBLE);
            } else {
                searchcy_gv.setVisibility(View.GONE);
                tv_clear.setVisibility(View.GONE);
            }
        } else {
            searchcy_gv.setVisibility(View.GONE);
            tv_clear.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initListener() {
        searchcy_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimming turns whitespace-only input into an empty key, which searchByKey
                    // ignores.
                    searchByKey(searchcy_et.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });

        searchcy_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tapped key is already stored, so this opens its details without adding to the
                // history.
                searchByKey(mData[position]);
            }
        });
    }

    @Override
    protected void onResume() {
        // Leaves the search box text as it was when the screen comes back.
        super.onResume();
    }


    @OnClick({R.id.iv_return, R.id.searchcy_iv_search, R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.searchcy_iv_search:
                searchByKey(searchcy_et.getText().toString().trim());
                break;
            case R.id.tv_clear:
                App.setHistoryWord(SearchWordActivity.this, "");
                mData = new String[0];
                searchcy_gv.setVisibility(View.GONE);
                // adapter is still null if the history was empty at start and nothing has been
                // searched since.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();

                }
                tv_clear.setVisibility(View.GONE);
                break;
        }


    }

}
