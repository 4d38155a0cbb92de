/*
 * Declares a chained builder contract for a list-row model of type WalletDetailsModel2 bound
 * through ItemHolder. Every method returns the builder, so callers can set lifecycle listeners,
 * row values, click handlers, an id, a layout and span sizing in one expression. The interface
 * holds no state; an implementing class keeps the supplied values.
 */
package app.wallet.models;

import android.view.View;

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
 * Epoxy's build-scope marker, which stops Kotlin builder lambdas from implicitly calling an
 * enclosing builder's methods.
 */
@EpoxyBuildScope
public interface WalletDetailsModelBuilder {

  WalletDetailsModelBuilder setBoundListener(
      OnModelBoundListener<WalletDetailsModel2, ItemHolder> listener);

  WalletDetailsModelBuilder setUnboundListener(
      OnModelUnboundListener<WalletDetailsModel2, ItemHolder> listener);

  WalletDetailsModelBuilder setVisibilityStateListener(
      OnModelVisibilityStateChangedListener<WalletDetailsModel2, ItemHolder> listener);

  WalletDetailsModelBuilder setVisibilityListener(
      OnModelVisibilityChangedListener<WalletDetailsModel2, ItemHolder> listener);

  /**
   * Alias and private-key text are annotated NotNull, so callers must pass a string, not null.
   */
  WalletDetailsModelBuilder setAlias(@NotNull String value);

  WalletDetailsModelBuilder setPrivateKeyHash(@NotNull String value);

  WalletDetailsModelBuilder setRefId(long value);

  WalletDetailsModelBuilder setPrivateKeyVisible(boolean value);

  /**
   * Each click action has two overloads: the model-aware listener is handed the model along with
   * the click, while the plain View listener sees only the view; both accept null.
   */
  WalletDetailsModelBuilder setClickToggleVisiblePrivateKey(
      @Nullable OnModelClickListener<WalletDetailsModel2, ItemHolder> listener);

  WalletDetailsModelBuilder setClickToggleVisiblePrivateKey(
      @Nullable View.OnClickListener listener);

  WalletDetailsModelBuilder setClickEditAlias(
      @Nullable OnModelClickListener<WalletDetailsModel2, ItemHolder> listener);

  WalletDetailsModelBuilder setClickEditAlias(@Nullable View.OnClickListener listener);

  WalletDetailsModelBuilder setClickCopyPrivateKey(
      @Nullable View.OnClickListener listener);

  WalletDetailsModelBuilder setClickCopyPrivateKey(
      @Nullable OnModelClickListener<WalletDetailsModel2, ItemHolder> listener);

  WalletDetailsModelBuilder setClickCopyRefId(
      @Nullable OnModelClickListener<WalletDetailsModel2, ItemHolder> listener);

  WalletDetailsModelBuilder setClickCopyRefId(@Nullable View.OnClickListener listener);

  /**
   * The id overloads are alternative ways to form the row's identity from numbers, strings, or a
   * string plus a number.
   */
  WalletDetailsModelBuilder id(long id);

  WalletDetailsModelBuilder id(@androidx.annotation.Nullable Number... ids);

  WalletDetailsModelBuilder id(long id1, long id2);

  WalletDetailsModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  WalletDetailsModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  WalletDetailsModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  WalletDetailsModelBuilder layout(@LayoutRes int res);

  WalletDetailsModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
