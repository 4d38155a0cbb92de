/*
 * Declares the chainable setters for a clickable action row: its text, a drawable icon, a click
 * handler, the row id, the layout, the span size and four lifecycle listeners typed to
 * SimpleActionItemModel and ItemHolder. Click handlers come in two forms: one also receives the
 * model and its holder, the other is a plain View listener.
 */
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
public interface SimpleActionItemModelBuilder {

    SimpleActionItemModelBuilder setBoundListener(OnModelBoundListener<SimpleActionItemModel, ItemHolder> listener);

    SimpleActionItemModelBuilder setUnboundListener(OnModelUnboundListener<SimpleActionItemModel, ItemHolder> listener);

    SimpleActionItemModelBuilder setVisibilityStateListener(OnModelVisibilityStateChangedListener<SimpleActionItemModel, ItemHolder> listener);

    SimpleActionItemModelBuilder setVisibilityListener(OnModelVisibilityChangedListener<SimpleActionItemModel, ItemHolder> listener);

    SimpleActionItemModelBuilder withText(@NotNull String text);

    SimpleActionItemModelBuilder withIconRes(@DrawableRes int iconRes);

    /**
     * Both click setters accept null; this one is handed the SimpleActionItemModel and its
     * ItemHolder, while withClickListener gets only the clicked View.
     */
    SimpleActionItemModelBuilder withModelClickListener(@Nullable OnModelClickListener<SimpleActionItemModel, ItemHolder> listener);

    SimpleActionItemModelBuilder withClickListener(@Nullable View.OnClickListener listener);

    /**
     * Epoxy tells rows apart between builds by this id, so two action rows in one list need
     * different ids.
     */
    SimpleActionItemModelBuilder id(long id);

    SimpleActionItemModelBuilder id(@androidx.annotation.Nullable Number... ids);

    SimpleActionItemModelBuilder id(long id, long id2);

    SimpleActionItemModelBuilder id(@androidx.annotation.Nullable CharSequence stringId);

    SimpleActionItemModelBuilder id(@androidx.annotation.Nullable CharSequence stringId, @androidx.annotation.Nullable CharSequence... stringIds);

    SimpleActionItemModelBuilder id(@androidx.annotation.Nullable CharSequence suffix, long id);

    SimpleActionItemModelBuilder layout(@LayoutRes int layoutRes);

    SimpleActionItemModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
