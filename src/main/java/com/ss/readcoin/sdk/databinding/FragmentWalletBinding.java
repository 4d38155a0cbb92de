/*
 * Binds the wallet screen layout: a CoordinatorLayout root with an app bar, a toolbar, a
 * swipe-to-refresh container, a list view and an extended floating action button. inflate builds
 * the tree detached, adds it to the parent if asked, and passes it to bind. bind resolves five
 * child views by id and throws, naming the first one it does not find. The root is exposed twice,
 * through getRoot and through the coordinatorView field.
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ss.readcoin.sdk.R;

public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ExtendedFloatingActionButton buttonMakeTransaction;

  @NonNull
  public final CoordinatorLayout coordinatorView;

  @NonNull
  public final EpoxyRecyclerView epoxyView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshMain;

  @NonNull
  public final MaterialToolbar toolbarMain;

  private FragmentWalletBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ExtendedFloatingActionButton buttonMakeTransaction,
      @NonNull CoordinatorLayout coordinatorView, @NonNull EpoxyRecyclerView epoxyView,
      @NonNull SwipeRefreshLayout swipeRefreshMain, @NonNull MaterialToolbar toolbarMain) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonMakeTransaction = buttonMakeTransaction;
    this.coordinatorView = coordinatorView;
    this.epoxyView = epoxyView;
    this.swipeRefreshMain = swipeRefreshMain;
    this.toolbarMain = toolbarMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind casts;
    // attaching to parent happens afterwards.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // The appBar field is filled from the id appBarMain, so the field name and the layout id
      // differ; renaming either side must keep this lookup in step.
      id = R.id.appBarMain;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.buttonMakeTransaction;
      ExtendedFloatingActionButton buttonMakeTransaction = rootView.findViewById(id);
      if (buttonMakeTransaction == null) {
        break missingId;
      }

      // coordinatorView is not looked up: it is the root itself cast to CoordinatorLayout, so id
      // is left unchanged here, and a wrong root type surfaces as ClassCastException rather than
      // the missing-view error.
      CoordinatorLayout coordinatorView = (CoordinatorLayout) rootView;

      id = R.id.epoxyView;
      EpoxyRecyclerView epoxyView = rootView.findViewById(id);
      if (epoxyView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshMain;
      SwipeRefreshLayout swipeRefreshMain = rootView.findViewById(id);
      if (swipeRefreshMain == null) {
        break missingId;
      }

      id = R.id.toolbarMain;
      MaterialToolbar toolbarMain = rootView.findViewById(id);
      if (toolbarMain == null) {
        break missingId;
      }

      return new FragmentWalletBinding((CoordinatorLayout) rootView, appBar, buttonMakeTransaction,
          coordinatorView, epoxyView, swipeRefreshMain, toolbarMain);
    }
    // Reached only through a break, so id names the first absent view; for example, toolbarMain is
    // reported when the four lookups before it succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
