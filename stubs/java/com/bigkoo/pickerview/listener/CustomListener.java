// Stand-in for the Android-PickerView library (not served): wires the caller's own picker layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
