/*
 * Click handler that switches the two-tab card to the year tab, the reverse of
 * AdTabSelectListener. It logs an event and paints nnjrText red with white text and zgjmText
 * btn_grard with black text. It then shows yearLayout, hides zgjmLayout and the search container,
 * and fills contentText from thatYearToday. Both tab listeners must set the same views, or one
 * tab's state leaks into the other.
 */
package app.calendar.click;

import com.fennovel.kmwnl.module.calendar.adapter.viewholder.CalendarAdNewViewHolder;
import com.fennovel.kmwnl.module.calendar.bean.ThatYearTodayBean;
import com.qiguan.handwnl.R;

import app.storage.DimenUtils;
import MelviVio.CalendarInfo;
import app.stats.event.AnalyticsEvents;
import android.view.View;

public class ZhouGongYearTabClickListener implements View.OnClickListener {

    public final CalendarAdNewViewHolder holder;
    public final CalendarInfo info;

    public ZhouGongYearTabClickListener(CalendarAdNewViewHolder holder, CalendarInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        DimenUtils.onEvent(AnalyticsEvents.V_CALENDAR_ZHOUGONG_YEAR_CLICK);
        holder.zgjmText.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.btn_grard));
        holder.nnjrText.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.btn_red));
        holder.zgjmText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
        holder.nnjrText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));

        holder.zgjmLayout.setVisibility(View.GONE);
        holder.yearLayout.setVisibility(View.VISIBLE);

        holder.seachContainer.setVisibility(View.GONE);
        // Only the bean is null-checked, so a bean whose getTop() returns null still throws. With
        // no bean, contentText keeps its previous text.
        ThatYearTodayBean data = info.thatYearToday;
        if (data != null) {
            holder.setText(holder.contentText,
                    data.getTop().getContent(), "");
        }
    }
}
