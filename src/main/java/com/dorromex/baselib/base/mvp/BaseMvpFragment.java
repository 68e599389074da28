package com.dorromex.baselib.base.mvp;

import app.web.holder.WebHolder;
import app.web.holder.WebHost;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.dorromex.baselib.base.BaseFragment;

/**
 * A BaseFragment with a presenter: made by createPresenter() in onCreate, which hands it this
 * fragment as its agent; let go in onDestroy.
 */
public abstract class BaseMvpFragment<P extends WebHolder> extends BaseFragment implements WebHost {
    public P presenter;

    public abstract P createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) presenter.agent = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.agent = null;
    }
}
