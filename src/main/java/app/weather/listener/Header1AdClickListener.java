/*
 * Handles a click on the header's operation slot by first recording a CLICK for the
 * right-suspension position and then passing the stored OperationData to AdActionHandler; the view
 * holder argument is discarded.
 */
package app.weather.listener;

import android.view.View;

import com.jalladex.fenbeno.http.AdBean;
import com.dorromex.weather.module.weather.adapter.viewholder.HeaderViewHolder1;

import app.ad.action.AdActionHandler;
import app.stats.event.AdAction;
import app.stats.event.AdEventTracker;

public class Header1AdClickListener implements View.OnClickListener {
    public final AdBean.OperationData data;

    public Header1AdClickListener(HeaderViewHolder1 viewHolder, AdBean.OperationData adOperationData) {
        data = adOperationData;
    }

    @Override
    public void onClick(View v) {
        AdEventTracker.INSTANCE.weatherRightSuspension(AdAction.CLICK);
        AdActionHandler.getInstance().handleOperation(data);
    }
}
