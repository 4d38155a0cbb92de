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

/**
 * Builder over WalletInfoModelGenerated; each setter returns the builder so calls chain inside the
 * build scope.
 */
@EpoxyBuildScope
public interface ExtendedHeaderCenterBuilder {
  ExtendedHeaderCenterBuilder setBoundListener(
      OnModelBoundListener<WalletInfoModelGenerated, ItemHolder> boundListener);

  ExtendedHeaderCenterBuilder setUnboundListener(
      OnModelUnboundListener<WalletInfoModelGenerated, ItemHolder> unboundListener);

  ExtendedHeaderCenterBuilder setVisibilityStateListener(
      OnModelVisibilityStateChangedListener<WalletInfoModelGenerated, ItemHolder> visibilityStateChangedListener);

  ExtendedHeaderCenterBuilder setVisibilityListener(
      OnModelVisibilityChangedListener<WalletInfoModelGenerated, ItemHolder> visibilityChangedListener);

  ExtendedHeaderCenterBuilder alias(@NotNull String alias);

  ExtendedHeaderCenterBuilder address(@NotNull String address);

  /**
   * The balance is a long, so the amount is held in whole units of its smallest denomination
   * rather than as a fraction.
   */
  ExtendedHeaderCenterBuilder balance(long balanceAmount);

  /**
   * A null action is allowed.
   */
  ExtendedHeaderCenterBuilder action(@Nullable WalletInfoModel.ActionItem action);

  ExtendedHeaderCenterBuilder showFullAddress(boolean showFullAddress);

  /**
   * Rate used with the balance; a double, so no integer rounding applies.
   */
  ExtendedHeaderCenterBuilder estimatedPrice(double usdRate);

  /**
   * The id overloads mirror the model's overloads so any of them can key the model for diffing.
   */
  ExtendedHeaderCenterBuilder id(@androidx.annotation.Nullable Number... ids);

  ExtendedHeaderCenterBuilder id(long key1, long key2);

  ExtendedHeaderCenterBuilder id(@androidx.annotation.Nullable CharSequence key);

  ExtendedHeaderCenterBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2);

  ExtendedHeaderCenterBuilder id(@androidx.annotation.Nullable CharSequence key1, long key2);

  ExtendedHeaderCenterBuilder id(long id);

  ExtendedHeaderCenterBuilder layout(@LayoutRes int layoutRes);

  ExtendedHeaderCenterBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
