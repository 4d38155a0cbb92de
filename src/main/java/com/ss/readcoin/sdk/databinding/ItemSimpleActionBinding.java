/*
 * Binds the item_simple_action layout, whose root is a LinearLayout, to an icon and a label. Each
 * inflate overload inflates the layout and passes the root to bind. bind finds both children by
 * id, or throws an exception naming the first one it could not find.
 */
package com.ss.readcoin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ss.readcoin.sdk.R;

public final class ItemSimpleActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView iconAction;

  @NonNull
  public final TextView textAction;

  private ItemSimpleActionBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView iconAction,
      @NonNull TextView textAction) {
    this.rootLayout = rootLayout;
    this.iconAction = iconAction;
    this.textAction = textAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSimpleActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to apply to, so the returned
    // root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item root, which is what bind needs.
    // Attaching, if asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_simple_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleActionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The lookups run in order, icon first. If the icon is missing, the label is never searched
    // and the error names iconAction.
    missingId: {
      id = R.id.iconAction;
      ImageView iconAction = rootView.findViewById(id);
      if (iconAction == null) {
        break missingId;
      }

      id = R.id.textAction;
      TextView textAction = rootView.findViewById(id);
      if (textAction == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemSimpleActionBinding((LinearLayout) rootView, iconAction, textAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
