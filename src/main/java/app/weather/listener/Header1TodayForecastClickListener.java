/*
 * On click, formats the current time as MM/dd and posts a "tab_fifteen" TextHolder carrying that
 * text on DisposableManager's shared subject, so subscribers get the tab key together with today's
 * date text.
 */
package app.weather.listener;

import app.storage.DisposableManager;
import app.weather.model.holder.TextHolder;
import app.util.DateTextUtils;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Date;
import android.view.View;
import com.dorromex.weather.module.weather.adapter.viewholder.HeaderViewHolder1;

public class Header1TodayForecastClickListener implements View.OnClickListener {

    public Header1TodayForecastClickListener(HeaderViewHolder1 holder) {
    }

    @Override
    public void onClick(View v) {
        Date date = new Date(System.currentTimeMillis());
        String dateSelect = DateTextUtils.format("MM/dd", date.getTime());
        DisposableManager manager = DisposableManager.getInstance();
        TextHolder event = new TextHolder("tab_fifteen", dateSelect);
        Subject<Object> subject = manager.subject;
        // Nothing is posted while the shared subject is null.
        if (subject != null) {
            subject.onNext(event);
        }
    }
}
