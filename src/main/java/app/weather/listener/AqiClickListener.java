/*
 * Publishes a "tab_aqi" TextHolder on the subject shared through DisposableManager whenever the
 * view is clicked; the holder passed to the constructor is not kept.
 */
package app.weather.listener;

import app.storage.DisposableManager;
import app.weather.model.holder.TextHolder;
import com.dorromex.weather.module.weather.adapter.viewholder.HeaderViewHolder;
import io.reactivex.rxjava3.subjects.Subject;
import android.view.View;

public class AqiClickListener implements View.OnClickListener{
    public AqiClickListener(HeaderViewHolder holder) {
    }

    @Override
    public void onClick(View v) {
        DisposableManager manager = DisposableManager.getInstance();
        TextHolder event = new TextHolder("tab_aqi");
        Subject<Object> subject = manager.subject;
        // When the shared subject is null the click emits nothing.
        if (subject != null) {
            subject.onNext(event);
        }
    }
}
