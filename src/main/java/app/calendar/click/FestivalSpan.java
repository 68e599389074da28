/*
 * Clickable text span for a festival name. Tapping it routes through ARouter to the "/base/h5"
 * page, passing a url whose name query is the festival name. The span is drawn in the font_app_2
 * color with no underline.
 */
package app.calendar.click;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennovel.kmwnl.module.calendar.adapter.viewholder.CalendarLunarViewHolder;
import com.qiguan.handwnl.R;

import app.storage.DimenUtils;

public class FestivalSpan extends ClickableSpan {

    public final String festivalName;

    public FestivalSpan(CalendarLunarViewHolder holder, String festivalName) {
        // The holder argument is ignored; only the name is needed to build the link.
        this.festivalName = festivalName;
    }

    @Override
    public void onClick(@NonNull View view) {
        ARouter.getInstance().build("/base/h5")
                .withString("url", "http://api.calendar.example/index/h5/festival.html?name="
                        + festivalName)
                .navigation();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The super call applies the default link style first; the color and underline are then
        // overridden.
        super.updateDrawState(ds);
        ds.setColor(DimenUtils.getColor(R.color.font_app_2));
        ds.setUnderlineText(false);
    }
}
