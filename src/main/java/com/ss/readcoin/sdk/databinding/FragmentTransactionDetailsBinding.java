/*
 * Binds the transaction-details layout to typed view fields. Each inflate overload builds the view
 * tree from R.layout.fragment_transaction_details without attaching it, adds it to the parent only
 * when asked, and passes the root to bind. bind looks up eight child views by id in a fixed order
 * and stops at the first one that is absent. A caller therefore gets either a binding with every
 * field set or an exception that names the missing id. The private constructor sets every field
 * once, as a final field, so a binding keeps pointing at the views it was built from.
 */
package com.ss.readcoin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ss.readcoin.sdk.R;

public final class FragmentTransactionDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCopyAdress;

  @NonNull
  public final Button buttonCopyTransactionId;

  @NonNull
  public final ImageView imageButtonClose;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTargetAddress;

  @NonNull
  public final TextView textTargetAlias;

  @NonNull
  public final Guideline verticalGuideline;

  private FragmentTransactionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCopyAdress, @NonNull Button buttonCopyTransactionId,
      @NonNull ImageView imageButtonClose, @NonNull TextView textAmount,
      @NonNull TextView textDate, @NonNull TextView textTargetAddress,
      @NonNull TextView textTargetAlias, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.buttonCopyAdress = buttonCopyAdress;
    this.buttonCopyTransactionId = buttonCopyTransactionId;
    this.imageButtonClose = imageButtonClose;
    this.textAmount = textAmount;
    this.textDate = textDate;
    this.textTargetAddress = textTargetAddress;
    this.textTargetAlias = textTargetAlias;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the view detached, and its layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent, which bind needs; attaching happens below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionDetailsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Labeled block: a failed lookup breaks out to the error path below, with id still holding the
    // id that was not found, while reaching the return inside means every view was found.
    missingId: {
      id = R.id.buttonCopyAdress;
      Button buttonCopyAdress = rootView.findViewById(id);
      if (buttonCopyAdress == null) {
        break missingId;
      }

      id = R.id.buttonCopyTransactionId;
      Button buttonCopyTransactionId = rootView.findViewById(id);
      if (buttonCopyTransactionId == null) {
        break missingId;
      }

      id = R.id.imageButtonClose;
      ImageView imageButtonClose = rootView.findViewById(id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.textAmount;
      TextView textAmount = rootView.findViewById(id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textTargetAddress;
      TextView textTargetAddress = rootView.findViewById(id);
      if (textTargetAddress == null) {
        break missingId;
      }

      id = R.id.textTargetAlias;
      TextView textTargetAlias = rootView.findViewById(id);
      if (textTargetAlias == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      Guideline verticalGuideline = rootView.findViewById(id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentTransactionDetailsBinding((ConstraintLayout) rootView, buttonCopyAdress,
          buttonCopyTransactionId, imageButtonClose, textAmount, textDate, textTargetAddress,
          textTargetAlias, verticalGuideline);
    }
    // getResourceName turns the numeric id into its readable resource name for the message; for
    // example, if only textDate is absent, the first four lookups succeed, id is left at
    // R.id.textDate, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
