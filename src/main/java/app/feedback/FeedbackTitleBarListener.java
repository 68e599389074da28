/*
 * Wires the feedback screen's title bar: the back action finishes the activity and the right
 * action does nothing.
 */
package app.feedback;

import com.dorromex.baselib.common.feedback.FeedbackActivity;
import com.dorromex.baselib.widget.TitleBar;

public class FeedbackTitleBarListener implements TitleBar.OnTitleBarListener {

    public final FeedbackActivity activity;

    public FeedbackTitleBarListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick() {}

    @Override
    public void onBackClick() {
        this.activity.finish();
    }
}
