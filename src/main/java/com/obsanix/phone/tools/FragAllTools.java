/*
 * Builds the 全部 page in code each time its view is created: the binding is inflated, addChips
 * fills each of the five FlowGroupView containers from its own AddAppData list, and the search
 * icon starts SearchAppActivity. No view or list is kept in a field, so a recreated view is
 * rebuilt from the lists.
 */
package com.obsanix.phone.tools;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.obsanix.phone.tools.activity.SearchAppActivity;
import com.obsanix.phone.tools.bean.AddAppData;
import com.obsanix.phone.tools.data.AppData;
import com.obsanix.phone.tools.databinding.FragAlltoolsBinding;
import com.obsanix.phone.tools.view.ButtomDialogView;
import com.obsanix.phone.tools.view.FlowGroupView;

import java.util.List;

/**
 * The "全部" page: every tool as a chip, in the five category groups of AddAppData. A tap opens
 * the tool, a long press opens the tool sheet, and the search icon opens the tool search.
 */
public class FragAllTools extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        FragAlltoolsBinding binding = FragAlltoolsBinding.inflate(inflater, container, false);
        addChips(binding.flowViewGroup, AddAppData.getRcList());
        addChips(binding.flowXlbg, AddAppData.getbgList());
        addChips(binding.flowSbyy, AddAppData.getSbList());
        addChips(binding.flowImg, AddAppData.getImgToolList());
        addChips(binding.flowOther, AddAppData.getOtherList());
        binding.ivSearch.setOnClickListener(v -> startActivity(new Intent(getActivity(), SearchAppActivity.class)));
        return binding.getRoot();
    }

    /**
     * Adds one chip per AppData, in list order, and an empty list leaves the group empty. Each
     * chip is a centred horizontal LinearLayout holding the icon and then the label.
     */
    private void addChips(FlowGroupView group, List<AppData> list) {
        for (AppData appData : list) {
            LinearLayout chip = new LinearLayout(getActivity());
            chip.setGravity(Gravity.CENTER);
            chip.setBackgroundResource(R.drawable.btn_text_style);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins and the 35 by 35 icon size are raw pixels, while the text size of 12 is in
            // sp.
            params.setMargins(15, 20, 15, 20);
            chip.setLayoutParams(params);
            ImageView img = new ImageView(getActivity());
            img.setLayoutParams(new ViewGroup.MarginLayoutParams(35, 35));
            img.setImageResource(appData.getRawId());
            TextView tv = new TextView(getActivity());
            tv.setText(appData.getName());
            tv.setTextSize(12);
            tv.setPadding(10, 10, 10, 10);
            tv.setTextColor(Color.parseColor("#5d5d5d"));
            chip.addView(img);
            chip.addView(tv);
            // Each lambda captures its own appData, so a tap passes that tool's app id to
            // AddAppData.turnEvent.
            chip.setOnClickListener(v -> AddAppData.turnEvent(getActivity(), appData.getAppId()));
            chip.setOnLongClickListener(v -> {
                new ButtomDialogView(getActivity(), appData).show();
                // Returning true consumes the long press, so releasing the finger does not also
                // fire the tap.
                return true;
            });
            group.addView(chip);
        }
    }
}
