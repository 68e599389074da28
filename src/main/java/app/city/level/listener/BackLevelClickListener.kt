/*
 * Handles child clicks in a level list. Only the back-level view reacts: it removes the last entry
 * of the activity's areaMap and then asks the activity to reload its levels.
 */
package app.city.level.listener

import android.view.View
import com.qiguan.handwnl.R
import com.dorromex.baselib.recycler.BaseViewHolder
import com.dorromex.weather.module.city.bean.AreaInfo
import com.dorromex.weather.module.city.levelSub.LevelCitySubActivity

class BackLevelClickListener<T>(private val activity: LevelCitySubActivity) : BaseViewHolder.OnChildClickListener {

    override fun onChildClick(viewParent: View?, dependentViewHolder: Any?, childPosition: Int) {
        // A null view returns without reloading.
        if (viewParent == null)
            return
        when (viewParent.id) {
            R.id.tv_back_level -> {
                // drop the last opened level
                var entry: Map.Entry<AreaInfo, List<AreaInfo>>? = null
                // The loop walks the whole map only to keep its last entry in iteration order.
                // With an empty map nothing is removed, but reloadLevel still runs.
                for (map in activity.areaMap) {
                    entry = map;
                }
                if (entry != null) {
                    activity.areaMap.remove(entry.key)
                }
                activity.reloadLevel()
            }
            else -> {}
        }
    }
}
