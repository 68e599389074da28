/*
 * Toggles the weekend-only filter of the query screen and refreshes the shown results to match the
 * new mode.
 */
package app.almanac.ui;

import android.view.View;

import com.fennovel.kmwnl.module.almanac.AlmanacYiJiQueryActivity;

public class YiJiQueryToggleListener implements View.OnClickListener {

    public final AlmanacYiJiQueryActivity activity;

    public YiJiQueryToggleListener(AlmanacYiJiQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.weekendOnly = !activity.weekendOnly;
        // The switch state is set from the flag after it flips, so the image shows the new mode.
        activity.switchImage.setSelected(activity.weekendOnly);
        if (activity.weekendOnly) {
            activity.filterWeekendResults();
        } else {
            // Turning the filter off restores the unfiltered results. Null results show a total of
            // 0, and with no adapter nothing is refreshed.
            if (activity.queryAdapter != null) {
                activity.queryAdapter.setData(activity.results);
                int count = 0;
                if (activity.results != null)
                    count = activity.results.size();
                activity.showTotalCount(count);
            }
        }
    }
}
