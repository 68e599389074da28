/*
 * Keeps the feedback screen's character counter and submit button in step with the text after each
 * edit.
 */
package app.feedback;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorromex.baselib.common.feedback.FeedbackActivity;

public class FeedbackTextWatcher implements TextWatcher {

    public final FeedbackActivity activity;

    public FeedbackTextWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s != null) {
            int len = s.length();
            // Shows the current length over a fixed 80, for example "12/80"; the length is not
            // capped here.
            activity.textCountView.setText(len + "/80");
            // Only empty text disables submit. Whitespace-only text enables it and is then
            // rejected by FeedbackSubmitListener.
            if (len == 0) {
                activity.submitButton.setEnabled(false);
            } else {
                activity.submitButton.setEnabled(true);
            }
        }
    }
}
