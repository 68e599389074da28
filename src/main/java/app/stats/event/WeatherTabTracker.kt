/*
 * Sends a weather tab header click under the id ID_APP through reportApp; for index 2, the key is
 * WEATHER and the value is WEATHER_TAB_HEAD_2_CLICK.
 */
package app.stats.event

/**
 * Reports clicks on the weather tab header.
 */
class WeatherTabTracker : EventReporter() {

    companion object {
        @JvmField
        val instance = Holder.instance

        @JvmField
        val INSTANCE = instance

        @JvmField
        var lastSlideTime = -1L
    }

    fun tabHeadClick(index: Int) {
        reportApp(key = "WEATHER", value = "WEATHER_TAB_HEAD_${index}_CLICK")
    }

    private object Holder {
        val instance = WeatherTabTracker()
    }
}
