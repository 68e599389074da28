/*
 * Handles a tap on an area list item. Null items and items whose type is 1 or 2 do nothing. Items
 * with nextAreaType 1 make the activity prepare a level and pass the item to the presenter's
 * selectArea. Any other item either raises a toast if the repository already holds it, or is added
 * to the repository before routing to the home page.
 */
package app.city.level.listener

import android.widget.Toast
import app.storage.ToastUtils
import weather.city.presenter.AreaSelectPresenter
import app.city.area.repo.AreaRepository
import com.alibaba.android.arouter.launcher.ARouter
import com.dorromex.baselib.recycler.BaseViewHolder
import com.dorromex.weather.module.city.bean.AreaInfo
import com.dorromex.weather.module.city.levelSub.LevelCitySubActivity

class AreaItemClickListener(
    private val activity: LevelCitySubActivity,
) : BaseViewHolder.OnItemClickListener {

    override fun onItemClick(item: Any?, position: Int) {
        val areaInfo = item as AreaInfo?
        if (areaInfo == null) return
        if (areaInfo.type == 2 || areaInfo.type == 1) {
            return
        }

        //nextAreaType=1 当前地区需要展开用于二级选择
        if (areaInfo.nextAreaType == 1) {
            activity.prepareLevel()
            (activity.presenter as AreaSelectPresenter?)?.selectArea(areaInfo)
        } else {
            // The shared repository decides duplicates, so tapping an area that is already stored
            // never adds it a second time.
            if (AreaRepository.getInstance().containsArea(areaInfo)) {
                //城市已经被选中了
                ToastUtils.show("该城市已在列表中～", Toast.LENGTH_LONG)
            } else {
                //城市未被选中 添加地区
                AreaRepository.getInstance().addArea(areaInfo)
                //跳转到首页
                ARouter.getInstance().build("/wnl/homepage").navigation()
            }
        }
    }
}
