/*
 * Declares the chainable setters for a transaction row: the other wallet, the amount as a long,
 * the date, the direction, two click targets, the row id, the layout, the span size and four
 * lifecycle listeners typed to TransactionModel2 and ItemHolder. WalletFragmentTest shows the row
 * in use: a sent amount is drawn red with the receiver as target, a received one green, and the
 * copy icon puts the other wallet's id on the clipboard.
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
import com.ss.readcoin.sdk.model.RefWallet;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.epoxy.ItemHolder;

/**
 * Builder for transaction rows. Its listener and click setters are typed to TransactionModel2, so
 * callbacks receive that model type.
 */
@EpoxyBuildScope
public interface TransactionModelBuilder {
    TransactionModelBuilder setOnModelBoundListener(OnModelBoundListener<TransactionModel2, ItemHolder> onModelBoundListener);

    TransactionModelBuilder setOnModelUnboundListener(OnModelUnboundListener<TransactionModel2, ItemHolder> onModelUnboundListener);

    TransactionModelBuilder setOnModelVisibilityStateChangedListener(
            OnModelVisibilityStateChangedListener<TransactionModel2, ItemHolder> onModelVisibilityStateChangedListener);

    TransactionModelBuilder setOnModelVisibilityChangedListener(
            OnModelVisibilityChangedListener<TransactionModel2, ItemHolder> onModelVisibilityChangedListener);

    /**
     * Carries no nullness annotation, unlike setDate and setType; ModelResetTest passes a
     * RefWallet built from an id alone.
     */
    TransactionModelBuilder setWallet(RefWallet newWallet);

    TransactionModelBuilder amount(long amount);

    TransactionModelBuilder setDate(@NotNull Date date);

    /**
     * After reset the model's type is UNKNOWN, as ModelResetTest checks.
     */
    TransactionModelBuilder setType(@NotNull TransactionModel.TransactionType type);

    /**
     * Each click target has two overloads, one receiving TransactionModel2 and its ItemHolder and
     * one a plain View listener; both accept null.
     */
    TransactionModelBuilder clickCopyAddress(@Nullable OnModelClickListener<TransactionModel2, ItemHolder> listener);

    TransactionModelBuilder clickCopyAddress(@Nullable View.OnClickListener listener);

    TransactionModelBuilder clickTransaction(@Nullable OnModelClickListener<TransactionModel2, ItemHolder> listener);

    TransactionModelBuilder clickTransaction(@Nullable View.OnClickListener listener);

    /**
     * Rows need distinct, stable ids; WalletFragmentTest gets its expected id by passing a
     * transaction id to TransactionModel2.id and reading the result back.
     */
    TransactionModelBuilder id(long id);

    TransactionModelBuilder id(@androidx.annotation.Nullable Number... ids);

    TransactionModelBuilder id(long id, long id2);

    TransactionModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    TransactionModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

    TransactionModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    TransactionModelBuilder layout(@LayoutRes int layoutRes);

    TransactionModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
