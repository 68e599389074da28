// Stand-in for the XPopup library (not served): the settings of a popup.
package com.lxj.xpopup.core;

public class PopupInfo {
    /** Whether the popup is dropped once dismissed (the stand-in builds a new one each time anyway). */
    public boolean isDestroyOnDismiss;
}
