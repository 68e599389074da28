/*
 * On each click, wraps the "tab_fifteen" key and the MM/dd text for 24 hours from now in a
 * TextHolder and emits it on DisposableManager's shared subject.
 */
package app.weather.listener;

import app.storage.DisposableManager;
import app.weather.model.holder.TextHolder;
import com.dorromex.weather.module.weather.adapter.viewholder.HeaderViewHolder;
import app.util.DateTextUtils;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Date;
import android.view.View;

public class TomorrowForecastClickListener implements View.OnClickListener{
    public TomorrowForecastClickListener(HeaderViewHolder holder) {
    }

    @Override
    public void onClick(View v) {
        // The offset is 86,400,000 ms, a fixed 24 hours computed in int without overflow, not a
        // calendar-day step.
        Date date = new Date(System.currentTimeMillis() + 24 * 3600 * 1000);
        String dateSelect = DateTextUtils.format("MM/dd", date.getTime());
        DisposableManager manager = DisposableManager.getInstance();
        TextHolder event = new TextHolder("tab_fifteen", dateSelect);
        Subject<Object> subject = manager.subject;
        if (subject != null) {
            subject.onNext(event);
        }
    }
}
