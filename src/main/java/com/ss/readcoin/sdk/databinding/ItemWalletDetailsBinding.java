/*
 * Binds the item_wallet_details layout, whose root is a MaterialCardView, to four image views and
 * seven text views. Each inflate overload inflates the layout and hands the root to bind. bind
 * looks up all eleven children by id, one at a time, and builds the binding only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first missing id. Callers keep
 * the returned object and reach the views through its final public fields, which never change
 * after construction.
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

public final class ItemWalletDetailsBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, which returns the same card that bind
   * received.
   */
  @NonNull
  private final MaterialCardView rootCard;

  @NonNull
  public final ImageView imageCopyPrivateKey;

  @NonNull
  public final ImageView imageCopyRefId;

  @NonNull
  public final ImageView imageEditAlias;

  @NonNull
  public final ImageView imageToggleViewPrivateKey;

  @NonNull
  public final TextView textAlias;

  @NonNull
  public final TextView textLabelAlias;

  @NonNull
  public final TextView textLabelPrivateKey;

  @NonNull
  public final TextView textLabelRefId;

  @NonNull
  public final TextView textPrivateKey;

  @NonNull
  public final TextView textPrivateKeyInfo;

  @NonNull
  public final TextView textRefId;

  /**
   * The constructor is private, so bind is the only way to get an instance, and it passes a
   * non-null view for every field.
   */
  private ItemWalletDetailsBinding(@NonNull MaterialCardView rootCard,
      @NonNull ImageView imageCopyPrivateKey, @NonNull ImageView imageCopyRefId,
      @NonNull ImageView imageEditAlias, @NonNull ImageView imageToggleViewPrivateKey,
      @NonNull TextView textAlias, @NonNull TextView textLabelAlias,
      @NonNull TextView textLabelPrivateKey, @NonNull TextView textLabelRefId,
      @NonNull TextView textPrivateKey, @NonNull TextView textPrivateKeyInfo,
      @NonNull TextView textRefId) {
    this.rootCard = rootCard;
    this.imageCopyPrivateKey = imageCopyPrivateKey;
    this.imageCopyRefId = imageCopyRefId;
    this.imageEditAlias = imageEditAlias;
    this.imageToggleViewPrivateKey = imageToggleViewPrivateKey;
    this.textAlias = textAlias;
    this.textLabelAlias = textLabelAlias;
    this.textLabelPrivateKey = textLabelPrivateKey;
    this.textLabelRefId = textLabelRefId;
    this.textPrivateKey = textPrivateKey;
    this.textPrivateKeyInfo = textPrivateKeyInfo;
    this.textRefId = textRefId;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static ItemWalletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied as layout params, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card itself and bind searches the card.
    // The parent, if any, is used only to build layout params here.
    View root = inflater.inflate(R.layout.item_wallet_details, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The four image lookups run first, then the seven text lookups, in the order written. If
    // textAlias is absent, the image views are found, the search stops at textAlias, and the
    // remaining six text views are never looked up. A break leaves the block with id still set to
    // the id that failed, and reaching the code after the block always means a view was missing.
    missingId: {
      id = R.id.imageCopyPrivateKey;
      ImageView imageCopyPrivateKey = rootView.findViewById(id);
      if (imageCopyPrivateKey == null) {
        break missingId;
      }

      id = R.id.imageCopyRefId;
      ImageView imageCopyRefId = rootView.findViewById(id);
      if (imageCopyRefId == null) {
        break missingId;
      }

      id = R.id.imageEditAlias;
      ImageView imageEditAlias = rootView.findViewById(id);
      if (imageEditAlias == null) {
        break missingId;
      }

      id = R.id.imageToggleViewPrivateKey;
      ImageView imageToggleViewPrivateKey = rootView.findViewById(id);
      if (imageToggleViewPrivateKey == null) {
        break missingId;
      }

      id = R.id.textAlias;
      TextView textAlias = rootView.findViewById(id);
      if (textAlias == null) {
        break missingId;
      }

      id = R.id.textLabelAlias;
      TextView textLabelAlias = rootView.findViewById(id);
      if (textLabelAlias == null) {
        break missingId;
      }

      id = R.id.textLabelPrivateKey;
      TextView textLabelPrivateKey = rootView.findViewById(id);
      if (textLabelPrivateKey == null) {
        break missingId;
      }

      id = R.id.textLabelRefId;
      TextView textLabelRefId = rootView.findViewById(id);
      if (textLabelRefId == null) {
        break missingId;
      }

      id = R.id.textPrivateKey;
      TextView textPrivateKey = rootView.findViewById(id);
      if (textPrivateKey == null) {
        break missingId;
      }

      id = R.id.textPrivateKeyInfo;
      TextView textPrivateKeyInfo = rootView.findViewById(id);
      if (textPrivateKeyInfo == null) {
        break missingId;
      }

      id = R.id.textRefId;
      TextView textRefId = rootView.findViewById(id);
      if (textRefId == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The root is cast here, so a root that is not a
      // MaterialCardView throws ClassCastException.
      return new ItemWalletDetailsBinding((MaterialCardView) rootView, imageCopyPrivateKey,
          imageCopyRefId, imageEditAlias, imageToggleViewPrivateKey, textAlias, textLabelAlias,
          textLabelPrivateKey, textLabelRefId, textPrivateKey, textPrivateKeyInfo, textRefId);
    }
    // id still holds the first id that was not found, so only one missing view is reported even
    // when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
