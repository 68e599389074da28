package com.dorromex.baselib.base.bean;

import java.io.Serializable;

/**
 * Base of the API beans (Serializable, so they travel in a Bundle).
 */
public class BaseBean implements Serializable {
}
