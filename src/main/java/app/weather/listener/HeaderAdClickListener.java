/*
 * Passes the OperationData given at construction to AdActionHandler on each click; unlike
 * Header1AdClickListener it records no click event, and the view holder argument is ignored.
 */
package app.weather.listener;

import android.view.View;

import com.jalladex.fenbeno.http.AdBean;
import com.dorromex.weather.module.weather.adapter.viewholder.HeaderViewHolder;

import app.ad.action.AdActionHandler;

public class HeaderAdClickListener implements View.OnClickListener {
    public final AdBean.OperationData data;

    public HeaderAdClickListener(HeaderViewHolder viewHolder, AdBean.OperationData adOperationData) {
        data = adOperationData;
    }

    @Override
    public void onClick(View v) {
        AdActionHandler.getInstance().handleOperation(data);
    }
}
