/*
 * Holds final references to a LinearLayout root, an embedded ViewTitleBinding, a RecyclerView and
 * a placeholder view, all set once by the constructor. getRoot returns the LinearLayout root.
 */
package com.fennovel.kmwnl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityLevelCitySubBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View placeholderView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ViewTitleBinding titleBinding;

    /**
     * Takes its parameters in a different order from the fields: titleBinding comes second and
     * placeholderView comes last. Callers passing arguments by position must follow this
     * signature.
     */
    public ActivityLevelCitySubBinding(@NonNull LinearLayout rootView,
                                       @NonNull ViewTitleBinding titleBinding,
                                       @NonNull RecyclerView recyclerView,
                                       @NonNull View placeholderView) {
        this.rootView = rootView;
        this.titleBinding = titleBinding;
        this.recyclerView = recyclerView;
        this.placeholderView = placeholderView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
