/*
 * Sorts the AQI city ranking by reversing the adapter's list in place, then flips the activity's
 * sortAscending flag and the arrow icon to match.
 */
package app.weather.aqi.rank;

import android.view.View;

import com.qiguan.handwnl.R;
import com.dorromex.weather.module.aqi.AqiCityRankActivity;

import java.util.Collections;

public class AqiRankSortClickListener implements View.OnClickListener{

    public final AqiCityRankActivity activity;

    public AqiRankSortClickListener(AqiCityRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.adapter != null) {
            // Reversing only flips the current order, so the list must already be sorted. The flag
            // and icon still toggle when the adapter is null.
            Collections.reverse(activity.adapter.dataList);
            activity.adapter.notifyDataSetChanged();
        }
        activity.sortAscending = !activity.sortAscending;
        if (activity.sortAscending) {
            activity.sortIcon.setImageResource(R.mipmap.ic_city_rank_up);
        } else {
            activity.sortIcon.setImageResource(R.mipmap.ic_city_rank_down);
        }
    }
}
