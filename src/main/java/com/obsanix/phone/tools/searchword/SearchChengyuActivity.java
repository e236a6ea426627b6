/*
 * Searches by key and keeps each searched key in a comma-joined history string held by App, shown
 * as tappable grid cells. initData builds the grid from that string. searchByKey runs from the
 * keyboard's search action, the search icon or a tapped cell; it stores the key, opens
 * ChengyuInfoActivity with it and rebuilds the grid. The clear button empties the string and mData
 * and hides the grid.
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

public class SearchChengyuActivity extends BaseActivity {

    @BindView(R.id.searchcy_et)
    EditText cyEt;
    @BindView(R.id.searchcy_gv)
    GridView cyGv;
    @BindView(R.id.tv_clear)
    TextView tv_clear;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * History entries in stored order; the adapter is built over this same array, so a grid
     * position maps straight to mData[position].
     */
    String[] mData;
    /**
     * Created once here and reused by every search, which overwrites its "chengyu" extra each
     * time.
     */
    Intent intent;
    /**
     * Stays null while no history has been shown, hence the null check when clearing.
     */
    private ArrayAdapter<String> adapter;


    @Override
    public int getLayoutRes() {
        return R.layout.act_search_chengyu;
    }


    @Override
    protected void initData() {
        tv_title.setText("成语查询");
        intent = new Intent(this, ChengyuInfoActivity.class);
        //初始化历史数据
        String history = App.getHistoryChengyu(this);
        // split never yields an empty array here: an empty history gives [""] and "a,b" gives
        // ["a","b"], so the real emptiness test is the first-entry check below.
        mData = history.split(",");
        //如果有历史记录，就显示出来
        if (mData != null && mData.length > 0) {
            if (!StringUtil.isEmpty(mData[0])) {
                adapter = new ArrayAdapter<String>(this, R.layout.item_searchcy_gv, R.id.item_searchcy_tv, mData);
                cyGv.setAdapter(adapter);
                cyGv.setVisibility(View.VISIBLE);
                tv_clear.setVisibility(View.VISIBLE);
            }else{
                cyGv.setVisibility(View.GONE);
                tv_clear.setVisibility(View.GONE);
            }
        }else{
            cyGv.setVisibility(View.GONE);
            tv_clear.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        cyEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; any other action returns false and
                // keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimming turns whitespace-only input into an empty key, which searchByKey
                    // ignores.
                    searchByKey(cyEt.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });

        cyGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tapped key is already stored, so this opens its details without growing the
                // history.
                searchByKey(mData[position]);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Empties the box whenever the screen comes back, such as on return from the details
        // screen.
        cyEt.setText("");
    }

    @OnClick({R.id.iv_return, R.id.searchcy_iv_search, R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.searchcy_iv_search:
                searchByKey(cyEt.getText().toString().trim());
                break;
            case R.id.tv_clear:
                App.setHistoryChengyu(SearchChengyuActivity.this, "");
                mData = new String[0];
                cyGv.setVisibility(View.GONE);
                if(adapter!=null){
                    adapter.notifyDataSetChanged();
                }
                tv_clear.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Skips an empty key; otherwise it stores the key, opens the details screen, then redraws the
     * grid from the re-read history.
     */
    private void searchByKey(String key) {
        // A key is added only when no stored entry equals it: with "AB" stored, "A" is still added.
        // A key containing a comma later splits into several cells.
        if (!StringUtil.isEmpty(key)) {
            //判断是否是已搜索过的id，然后添加到历史，缓存中
            if (App.getHistoryChengyu(SearchChengyuActivity.this).equals("")) {
                //不存在就存进去键值对
                App.setHistoryChengyu(SearchChengyuActivity.this, key);
            } else if (!Arrays.asList(App.getHistoryChengyu(SearchChengyuActivity.this).split(",")).contains(key)) {
                //不存在就存进去键值对
                App.setHistoryChengyu(SearchChengyuActivity.this, App.getHistoryChengyu(SearchChengyuActivity.this) + "," + key);
            }
            //传过去
            intent.setClass(this, ChengyuInfoActivity.class);
            intent.putExtra("chengyu", key);
            startActivity(intent);

            // Re-read after the write so the grid shows the new key: with "a" stored, searching
            // "b" stores "a,b" and gives two cells.
            String history = App.getHistoryChengyu(SearchChengyuActivity.this);
            mData = history.split(",");
            if (mData != null && mData.length > 0) {
                // A fresh adapter is needed because mData is a new array, not the one the old
                // adapter holds.
                adapter = new ArrayAdapter<>(this, R.layout.item_searchcy_gv, R.id.item_searchcy_tv, mData);
                cyGv.setAdapter(adapter);
                cyGv.setVisibility(View.VISIBLE);
                tv_clear.setVisibility(View.VISIBLE);
            } else {
                cyGv.setVisibility(View.GONE);
                tv_clear.setVisibility(View.GONE);
            }
        }
    }
}
