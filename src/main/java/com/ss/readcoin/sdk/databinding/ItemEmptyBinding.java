/*
 * Wraps the empty-state item layout; it has no id-bound children, so bind only checks the root for
 * null and casts it to LinearLayout.
 */
package com.ss.readcoin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ss.readcoin.sdk.R;

public final class ItemEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyBinding bind(@NonNull View rootView) {
    // A null root fails immediately with the message rootView rather than yielding a binding that
    // holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Unlike the divider binding, this one casts the root, so a layout whose root is not a
    // LinearLayout throws ClassCastException here.
    return new ItemEmptyBinding((LinearLayout) rootView);
  }
}
