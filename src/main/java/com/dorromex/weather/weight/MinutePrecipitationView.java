/*
 * Draws a minute-level precipitation chart: dashed horizontal grid lines, a polyline through the
 * `points` array with a translucent fill beneath it, one row label per grid band on the left and
 * five x-axis labels spread across the bottom. `initPaints` runs from both constructors and builds
 * the paints and reusable paths once. `onDraw` then reads `values`, `rowLabels`, `times`, `points`
 * and `pointCount`, which must already be set. It draws nothing while any of the three lists is
 * empty. The chart part is drawn in a vertically flipped space, and the labels are drawn after
 * restoring the canvas.
 */
package com.dorromex.weather.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import lib.common.core.util.StringUtils;

import app.startup.BaseApplication;
import app.base.common.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class MinutePrecipitationView extends View {

    /**
     * Screen width captured in `initPaints`; it is both the measured width and the basis for grid
     * length and x-label spacing, so layout parameters do not change chart geometry.
     */
    public int width;

    /**
     * Converted from dp at field initialization through the application-wide instance, so
     * `BaseApplication.instance` must exist before any view is constructed.
     */
    public int paddingLeft = DisplayUtils.dp2px(BaseApplication.instance, 15);
    public int paddingRight = DisplayUtils.dp2px(BaseApplication.instance, 15);
    public int paddingTop = DisplayUtils.dp2px(BaseApplication.instance, 5);
    public int labelGap = DisplayUtils.dp2px(BaseApplication.instance, 9);
    /**
     * Height of one grid band; total chart height is `rowHeight` times the number of row labels.
     */
    public int rowHeight = DisplayUtils.dp2px(BaseApplication.instance, 35);

    public Paint labelPaint;
    public Paint xLabelPaint;
    public Paint gridPaint;
    public Paint linePaint;
    public Paint fillPaint;

    public List<Float> values = new ArrayList<>();

    public List<String> rowLabels = new ArrayList<>();

    public List<Float> times = new ArrayList<>();
    /**
     * The first label is drawn left-aligned at x 0 and the last right-aligned at the right edge.
     * The middle ones are placed by the gap computed in `onDraw`.
     */
    public String[] xLabels = new String[]{"现在", "30分钟", "60分钟", "90分钟", "120分钟"};

    public Path gridPath;
    public Path linePath;
    public Path fillPath;

    /**
     * Index bound for the fill: the fill drops from `points[pointCount - 1]`, so `pointCount` must
     * be between 1 and `points.length`.
     */
    public int pointCount;
    public float offset;
    public float scale;
    /**
     * Each entry is {x, y} in the flipped chart space of `onDraw`, where y 0 is the lowest grid
     * line and larger y is higher on screen.
     */
    public float[][] points;

    public MinutePrecipitationView(Context context) {
        super(context);
        initPaints(context);
    }

    public MinutePrecipitationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public final int dpToPx(float dp) {
        return DisplayUtils.dp2px(BaseApplication.instance, dp);
    }

    /**
     * 累加前 i+1 个 x 轴标签的文字宽度
     */
    public final float measureLabels(int i){
        // Clamps `i` to the last index; a negative `i` skips the loop and returns 0. Example:
        // `measureLabels(1)` sums the widths of the first two labels.
        if(i > xLabels.length - 1){
            i = xLabels.length - 1;
        }
        float total = 0f;
        for (int j = 0; j <= i; j++) {
            total += xLabelPaint.measureText(xLabels[j]);
        }
        return total;
    }

    /**
     * 初始化画笔
     */
    public final void initPaints(Context context) {
        // Uses the full screen width rather than the view's laid-out width.
        width = DisplayUtils.getScreenWidth(context);
        //标签画笔
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(dpToPx(12));
        labelPaint.setTextAlign(Paint.Align.LEFT);
        labelPaint.setColor(Color.parseColor("#999999"));

        //x轴标签画笔
        xLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        xLabelPaint.setTextSize(dpToPx(12));
        xLabelPaint.setColor(Color.parseColor("#999999"));

        //虚线画笔
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1);
        gridPaint.setColor(Color.parseColor("#e5e5e5"));

        // Dash pattern of 2dp drawn, 2dp skipped, starting at phase 0.
        PathEffect pathEffect = new DashPathEffect(new float[]{dpToPx(2), dpToPx(2)}, 0);
        gridPaint.setPathEffect(pathEffect);

        //折线画笔
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dpToPx(2));
        linePaint.setColor(Color.parseColor("#51a9ff"));

        //折线阴影
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        // Eight-digit ARGB color whose leading 19 is a low alpha, so the fill stays translucent
        // under the line.
        fillPaint.setColor(Color.parseColor("#193097fd"));

        //虚线path
        gridPath = new Path();
        //实线path
        linePath = new Path();
        //阴影path
        fillPath = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Guards every later index into `rowLabels` and `points`; with empty data the view stays
        // blank.
        if (StringUtils.isEmpty(values) || StringUtils.isEmpty(rowLabels) || StringUtils.isEmpty(times)) {
            return;
        }

        canvas.save();

        //绘制虚线
        canvas.scale(1, -1);
        // After the flip, this moves the origin to `paddingLeft` and to screen y `paddingTop +
        // rowHeight * n`. Example: n = 3, `rowHeight` 35, `paddingTop` 5 puts chart y 0 at screen
        // y 110, with grid lines at 110, 75 and 40.
        canvas.translate(paddingLeft, -rowHeight * rowLabels.size() - paddingTop);

        int y = 0;
        for (int i = 0; i < rowLabels.size(); i++) {
            gridPath.reset();
            gridPath.moveTo(0, y);
            // Lines span the chart width between the left and right padding.
            gridPath.lineTo(width - paddingLeft - paddingRight, y);
            canvas.drawPath(gridPath, gridPaint);
            y += rowHeight;
        }


        //绘制折线
        Path line = linePath;
        float[][] pts = points;
        Paint paint = linePaint;
        line.reset();
        // Requires at least one point; `points` is used as is and is not rebuilt from `values`
        // here.
        line.moveTo(pts[0][0], pts[0][1]);
        for (int i = 1; i < pts.length; i++) {
            line.lineTo(pts[i][0], pts[i][1]);
        }
        canvas.drawPath(line, paint);

        //绘制阴影
        fillPath.reset();
        // The fill copies the polyline, drops to the baseline under the last point, runs back
        // under the first point and closes, so it shades the area between the line and y 0.
        fillPath.addPath(linePath);
        fillPath.lineTo(points[pointCount - 1][0], 0);
        fillPath.lineTo(points[0][0], 0);
        fillPath.lineTo(points[0][0], points[0][1]);
        fillPath.close();
        canvas.drawPath(fillPath, fillPaint);

        // Restoring before drawing text keeps labels from being mirrored by the flip.
        canvas.restore();

        //绘制标签
        canvas.save();

        //向下平移
        canvas.translate(paddingLeft, paddingTop);
        float baseX = 0;
        // Midpoint of the lowest band in unflipped coordinates. Example: 3 rows of 35 give 105 -
        // 17 = 88 (integer division), so `rowLabels[0]` sits in the bottom band and later labels
        // move up one band each.
        float baseY = rowHeight * rowLabels.size() - rowHeight / 2;

        // 调整 baseY，使文字垂直居中
        Paint.FontMetrics fontMetrics = labelPaint != null ? labelPaint.getFontMetrics() : null;
        float textHeight = fontMetrics != null ? (fontMetrics.descent - fontMetrics.ascent) / 2 : 0;
        // Shifts the baseline by half the text height minus the descent so the glyphs are visually
        // centred on the band midpoint.
        baseY = textHeight - (fontMetrics != null ? fontMetrics.descent : 0) + baseY; // 重新赋值 baseY

        for (int i = 0; i < rowLabels.size(); i++) {
            String item = rowLabels.get(i);
            canvas.drawText(item, baseX, baseY, labelPaint);
            baseY -= rowHeight;
        }
        //绘制x轴标签
        float xGap = (width - paddingLeft - paddingRight - measureLabels(xLabels.length - 1)) / (xLabels.length - 1);
        baseX = 0;
        baseY = rowHeight * rowLabels.size() + labelGap;

        // 按字体顶部偏移 baseY
        Paint.FontMetrics fontMetricsXLabel = xLabelPaint != null ? xLabelPaint.getFontMetrics() : null;
        // Adding the absolute font top puts the tallest glyph's top at `labelGap` below the bottom
        // grid line.
        baseY = Math.abs(fontMetricsXLabel != null ? fontMetricsXLabel.top : 0) + baseY; // 重新赋值 baseY

        for (int i = 0; i < xLabels.length; i++) {
            if (i == 0) {
                // Alignment is set on every pass because the shared paint is left RIGHT-aligned by
                // the last label.
                xLabelPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(xLabels[i], baseX, baseY, xLabelPaint);
            } else if (i == xLabels.length - 1) {
                xLabelPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(xLabels[i], width - paddingLeft - paddingRight, baseY, xLabelPaint);
            } else {
                xLabelPaint.setTextAlign(Paint.Align.LEFT);
                // Each middle label starts after `i` gaps plus the widths of all labels before it.
                // Example: `i` = 2 gives `2 * xGap` plus the widths of labels 0 and 1.
                baseX = xGap * i + measureLabels(i-1);
                canvas.drawText(xLabels[i], baseX, baseY, xLabelPaint);
            }
        }

        canvas.restore();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is forced to the screen width; height takes the spec size whatever its mode.
        setMeasuredDimension(width, MeasureSpec.getSize(heightMeasureSpec));
    }
}
