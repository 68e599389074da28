/*
 * Runs after every edit of the list screen's search box and switches between two views. Empty or
 * whitespace-only text clears resultList, passes the emptied list to searchAdapter and shows
 * sortList. Any other text hides sortList, shows searchList and searches for the trimmed text.
 */
package app.calendar.oneiromancy;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.fennovel.kmwnl.module.calendar.oneiromancy.OneiromancyListActivity;

public class DreamListTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    public final OneiromancyListActivity activity;

    public DreamListTextWatcher(OneiromancyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Because the text is trimmed, typing only spaces counts as empty and brings the category
        // view back.
        if (activity.searchEdit.getText().toString().trim().equals("")) {
            activity.resultList.clear();
            activity.searchAdapter.setData(activity.resultList);
            activity.sortList.setVisibility(View.VISIBLE);
            activity.searchList.setVisibility(View.GONE);
        } else {
            activity.sortList.setVisibility(View.GONE);
            activity.searchList.setVisibility(View.VISIBLE);
            // Each edit calls toSearchOneiromancy, so typing three letters makes three calls.
            if (activity.searchEdit.getText().toString().trim() != null
                    && !activity.searchEdit.getText().toString().trim().equals("")) {
                OneiromancyListActivity.toSearchOneiromancy(activity, activity.searchEdit.getText().toString().trim());
            }
        }
    }
}
