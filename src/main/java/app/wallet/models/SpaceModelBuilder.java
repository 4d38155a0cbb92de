/*
 * Declares the builder-style setters for the spacing model: the two spaces, the id forms, the
 * layout, the span size and the four listener hooks. Each returns the builder so calls chain.
 * GeneratedSpaceModel implements it by forwarding each call to its own matching setter.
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

/**
 * Marks the builder for Epoxy's Kotlin DSL scoping, which keeps nested build blocks from
 * implicitly calling an outer builder.
 */
@EpoxyBuildScope
public interface SpaceModelBuilder {
    SpaceModelBuilder setTop(int top);

    SpaceModelBuilder setBottom(int bottom);

    SpaceModelBuilder setId(long id);

    /**
     * The id variants map one-to-one onto the model's id overloads. Their key arguments may be
     * null, as annotated.
     */
    SpaceModelBuilder setIdNumbers(@Nullable Number... ids);

    SpaceModelBuilder setIdPair(long id1, long id2);

    SpaceModelBuilder setIdString(@Nullable CharSequence id);

    SpaceModelBuilder setIdStringArray(@Nullable CharSequence id,
            @Nullable CharSequence... ids);

    SpaceModelBuilder setIdStringLong(@Nullable CharSequence id, long longId);

    SpaceModelBuilder setLayout(@LayoutRes int layoutRes);

    SpaceModelBuilder setSpanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * The listener types are tied to GeneratedSpaceModel and ItemHolder, so callbacks receive that
     * concrete model and holder.
     */
    SpaceModelBuilder setBoundListener(
            OnModelBoundListener<GeneratedSpaceModel, ItemHolder> boundListener);

    SpaceModelBuilder setUnboundListener(
            OnModelUnboundListener<GeneratedSpaceModel, ItemHolder> unboundListener);

    SpaceModelBuilder setVisibilityStateListener(
            OnModelVisibilityStateChangedListener<GeneratedSpaceModel, ItemHolder> listener);

    SpaceModelBuilder setVisibilityListener(
            OnModelVisibilityChangedListener<GeneratedSpaceModel, ItemHolder> listener);
}
