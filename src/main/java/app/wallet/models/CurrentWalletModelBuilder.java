/*
 * Declares the chainable setters of a wallet-row model: ids, layout and span settings, four
 * lifecycle listeners, the address, alias and no-wallet values, and two click-listener forms for
 * each button. CurrentWalletModel2 implements every method and returns itself from each, so calls
 * can be chained in any order.
 */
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
 * Builder for the current wallet row with address, alias, a no-wallet state and create and
 * restore buttons; each setter returns the builder.
 */
@EpoxyBuildScope
public interface CurrentWalletModelBuilder {
    CurrentWalletModelBuilder id(long id);

    /**
     * The id forms let a caller key the row by numbers, text or both. setIdPair takes two longs
     * under a name of its own.
     */
    CurrentWalletModelBuilder id(@androidx.annotation.Nullable Number... ids);

    CurrentWalletModelBuilder setIdPair(long id1, long id2);

    CurrentWalletModelBuilder id(@androidx.annotation.Nullable CharSequence id);

    CurrentWalletModelBuilder id(@androidx.annotation.Nullable CharSequence id,
            @androidx.annotation.Nullable CharSequence... ids);

    CurrentWalletModelBuilder id(@androidx.annotation.Nullable CharSequence id, long longId);

    CurrentWalletModelBuilder layout(@LayoutRes int layoutRes);

    CurrentWalletModelBuilder spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * The listener types are bound to CurrentWalletModel2, so callbacks receive that class rather
     * than this interface.
     */
    CurrentWalletModelBuilder setBoundListener(
            OnModelBoundListener<CurrentWalletModel2, ItemHolder> boundListener);

    CurrentWalletModelBuilder setUnboundListener(
            OnModelUnboundListener<CurrentWalletModel2, ItemHolder> unboundListener);

    CurrentWalletModelBuilder setVisibilityStateListener(
            OnModelVisibilityStateChangedListener<CurrentWalletModel2, ItemHolder> listener);

    CurrentWalletModelBuilder setVisibilityListener(
            OnModelVisibilityChangedListener<CurrentWalletModel2, ItemHolder> listener);

    /**
     * Address and alias are annotated as not null.
     */
    CurrentWalletModelBuilder address(@NotNull String address);

    CurrentWalletModelBuilder alias(@NotNull String alias);

    /**
     * Whether the row shows that there is no wallet.
     */
    CurrentWalletModelBuilder noWallet(boolean noWallet);

    /**
     * This form's listener receives the model and holder on click. The View.OnClickListener form
     * receives only the view. Whichever is called later replaces the other.
     */
    CurrentWalletModelBuilder clickCreateButton(
            @Nullable OnModelClickListener<CurrentWalletModel2, ItemHolder> clickListener);

    CurrentWalletModelBuilder clickCreateButton(@Nullable View.OnClickListener clickListener);

    CurrentWalletModelBuilder clickRestoreButton(
            @Nullable OnModelClickListener<CurrentWalletModel2, ItemHolder> clickListener);

    /**
     * The restore button's view click listener, next to the create button's.
     */
    CurrentWalletModelBuilder clickRestoreButton(@Nullable View.OnClickListener clickListener);
}
