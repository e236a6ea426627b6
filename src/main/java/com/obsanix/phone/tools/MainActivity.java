/*
 * onCreate first looks up the three tab fragments by tag and creates and adds them only when none
 * are found, then wires the bottom bar to hide the current fragment and show the chosen one. The
 * privacy dialog appears until the user accepts it, and acceptance is kept as a flag in App's
 * shared preferences. Both onCreate and onNewIntent pass their intent to openTool.
 */
package com.obsanix.phone.tools;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obsanix.phone.tools.bean.AddAppData;
import com.obsanix.phone.tools.databinding.ActivityMainBinding;
import com.obsanix.phone.tools.view.YingsizcDialog;

/**
 * The launcher screen: three bottom tabs (首页, 全部, 我的) whose fragments are added once and
 * then shown or hidden, so each keeps its state and HomeFragment keeps its refresh receiver.
 * Shortcut intents carry the tool id in the "appId" extra, which opens that tool.
 */
public class MainActivity extends AppCompatActivity {

    private static final String KEY_AGREED = "agreed_privacy";
    /**
     * Tag order is tab order: index 0 is home, 1 is all, 2 is more.
     */
    private final String[] tags = {"home", "all", "more"};
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        FragmentManager fm = getSupportFragmentManager();
        Fragment[] fragments = new Fragment[tags.length];
        for (int i = 0; i < tags.length; i++) {
            // When the activity is recreated, the FragmentManager has already restored the tagged
            // fragments, so they are reused instead of being added a second time.
            fragments[i] = fm.findFragmentByTag(tags[i]);
        }
        if (fragments[0] == null) {
            fragments[0] = new HomeFragment();
            fragments[1] = new FragAllTools();
            fragments[2] = new FragMore();
            // commitNow attaches all three before the listener below can hide or show them.
            fm.beginTransaction()
                    .add(R.id.layFrame, fragments[0], tags[0])
                    .add(R.id.layFrame, fragments[1], tags[1]).hide(fragments[1])
                    .add(R.id.layFrame, fragments[2], tags[2]).hide(fragments[2])
                    .commitNow();
        }
        current = fragments[0];
        binding.navView.setOnNavigationItemSelectedListener(item -> {
            // Any item other than nav_all or nav_more maps to index 0, the home tab.
            int index = item.getItemId() == R.id.nav_all ? 1 : item.getItemId() == R.id.nav_more ? 2 : 0;
            Fragment target = fragments[index];
            // Selecting the tab that is already shown starts no transaction.
            if (target != current) {
                fm.beginTransaction().hide(current).show(target).commit();
                current = target;
            }
            return true;
        });

        if (!App.getSharedPrefs(this).getBoolean(KEY_AGREED, false)) {
            showPrivacyDialog();
        }
        openTool(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openTool(intent);
    }

    private void openTool(Intent intent) {
        // An intent without the extra yields 0, which opens nothing.
        int appId = intent.getIntExtra("appId", 0);
        if (appId != 0) {
            AddAppData.turnEvent(this, appId);
        }
    }

    private void showPrivacyDialog() {
        YingsizcDialog dialog = new YingsizcDialog(this);
        dialog.setDialogClickListener(new YingsizcDialog.OnDialogClickListener() {
            @Override
            public void onGoBtnClick() {
                App.getSharedPrefs(MainActivity.this).edit().putBoolean(KEY_AGREED, true).apply();
            }

            @Override
            public void onCancelBtnClick() {
                // Declining closes the screen without saving the flag, so the dialog returns on
                // the next launch.
                finish();
            }
        });
        dialog.show();
    }
}
