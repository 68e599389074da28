/*
 * Renders the year detail response. It keeps the data in yearBean and shows or hides the top block
 * (title, image and text) according to its isShow flag. It then passes the list to yearAdapter and
 * fills the title, content and image from the top section. Text and image are set even when the
 * block is hidden.
 */
package app.calendar.oneiromancy;

import com.fennovel.kmwnl.module.calendar.bean.ThatYearTodayBean;
import com.fennovel.kmwnl.module.calendar.oneiromancy.YearDetitleActivity;
import com.dorromex.baselib.base.http.BaseResponse;

import io.reactivex.rxjava3.functions.Consumer;
import android.view.View;
import app.base.common.utils.DisplayUtils;

public class YearDetailResponseConsumer implements Consumer {

    public final YearDetitleActivity activity;

    public YearDetailResponseConsumer(YearDetitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Throwable {
        BaseResponse<ThatYearTodayBean> response = (BaseResponse<ThatYearTodayBean>) o;
        if (response != null) {
            // yearBean is replaced before any view reads it, so every later getter reads this
            // response.
            activity.yearBean = response.data;

            // Only 0 hides the block; any other value, such as 1 or 2, shows all three views.
            if (activity.yearBean.getTop().getIsShow() == 0) {
                activity.titleText.setVisibility(View.GONE);
                activity.yearImage.setVisibility(View.GONE);
                activity.dataText.setVisibility(View.GONE);
            } else {
                activity.titleText.setVisibility(View.VISIBLE);
                activity.yearImage.setVisibility(View.VISIBLE);
                activity.dataText.setVisibility(View.VISIBLE);
            }

            activity.yearAdapter.setData(activity.yearBean.getList());

            activity.titleText.setText(activity.yearBean.getTop().getTitle());
            activity.dataText.setText(activity.yearBean.getTop().getContent());
            DisplayUtils.loadImage(activity.yearImage, activity.yearBean.getTop().getImage());

        }
    }
}
