/*
 * Draws each day cell of a month grid through the calendar library's MonthView drawing hooks. The
 * constructor sets up the extra paints and converts the fixed dp sizes once. onPreviewHook then
 * derives the selection radius and the hint text size from the cell size and the lunar paint that
 * the base class supplies. For each cell, the base class passes the cell's top-left x and y to
 * onDrawSelected, onDrawScheme and onDrawText. onDrawText reassigns the colours of the base
 * class's text paints on every call, so the weekend colouring of one cell does not carry over into
 * the next.
 */
package com.fennovel.kmwnl.module.calendar.weight.month;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class CustomMonthView extends MonthView {

    /**
     * Radius in pixels of the scheme badge circle; the badge text is also positioned from it.
     */
    public float schemeDotSize;
    public int pointMargin;
    public float pointRadius;
    public float textBaseline;
    public Paint schemeTextPaint = new Paint();
    public Paint hintTextPaint = new Paint();
    public Paint pointPaint = new Paint();
    public Paint selectBgPaint = new Paint();
    public Paint schemeBgPaint = new Paint();
    public int selectRadius;

    public CustomMonthView(Context context) {
        super(context);

        // Scheme text is drawn left-aligned (the Paint default) at 8dp, on top of the white badge
        // drawn with schemeBgPaint.
        schemeTextPaint.setTextSize(dpToPx(context,8));
        schemeTextPaint.setColor(Color.WHITE);
        schemeTextPaint.setAntiAlias(true);
        schemeTextPaint.setFakeBoldText(true);

        hintTextPaint.setColor(0xff489dff);
        hintTextPaint.setAntiAlias(true);
        hintTextPaint.setTextAlign(Paint.Align.CENTER);

        schemeBgPaint.setAntiAlias(true);
        schemeBgPaint.setStyle(Paint.Style.FILL);
        schemeBgPaint.setTextAlign(Paint.Align.CENTER);
        schemeBgPaint.setFakeBoldText(true);
        schemeBgPaint.setColor(Color.WHITE);

        selectBgPaint.setAntiAlias(true);
        selectBgPaint.setStyle(Paint.Style.FILL);
        selectBgPaint.setColor(0xffeaeaea);

        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setTextAlign(Paint.Align.CENTER);
        pointPaint.setColor(Color.RED);

        // Sizes are converted with the screen density, e.g. 7dp at density 3 gives 21px and 3dp
        // gives 9px.
        schemeDotSize = dpToPx(getContext(), 7);
        pointMargin = dpToPx(getContext(), 3);
        pointRadius = dpToPx(context,2);

        // The metrics come from schemeBgPaint, whose text size is never set here, so they reflect
        // the default Paint text size rather than the 8dp scheme text.
        Paint.FontMetrics fontMetrics = schemeBgPaint.getFontMetrics();
        float baseLine =
            schemeDotSize
                - fontMetrics.descent
                + (fontMetrics.bottom - fontMetrics.top) / 2;
        // One extra dp is added to the computed baseline, which moves the badge text slightly
        // lower.
        textBaseline = baseLine+dpToPx(getContext(),1);
    }

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel, e.g. 2dp at
     * density 2.75 gives 5.5 + 0.5 = 6.
     */
    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onPreviewHook() {
        // Keeps festival hints the same size as the lunar line they replace; the size is copied
        // here, so it follows whatever size the base class's paint holds at preview time.
        hintTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // The integer division happens first, e.g. a minimum side of 100 gives 100 / 11 = 9, then
        // 9 * 5 = 45, a little under half the cell.
        selectRadius = (Math.min(mItemWidth,mItemHeight) / 11) * 5;

    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // A selected cell gets a white dot and every other cell a grey one, both using the same
        // shared paint.
        if (isSelected(calendar)) {
            pointPaint.setColor(Color.WHITE);
        } else {
            pointPaint.setColor(Color.GRAY);
        }
        // The dot is centred at x + mItemWidth/2 and sits 3 × pointMargin above y + mItemHeight.
        canvas.drawCircle(
                x + (mItemWidth / 2),
                y+ mItemHeight -pointMargin* 3,
                pointRadius, pointPaint);

    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Fills a disc of selectRadius centred in the cell with the base class's selected paint;
        // the day text is drawn over it later in onDrawText.
        canvas.drawCircle(
                x + (mItemWidth / 2),
                y + (mItemHeight / 2),
                selectRadius, mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // top lies a sixth of a cell above y, so the day number drawn at mTextBaseLine + top sits
        // higher than the lunar line drawn at mTextBaseLine + y + mItemHeight / 10.
        int top = y - mItemHeight / 6;
        // The grey disc is drawn only for today and the cell is not selected.
        if (calendar.isCurrentDay && !isSelected) {
            canvas.drawCircle(cx, cy, selectRadius, selectBgPaint);
        }
        if (hasScheme) {
            // Badge with the scheme text in the top-right corner of the cell
            canvas.drawCircle(x+mItemWidth -pointMargin-schemeDotSize/2,
                    y+pointMargin+schemeDotSize, schemeDotSize, schemeBgPaint);
            schemeTextPaint.setColor(calendar.schemeColor);
            // The left-aligned text starts a full dot size in from the right margin, half a dot to
            // the left of the badge centre.
            canvas.drawText(calendar.scheme, x+mItemWidth -pointMargin-schemeDotSize,
                    y+pointMargin+textBaseline, schemeTextPaint);
        }

        // Both branches set all six base paints, so each call fully resets their colours for this
        // cell.
        if (calendar.isWeekend && calendar.isCurrentMonth) {
            mCurMonthTextPaint.setColor(0xff489dff);
            mCurMonthLunarTextPaint.setColor(0xff489dff);
            mSchemeTextPaint.setColor(0xff489dff);
            mSchemeLunarTextPaint.setColor(0xff489dff);
            mOtherMonthLunarTextPaint.setColor(0xff489dff);
            mOtherMonthTextPaint.setColor(0xff489dff);
        }else{
            mCurMonthTextPaint.setColor(0xff333333);
            mCurMonthLunarTextPaint.setColor(0xffcfcfcf);
            mSchemeTextPaint.setColor(0xff333333);
            mSchemeLunarTextPaint.setColor(0xffcfcfcf);
            mOtherMonthTextPaint.setColor(0xffE1E1E1);
            mOtherMonthLunarTextPaint.setColor(0xffE1E1E1);
        }
        // Selection takes priority over scheme, and scheme over the plain style. Only the plain
        // branch looks at isCurrentDay.
        if (isSelected) {


            // Selected cells use the base class's selection paints whatever their month or scheme
            // state.
            canvas.drawText(String.valueOf(calendar.day), cx, mTextBaseLine + top, mSelectTextPaint);
            canvas.drawText(calendar.lunar, cx, mTextBaseLine + y + mItemHeight / 10, mSelectedLunarTextPaint);

        } else if (hasScheme) {

            canvas.drawText(String.valueOf(calendar.day), cx, mTextBaseLine + top,
                     calendar.isCurrentMonth ? mSchemeTextPaint : mOtherMonthTextPaint);
            // A non-empty festival switches the lunar line to hintTextPaint.
            canvas.drawText(calendar.lunar, cx, mTextBaseLine + y + mItemHeight / 10,
                     !TextUtils.isEmpty(calendar.festival) ? hintTextPaint : mSchemeLunarTextPaint);
        } else {

            // Today's paint is checked before the month test, so today keeps its own style even
            // outside the current month.
            canvas.drawText(String.valueOf(calendar.day), cx, mTextBaseLine + top,
                    calendar.isCurrentDay ? mCurDayTextPaint : (calendar.isCurrentMonth ? mCurMonthTextPaint : mOtherMonthTextPaint));
            canvas.drawText(calendar.lunar, cx, mTextBaseLine + y + mItemHeight / 10,
                    calendar.isCurrentDay ? mCurDayLunarTextPaint :
                            (calendar.isCurrentMonth ? (!TextUtils.isEmpty(calendar.festival) ? hintTextPaint : mCurMonthLunarTextPaint) : mOtherMonthLunarTextPaint));
        }
    }
}
