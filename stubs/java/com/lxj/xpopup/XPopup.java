// Stand-in for the XPopup library (not served): builds the popups the app shows (a bottom list of choices).
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        public final PopupInfo popupInfo = new PopupInfo();
        final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** A list at the bottom of the screen; checkedPosition (-1 for none) is marked. */
        public BottomListPopupView asBottomList(CharSequence title, String[] data, int[] iconIds, int checkedPosition,
                                                OnSelectListener selectListener) {
            return new BottomListPopupView(context, title, data, checkedPosition, selectListener);
        }
    }
}
