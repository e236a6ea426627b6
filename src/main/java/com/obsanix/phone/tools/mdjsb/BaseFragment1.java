/*
 * Base for fragments that inflate a layout chosen by the subclass, bind its views with ButterKnife
 * and, if that layout contains a view with id toolbar, install it as the host activity's action
 * bar. onCreateView stores the view and the activity before calling initView, so an override of
 * initView can use both. toolbarTitle and setDisplayHomeAsUpEnabled only take effect if set before
 * onCreateView runs.
 */
package com.obsanix.phone.tools.mdjsb;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.obsanix.phone.tools.R;

public abstract class BaseFragment1 extends Fragment {

    protected View view;
    protected AppCompatActivity context;
    protected Toolbar toolbar;
    protected String toolbarTitle;
    protected boolean setDisplayHomeAsUpEnabled = true;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // Throws ClassCastException if the host activity is not an AppCompatActivity.
        this.context = (AppCompatActivity) getActivity();
        initView();
        return view;
    }

    public void initView() {
        toolbar = view.findViewById(R.id.toolbar);
        if (toolbar != null) {
            // The fragment's layout may not contain a toolbar.
            if (toolbarTitle != null) {
                // Below API 21 the custom title is skipped and the toolbar keeps whatever title it
                // already has.
                if (Build.VERSION.SDK_INT >= 21) {
                    toolbar.setTitle(toolbarTitle);
                }
            }
            // Relies on context having been set in onCreateView before initView is called.
            context.setSupportActionBar(toolbar);
            if (setDisplayHomeAsUpEnabled) {
                context.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
    }
}
