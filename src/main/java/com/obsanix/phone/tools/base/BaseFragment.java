package com.obsanix.phone.tools.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of the page fragments: inflates the layout, binds the views, then runs initData and
 * initListener. The bindings are kept until the fragment is gone, because a page can be
 * refreshed by a broadcast while its view is hidden.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutRes();

    protected abstract void initData(View rootView);

    protected abstract void initListener();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, view);
        initData(view);
        initListener();
        return view;
    }
}
