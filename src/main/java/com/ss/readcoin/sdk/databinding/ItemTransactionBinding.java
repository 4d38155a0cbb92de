/*
 * Binds the item_transaction layout, whose root is a ConstraintLayout, to one image view and three
 * text views. Each inflate overload inflates the layout and passes its root to bind. bind resolves
 * every child by id in a fixed order and returns a binding only when all four are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing id.
 */
package com.ss.readcoin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ss.readcoin.sdk.R;

public final class ItemTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageCopyContent;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTarget;

  private ItemTransactionBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView imageCopyContent, @NonNull TextView textAmount, @NonNull TextView textDate,
      @NonNull TextView textTarget) {
    this.rootLayout = rootLayout;
    this.imageCopyContent = imageCopyContent;
    this.textAmount = textAmount;
    this.textDate = textDate;
    this.textTarget = textTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent shape the layout params while
    // inflate still returns the item root. Attaching is done separately below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The order is imageCopyContent, textAmount, textDate, textTarget. If textDate is missing, id
    // is left as R.id.textDate, textTarget is never searched, and the code below reports textDate.
    missingId: {
      id = R.id.imageCopyContent;
      ImageView imageCopyContent = rootView.findViewById(id);
      if (imageCopyContent == null) {
        break missingId;
      }

      id = R.id.textAmount;
      TextView textAmount = rootView.findViewById(id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textTarget;
      TextView textTarget = rootView.findViewById(id);
      if (textTarget == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemTransactionBinding((ConstraintLayout) rootView, imageCopyContent, textAmount,
          textDate, textTarget);
    }
    // getResourceName gives the full package:type/entry form, which makes the message show exactly
    // which id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
