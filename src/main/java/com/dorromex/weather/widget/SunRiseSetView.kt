/*
 * Draws a dashed sun arc above sunrise and sunset labels and animates a sun bitmap toward the
 * current time's share of daylight. onSizeChanged and setSunTimes both call layoutArc. layoutArc
 * rebuilds the arc, parses the "HH:mm" times, computes the progress length and starts a
 * ValueAnimator whose frames go to SunPathUpdater. onDraw centres the bitmap on the shared
 * position array, which layoutArc first sets to the arc's start. That same point ends the dimmed
 * fill. onMeasure defaults the height to half the width.
 */
package com.dorromex.weather.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import app.startup.BaseApplication
import app.base.common.utils.DisplayUtils
import app.sunrise.animation.SunBitmapSupplier
import app.sunrise.animation.SunPathUpdater
import com.qiguan.handwnl.R
import java.util.Calendar

class SunRiseSetView : View {

    var textSize = DisplayUtils.dp2px(BaseApplication.getApplication(), 12f).toFloat()
    var dimColor = Color.parseColor("#66455C7B")
    var arcTilt = 15f
    var topMargin = DisplayUtils.dp2px(BaseApplication.getApplication(), 23f)
    var animDuration = 3000L
    var dashLength = DisplayUtils.dp2px(BaseApplication.getApplication(), 3f).toFloat()
    var arcColor = Color.parseColor("#ffffffff")

    val arcRect = RectF()
    val arcPath = Path()
    val density = context.resources.displayMetrics.density
    /**
     * Built lazily on first draw, after the constructor has read dashLength, so later dashLength
     * changes have no effect.
     */
    val dashEffect: DashPathEffect by lazy { DashPathEffect(floatArrayOf(dashLength, dashLength), 1f) }
    /**
     * Captured once when the view is created, and layoutArc reads the current time from it. The
     * progress therefore reflects that instant unless calendar is replaced.
     */
    var calendar = Calendar.getInstance()
    var animator: ValueAnimator? = null
    var progressLength = 0f
    val progressPath = Path()
    val pathMeasure = PathMeasure()
    val position = FloatArray(2)
    var baseY: Float = 0f
    var textHeight: Float = 0f
    var arcRadius: Float = 0f
    var sunriseTime: String = "00:00"
    var sunsetTime: String = "00:00"
    val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    val fillPaint =
        Paint().also {
            it.style = Paint.Style.FILL
            it.color = dimColor
        }

    /**
     * The bitmap is created by SunBitmapSupplier on its first access in onDraw.
     */
    val bitmapLazy = lazy(SunBitmapSupplier(this))
    var showProgress = true

    private val bitmap: Bitmap
        get() = bitmapLazy.value

    /**
     * XML attributes override the dp defaults above, and the typed array is recycled once they are
     * read.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.SunRiseSetView, 0, 0)
            arcTilt = typedArray.getFloat(R.styleable.SunRiseSetView_sun_arc_tilt, arcTilt)
            topMargin = typedArray.getDimensionPixelSize(R.styleable.SunRiseSetView_sun_top_margin, topMargin)
            animDuration = typedArray.getInt(R.styleable.SunRiseSetView_sun_anim_duration, animDuration.toInt()).toLong()
            dashLength = typedArray.getDimensionPixelSize(R.styleable.SunRiseSetView_sun_dash_length, dashLength.toInt()).toFloat()
            arcColor = typedArray.getColor(R.styleable.SunRiseSetView_sun_arc_color, arcColor)
            dimColor = typedArray.getColor(R.styleable.SunRiseSetView_sun_dim_color, dimColor)
            textSize = typedArray.getDimensionPixelSize(R.styleable.SunRiseSetView_sun_text_size, textSize.toInt()).toFloat()
            typedArray.recycle()
        }
    }

    constructor(context: Context): this(context, null)

    /**
     * Returns the spec size for EXACTLY, the smaller of the spec size and the preferred size for
     * AT_MOST, and the preferred size otherwise. The preferred size is half the view's current
     * width plus the padding on that axis (0 means horizontal, anything else vertical).
     */
    fun measureSize(size: Int, specMode: Int, orientation: Int): Int {
        var specSize = size
        val realSize = when (orientation) {
            0/*horizontal*/ -> {
                width / 2 + paddingLeft + paddingRight
            }
            else -> {
                width / 2 + paddingBottom + paddingTop
            }
        }
        when (specMode) {
            MeasureSpec.EXACTLY -> {
                specSize = size
            }
            else -> {
                specSize = if (specMode == MeasureSpec.AT_MOST) {
                    Math.min(size, realSize)
                } else
                    realSize
            }
        }
        return specSize

    }

    fun layoutArc() {
        textPaint.setTextSize(textSize)
        textHeight = textPaint.fontMetrics.bottom - textPaint.fontMetrics.top
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // baseY is the space left above the label row.
        baseY = height - topMargin - textHeight
        // The radius is chosen so the tilted arc ends reach baseY. With a 15° tilt, sin is about
        // 0.2588, so baseY 200 gives a radius of about 269.8. The arc is then centred horizontally
        // through arcOffset.
        arcRadius = (baseY / (1 - Math.sin(Math.toRadians(arcTilt.toDouble())))).toFloat()
        val arcOffset = width / 2f - arcRadius
        arcPath.reset()
        arcRect.left = arcOffset
        arcRect.top = topMargin / 2f
        arcRect.right = width - arcOffset
        arcRect.bottom = arcRadius * 2f
        // arc from -165° sweeping 150°, leaving 15° free on each side
        arcPath.addArc(arcRect, -165f, 150f)

        // keep this path for progress fore calculate
        progressPath.set(arcPath)

        pathMeasure.setPath(progressPath, false)
        // Stores the arc's start point in position. pathMeasure was set before the moveTo, so its
        // length covers the arc alone.
        pathMeasure.getPosTan(0f, position, null)
        progressPath.moveTo(position[0], position[1])
        // Times are parsed as hours and minutes. A string without ':' or with a non-numeric part
        // throws here.
        val sunriseTotalSeconds =
            0 + sunriseTime.split(":")[0].toInt() * 60 * 60 + sunriseTime.split(":")[1].toInt() * 60
        val sunsetTotalSeconds =
            0 + sunsetTime.split(":")[0].toInt() * 60 * 60 + sunsetTime.split(":")[1].toInt() * 60
        val currentSeconds =
            0 + calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(
                Calendar.SECOND
            )

        // Progress is computed only when showProgress is set and sunrise is strictly before
        // sunset. The current time is clamped into the span between them. For example, sunrise
        // 06:00 (21600 s), sunset 18:00 (64800 s) and now 12:00 (43200 s) give a ratio of 0.5, so
        // the progress is half the arc length.
        progressLength = if (showProgress && sunriseTotalSeconds < sunsetTotalSeconds ){
            var currentTotalSeconds = currentSeconds.toFloat()
            val sunriseSeconds = sunriseTotalSeconds.toFloat()
            val sunsetSeconds = sunsetTotalSeconds.toFloat()
            currentTotalSeconds = Math.max(currentTotalSeconds,
                Math.min(sunriseSeconds, sunsetSeconds))
            currentTotalSeconds = Math.min(currentTotalSeconds,
                Math.max(sunriseSeconds, sunsetSeconds))

            val duration = sunsetSeconds - sunriseSeconds
            val radio = if (duration == 0f)  1f else  (currentTotalSeconds - sunriseSeconds) / duration
            pathMeasure.length  * radio
        }  else {
            0f
        }
        // Any previous animation is cancelled so two never drive the view at once.
        animator?.cancel()
        // A zero progress, such as before sunrise, starts no animator, and the sun stays at the
        // arc's start.
        if (progressLength != 0f) {
            animator = ValueAnimator.ofFloat(0f, progressLength)
            animator?.addUpdateListener(SunPathUpdater(this))
            animator?.duration = animDuration
            animator?.start()
        }
    }

    /**
     * Note the order: ss is sunset and sr is sunrise. Equal times are stored but return before any
     * redraw or relayout, leaving showProgress unchanged.
     */
    fun setSunTimes(ss: String, sr: String, show: Boolean) {
        this.sunsetTime = ss
        this.sunriseTime = sr
        if (ss == sr) return
        showProgress = show
        postInvalidate()
        if (animator?.isRunning == true) {
            animator?.setupEndValues()
        }
        layoutArc()
    }

    /**
     * The arc is drawn with textPaint in dashed stroke mode. The path effect is then cleared so
     * the labels are drawn solid.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val y = textPaint.textSize
        textPaint.color = Color.WHITE
        textPaint.strokeWidth = density
        textPaint.style = Paint.Style.STROKE
        textPaint.color = arcColor
        textPaint.pathEffect = dashEffect
        canvas?.drawPath(arcPath, textPaint)
        textPaint.pathEffect = null
        textPaint.style = Paint.Style.FILL
        textPaint.color = Color.WHITE

        var x: Float = width / 2f - arcRadius
        textPaint.textAlign = Paint.Align.CENTER
        var text = "$sunriseTime 日出"
        var offsetY = baseY + textSize + topMargin
        var offsetX = textPaint.measureText(text) / 2f
        // The sunrise label sits under the arc's left end but is pushed right to stay inside the
        // view. For example, an arc left of 10 with a label 100 wide moves x to 50.
        x = if (x - offsetX < 0) offsetX else x
        canvas?.drawText(text, x, offsetY, textPaint)
        // The sunset label mirrors that x and is pushed left if it would pass the right edge.
        x = width - x
        text = "$sunsetTime 日落"
        offsetY = baseY + textSize + topMargin
        offsetX = textPaint.measureText(text) / 2f
        x = if (x + offsetX > width) width - offsetX else x
        canvas?.drawText(text, x, offsetY, textPaint)

        canvas?.save()
        // Clipping to the arc path means the dim rectangle, running from the arc's left to the
        // sun's x, only shows inside the arc region.
        canvas?.clipPath(arcPath)
        fillPaint.color = dimColor
        canvas?.drawRect(arcRect.left, y - DisplayUtils.dp2px(BaseApplication.getApplication(), 3f), position[0], baseY + y, fillPaint)
        canvas?.restore()

        // The sun bitmap is centred on position.
        canvas?.drawBitmap(bitmap, position[0] - bitmap.width / 2, position[1] - bitmap.height / 2, textPaint)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        val sizeHeight = MeasureSpec.getSize(heightMeasureSpec)
        val realWidth = measureSize(sizeWidth, modeWidth, 0)
        var realHeight = measureSize(sizeHeight, modeHeight, 1)
        // A zero height falls back to half the width, so a width of 800 gives a height of 400.
        realHeight = if (realHeight == 0) (realWidth / 2) else realHeight
        setMeasuredDimension(realWidth, realHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutArc()
    }
}
