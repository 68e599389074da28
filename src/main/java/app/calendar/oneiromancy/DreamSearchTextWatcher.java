/*
 * Switches the search activity between its default content and a result list after each edit.
 * Whitespace-only text clears resultData, passes the emptied list to listAdapter and shows
 * resultContainer. Other text hides resultContainer, shows resultList and searches for the trimmed
 * text. Here resultList is a view, not the data list.
 */
package app.calendar.oneiromancy;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.fennovel.kmwnl.module.calendar.oneiromancy.OneiromancySeachActivity;

public class DreamSearchTextWatcher implements TextWatcher {

    public final OneiromancySeachActivity activity;

    public DreamSearchTextWatcher(OneiromancySeachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (activity.searchEdit.getText().toString().trim().equals("")) {
            // clear() needs resultData to hold a list, such as the one DreamSearchResultConsumer
            // stores.
            activity.resultData.clear();
            activity.listAdapter.setData(activity.resultData);
            activity.resultContainer.setVisibility(View.VISIBLE);
            activity.resultList.setVisibility(View.GONE);

        } else {
            activity.resultContainer.setVisibility(View.GONE);
            activity.resultList.setVisibility(View.VISIBLE);
            if (activity.searchEdit.getText().toString().trim() != null
                    && !activity.searchEdit.getText().toString().trim().equals("")) {
                OneiromancySeachActivity.toSearchOneiromancy(activity, activity.searchEdit.getText().toString().trim());
            }
        }
    }
}
