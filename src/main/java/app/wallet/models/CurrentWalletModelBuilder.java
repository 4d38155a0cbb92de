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
 * Builder scope for a wallet row. Every method returns the builder so calls can be chained.
 */
@EpoxyBuildScope
public interface CurrentWalletModelBuilder {
    CurrentWalletModelBuilder setVerticalSpacing(int value);

    CurrentWalletModelBuilder id(long id);

    CurrentWalletModelBuilder id(@Nullable Number... ids);

    CurrentWalletModelBuilder id(long id, long id2);

    CurrentWalletModelBuilder id(@Nullable CharSequence key);

    /**
     * The first key is separate from the varargs so at least one key argument is always given.
     */
    CurrentWalletModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    CurrentWalletModelBuilder id(@Nullable CharSequence key, long id);

    CurrentWalletModelBuilder layout(@LayoutRes int layoutRes);

    CurrentWalletModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * The listener types are parameterized on DividerModel2, not on a wallet model. An
     * implementation must receive that model type when forwarding these calls.
     */
    CurrentWalletModelBuilder setOnModelBoundListener(OnModelBoundListener<DividerModel2, ItemHolder> onModelBoundListener);

    CurrentWalletModelBuilder setOnModelUnboundListener(OnModelUnboundListener<DividerModel2, ItemHolder> onModelUnboundListener);

    CurrentWalletModelBuilder setOnModelVisibilityStateChangedListener(
            OnModelVisibilityStateChangedListener<DividerModel2, ItemHolder> onModelVisibilityStateChangedListener);

    CurrentWalletModelBuilder setOnModelVisibilityChangedListener(
            OnModelVisibilityChangedListener<DividerModel2, ItemHolder> onModelVisibilityChangedListener);

}
