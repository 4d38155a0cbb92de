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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.epoxy.ItemHolder;

/**
 * Builder for a clickable wallet row with title, subtitle and a checked state; each setter returns
 * the builder.
 */
@EpoxyBuildScope
public interface ClickableModelBuilder {
    ClickableModelBuilder id(long id);

    ClickableModelBuilder id(@androidx.annotation.Nullable Number... ids);

    ClickableModelBuilder setIdPair(long id1, long id2);

    ClickableModelBuilder id(@androidx.annotation.Nullable CharSequence id);

    ClickableModelBuilder id(@androidx.annotation.Nullable CharSequence id,
            @androidx.annotation.Nullable CharSequence... ids);

    ClickableModelBuilder id(@androidx.annotation.Nullable CharSequence id, long longId);

    ClickableModelBuilder layout(@LayoutRes int layoutRes);

    ClickableModelBuilder spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Lifecycle listeners receive the CurrentWalletModel2 and its ItemHolder.
     */
    ClickableModelBuilder setBoundListener(
            OnModelBoundListener<CurrentWalletModel2, ItemHolder> boundListener);

    ClickableModelBuilder setUnboundListener(
            OnModelUnboundListener<CurrentWalletModel2, ItemHolder> unboundListener);

    ClickableModelBuilder setVisibilityStateListener(
            OnModelVisibilityStateChangedListener<CurrentWalletModel2, ItemHolder> listener);

    ClickableModelBuilder setVisibilityListener(
            OnModelVisibilityChangedListener<CurrentWalletModel2, ItemHolder> listener);

    /**
     * Title and subtitle are annotated as not null.
     */
    ClickableModelBuilder setSubtitle(@NotNull String subtitle);

    ClickableModelBuilder setTitle(@NotNull String title);

    /**
     * Whether the row is shown as selected.
     */
    ClickableModelBuilder setChecked(boolean checked);

    /**
     * Click handlers may be null; the model and view listener forms take different callback types.
     */
    ClickableModelBuilder setOnClick(
            @Nullable OnModelClickListener<CurrentWalletModel2, ItemHolder> onClick);

    ClickableModelBuilder setOnClickView(@Nullable View.OnClickListener onClickView);

    ClickableModelBuilder setOnClickModel(
            @Nullable OnModelClickListener<CurrentWalletModel2, ItemHolder> onClickModel);

    /**
     * A second view click listener next to onClickView.
     */
    ClickableModelBuilder setOnClickAlt(@Nullable View.OnClickListener onClickAlt);
}
