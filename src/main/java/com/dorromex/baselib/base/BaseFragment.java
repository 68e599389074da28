package com.dorromex.baselib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment whose view is the layout getLayoutId() names; initView and then initListener run on
 * it as it is made.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutId();

    public void initView(View view) {
    }

    public void initListener() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        initListener();
        return view;
    }
}
