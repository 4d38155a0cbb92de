package app.wallet.models;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import app.epoxy.ItemHolder;

/**
 * Epoxy model for a loading row. It has no data fields of its own, so its state is just its
 * listeners plus the base model.
 */
public class LoadingModel2 extends LoadingModel implements GeneratedModel<ItemHolder>, LoadingModelBuilder {
    private OnModelBoundListener<LoadingModel2, ItemHolder> boundListener3;
    private OnModelUnboundListener<LoadingModel2, ItemHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<LoadingModel2, ItemHolder> visibilityStateListener;
    private OnModelVisibilityChangedListener<LoadingModel2, ItemHolder> visibilityListener;

    @Override
    public void addTo(EpoxyController epoxyController) {
        // The base addTo runs first, then the model is added with a debug snapshot. Later validate
        // calls compare against that snapshot.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    public void validatePreBind(EpoxyViewHolder epoxyViewHolder, ItemHolder itemHolder, int i) {
        // Throws if any setter ran after addTo. Models must be treated as immutable once added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    public void handlePostBind(ItemHolder itemHolder, int i) {
        // The listener runs before validation, so a mutation made inside the listener is caught as
        // a change during bind.
        if (this.boundListener3 != null) {
            this.boundListener3.onModelBound(this, itemHolder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    public LoadingModel2 setOnBoundListener(OnModelBoundListener<LoadingModel2, ItemHolder> onModelBoundListener) {
        // onMutation() comes before the write, so a change after adding is detected even when it
        // is just a listener.
        onMutation();
        this.boundListener3 = onModelBoundListener;
        return this;
    }

    @Override
    public void unbind(ItemHolder itemHolder) {
        // The base unbind finishes before the unbound listener is called.
        super.unbind(itemHolder);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, itemHolder);
        }
    }

    public LoadingModel2 setOnUnboundListener(OnModelUnboundListener<LoadingModel2, ItemHolder> onModelUnboundListener) {
        onMutation();
        this.unboundListener = onModelUnboundListener;
        return this;
    }

    public void dispatchVisibilityStateChanged(int i, ItemHolder itemHolder) {
        // The listener sees the state change before the base class does.
        if (this.visibilityStateListener != null) {
            this.visibilityStateListener.onVisibilityStateChanged(this, itemHolder, i);
        }
        super.onVisibilityStateChanged(i, itemHolder);
    }

    public LoadingModel2 setOnVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<LoadingModel2, ItemHolder> onModelVisibilityStateChangedListener) {
        onMutation();
        this.visibilityStateListener = onModelVisibilityStateChangedListener;
        return this;
    }

    public void onVisibilityChanged(float f, float f2, int i, int i2, ItemHolder itemHolder) {
        // The visibility listener is given the same fractions and pixel values as the base class,
        // in the same order.
        if (this.visibilityListener != null) {
            this.visibilityListener.onVisibilityChanged(this, itemHolder, f, f2, i, i2);
        }
        super.onVisibilityChanged(f, f2, i, i2, itemHolder);
    }

    public LoadingModel2 setOnVisibilityChangedListener(OnModelVisibilityChangedListener<LoadingModel2, ItemHolder> onModelVisibilityChangedListener) {
        onMutation();
        this.visibilityListener = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public LoadingModel2 id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public LoadingModel2 id(@Nullable Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public LoadingModel2 id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public LoadingModel2 id(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public LoadingModel2 id(@Nullable CharSequence charSequence, @Nullable CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public LoadingModel2 id(@Nullable CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public LoadingModel2 layout(@LayoutRes int i) {
        super.layout(i);
        return this;
    }

    @Override
    public LoadingModel2 spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public LoadingModel2 show() {
        super.show();
        return this;
    }

    @Override
    public LoadingModel2 show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public LoadingModel2 hide() {
        super.hide();
        return this;
    }

    @Override
    public LoadingModel2 reset() {
        this.boundListener3 = null;
        this.unboundListener = null;
        this.visibilityStateListener = null;
        this.visibilityListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = false;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LoadingModel2)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        LoadingModel2 loadingModel2 = (LoadingModel2) obj;
        if ((this.boundListener3 == null) != (loadingModel2.boundListener3 == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (loadingModel2.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (loadingModel2.visibilityStateListener == null)) {
            return false;
        }
        // The visibility-listener check alone decides the final result.
        if ((this.visibilityListener == null) == (loadingModel2.visibilityListener == null)) {
            z = true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // This mirrors equals: each listener adds 1 if set, 0 if not. With only the unbound
        // listener set and base hash h, the result is ((31*h)*31 + 1)*31*31.
        int result = super.hashCode();
        result = 31 * result + (this.boundListener3 != null ? 1 : 0);
        result = 31 * result + (this.unboundListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Nothing of its own is printed, because this model holds no data fields.
        return "LoadingModel_{}" + super.toString();
    }

    @Override
    public void onVisibilityStateChanged(int i, ItemHolder itemHolder) {
        dispatchVisibilityStateChanged(i, itemHolder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ItemHolder itemHolder, int i) {
        validatePreBind(epoxyViewHolder, itemHolder, i);
    }
}
