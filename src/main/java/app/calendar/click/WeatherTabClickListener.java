/*
 * Click handler that requests the weather tab by sending TextHolder("tab_weather") on
 * DisposableManager's shared subject. If the subject is null, nothing happens.
 */
package app.calendar.click;

import app.storage.DisposableManager;
import app.data.TextHolder;

import io.reactivex.rxjava3.subjects.Subject;
import android.view.View;
import com.fennovel.kmwnl.module.calendar.adapter.viewholder.CalendarAdNewViewHolder;

public class WeatherTabClickListener implements View.OnClickListener{

    /**
     * The holder is accepted but not stored; the click depends only on the singleton.
     */
    public WeatherTabClickListener(CalendarAdNewViewHolder holder) {
    }

    @Override
    public void onClick(View view) {
        DisposableManager manager = DisposableManager.getInstance();
        TextHolder event = new TextHolder("tab_weather");
        Subject<Object> subject = manager.subject;
        if (subject != null) {
            subject.onNext(event);
        }
    }
}
