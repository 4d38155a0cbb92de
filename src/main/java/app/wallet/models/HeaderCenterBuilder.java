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
 * Chaining builder over HeaderModelGenerated, limited to the header's alias, spacing, listeners
 * and id.
 */
@EpoxyBuildScope
public interface HeaderCenterBuilder {
  HeaderCenterBuilder setBoundListener(
      OnModelBoundListener<HeaderModelGenerated, ItemHolder> boundListener);

  HeaderCenterBuilder setUnboundListener(
      OnModelUnboundListener<HeaderModelGenerated, ItemHolder> unboundListener);

  HeaderCenterBuilder setVisibilityStateListener(
      OnModelVisibilityStateChangedListener<HeaderModelGenerated, ItemHolder> visibilityStateChangedListener);

  HeaderCenterBuilder setVisibilityListener(
      OnModelVisibilityChangedListener<HeaderModelGenerated, ItemHolder> visibilityChangedListener);

  HeaderCenterBuilder title(@NotNull String alias);

  /**
   * Top spacing and bottom spacing are plain ints with no bounds enforced here.
   */
  HeaderCenterBuilder topSpacing(int topSpacing);

  HeaderCenterBuilder bottomSpacing(int bottomSpacing);

  HeaderCenterBuilder id(long id);

  HeaderCenterBuilder id(@Nullable Number... ids);

  HeaderCenterBuilder id(long key1, long key2);

  HeaderCenterBuilder id(@Nullable CharSequence key);

  /**
   * Builds one id from the first key plus any number of further keys, each of which may be null.
   */
  HeaderCenterBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

  HeaderCenterBuilder id(@Nullable CharSequence key1, long key2);

  HeaderCenterBuilder layout(@LayoutRes int layoutRes);

  HeaderCenterBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
