/*
 * Declares the chainable setters for a centred header row: a non-null title, spacing above and
 * below, the row id, the layout, the span size and four lifecycle listeners typed to
 * HeaderCenterModel2 and ItemHolder. Each setter returns the builder so a controller can chain
 * them.
 */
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
 * Builder surface for HeaderCenterModel2. Each setter returns the builder so calls can be
 * chained in a controller.
 */
@EpoxyBuildScope
public interface HeaderCenterModelBuilder {

  HeaderCenterModelBuilder setBoundListener(
      OnModelBoundListener<HeaderCenterModel2, ItemHolder> listener);

  HeaderCenterModelBuilder setUnboundListener(
      OnModelUnboundListener<HeaderCenterModel2, ItemHolder> listener);

  HeaderCenterModelBuilder setVisibilityStateListener(
      OnModelVisibilityStateChangedListener<HeaderCenterModel2, ItemHolder> listener);

  HeaderCenterModelBuilder setVisibilityListener(
      OnModelVisibilityChangedListener<HeaderCenterModel2, ItemHolder> listener);

  HeaderCenterModelBuilder title(@NotNull String title);

  HeaderCenterModelBuilder topSpacing(int topSpacing);

  HeaderCenterModelBuilder bottomSpacing(int bottomSpacing);

  HeaderCenterModelBuilder id(long id);

  HeaderCenterModelBuilder id(@Nullable Number... ids);

  HeaderCenterModelBuilder id(long id1, long id2);

  HeaderCenterModelBuilder id(@Nullable CharSequence key);

  HeaderCenterModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  HeaderCenterModelBuilder id(@Nullable CharSequence key, long id);

  HeaderCenterModelBuilder layout(@LayoutRes int res);

  /**
   * Accepts null; when set, the callback decides how many grid spans the header takes.
   */
  HeaderCenterModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
