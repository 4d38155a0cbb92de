/*
 * Binds the current-wallet list item: a ConstraintLayout root holding four text views with the ids
 * textButtonCreate, textButtonRestore, textWalletAltName and textWalletName. inflate builds the
 * item detached and attaches it only when asked. bind then resolves the four text views by id and
 * throws, naming the id, at the first one that is absent.
 */
package com.ss.readcoin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ss.readcoin.sdk.R;

public final class ItemCurrentWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textButtonCreate;

  @NonNull
  public final TextView textButtonRestore;

  @NonNull
  public final TextView textWalletAltName;

  @NonNull
  public final TextView textWalletName;

  private ItemCurrentWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textButtonCreate, @NonNull TextView textButtonRestore,
      @NonNull TextView textWalletAltName, @NonNull TextView textWalletName) {
    this.rootView = rootView;
    this.textButtonCreate = textButtonCreate;
    this.textButtonRestore = textButtonRestore;
    this.textWalletAltName = textWalletAltName;
    this.textWalletName = textWalletName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the item's own root, not the parent; a null parent
    // is only acceptable when attachToParent is false.
    View root = inflater.inflate(R.layout.item_current_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentWalletBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // A null lookup breaks out with id holding the id just tried; only a run with all four views
    // present reaches the return.
    missingId: {
      id = R.id.textButtonCreate;
      TextView textButtonCreate = rootView.findViewById(id);
      if (textButtonCreate == null) {
        break missingId;
      }

      id = R.id.textButtonRestore;
      TextView textButtonRestore = rootView.findViewById(id);
      if (textButtonRestore == null) {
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

      // The cast requires the item layout's root to be a ConstraintLayout, or ClassCastException
      // is thrown here.
      return new ItemCurrentWalletBinding((ConstraintLayout) rootView, textButtonCreate,
          textButtonRestore, textWalletAltName, textWalletName);
    }
    // For example, if only textWalletName is missing, three lookups succeed, id ends as
    // R.id.textWalletName, and its resource name follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
