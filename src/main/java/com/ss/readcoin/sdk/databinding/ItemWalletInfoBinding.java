/*
 * Binds the item_wallet_info layout, whose root is a MaterialCardView, to one image view and two
 * text views. Each inflate overload inflates the layout and passes the root to bind. bind resolves
 * each child by id and returns the binding, or throws an exception naming the first missing id.
 * The binding holds references only and sets no state on the views.
 */
package com.ss.readcoin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.ss.readcoin.sdk.R;

public final class ItemWalletInfoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view object given to bind.
   */
  @NonNull
  private final MaterialCardView rootCard;

  @NonNull
  public final ImageView imageButtonAction;

  @NonNull
  public final TextView textBalance;

  @NonNull
  public final TextView textWalletName;

  private ItemWalletInfoBinding(@NonNull MaterialCardView rootCard,
      @NonNull ImageView imageButtonAction, @NonNull TextView textBalance,
      @NonNull TextView textWalletName) {
    this.rootCard = rootCard;
    this.imageButtonAction = imageButtonAction;
    this.textBalance = textBalance;
    this.textWalletName = textWalletName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static ItemWalletInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card rather than the parent, and bind
    // searches the card. Any attaching happens next.
    View root = inflater.inflate(R.layout.item_wallet_info, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The order is imageButtonAction, textBalance, textWalletName. If textBalance is missing,
    // textWalletName is never searched and the error names textBalance.
    missingId: {
      id = R.id.imageButtonAction;
      ImageView imageButtonAction = rootView.findViewById(id);
      if (imageButtonAction == null) {
        break missingId;
      }

      id = R.id.textBalance;
      TextView textBalance = rootView.findViewById(id);
      if (textBalance == null) {
        break missingId;
      }

      id = R.id.textWalletName;
      TextView textWalletName = rootView.findViewById(id);
      if (textWalletName == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView makes this cast throw ClassCastException.
      return new ItemWalletInfoBinding((MaterialCardView) rootView, imageButtonAction, textBalance,
          textWalletName);
    }
    // getResourceName turns the int id held in id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
