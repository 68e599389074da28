// Stand-in for the Baidu location SDK (not served): the app configures this client but never
// starts it, so it only holds its option and listener.
package com.baidu.location;

import android.content.Context;

public class LocationClient {
    public LocationClientOption option;
    public BDAbstractLocationListener listener;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        this.listener = listener;
    }

    public void stop() {
    }
}
