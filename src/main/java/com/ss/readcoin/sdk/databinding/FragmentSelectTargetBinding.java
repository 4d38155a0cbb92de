/*
 * Binds the fragment_select_target layout to typed fields: an Epoxy recycler view, a progress
 * indicator, a toolbar and its title text, all under a coordinator root. bind checks all four IDs
 * and builds the object only when every view is found, so the fields are non-null after
 * construction. inflate builds the tree and passes it to bind.
 */
package com.ss.readcoin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ss.readcoin.sdk.R;

public final class FragmentSelectTargetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as EpoxyRecyclerView, so the view with this ID must be that class or a subclass of it.
   */
  @NonNull
  public final EpoxyRecyclerView epoxySelectTarget;

  @NonNull
  public final LinearProgressIndicator loadingIndicator;

  @NonNull
  public final MaterialToolbar toolbarSelect;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentSelectTargetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EpoxyRecyclerView epoxySelectTarget,
      @NonNull LinearProgressIndicator loadingIndicator,
      @NonNull MaterialToolbar toolbarSelect, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.epoxySelectTarget = epoxySelectTarget;
    this.loadingIndicator = loadingIndicator;
    this.toolbarSelect = toolbarSelect;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind gets the layout root. Attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTargetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported. If both loadingIndicator and
      // toolbarTitle are absent, only loadingIndicator appears in the message.
      id = R.id.epoxySelectTarget;
      EpoxyRecyclerView epoxySelectTarget = rootView.findViewById(id);
      if (epoxySelectTarget == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      LinearProgressIndicator loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.toolbarSelect;
      MaterialToolbar toolbarSelect = rootView.findViewById(id);
      if (toolbarSelect == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a CoordinatorLayout throws
      // ClassCastException only after all four views were found.
      return new FragmentSelectTargetBinding((CoordinatorLayout) rootView, epoxySelectTarget,
          loadingIndicator, toolbarSelect, toolbarTitle);
    }
    // id still holds the failed ID because it is declared outside the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
