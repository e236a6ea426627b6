/*
 * shown is the list the adapter draws from. Every edit of the search box clears it, refills it
 * with the tools from AddAppData.allList whose name contains the trimmed key, and then refreshes
 * the adapter. Taps and long presses look the tool up by its position in shown.
 */
package com.obsanix.phone.tools.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obsanix.phone.tools.adapter.MyAppListAdapter;
import com.obsanix.phone.tools.bean.AddAppData;
import com.obsanix.phone.tools.data.AppData;
import com.obsanix.phone.tools.databinding.ActSearchappBinding;
import com.obsanix.phone.tools.view.ButtomDialogView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tool search: filters AddAppData.allList by name as the user types; a tap opens the tool.
 */
public class SearchAppActivity extends AppCompatActivity {

    /**
     * The adapter keeps this same list object, so it must be changed in place; assigning a new
     * list to this field would leave the adapter showing the old one.
     */
    private final List<AppData> shown = new ArrayList<>();
    private MyAppListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActSearchappBinding binding = ActSearchappBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AddAppData.instance();
        shown.addAll(AddAppData.allList);
        adapter = new MyAppListAdapter(this, shown);
        adapter.setItemClickListener(new MyAppListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the filtered list, not allList.
                AddAppData.turnEvent(SearchAppActivity.this, shown.get(position).getAppId());
            }

            @Override
            public void onItemLongClick(int position) {
                new ButtomDialogView(SearchAppActivity.this, shown.get(position)).show();
            }
        });
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(adapter);
        binding.ivReturn.setOnClickListener(v -> finish());
        binding.etKey.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty key matches every name, since contains("") is true, so clearing the box
                // shows all tools again. Matching is a plain substring test, so 二维 matches any
                // name that contains it.
                String key = s.toString().trim();
                shown.clear();
                for (AppData appData : AddAppData.allList) {
                    if (appData.getName().contains(key)) {
                        shown.add(appData);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
