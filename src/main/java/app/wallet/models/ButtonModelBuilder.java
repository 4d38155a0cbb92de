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
public interface ButtonModelBuilder {
  /**
   * The listener setters are typed to WalletRefModel2, so callbacks receive that concrete model
   * and the ItemHolder.
   */
  ButtonModelBuilder setOnBoundListener(
      OnModelBoundListener<WalletRefModel2, ItemHolder> boundListener);
  ButtonModelBuilder setOnUnboundListener(
      OnModelUnboundListener<WalletRefModel2, ItemHolder> unboundListener);
  ButtonModelBuilder setOnVisibilityStateListener(
      OnModelVisibilityStateChangedListener<WalletRefModel2, ItemHolder> visibilityStateListener);
  ButtonModelBuilder setOnVisibilityListener(
      OnModelVisibilityChangedListener<WalletRefModel2, ItemHolder> visibilityListener);

  /**
   * Every method returns the builder itself, so calls can be chained in one expression.
   */
  ButtonModelBuilder address(@NotNull String address);

  ButtonModelBuilder alias(@NotNull String alias);

  ButtonModelBuilder hideAction(boolean hideAction);

  ButtonModelBuilder setIconRes(@DrawableRes int iconRes);

  /**
   * Each click event can be set in two forms: a listener that receives the model and holder, or a
   * plain View.OnClickListener.
   */
  ButtonModelBuilder clickAction(@Nullable OnModelClickListener<WalletRefModel2, ItemHolder> listener);

  ButtonModelBuilder clickAction(@Nullable View.OnClickListener clickHandler);

  /**
   * Row clicks also accept a model-aware listener. The plain form takes a View.OnClickListener.
   */
  ButtonModelBuilder clickItem(@Nullable OnModelClickListener<WalletRefModel2, ItemHolder> listener);

  ButtonModelBuilder clickItem(@Nullable View.OnClickListener clickHandler);
  /**
   * These id overloads combine numbers or char sequences into one model id. Models with equal ids
   * are treated as the same item across rebuilds.
   */
  ButtonModelBuilder id(long id);

  ButtonModelBuilder id(@androidx.annotation.Nullable Number... ids);

  ButtonModelBuilder id(long key1, long key2);

  ButtonModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  ButtonModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... others);

  ButtonModelBuilder id(@androidx.annotation.Nullable CharSequence key, long secondaryKey);

  ButtonModelBuilder layout(@LayoutRes int layoutRes);

  ButtonModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
