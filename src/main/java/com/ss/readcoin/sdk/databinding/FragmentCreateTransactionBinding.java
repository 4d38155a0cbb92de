/*
 * Binds the fragment_create_transaction layout to typed fields. Under a coordinator root these are
 * a send button, a receiver card and text input, an amount input with a unit label, header and
 * toolbar texts, a progress indicator and an overlay view. inflate builds the view tree and hands
 * it to bind, while bind also accepts a tree that was inflated elsewhere. bind looks up all
 * thirteen views by ID and builds the object only when every one is found, so each public field is
 * non-null once construction succeeds. A missing view stops construction with a
 * NullPointerException that names its ID.
 */
package com.ss.readcoin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ss.readcoin.sdk.R;

public final class FragmentCreateTransactionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton buttonSend;

  @NonNull
  public final MaterialCardView cardReceiverId;

  @NonNull
  public final LinearLayout frameToHeader;

  @NonNull
  public final FrameLayout frameTransaction;

  /**
   * A plain AppCompatEditText, unlike inputReceiver, which is a Material TextInputEditText.
   */
  @NonNull
  public final AppCompatEditText inputAmount;

  @NonNull
  public final TextInputEditText inputReceiver;

  @NonNull
  public final LinearProgressIndicator loadingIndicator;

  @NonNull
  public final TextInputLayout outlinedTextField;

  @NonNull
  public final TextView textAmountUnit;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final MaterialToolbar toolbarTransaction;

  /**
   * Typed only as View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View viewOverlay;

  /**
   * Private, so instances come only from bind, which supplies every view after checking it for
   * null.
   */
  private FragmentCreateTransactionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton buttonSend, @NonNull MaterialCardView cardReceiverId,
      @NonNull LinearLayout frameToHeader, @NonNull FrameLayout frameTransaction,
      @NonNull AppCompatEditText inputAmount, @NonNull TextInputEditText inputReceiver,
      @NonNull LinearProgressIndicator loadingIndicator,
      @NonNull TextInputLayout outlinedTextField, @NonNull TextView textAmountUnit,
      @NonNull TextView textHeader, @NonNull TextView toolbarTitle,
      @NonNull MaterialToolbar toolbarTransaction, @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.cardReceiverId = cardReceiverId;
    this.frameToHeader = frameToHeader;
    this.frameTransaction = frameTransaction;
    this.inputAmount = inputAmount;
    this.inputReceiver = inputReceiver;
    this.loadingIndicator = loadingIndicator;
    this.outlinedTextField = outlinedTextField;
    this.textAmountUnit = textAmountUnit;
    this.textHeader = textHeader;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTransaction = toolbarTransaction;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's own root. When attachToParent is
    // true the view is then added to parent by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_create_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateTransactionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order. With a layout lacking R.id.inputAmount, the first four lookups
      // succeed, id is left at R.id.inputAmount, and the break skips the rest, so only that ID is
      // reported even if later ones are missing too.
      id = R.id.buttonSend;
      ExtendedFloatingActionButton buttonSend = rootView.findViewById(id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.cardReceiverId;
      MaterialCardView cardReceiverId = rootView.findViewById(id);
      if (cardReceiverId == null) {
        break missingId;
      }

      id = R.id.frameToHeader;
      LinearLayout frameToHeader = rootView.findViewById(id);
      if (frameToHeader == null) {
        break missingId;
      }

      id = R.id.frameTransaction;
      FrameLayout frameTransaction = rootView.findViewById(id);
      if (frameTransaction == null) {
        break missingId;
      }

      id = R.id.inputAmount;
      AppCompatEditText inputAmount = rootView.findViewById(id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.inputReceiver;
      TextInputEditText inputReceiver = rootView.findViewById(id);
      if (inputReceiver == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      LinearProgressIndicator loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.outlinedTextField;
      TextInputLayout outlinedTextField = rootView.findViewById(id);
      if (outlinedTextField == null) {
        break missingId;
      }

      id = R.id.textAmountUnit;
      TextView textAmountUnit = rootView.findViewById(id);
      if (textAmountUnit == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView textHeader = rootView.findViewById(id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbarTransaction;
      MaterialToolbar toolbarTransaction = rootView.findViewById(id);
      if (toolbarTransaction == null) {
        break missingId;
      }

      id = R.id.viewOverlay;
      View viewOverlay = rootView.findViewById(id);
      if (viewOverlay == null) {
        break missingId;
      }

      // The cast happens only after all lookups pass, so a wrong root type surfaces as a
      // ClassCastException rather than as a missing-view message.
      return new FragmentCreateTransactionBinding((CoordinatorLayout) rootView, buttonSend,
          cardReceiverId, frameToHeader, frameTransaction, inputAmount, inputReceiver,
          loadingIndicator, outlinedTextField, textAmountUnit, textHeader, toolbarTitle,
          toolbarTransaction, viewOverlay);
    }
    // getResourceName gives the full package:type/entry name of the ID that failed, and that name
    // goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
