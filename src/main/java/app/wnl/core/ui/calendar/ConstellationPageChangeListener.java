/*
 * Forwards each ViewPager page selection to ConstellationActivity.showSummary with the activity,
 * the fortune list and the new position, so the summary follows the swiped page.
 */
package app.wnl.core.ui.calendar;

import androidx.viewpager.widget.ViewPager;

import com.fennovel.kmwnl.module.calendar.ConstellationActivity;
import com.fennovel.kmwnl.module.calendar.bean.ConstellationBean;

import java.util.List;

/**
 * Shows the summary of the fortune whose page is selected.
 */
public class ConstellationPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ConstellationActivity activity;
    /**
     * Held by reference rather than copied, so changes made to the list later are seen at the next
     * selection.
     */
    public final List<ConstellationBean.Fortunes> fortunes;

    public ConstellationPageChangeListener(ConstellationActivity activity, List<ConstellationBean.Fortunes> fortunes) {
        this.activity = activity;
        this.fortunes = fortunes;
    }

    @Override
    public void onPageSelected(int position) {
        ConstellationActivity.showSummary(activity, fortunes, position);
    }
}
