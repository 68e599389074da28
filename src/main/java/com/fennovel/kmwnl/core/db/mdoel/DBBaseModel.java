package com.fennovel.kmwnl.core.db.mdoel;

import java.io.Serializable;

/**
 * Base of the almanac database rows and the models built from them.
 */
public class DBBaseModel implements Serializable {
}
