/*
 * Binds the item_wallet_ref layout, whose root is a ConstraintLayout, to one image view and two
 * text views. Each inflate overload inflates the layout and passes the root to bind. bind looks up
 * each child by id and returns the binding when all three are found. Otherwise it throws a
 * NullPointerException whose message names the first missing id.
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

public final class ItemWalletRefBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the same ConstraintLayout that bind
   * cast from its argument.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageAction;

  @NonNull
  public final TextView textWalletAltName;

  @NonNull
  public final TextView textWalletName;

  private ItemWalletRefBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageAction,
      @NonNull TextView textWalletAltName, @NonNull TextView textWalletName) {
    this.rootLayout = rootLayout;
    this.imageAction = imageAction;
    this.textWalletAltName = textWalletAltName;
    this.textWalletName = textWalletName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemWalletRefBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletRefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root, not the parent. Attaching, when
    // asked for, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wallet_ref, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletRefBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The order is imageAction, textWalletAltName, textWalletName. The first null breaks out with
    // id set to that view's id, so later views are not searched.
    missingId: {
      id = R.id.imageAction;
      ImageView imageAction = rootView.findViewById(id);
      if (imageAction == null) {
        break missingId;
      }

      id = R.id.textWalletAltName;
      TextView textWalletAltName = rootView.findViewById(id);
      if (textWalletAltName == null) {
        break missingId;
      }

      id = R.id.textWalletName;
      TextView textWalletName = rootView.findViewById(id);
      if (textWalletName == null) {
        break missingId;
      }

      // The root is cast, so a root of any other type throws ClassCastException.
      return new ItemWalletRefBinding((ConstraintLayout) rootView, imageAction, textWalletAltName,
          textWalletName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
