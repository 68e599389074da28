package app.sunrise.animation

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.qiguan.handwnl.R
import com.dorromex.weather.widget.SunRiseSetView

/**
 * Builds the sun bitmap for [SunRiseSetView] from its configured margin dimension.
 */
class SunBitmapSupplier(private val sunView: SunRiseSetView) : () -> Bitmap {

    override fun invoke(): Bitmap {
        val src = BitmapFactory.decodeResource(sunView.resources, R.mipmap.w_d_clear, null)
        // The sun is drawn square, each side equal to the view's topMargin, so changing that
        // margin resizes the bitmap.
        val size = sunView.topMargin
        return Bitmap.createScaledBitmap(src, size, size, true)
    }
}
