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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.epoxy.ItemHolder;

/**
 * A cell that represents a clickable action. Customizable text, icon, and action.
 */
@EpoxyBuildScope
public interface IconModelBuilder {

    IconModelBuilder setBoundListener(OnModelBoundListener<SimpleActionItemModel, ItemHolder> listener);

    IconModelBuilder setUnboundListener(OnModelUnboundListener<SimpleActionItemModel, ItemHolder> listener);

    IconModelBuilder setVisibilityStateListener(OnModelVisibilityStateChangedListener<SimpleActionItemModel, ItemHolder> listener);

    IconModelBuilder setVisibilityListener(OnModelVisibilityChangedListener<SimpleActionItemModel, ItemHolder> listener);

    IconModelBuilder withText(@NotNull String text);

    IconModelBuilder withIconRes(@DrawableRes int iconRes);

    /**
     * A model-aware listener; either this or withClickListener sets the click action.
     */
    IconModelBuilder withModelClickListener(@Nullable OnModelClickListener<SimpleActionItemModel, ItemHolder> listener);

    /**
     * Accepts null; by the declarations here, passing null means no click action.
     */
    IconModelBuilder withClickListener(@Nullable View.OnClickListener listener);

    IconModelBuilder id(long id);

    IconModelBuilder id(@androidx.annotation.Nullable Number... ids);

    IconModelBuilder id(long id, long id2);

    IconModelBuilder id(@androidx.annotation.Nullable CharSequence stringId);

    IconModelBuilder id(@androidx.annotation.Nullable CharSequence stringId, @androidx.annotation.Nullable CharSequence... stringIds);

    IconModelBuilder id(@androidx.annotation.Nullable CharSequence suffix, long id);

    IconModelBuilder layout(@LayoutRes int layoutRes);

    IconModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
