// Stand-in for the Pangle (TT) ad SDK (not served): constants the app passes.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {

    int VERTICAL = 1;

    enum RitScenes {
        HOME_OPEN_BONUS
    }
}
