/*
 * Declares the chainable setters that configure a LoadingModel2, each returning the builder so
 * calls can be chained; LoadingModel2 implements every one of them with return types narrowed to
 * itself.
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
 * Epoxy's build-scope marker stops a nested builder lambda from implicitly calling setters of an
 * outer builder.
 */
@EpoxyBuildScope
public interface LoadingModelBuilder {
    LoadingModelBuilder id(long id);

    LoadingModelBuilder id(long id, long idTwo);

    LoadingModelBuilder id(@Nullable CharSequence key);

    LoadingModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... others);

    LoadingModelBuilder id(@Nullable CharSequence key, long value);

    LoadingModelBuilder id(@Nullable Number... ids);

    /**
     * The listener types name LoadingModel2 rather than the builder, so callbacks receive the
     * concrete model.
     */
    LoadingModelBuilder setOnBoundListener(OnModelBoundListener<LoadingModel2, ItemHolder> listener);

    LoadingModelBuilder setOnUnboundListener(OnModelUnboundListener<LoadingModel2, ItemHolder> listener);

    LoadingModelBuilder setOnVisibilityChangedListener(OnModelVisibilityChangedListener<LoadingModel2, ItemHolder> listener);

    LoadingModelBuilder setOnVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<LoadingModel2, ItemHolder> listener);

    LoadingModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback sizeOverride);

    LoadingModelBuilder layout(@LayoutRes int viewRes);
}
