/*
 * When clicked, posts a "tab_fifteen" TextHolder with tomorrow's date, formatted as MM/dd, on
 * DisposableManager's shared subject; the holder argument is not stored.
 */
package app.weather.listener;

import app.storage.DisposableManager;
import app.weather.model.holder.TextHolder;
import app.util.DateTextUtils;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Date;
import android.view.View;
import com.dorromex.weather.module.weather.adapter.viewholder.HeaderViewHolder1;

public class Header1TomorrowForecastClickListener implements View.OnClickListener {
    public Header1TomorrowForecastClickListener(HeaderViewHolder1 holder) {
    }

    @Override
    public void onClick(View v) {
        // 24 * 3600 * 1000 is 86,400,000 ms, a fixed 24 hours that stays within int range, so the
        // text is whatever day falls 24 hours from now.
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
