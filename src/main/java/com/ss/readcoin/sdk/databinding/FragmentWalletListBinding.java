/*
 * Binds the wallet list layout to typed fields: a CoordinatorLayout root, a list view for wallets,
 * a linear loading indicator and a toolbar. inflate creates the tree detached and hands it to
 * bind. bind resolves the three children by id and throws a NullPointerException naming the first
 * one that is absent.
 */
package com.ss.readcoin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ss.readcoin.sdk.R;

public final class FragmentWalletListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EpoxyRecyclerView epoxyWallets;

  @NonNull
  public final LinearProgressIndicator loadingIndicator;

  @NonNull
  public final MaterialToolbar toolbarList;

  private FragmentWalletListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EpoxyRecyclerView epoxyWallets,
      @NonNull LinearProgressIndicator loadingIndicator, @NonNull MaterialToolbar toolbarList) {
    this.rootView = rootView;
    this.epoxyWallets = epoxyWallets;
    this.loadingIndicator = loadingIndicator;
    this.toolbarList = toolbarList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wallet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first is reported;
    // for example, epoxyWallets is reported even if the toolbar is also gone.
    missingId: {
      id = R.id.epoxyWallets;
      EpoxyRecyclerView epoxyWallets = rootView.findViewById(id);
      if (epoxyWallets == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      LinearProgressIndicator loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.toolbarList;
      MaterialToolbar toolbarList = rootView.findViewById(id);
      if (toolbarList == null) {
        break missingId;
      }

      return new FragmentWalletListBinding((CoordinatorLayout) rootView, epoxyWallets,
          loadingIndicator, toolbarList);
    }
    // Turns the failing numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
