/*
 * Declares the chainable setters a controller uses to describe a divider row: one vertical spacing
 * value, the row id in several forms, the layout, the span size and four lifecycle listeners. Each
 * method returns the builder so calls form one chain, and @EpoxyBuildScope stops Kotlin builder
 * lambdas from reaching an outer builder by accident.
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
 * Builder scope for a divider row. Every method returns the builder so calls can be chained.
 */
@EpoxyBuildScope
public interface DividerModelBuilder {
    DividerModelBuilder setVerticalSpacing(int value);

    /**
     * Epoxy matches rows across rebuilds by this id, so each divider in one list needs its own
     * stable id; the other overloads form that id from several numbers or from text.
     */
    DividerModelBuilder id(long id);

    DividerModelBuilder id(@Nullable Number... ids);

    DividerModelBuilder id(long id, long id2);

    DividerModelBuilder id(@Nullable CharSequence key);

    DividerModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    DividerModelBuilder id(@Nullable CharSequence key, long id);

    DividerModelBuilder layout(@LayoutRes int layoutRes);

    DividerModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * The listener types name DividerModel2 and ItemHolder, so callbacks receive the model
     * together with the holder whose binding ItemHolder created.
     */
    DividerModelBuilder setOnModelBoundListener(OnModelBoundListener<DividerModel2, ItemHolder> onModelBoundListener);

    DividerModelBuilder setOnModelUnboundListener(OnModelUnboundListener<DividerModel2, ItemHolder> onModelUnboundListener);

    DividerModelBuilder setOnModelVisibilityStateChangedListener(
            OnModelVisibilityStateChangedListener<DividerModel2, ItemHolder> onModelVisibilityStateChangedListener);

    DividerModelBuilder setOnModelVisibilityChangedListener(
            OnModelVisibilityChangedListener<DividerModel2, ItemHolder> onModelVisibilityChangedListener);

}
