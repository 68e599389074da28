/*
 * Builds one centred, padded TextView per title: the title is split at its first newline, and the
 * parts before and from it get separate colour and size spans. The public fields are read each
 * time a view is built, so they should be set before titles are requested.
 */
package app.core.weather.widget.indicator;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.qiguan.handwnl.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import java.util.List;

/**
 * Tab titles of a MagicIndicator. A title's first line is drawn in firstColor and firstTextSize,
 * a second line (after "\n") in secondColor and secondTextSize; a tap calls titleClickListener.
 * Where no first colour or size is given (the news rows), the title is drawn 15sp, red when selected.
 */
public class NewsNavigatorAdapter extends CommonNavigatorAdapter {

    public interface OnTitleClickListener {
        void onTitleClick(View view, int index);
    }

    public List<String> titles;
    public int firstColor;
    public int secondColor;
    public int firstTextSize;
    public int secondTextSize;
    public OnTitleClickListener titleClickListener;

    public NewsNavigatorAdapter(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null list means no tabs.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public View getTitleView(Context context, int index) {
        String title = titles.get(index);
        // For "Today\n12", lineEnd is 5, so the first spans cover "Today" and the second cover
        // "\n12"; with no newline the second spans cover an empty range.
        int lineEnd = title.contains("\n") ? title.indexOf('\n') : title.length();
        SpannableString text = new SpannableString(title);
        TextView titleView = new TextView(context);
        // Zero means unset, so a colour of 0 cannot be chosen; the fallback colour state list
        // applies to the whole view and spans override only their range.
        if (firstColor != 0) {
            text.setSpan(new ForegroundColorSpan(firstColor), 0, lineEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            titleView.setTextColor(context.getResources().getColorStateList(R.color.almanac_select_text, context.getTheme()));
        }
        if (firstTextSize != 0) {
            text.setSpan(new AbsoluteSizeSpan(firstTextSize), 0, lineEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // The fallback size is in pixels from the F05 dimen, for the whole view.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.F05));
        }
        text.setSpan(new ForegroundColorSpan(secondColor), lineEnd, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new AbsoluteSizeSpan(secondTextSize), lineEnd, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setGravity(Gravity.CENTER);
        // 12dp, truncated to pixels; density 2.75 gives 33.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, 0, padding, 0);
        titleView.setText(text);
        // titleClickListener is read at tap time, so a listener set after the view is built still
        // receives the tap with the captured index.
        titleView.setOnClickListener(view -> {
            if (titleClickListener != null) {
                titleClickListener.onTitleClick(view, index);
            }
        });
        return titleView;
    }
}
