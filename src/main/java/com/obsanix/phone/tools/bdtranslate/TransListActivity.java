package com.obsanix.phone.tools.bdtranslate;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;
import com.obsanix.phone.tools.bdtranslate.view.SlideRecyclerView;

import org.litepal.crud.DataSupport;

import java.util.List;

/**
 * The saved translations, newest first. Swiping a row left reveals its delete button.
 */
public class TransListActivity extends BaseActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.act_translist;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的收藏");
        List<TransBean> list = DataSupport.order("id desc").find(TransBean.class);
        SlideRecyclerView recyclerView = findViewById(R.id.sliderecyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new TransListAdapter(list));
        if (list.isEmpty()) {
            Toast.makeText(this, "还没有收藏的翻译", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
