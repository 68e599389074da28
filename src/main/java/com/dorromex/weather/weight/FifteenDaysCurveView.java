package com.dorromex.weather.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.base.common.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The curves of the daily highs and lows under the fifteen-day strip: one point per day at the
 * centre of its column (itemWidth, the strip's item width), smoothed through control points.
 * FifteenViewHolder fills the temperatures, points and control points, then asks for a layout; the
 * five-day holders do the same through setTemps.
 */
public class FifteenDaysCurveView extends View {
    public boolean hasData;
    public List<Integer> highTemps = new ArrayList<>();
    public List<Integer> lowTemps = new ArrayList<>();
    public int maxTemp;
    public int curveHeight;
    public int curvePadding;
    public int pointCount;
    public int contentWidth;
    public int itemWidth;
    public float unitHeight;
    public int[][] highPoints;
    public int[][] lowPoints;
    public int[][] highControlPoints;
    public int[][] lowControlPoints;

    public Paint highPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint lowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FifteenDaysCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        curveHeight = DisplayUtils.dp2px(context, 120);
        curvePadding = DisplayUtils.dp2px(context, 24);
        itemWidth = Math.round((DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 20)) / 5f);
        highPaint.setStyle(Paint.Style.STROKE);
        highPaint.setStrokeWidth(DisplayUtils.dp2px(context, 2));
        highPaint.setColor(Color.parseColor("#FFB74D"));
        lowPaint.set(highPaint);
        lowPaint.setColor(Color.parseColor("#64B5F6"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DisplayUtils.dp2px(context, 12));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Fills the temperatures, points and control points the way FifteenViewHolder does, then asks
     * for a layout. Both lists must be non-empty and of the same size.
     */
    public void setTemps(List<Integer> highs, List<Integer> lows) {
        hasData = true;
        highTemps.clear();
        lowTemps.clear();
        highTemps.addAll(highs);
        lowTemps.addAll(lows);
        maxTemp = Collections.max(highTemps);
        unitHeight = (curveHeight - curvePadding * 2) * 1.0F / (maxTemp - Collections.min(lowTemps));
        pointCount = highTemps.size();
        contentWidth = itemWidth * pointCount;
        highPoints = new int[pointCount][2];
        lowPoints = new int[pointCount][2];
        for (int pointIndex = 0; pointIndex < pointCount; pointIndex++) {
            highPoints[pointIndex] = new int[]{itemWidth / 2 + itemWidth * pointIndex, getTempY(highTemps.get(pointIndex))};
            lowPoints[pointIndex] = new int[]{itemWidth / 2 + itemWidth * pointIndex, getTempY(lowTemps.get(pointIndex))};
        }
        highControlPoints = getControlPoints(highPoints);
        lowControlPoints = getControlPoints(lowPoints);
        requestLayout();
    }

    /**
     * The y of a temperature: maxTemp sits curvePadding below the top, each degree unitHeight
     * lower.
     */
    public int getTempY(int temp) {
        return (int) (curvePadding + (maxTemp - temp) * unitHeight);
    }

    /**
     * Two control points per point. Each inner point gets the midpoints of its two segments,
     * both moved by the point's y less the midpoint of those midpoints, so the curve passes
     * through the point; the ends keep none (left at 0, 0).
     */
    public int[][] getControlPoints(int[][] points) {
        int length = points.length;
        int[][] controlPoints = new int[length * 2][2];
        for (int index = 0; index < length - 2; index++) {
            int[] mid1 = {(points[index][0] + points[index + 1][0]) / 2, (points[index][1] + points[index + 1][1]) / 2};
            int[] mid2 = {(points[index + 1][0] + points[index + 2][0]) / 2, (points[index + 1][1] + points[index + 2][1]) / 2};
            int shift = points[index + 1][1] - (mid1[1] + mid2[1]) / 2;
            controlPoints[index * 2] = new int[]{mid1[0], mid1[1] + shift};
            controlPoints[index * 2 + 1] = new int[]{mid2[0], mid2[1] + shift};
        }
        return controlPoints;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(contentWidth, curveHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData || highPoints == null || lowPoints == null || pointCount == 0) {
            return;
        }
        drawCurve(canvas, highPoints, highControlPoints, highTemps, highPaint, -textPaint.descent() - 8);
        drawCurve(canvas, lowPoints, lowControlPoints, lowTemps, lowPaint, -textPaint.ascent() + 8);
    }

    /**
     * Segment i runs from point i to point i + 1 through the control point after point i and the
     * one before point i + 1 (the end points stand for their own controls). Each point gets a dot
     * and its temperature, offset by labelOffset.
     */
    public void drawCurve(Canvas canvas, int[][] points, int[][] controls, List<Integer> temps, Paint paint, float labelOffset) {
        Path path = new Path();
        path.moveTo(points[0][0], points[0][1]);
        for (int i = 0; i < pointCount - 1; i++) {
            int[] first = i == 0 ? points[0] : controls[(i - 1) * 2 + 1];
            int[] second = i + 1 == pointCount - 1 ? points[i + 1] : controls[i * 2];
            path.cubicTo(first[0], first[1], second[0], second[1], points[i + 1][0], points[i + 1][1]);
        }
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < pointCount; i++) {
            canvas.drawCircle(points[i][0], points[i][1], paint.getStrokeWidth() * 2, paint);
            canvas.drawText(temps.get(i) + "°", points[i][0], points[i][1] + labelOffset, textPaint);
        }
        paint.setStyle(Paint.Style.STROKE);
    }
}
