/*
 * Reads aloud the voice text of the bound weather model through the holder's ttsPlayer, logging a
 * voice-click analytics event before speaking.
 */
package app.weather.listener;

import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.adapter.viewholder.HeaderViewHolder1;

import app.stats.event.AnalyticsEvents;
import app.storage.DimenUtils;
import android.view.View;

public class Header1VoiceClickListener implements View.OnClickListener {
    public final HeaderViewHolder1 holder;
    public final BaseWeatherModel model;

    public Header1VoiceClickListener(HeaderViewHolder1 viewHolder, BaseWeatherModel model) {
        holder = viewHolder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // Returns before the analytics event when there is no model or weather bean, so such
        // clicks are neither counted nor spoken.
        if (model == null || model.getWeatherBean() == null) {
            return;
        }
        DimenUtils.onEvent(AnalyticsEvents.V_WEATHER_VOICE_CLICK);
        String voice = model.getWeatherBean().getVoice();

        // A missing ttsPlayer still leaves the click counted.
        if (holder.ttsPlayer != null) {
            holder.ttsPlayer.speak(holder.itemView.getContext(), voice);
        }
    }
}
