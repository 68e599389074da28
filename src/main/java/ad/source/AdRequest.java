/*
 * Mutable settings for one ad load: container, place id, size, display flags and a listener.
 */
package ad.source;

import android.view.ViewGroup;

public class AdRequest {

    public ViewGroup container;
    public String placeId;
    public int width;
    public int height;
    public boolean fullScreen;
    public boolean closeable;
    public AdListener listener;

}
