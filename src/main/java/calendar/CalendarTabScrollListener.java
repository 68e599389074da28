package calendar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.kmwnl.module.calendar.CalendarTabFragment;

public class CalendarTabScrollListener extends RecyclerView.OnScrollListener {
    public final CalendarTabFragment fragment;

    public CalendarTabScrollListener(CalendarTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Checked only when the scroll state changes. Exactly one of the news and calendar title bars
        // stays visible, and sticky records which one.
        if (fragment.recyclerView.isAtBottom()) {
            fragment.newsTitleLayout.setVisibility(View.VISIBLE);
            fragment.calendarTitleLayout.setVisibility(View.GONE);
            fragment.sticky = true;
        } else {
            fragment.newsTitleLayout.setVisibility(View.GONE);
            fragment.calendarTitleLayout.setVisibility(View.VISIBLE);
            fragment.sticky = false;
        }
    }
}
