/*
 * A final class that implements the androidx ViewBinding interface, with getRoot as its only
 * member.
 */
package com.fennovel.kmwnl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewHolderVideoBinding implements ViewBinding {

  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
