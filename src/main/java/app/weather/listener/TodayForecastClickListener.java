/*
 * Sends today's date, formatted as MM/dd, together with the "tab_fifteen" key as a TextHolder
 * through DisposableManager's shared subject on each click; the HeaderViewHolder argument is
 * unused.
 */
package app.weather.listener;

import app.storage.DisposableManager;
import app.weather.model.holder.TextHolder;
import com.dorromex.weather.module.weather.adapter.viewholder.HeaderViewHolder;
import app.util.DateTextUtils;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Date;
import android.view.View;

public class TodayForecastClickListener implements View.OnClickListener {

    public TodayForecastClickListener(HeaderViewHolder holder) {
    }

    @Override
    public void onClick(View v) {
        Date date = new Date(System.currentTimeMillis());
        String dateSelect = DateTextUtils.format("MM/dd", date.getTime());
        DisposableManager manager = DisposableManager.getInstance();
        TextHolder event = new TextHolder("tab_fifteen", dateSelect);
        Subject<Object> subject = manager.subject;
        // If the shared subject has not been set, the click is dropped silently.
        if (subject != null) {
            subject.onNext(event);
        }
    }
}
