/*
 * Holds final references to a title bar's views: a RelativeLayout root, two ImageViews, a divider
 * View and a TextView. All of them are set once in the constructor, and getRoot hands back the
 * RelativeLayout.
 */
package com.fennovel.kmwnl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  /**
   * Stores each argument as given and does not look up or inflate any views, so the caller must
   * pass views that already exist.
   */
  public ViewTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull View divider, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.divider = divider;
    this.titleText = titleText;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

}
