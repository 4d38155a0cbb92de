/*
 * Interface an implementing header model fulfils so callers can configure it through chained
 * calls, each of which returns the builder. Besides what its description names, it also passes
 * through EpoxyModel's layout and span-size settings.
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
 * Chaining builder over HeaderModelGenerated, limited to the header's title, spacing, listeners
 * and id.
 */
@EpoxyBuildScope
public interface HeaderModelBuilder {
  /**
   * The four listener setters are typed to HeaderModelGenerated, so callbacks receive that model
   * class together with an ItemHolder.
   */
  HeaderModelBuilder setBoundListener(
      OnModelBoundListener<HeaderModelGenerated, ItemHolder> boundListener);

  HeaderModelBuilder setUnboundListener(
      OnModelUnboundListener<HeaderModelGenerated, ItemHolder> unboundListener);

  HeaderModelBuilder setVisibilityStateListener(
      OnModelVisibilityStateChangedListener<HeaderModelGenerated, ItemHolder> visibilityStateChangedListener);

  HeaderModelBuilder setVisibilityListener(
      OnModelVisibilityChangedListener<HeaderModelGenerated, ItemHolder> visibilityChangedListener);

  HeaderModelBuilder title(@NotNull String alias);

  HeaderModelBuilder topSpacing(int topSpacing);

  HeaderModelBuilder bottomSpacing(int bottomSpacing);

  /**
   * The id overloads, layout and spanSizeOverride repeat EpoxyModel's own setters, but with this
   * interface as the return type, so chains stay on the builder.
   */
  HeaderModelBuilder id(long id);

  HeaderModelBuilder id(@Nullable Number... ids);

  HeaderModelBuilder id(long key1, long key2);

  HeaderModelBuilder id(@Nullable CharSequence key);

  HeaderModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

  HeaderModelBuilder id(@Nullable CharSequence key1, long key2);

  HeaderModelBuilder layout(@LayoutRes int layoutRes);

  HeaderModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
