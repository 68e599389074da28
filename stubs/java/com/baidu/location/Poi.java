// Stand-in for the Baidu location SDK (not served): a point of interest near a location.
package com.baidu.location;

public class Poi {
    public String name;

    public String getName() {
        return name;
    }
}
