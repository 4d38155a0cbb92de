/*
 * Binds the item_referrer layout, whose root is a MaterialCardView, to typed references for one
 * button and two text views. Each inflate overload inflates the layout and hands the root view to
 * bind. bind looks up each child by id and either builds the binding or throws an exception naming
 * the first id it could not find. Code that already holds an inflated view can call bind directly.
 */
package com.ss.readcoin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.ss.readcoin.sdk.R;

public final class ItemReferrerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootCard;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textMessage;

  private ItemReferrerBinding(@NonNull MaterialCardView rootCard, @NonNull Button button,
      @NonNull TextView textHeader, @NonNull TextView textMessage) {
    this.rootCard = rootCard;
    this.button = button;
    this.textHeader = textHeader;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static ItemReferrerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferrerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than the
    // parent, so bind always searches the item itself. The parent still supplies layout params,
    // and attaching is done on the next line instead.
    View root = inflater.inflate(R.layout.item_referrer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferrerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block, so the code after it runs only when a view is
    // missing, with id holding that view's id.
    missingId: {
      id = R.id.buttonIdentify;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView textHeader = rootView.findViewById(id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      // The root is cast, so binding a view that is not a MaterialCardView throws
      // ClassCastException.
      return new ItemReferrerBinding((MaterialCardView) rootView, button, textHeader, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
