/*
 * Carries one int offset, which WeatherScrollListener publishes with the fragment's accumulated
 * scroll position.
 */
package app.weather.model.holder;

public class OffsetHolder {
    public int offset;

    public OffsetHolder(int offset) {
        this.offset=offset;
    }
}
