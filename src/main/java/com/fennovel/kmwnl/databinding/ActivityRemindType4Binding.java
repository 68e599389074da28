/*
 * Provides ViewBinding with no view fields; getRoot returns null rather than a root view.
 */
package com.fennovel.kmwnl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityRemindType4Binding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
