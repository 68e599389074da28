package com.dorromex.baselib.base.mvp;

import app.web.holder.WebHolder;
import app.web.holder.WebHost;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.dorromex.baselib.base.BaseActivity;

/**
 * An activity with a presenter: made by createPresenter() in onCreate, which hands it this
 * activity as its agent; let go in onDestroy.
 */
public abstract class BaseMVPActivity extends BaseActivity implements WebHost {
    public WebHolder presenter;

    public abstract WebHolder createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null) presenter.agent = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.agent = null;
    }
}
