/*
 * Lazily creates one shared instance and, when the calendar type changes, saves the new position
 * in preferences and broadcasts it as an EmptyHolder event.
 */
package calendar;

import app.data.EmptyHolder;
import app.prefs3.SpUtil;
import app.storage.DisposableManager;
import io.reactivex.rxjava3.subjects.Subject;

public class CalendarTypeManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile CalendarTypeManager instance;
    public CalendarTypeManager() {

    }

    public static CalendarTypeManager getInstance() {
        if (instance == null) {
            synchronized (CalendarTypeManager.class) {
                if (instance == null) {
                    instance = new CalendarTypeManager();
                }
            }
        }
        return instance;
    }

    /**
     * The preference is written before the event is sent, so subscribers that read it get the new
     * value; with no subject only the save happens.
     */
    public void setCalendarType(int position) {
        SpUtil.putInt("sp_key_calendar_type", position);
        DisposableManager manager = DisposableManager.getInstance();
        EmptyHolder event = new EmptyHolder(position);
        Subject<Object> bus = manager.subject;
        if (bus != null) {
            bus.onNext(event);
        }
    }
}
