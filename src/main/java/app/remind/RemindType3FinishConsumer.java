/*
 * Handles the result of an action on the type 3 detail page: it closes the page, then posts a
 * StateHolder built with 1 onto the DisposableManager singleton's subject if it exists.
 */
package app.remind;

import com.fennovel.kmwnl.module.calendar.schedule.RemindType3Activity;
import com.dorromex.baselib.base.http.BaseResponse;

import app.storage.DisposableManager;
import app.weather.model.holder.StateHolder;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.Subject;

public class RemindType3FinishConsumer implements Consumer {
    public final RemindType3Activity activity;

    public RemindType3FinishConsumer(RemindType3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Throwable {
        BaseResponse<String> response = (BaseResponse<String>)o;
        // finish() only requests closing, so the rest of this method still runs.
        activity.finish();
        DisposableManager manager = DisposableManager.getInstance();
        StateHolder holder = new StateHolder(1);
        Subject<Object> bus = manager.subject;
        // notify listeners through the event bus
        if(bus != null) {
            bus.onNext(holder);
        }
    }
}
