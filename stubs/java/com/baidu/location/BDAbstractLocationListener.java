// Stand-in for the Baidu location SDK (not served): receives a client's results.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
