/*
 * Binds the centered header item: a FrameLayout root containing one text view with the textHeader
 * id, the same id the plain header binding uses. Views are built by inflate, detached and then
 * attached if asked, and passed to bind. bind resolves textHeader and throws a
 * NullPointerException naming it if it is absent.
 */
package com.ss.readcoin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ss.readcoin.sdk.R;

public final class ItemHeaderCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textHeader;

  private ItemHeaderCenterBinding(@NonNull FrameLayout rootView, @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the FrameLayout root that bind
    // casts.
    View root = inflater.inflate(R.layout.item_header_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderCenterBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.textHeader;
      TextView textHeader = rootView.findViewById(id);
      if (textHeader == null) {
        break missingId;
      }

      // A view inflated for ItemHeaderBinding would still yield textHeader but fail this cast if
      // its root is the LinearLayout that binding expects.
      return new ItemHeaderCenterBinding((FrameLayout) rootView, textHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
