/*
 * Implements ViewBinding without holding views, so calling getRoot always returns null here.
 */
package com.fennovel.kmwnl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogWeatherExitBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
