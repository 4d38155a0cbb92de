/*
 * Binds the wallet-info layout: a CoordinatorLayout root with a list view, a linear loading
 * indicator, a swipe-to-refresh container and a toolbar. Both inflate overloads inflate the layout
 * detached and go through bind. bind finds the four children by id in order and throws with the
 * resource name of the first one missing, so a binding is built only when all four are found.
 */
package com.ss.readcoin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ss.readcoin.sdk.R;

public final class FragmentWalletInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EpoxyRecyclerView epoxyInfo;

  @NonNull
  public final LinearProgressIndicator loadingIndicator;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshInfo;

  @NonNull
  public final MaterialToolbar toolbarInfo;

  private FragmentWalletInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EpoxyRecyclerView epoxyInfo, @NonNull LinearProgressIndicator loadingIndicator,
      @NonNull SwipeRefreshLayout swipeRefreshInfo, @NonNull MaterialToolbar toolbarInfo) {
    this.rootView = rootView;
    this.epoxyInfo = epoxyInfo;
    this.loadingIndicator = loadingIndicator;
    this.swipeRefreshInfo = swipeRefreshInfo;
    this.toolbarInfo = toolbarInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root instead of the parent; when
    // attachToParent is set, the root is added to parent afterwards, and parent then has to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_wallet_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletInfoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Each null lookup breaks out of this block with id set to the id just tried; reaching the end
    // returns, so the code after the block runs only on failure.
    missingId: {
      id = R.id.epoxyInfo;
      EpoxyRecyclerView epoxyInfo = rootView.findViewById(id);
      if (epoxyInfo == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      LinearProgressIndicator loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.swipeRefreshInfo;
      SwipeRefreshLayout swipeRefreshInfo = rootView.findViewById(id);
      if (swipeRefreshInfo == null) {
        break missingId;
      }

      id = R.id.toolbarInfo;
      MaterialToolbar toolbarInfo = rootView.findViewById(id);
      if (toolbarInfo == null) {
        break missingId;
      }

      // The cast assumes a CoordinatorLayout root; any other root type throws ClassCastException
      // here, not the missing-view error.
      return new FragmentWalletInfoBinding((CoordinatorLayout) rootView, epoxyInfo, loadingIndicator,
          swipeRefreshInfo, toolbarInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
