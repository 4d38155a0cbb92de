/*
 * Binds the loading item: a LinearLayout root holding a circular progress indicator. inflate
 * creates the item detached, adds it to the parent if asked, and passes it to bind. bind resolves
 * loadingIndicator by id and throws, naming the id, if it is absent.
 */
package com.ss.readcoin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ss.readcoin.sdk.R;

public final class ItemLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The wallet info and wallet list bindings use the same loadingIndicator id as a
   * LinearProgressIndicator, while here it is a CircularProgressIndicator; each binding searches
   * only its own root, so the types never clash.
   */
  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  private ItemLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator loadingIndicator) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.loadingIndicator;
      CircularProgressIndicator loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      return new ItemLoadingBinding((LinearLayout) rootView, loadingIndicator);
    }
    // Reached only when the single lookup returns null, so the message always names
    // loadingIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
