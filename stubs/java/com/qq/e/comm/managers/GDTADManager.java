// Stand-in for the GDT ad SDK (not served): SDK start-up state.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {

    private static final GDTADManager INSTANCE = new GDTADManager();
    private boolean initialized;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context) {
        initialized = context != null;
        return initialized;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
