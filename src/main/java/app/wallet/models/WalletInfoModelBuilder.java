/*
 * Declares the chainable setters for configuring a wallet info model within Epoxy's build scope.
 * They cover four lifecycle listeners typed to WalletInfoModelGenerated, the alias, address,
 * balance, optional action, full-address flag and estimated price, plus EpoxyModel's id, layout
 * and span settings. Each setter returns the builder so calls can be chained.
 */
package app.wallet.models;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import app.epoxy.ItemHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@EpoxyBuildScope
public interface WalletInfoModelBuilder {
  WalletInfoModelBuilder setBoundListener(
      OnModelBoundListener<WalletInfoModelGenerated, ItemHolder> boundListener);

  WalletInfoModelBuilder setUnboundListener(
      OnModelUnboundListener<WalletInfoModelGenerated, ItemHolder> unboundListener);

  WalletInfoModelBuilder setVisibilityStateListener(
      OnModelVisibilityStateChangedListener<WalletInfoModelGenerated, ItemHolder> visibilityStateChangedListener);

  WalletInfoModelBuilder setVisibilityListener(
      OnModelVisibilityChangedListener<WalletInfoModelGenerated, ItemHolder> visibilityChangedListener);

  WalletInfoModelBuilder alias(@NotNull String alias);

  WalletInfoModelBuilder address(@NotNull String address);

  /**
   * balance takes a whole-number long amount, while estimatedPrice below takes a double rate.
   */
  WalletInfoModelBuilder balance(long balanceAmount);

  /**
   * action accepts null, unlike alias and address, and uses the ActionItem type nested in
   * WalletInfoModel.
   */
  WalletInfoModelBuilder action(@Nullable WalletInfoModel.ActionItem action);

  WalletInfoModelBuilder showFullAddress(boolean showFullAddress);

  WalletInfoModelBuilder estimatedPrice(double usdRate);

  /**
   * The androidx Nullable is written out in full here because the JetBrains Nullable is already
   * imported under the same simple name for the action parameter.
   */
  WalletInfoModelBuilder id(@androidx.annotation.Nullable Number... ids);

  WalletInfoModelBuilder id(long key1, long key2);

  WalletInfoModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  WalletInfoModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2);

  WalletInfoModelBuilder id(@androidx.annotation.Nullable CharSequence key1, long key2);

  WalletInfoModelBuilder id(long id);

  WalletInfoModelBuilder layout(@LayoutRes int layoutRes);

  WalletInfoModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
