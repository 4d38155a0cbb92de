package app.wallet.models;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import app.epoxy.ItemHolder;

import org.jetbrains.annotations.NotNull;

/**
 * Builder surface for WalletDetailsItemModel. Each setter returns the builder so calls can be
 * chained in a controller.
 */
@EpoxyBuildScope
public interface WalletDetailsBuilder {

  WalletDetailsBuilder setBoundListener(
      OnModelBoundListener<HeaderCenterModel2, ItemHolder> listener);

  WalletDetailsBuilder setUnboundListener(
      OnModelUnboundListener<HeaderCenterModel2, ItemHolder> listener);

  WalletDetailsBuilder setVisibilityStateListener(
      OnModelVisibilityStateChangedListener<HeaderCenterModel2, ItemHolder> listener);

  WalletDetailsBuilder setVisibilityListener(
      OnModelVisibilityChangedListener<HeaderCenterModel2, ItemHolder> listener);

  WalletDetailsBuilder title(@NotNull String title);

  WalletDetailsBuilder topSpacing(int topSpacing);

  WalletDetailsBuilder bottomSpacing(int bottomSpacing);

  /**
   * Sets the Epoxy id that diffing uses to match this row across builds.
   */
  WalletDetailsBuilder id(long id);

  WalletDetailsBuilder id(@Nullable Number... ids);

  WalletDetailsBuilder id(long id1, long id2);

  WalletDetailsBuilder id(@Nullable CharSequence key);

  WalletDetailsBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  WalletDetailsBuilder id(@Nullable CharSequence key, long id);

  WalletDetailsBuilder layout(@LayoutRes int res);

  WalletDetailsBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
