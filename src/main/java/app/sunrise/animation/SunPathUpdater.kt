package app.sunrise.animation

import android.animation.ValueAnimator
import com.dorromex.weather.widget.SunRiseSetView

/**
 * Moves the progress path to the sun's position on the measured path on each animation frame.
 */
class SunPathUpdater(private val sunView: SunRiseSetView) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Float
        // The animated value is a distance along the measured path; getPosTan writes that point's
        // x and y into position.
        sunView.pathMeasure.getPosTan(progress, sunView.position, null)
        sunView.progressPath.moveTo(sunView.position[0], sunView.position[1])
        sunView.invalidate()
    }
}
