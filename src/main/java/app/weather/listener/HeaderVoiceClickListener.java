/*
 * Speaks the weather bean's voice text through the holder's speechHelper, using the item view's
 * context, when the header is clicked; no analytics event is sent.
 */
package app.weather.listener;

import android.view.View;

import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.adapter.viewholder.HeaderViewHolder;

public class HeaderVoiceClickListener implements View.OnClickListener {
    public final HeaderViewHolder holder;
    public final BaseWeatherModel model;

    public HeaderVoiceClickListener(HeaderViewHolder viewHolder, BaseWeatherModel model) {
        holder = viewHolder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until both the model and its weather bean exist.
        if (model == null || model.getWeatherBean() == null) {
            return;
        }

        String voice = model.getWeatherBean().getVoice();

        if (holder.speechHelper != null) {
            holder.speechHelper.speak(holder.itemView.getContext(), voice);
        }
    }
}
