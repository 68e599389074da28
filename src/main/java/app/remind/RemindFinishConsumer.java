/*
 * For any response, whose content is ignored, closes the reminder activity and then posts a
 * StateHolder built with 1 to the shared subject held by DisposableManager, so any subscriber
 * there can react.
 */
package app.remind;

import com.fennovel.kmwnl.module.calendar.schedule.RemindType2BJActivity;
import com.dorromex.baselib.base.http.BaseResponse;

import app.storage.DisposableManager;
import app.weather.model.holder.StateHolder;

import io.reactivex.rxjava3.subjects.Subject;
import io.reactivex.rxjava3.functions.Consumer;

public class RemindFinishConsumer implements Consumer {
    public final RemindType2BJActivity activity;

    public RemindFinishConsumer(RemindType2BJActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Throwable {
        BaseResponse data = (BaseResponse) o;

        activity.finish();
        DisposableManager manager = DisposableManager.getInstance();
        StateHolder holder = new StateHolder(1);
        Subject<Object> subject = manager.subject;
        // When no subject exists yet, the notification is skipped, but the activity has already
        // been told to finish.
        if (subject != null) {
            subject.onNext(holder);
        }
    }
}
