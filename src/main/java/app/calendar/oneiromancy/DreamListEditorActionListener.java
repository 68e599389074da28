/*
 * Handles the keyboard search action or the Enter key on the list screen's search box. It toggles
 * the soft keyboard and, when the trimmed text is not empty, starts a search through
 * OneiromancyListActivity.toSearchOneiromancy.
 */
package app.calendar.oneiromancy;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.fennovel.kmwnl.module.calendar.oneiromancy.OneiromancyListActivity;

public class DreamListEditorActionListener implements TextView.OnEditorActionListener {

    public final OneiromancyListActivity activity;

    public DreamListEditorActionListener(OneiromancyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Enter arrives as IME_NULL, so both paths reach the search. Returning false for any other
        // action leaves it to the editor's default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_NULL) {
            return false;
        } else {
            InputMethodManager input = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            input.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            if (activity.searchEdit.getText().toString().trim() != null
                    && !activity.searchEdit.getText().toString().trim().equals("")) {
                OneiromancyListActivity.toSearchOneiromancy(activity, activity.searchEdit.getText().toString().trim());
            }
            // Returns true even for blank text, which marks the action as consumed.
            return true;
        }
    }
}
