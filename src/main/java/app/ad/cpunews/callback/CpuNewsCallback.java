package app.ad.cpunews.callback;

import com.baidu.mobads.nativecpu.IBasicCPUData;

import app.web.holder.WebHost;

import java.util.List;

/**
 * Web host that is told about loaded CPU news items and changes in loading state.
 */
public interface CpuNewsCallback extends WebHost {
    // when news loaded
    void onNewsLoaded(List<IBasicCPUData> list, boolean first);

    // when loading status changed
    void onLoadingChanged(boolean loading);
}
