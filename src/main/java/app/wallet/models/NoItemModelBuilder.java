/*
 * Declares the configuration calls available on a NoItemModel: four listener setters, plus id,
 * layout and span-size setters under with* names, each returning the builder so calls chain.
 * NoItemModel implements every method by storing the value and returning itself.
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

@EpoxyBuildScope
public interface NoItemModelBuilder {

    /**
     * Callbacks are typed on NoItemModel and ItemHolder, so each receives the concrete model and
     * its holder.
     */
    NoItemModelBuilder setBoundListener(OnModelBoundListener<NoItemModel, ItemHolder> listener);

    NoItemModelBuilder setUnboundListener(OnModelUnboundListener<NoItemModel, ItemHolder> listener);

    NoItemModelBuilder setVisibilityStateListener(OnModelVisibilityStateChangedListener<NoItemModel, ItemHolder> listener);

    NoItemModelBuilder setVisibilityListener(OnModelVisibilityChangedListener<NoItemModel, ItemHolder> listener);

    /**
     * The with* methods map one-to-one onto the model's id, layout and spanSizeOverride overloads.
     */
    NoItemModelBuilder withId(long id);

    NoItemModelBuilder withIds(@Nullable Number... ids);

    NoItemModelBuilder withIdPair(long id, long id2);

    NoItemModelBuilder withStringId(@Nullable CharSequence stringId);

    NoItemModelBuilder withStringIds(@Nullable CharSequence stringId, @Nullable CharSequence... stringIds);

    NoItemModelBuilder withStringIdSuffix(@Nullable CharSequence suffix, long id);

    NoItemModelBuilder withLayout(@LayoutRes int layoutRes);

    NoItemModelBuilder withSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
