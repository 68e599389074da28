/*
 * Provides a ViewBinding holding no views; getRoot returns null rather than a layout root.
 */
package com.fennovel.kmwnl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityYiJiQueryBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
