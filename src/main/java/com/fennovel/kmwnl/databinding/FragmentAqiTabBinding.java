/*
 * Bundles seven views into final fields, all set once by the constructor: two LinearLayouts (the
 * root and a content layout), an ImageView, a TextView, a RecyclerView, a SmartRefreshLayout and a
 * plain status view. getRoot returns the root LinearLayout. Because the fields are public and
 * final, callers read them directly and cannot swap them after construction.
 */
package com.fennovel.kmwnl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAqiTabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final View statusView;

    @NonNull
    public final TextView textView;

    /**
     * Takes its arguments in a different order from the fields. recyclerView and refreshLayout
     * come before contentLayout, and statusView comes last, so callers passing arguments by
     * position must follow this signature, not the field list.
     */
    public FragmentAqiTabBinding(@NonNull LinearLayout rootView,
                                 @NonNull RecyclerView recyclerView,
                                 @NonNull SmartRefreshLayout refreshLayout,
                                 @NonNull LinearLayout contentLayout, @NonNull ImageView imageView,
                                 @NonNull TextView textView, @NonNull View statusView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusView = statusView;
        this.textView = textView;
    }

    /**
     * Returns the LinearLayout passed in as rootView, not contentLayout, even though both have the
     * same type.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
