/*
 * Draws an air-quality gauge as two concentric dashed 240-degree rings: a track in the aqi_view
 * color with a progress part over it in the value's color. onSizeChanged builds the square arc
 * bounds and derives the dash patterns from the track arcs' lengths. onDraw uses those bounds and
 * patterns, so they exist only after the first size change. setAqiValue maps a value to the
 * progress fraction and color and requests a redraw.
 */
package com.dorromex.weather.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.qiguan.handwnl.R;

import app.storage.DimenUtils;

public class AqiView extends View {

    /**
     * Each paint draws both a thin and a thick ring, so its width, dash effect and color are set
     * again before every arc.
     */
    public Paint progressPaint, trackPaint;

    /**
     * 进度所占圆弧的比率
     */
    public float progress = 0.5f;

    public RectF progressOuterRect;

    public RectF progressInnerRect;

    public Path progressOuterPath;

    public Path progressInnerPath;

    public Path trackOuterPath;

    public Path trackInnerPath;

    public RectF trackOuterRect;

    public RectF trackInnerRect;

    public DashPathEffect innerDashEffect;

    public DashPathEffect outerDashEffect;

    /**
     * Set from the AQI value in setAqiValue; it stays 0 until then.
     */
    public int progressColor;

    public AqiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setColor(0xff000000);

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setDither(true);
        trackPaint.setColor(DimenUtils.getColor(R.color.aqi_view));

        progressOuterPath = new Path();
        progressInnerPath = new Path();

        trackOuterPath = new Path();
        trackInnerPath = new Path();

    }

    public int[] colors = new int[]{0xff7bd11f, 0xff7bd11f};

    public float[] pos = new float[]{0f, 1f};

    /**
     * In pixels. These values are used as stroke widths and also as the insets of the arc
     * rectangles.
     */
    public int innerStrokeWidth = 5;
    public int outerStrokeWidth = 30;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With the 90-degree canvas rotation, start 60 puts the arc's start at 150 degrees on
        // screen (0 is 3 o'clock, increasing clockwise). A 240-degree sweep ends at 30 degrees,
        // leaving a 120-degree opening centred at the bottom.
        int start = 60;
        int sweepAngle = 240;
        // Saving and restoring around each arc keeps the rotations from stacking; without this the
        // next arc would be turned by 180 degrees.
        canvas.save();
        //旋转画布，调整圆弧的起始点
        canvas.rotate(90, getWidth() / 2, getHeight() / 2);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(innerStrokeWidth);
        trackPaint.setPathEffect(innerDashEffect);
        trackPaint.setColor(DimenUtils.getColor(R.color.aqi_view));
        canvas.drawArc(trackInnerRect, start, sweepAngle, false, trackPaint);
        canvas.restore();

        canvas.save();
        //旋转画布，调整圆弧的起始点
        canvas.rotate(90, getWidth() / 2, getHeight() / 2);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(outerStrokeWidth);
        trackPaint.setPathEffect(outerDashEffect);
        trackPaint.setColor(DimenUtils.getColor(R.color.aqi_view));
        canvas.drawArc(trackOuterRect, start, sweepAngle, false, trackPaint);
        canvas.restore();

        canvas.save();
        //旋转画布，调整圆弧的起始点
        canvas.rotate(90, getWidth() / 2, getHeight() / 2);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(innerStrokeWidth);
        progressPaint.setPathEffect(innerDashEffect);
        progressPaint.setColor(progressColor);
        // The sweep is progress times 240; for example, progress 0.3 gives 72 degrees, and
        // progress above 1 sweeps past the end of the track.
        canvas.drawArc(progressInnerRect, start, progress * sweepAngle, false, progressPaint);
        canvas.restore();

        canvas.save();
        //旋转画布，调整圆弧的起始点
        canvas.rotate(90, getWidth() / 2, getHeight() / 2);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(outerStrokeWidth);
        progressPaint.setPathEffect(outerDashEffect);
        progressPaint.setColor(progressColor);
        canvas.drawArc(progressOuterRect, start, progress * sweepAngle, false, progressPaint);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are used as they are, whatever the mode, so wrap_content takes all the
        // space offered.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The arcs are laid out in a square of the smaller side anchored at the top-left, while
        // onDraw rotates about the view centre. The two centres agree only when the view is
        // square.
        float mSize = Math.min(getWidth(), getHeight());
        // For example, with mSize 200 and widths 5 and 30, the inner rect spans 5 to 195 and the
        // outer rect 35 to 165.
        progressInnerRect = new RectF(innerStrokeWidth, innerStrokeWidth, mSize - innerStrokeWidth, mSize - innerStrokeWidth);
        trackInnerRect = new RectF(innerStrokeWidth, innerStrokeWidth, mSize - innerStrokeWidth, mSize - innerStrokeWidth);

        progressOuterRect = new RectF(innerStrokeWidth + outerStrokeWidth, innerStrokeWidth + outerStrokeWidth, mSize - (innerStrokeWidth + outerStrokeWidth), mSize - (innerStrokeWidth + outerStrokeWidth));
        trackOuterRect = new RectF(innerStrokeWidth + outerStrokeWidth, innerStrokeWidth + outerStrokeWidth, mSize - (innerStrokeWidth + outerStrokeWidth), mSize - (innerStrokeWidth + outerStrokeWidth));

        trackInnerPath.reset();
        trackOuterPath.reset();
        progressInnerPath.reset();
        progressOuterPath.reset();

        progressOuterPath.addArc(progressOuterRect, 60, progress * 240);
        progressInnerPath.addArc(progressInnerRect, 60, progress * 240);
        trackInnerPath.addArc(trackInnerRect, 60, 240);
        trackOuterPath.addArc(trackOuterRect, 60, 240);

        // Dash lengths come from the measured lengths of the track paths, and the progress arcs
        // reuse the same effects, so their dashes line up with the track's.
        PathMeasure outPathMeasure = new PathMeasure(trackOuterPath, false);
        float outLength = outPathMeasure.getLength();
        float outPercentage = outLength / 100.0f;
        //外圈分100段，每段实线占1/3，空白占2/3
        float outerDashPart = outPercentage * 1;
        float outerGapPart = 2 * outPercentage;
        // For example, an outer length of 300 gives 3 per segment, drawn as 1 of dash and 2 of
        // gap.
        outerDashEffect = new DashPathEffect(new float[]{outerDashPart / 3, outerGapPart / 3}, 0);

        PathMeasure innerPathMeasure = new PathMeasure(trackInnerPath, false);
        float innerLength = innerPathMeasure.getLength();
        float innerPercentage = innerLength / 50.0f;
        //内圈分50段，每段实线占1/5，空白占4/5
        float innerDashPart = innerPercentage * 1;
        float innerGapPart = 4 * innerPercentage;
        // For example, an inner length of 500 gives 10 per segment, drawn as 2 of dash and 8 of
        // gap.
        innerDashEffect = new DashPathEffect(new float[]{innerDashPart / 5, innerGapPart / 5}, 0);

        float mid = mSize / 2.0f;
        new SweepGradient(mid, mid, colors, new float[]{0f, 0.9f});
        new SweepGradient(mid, mid, colors, null);
    }

    /**
     * 设置空气质量值
     */
    public void setAqiValue(float aqi) {
        // 500 is full scale, so AQI 150 gives progress 0.3. The color comes from
        // DimenUtils.getAqiColor.
        progress = aqi / 500f;
        progressColor = DimenUtils.getAqiColor(aqi);

        float mid = getWidth() / 2;
        new SweepGradient(mid, mid, colors, pos);
        new SweepGradient(mid, mid, colors, null);
        // onDraw then redraws with the new sweep and color. The rects and dash patterns are not
        // rebuilt here.
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
