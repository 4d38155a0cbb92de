/*
 * Declares the chained builder calls for the wallet reference row built on WalletRefModel2:
 * lifecycle listeners, address, alias, the hideAction flag, an icon drawable, two click targets,
 * and the usual id, layout and span options. Each call returns the builder, so a controller can
 * set several properties in one chain.
 */
package app.wallet.models;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import app.epoxy.ItemHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A builder interface for {@link WalletRefModel2}
 */
@EpoxyBuildScope
public interface WalletRefModelBuilder {
  /**
   * These listener setters carry an On prefix, unlike the setBoundListener family on the header
   * and wallet info models.
   */
  WalletRefModelBuilder setOnBoundListener(
      OnModelBoundListener<WalletRefModel2, ItemHolder> boundListener);
  WalletRefModelBuilder setOnUnboundListener(
      OnModelUnboundListener<WalletRefModel2, ItemHolder> unboundListener);
  WalletRefModelBuilder setOnVisibilityStateListener(
      OnModelVisibilityStateChangedListener<WalletRefModel2, ItemHolder> visibilityStateListener);
  WalletRefModelBuilder setOnVisibilityListener(
      OnModelVisibilityChangedListener<WalletRefModel2, ItemHolder> visibilityListener);

  WalletRefModelBuilder address(@NotNull String address);

  WalletRefModelBuilder alias(@NotNull String alias);

  WalletRefModelBuilder hideAction(boolean hideAction);

  /**
   * This is the only property setter with a set prefix; the others use the bare property name.
   */
  WalletRefModelBuilder setIconRes(@DrawableRes int iconRes);

  /**
   * Each click target takes either a model-aware listener typed to WalletRefModel2 and ItemHolder
   * or a plain View.OnClickListener, and both forms accept null.
   */
  WalletRefModelBuilder clickAction(@Nullable OnModelClickListener<WalletRefModel2, ItemHolder> listener);

  WalletRefModelBuilder clickAction(@Nullable View.OnClickListener clickHandler);

  /**
   * Row clicks also accept a model-aware listener. The plain form takes a View.OnClickListener.
   */
  WalletRefModelBuilder clickItem(@Nullable OnModelClickListener<WalletRefModel2, ItemHolder> listener);

  WalletRefModelBuilder clickItem(@Nullable View.OnClickListener clickHandler);
  WalletRefModelBuilder id(long id);

  WalletRefModelBuilder id(@androidx.annotation.Nullable Number... ids);

  WalletRefModelBuilder id(long key1, long key2);

  WalletRefModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  /**
   * The key variants let an id be composed from several strings, or from a string plus a number.
   */
  WalletRefModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... others);

  WalletRefModelBuilder id(@androidx.annotation.Nullable CharSequence key, long secondaryKey);

  WalletRefModelBuilder layout(@LayoutRes int layoutRes);

  WalletRefModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
