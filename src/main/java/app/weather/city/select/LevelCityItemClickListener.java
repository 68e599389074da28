/*
 * Handles item taps in the level city fragment. Rows of type 1 or 2 are ignored. A row with
 * nextAreaType 1 shows a loading dialog and asks the presenter to load the next level. Any other
 * row is added to the area repository before routing home.
 */
package app.weather.city.select;

import android.widget.Toast;

import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.weather.module.city.LevelCityFragment;
import com.dorromex.weather.module.city.bean.AreaInfo;

import app.city.area.repo.AreaRepository;
import app.storage.ToastUtils;
import app.weather.dialog.LoadingDialog;

import weather.city.presenter.AreaSelectPresenter;
import com.alibaba.android.arouter.launcher.ARouter;

public class LevelCityItemClickListener implements BaseViewHolder.OnItemClickListener{

    public final LevelCityFragment fragment;

    public LevelCityItemClickListener(LevelCityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Object item, int position) {
        AreaInfo areaInfo = (AreaInfo) item;
        // Types 1 and 2 are the rows that LevelCitySpanSizeLookup widens to 3 spans, and taps on
        // them stop here.
        if (areaInfo.getType() == 2
                || areaInfo.getType() == 1) {
            return;
        }
        if (areaInfo.getNextAreaType() == 1) {
            // 点击后加载下一级
            if (fragment.loadingDialog == null) {
                // The dialog is created on the first such tap and reused later. The isShowing
                // check keeps show from being called while the dialog is already open.
                fragment.loadingDialog = new LoadingDialog(fragment.getActivity());
            }
            if (!fragment.loadingDialog.isShowing()) {
                fragment.loadingDialog.show();
            }
            // The presenter is cast to AreaSelectPresenter, so the fragment must hold that type
            // when this branch runs.
            if (fragment.presenter != null) {
                ((AreaSelectPresenter) fragment.presenter).selectArea(areaInfo);
            }
        } else {
            // 添加到列表返回到主页面
            boolean exists = AreaRepository.getInstance().containsArea(areaInfo);
            // An area the repository already contains gets a toast, and the screen stays put.
            if (exists) {
                ToastUtils.show("该城市已在列表中～", Toast.LENGTH_LONG);
            } else {
                AreaRepository.getInstance().addArea(areaInfo);
                ARouter.getInstance().build("/wnl/homepage").navigation();
            }
        }
    }
}
