/*
 * Declares the configuration calls available on a ReferrerModel: four lifecycle listener setters,
 * two ways to set its click listener, and id, layout and span-size setters under with* names. Each
 * call returns the builder so calls chain. ReferrerModel implements every method by storing the
 * value and returning itself.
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

import org.jetbrains.annotations.Nullable;

import app.epoxy.ItemHolder;

@EpoxyBuildScope
public interface ReferrerModelBuilder {

    ReferrerModelBuilder setBoundListener(OnModelBoundListener<ReferrerModel, ItemHolder> listener);

    ReferrerModelBuilder setUnboundListener(OnModelUnboundListener<ReferrerModel, ItemHolder> listener);

    ReferrerModelBuilder setVisibilityStateListener(OnModelVisibilityStateChangedListener<ReferrerModel, ItemHolder> listener);

    ReferrerModelBuilder setVisibilityListener(OnModelVisibilityChangedListener<ReferrerModel, ItemHolder> listener);

    /**
     * Both click setters write the same single click listener, so whichever is called last
     * replaces the other. Null clears it in either form.
     */
    ReferrerModelBuilder setModelClickListener(@Nullable OnModelClickListener<ReferrerModel, ItemHolder> listener);

    ReferrerModelBuilder setClickListener(@Nullable View.OnClickListener listener);

    /**
     * The with* methods map one-to-one onto the model's id, layout and spanSizeOverride overloads.
     */
    ReferrerModelBuilder withId(long id);

    ReferrerModelBuilder withIds(@androidx.annotation.Nullable Number... ids);

    ReferrerModelBuilder withIdPair(long id, long id2);

    ReferrerModelBuilder withStringId(@androidx.annotation.Nullable CharSequence stringId);

    ReferrerModelBuilder withStringIds(@androidx.annotation.Nullable CharSequence stringId, @androidx.annotation.Nullable CharSequence... stringIds);

    ReferrerModelBuilder withStringIdSuffix(@androidx.annotation.Nullable CharSequence suffix, long id);

    ReferrerModelBuilder withLayout(@LayoutRes int layoutRes);

    ReferrerModelBuilder withSpanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
