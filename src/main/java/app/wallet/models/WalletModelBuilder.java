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
 * Builder for wallet rows. Its listener and click setters are typed to TransactionModel2, so
 * callbacks receive that model type.
 */
@EpoxyBuildScope
public interface WalletModelBuilder {
    WalletModelBuilder setOnModelBoundListener(OnModelBoundListener<TransactionModel2, ItemHolder> onModelBoundListener);

    WalletModelBuilder setOnModelUnboundListener(OnModelUnboundListener<TransactionModel2, ItemHolder> onModelUnboundListener);

    WalletModelBuilder setOnModelVisibilityStateChangedListener(
            OnModelVisibilityStateChangedListener<TransactionModel2, ItemHolder> onModelVisibilityStateChangedListener);

    WalletModelBuilder setOnModelVisibilityChangedListener(
            OnModelVisibilityChangedListener<TransactionModel2, ItemHolder> onModelVisibilityChangedListener);

    /**
     * Takes the wallet to display. Nullability is not annotated, unlike setDate and setType.
     */
    WalletModelBuilder setWallet(RefWallet newWallet);

    WalletModelBuilder amount(long amount);

    WalletModelBuilder setDate(@NotNull Date date);

    WalletModelBuilder setType(@NotNull TransactionModel.TransactionType type);

    /**
     * Each click setter comes in two overloads. The model-aware listener gets the model and
     * holder; the plain View listener gets only the view.
     */
    WalletModelBuilder clickCopyAddress(@Nullable OnModelClickListener<TransactionModel2, ItemHolder> listener);

    WalletModelBuilder clickCopyAddress(@Nullable View.OnClickListener listener);

    WalletModelBuilder clickTransaction(@Nullable OnModelClickListener<TransactionModel2, ItemHolder> listener);

    WalletModelBuilder clickTransaction(@Nullable View.OnClickListener listener);

    WalletModelBuilder id(long id);

    WalletModelBuilder id(@androidx.annotation.Nullable Number... ids);

    WalletModelBuilder id(long id, long id2);

    WalletModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    WalletModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

    WalletModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    WalletModelBuilder layout(@LayoutRes int layoutRes);

    WalletModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
