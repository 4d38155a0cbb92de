/*
 * Wraps a list item model with four optional lifecycle callbacks: bound, unbound, visibility state
 * and visibility change. Each callback setter calls onMutation before storing, and addTo records
 * the model's state. The pre-bind and post-bind hooks then check that this state is unchanged, so
 * configuration must finish before the model is added to a controller. Equality and hash code
 * extend the base values with only whether each callback is set, and that is what the change
 * checks compare.
 */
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

public class NoItemModel extends NoItemModelBase implements GeneratedModel<ItemHolder>, NoItemModelBuilder {
    /**
     * Each listener stays null until its setter runs. reset clears all four, and equals and
     * hashCode look only at null versus non-null.
     */
    private OnModelBoundListener<NoItemModel, ItemHolder> boundListener;
    private OnModelUnboundListener<NoItemModel, ItemHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<NoItemModel, ItemHolder> visibilityStateListener;
    private OnModelVisibilityChangedListener<NoItemModel, ItemHolder> visibilityListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo, so the state recorded for later checks is the one at the moment
        // of adding. validatePreBind and handlePostBind compare against it.
        addWithDebugValidation(controller);
    }

    public void validatePreBind(EpoxyViewHolder holder, ItemHolder dataBindingHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ItemHolder object, int position) {
        // The bound listener runs before the check below, so a listener that changes the model
        // while binding is reported with the "during the bind call" message.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public NoItemModel setBoundListener(
            OnModelBoundListener<NoItemModel, ItemHolder> boundListener) {
        // onMutation comes before the write, so setting a listener on a model already added to a
        // controller is caught before the field changes.
        onMutation();
        this.boundListener = boundListener;
        return this;
    }

    @Override
    public void unbind(ItemHolder dataBindingHolder) {
        // The base unbind runs first and the listener after it.
        super.unbind(dataBindingHolder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, dataBindingHolder);
        }
    }

    @Override
    public NoItemModel setUnboundListener(
            OnModelUnboundListener<NoItemModel, ItemHolder> unboundListener) {
        onMutation();
        this.unboundListener = unboundListener;
        return this;
    }

    /**
     * Forwards the state value it receives to the listener first and then to the base handler. It
     * calls super.onVisibilityStateChanged directly because calling this class's override would
     * loop back here.
     */
    public void notifyVisibilityStateChanged(int oldState, ItemHolder dataBindingHolder) {
        if (this.visibilityStateListener != null) {
            this.visibilityStateListener.onVisibilityStateChanged(this, dataBindingHolder, oldState);
        }
        super.onVisibilityStateChanged(oldState, dataBindingHolder);
    }

    @Override
    public NoItemModel setVisibilityStateListener(
            OnModelVisibilityStateChangedListener<NoItemModel, ItemHolder> visibilityStateListener) {
        onMutation();
        this.visibilityStateListener = visibilityStateListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(
            float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, ItemHolder dataBindingHolder) {
        // Same order as the state callback: the listener sees the five values first, then the base
        // handler gets them unchanged.
        if (this.visibilityListener != null) {
            this.visibilityListener.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight,
                    percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
    }

    @Override
    public NoItemModel setVisibilityListener(
            OnModelVisibilityChangedListener<NoItemModel, ItemHolder> visibilityListener) {
        onMutation();
        this.visibilityListener = visibilityListener;
        return this;
    }

    @Override
    public NoItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public NoItemModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public NoItemModel id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public NoItemModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public NoItemModel id(@Nullable CharSequence key, @Nullable CharSequence... othersKeys) {
        super.id(key, othersKeys);
        return this;
    }

    @Override
    public NoItemModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public NoItemModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public NoItemModel spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public NoItemModel show() {
        super.show();
        return this;
    }

    @Override
    public NoItemModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public NoItemModel hide() {
        super.hide();
        return this;
    }

    @Override
    public NoItemModel reset() {
        // Listeners are cleared before the base reset. Because hashCode counts whether each is
        // set, a leftover listener would make a reset model differ from a fresh one.
        boundListener = null;
        unboundListener = null;
        visibilityStateListener = null;
        visibilityListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NoItemModel)) return false;
        // Base state is compared first. Below, only presence is compared, so swapping one non-null
        // listener for another leaves two models equal.
        if (!super.equals(o)) return false;

        NoItemModel that = (NoItemModel) o;

        // Listeners are compared only by whether they are set
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        return (visibilityListener == null) == (that.visibilityListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each set listener adds 1 at its step. With super.hashCode() of 0 and only boundListener
        // set, the steps give 1, 31, 961, 29791; with only visibilityListener set they give 0, 0,
        // 0, 1.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NoItemModel_{}" + super.toString();
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ItemHolder dataBindingHolder) {
        // Entry point for visibility state changes; all the work happens in
        // notifyVisibilityStateChanged.
        notifyVisibilityStateChanged(visibilityState, dataBindingHolder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ItemHolder object, int position) {
        // Pre-bind only runs the state check; no listener is called at this stage.
        validatePreBind(holder, object, position);
    }

    @Override
    public NoItemModelBuilder withSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        // The with* methods are the builder's names for the same setters. Each returns this model
        // typed as NoItemModelBuilder.
        return spanSizeOverride(spanSizeOverride);
    }

    @Override
    public NoItemModelBuilder withLayout(@LayoutRes int layoutRes) {
        return layout(layoutRes);
    }

    @Override
    public NoItemModelBuilder withStringIdSuffix(@Nullable CharSequence suffix, long id) {
        return id(suffix, id);
    }

    @Override
    public NoItemModelBuilder withStringIds(@Nullable CharSequence stringId, @Nullable CharSequence... stringIds) {
        return id(stringId, stringIds);
    }

    @Override
    public NoItemModelBuilder withStringId(@Nullable CharSequence stringId) {
        return id(stringId);
    }

    @Override
    public NoItemModelBuilder withIdPair(long id, long id2) {
        return id(id, id2);
    }

    @Override
    public NoItemModelBuilder withIds(@Nullable Number... ids) {
        return id(ids);
    }

    @Override
    public NoItemModelBuilder withId(long id) {
        return id(id);
    }
}
