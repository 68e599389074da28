package com.dorromex.weather.module.city.bean;

import java.io.Serializable;

/**
 * An area of the city lists.
 */
public class AreaInfo implements Serializable {
    public int type;
    public int nextAreaType;
}
