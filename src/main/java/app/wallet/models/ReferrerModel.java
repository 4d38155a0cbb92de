/*
 * Wraps a list item model that has the same lifecycle callbacks as a plain item model, plus one
 * click listener held by the base as onClickConfirm. Four optional callbacks are stored here and
 * run around the base bind, unbind and visibility handlers. Every setter calls onMutation first,
 * addTo records the model's state, and the pre-bind and post-bind hooks check it is unchanged. The
 * click listener can be set raw or as a model-aware listener wrapped into a View.OnClickListener;
 * both write the same property, so the later call wins. equals, hashCode and reset treat the click
 * listener like the other four.
 */
package app.wallet.models;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import org.jetbrains.annotations.Nullable;

import app.epoxy.ItemHolder;

public class ReferrerModel extends ReferrerModelBase implements GeneratedModel<ItemHolder>, ReferrerModelBuilder {
    /**
     * Null until set. reset clears these four along with the base click listener, and equality
     * looks only at whether each is set.
     */
    private OnModelBoundListener<ReferrerModel, ItemHolder> boundListener;
    private OnModelUnboundListener<ReferrerModel, ItemHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<ReferrerModel, ItemHolder> visibilityStateListener;
    private OnModelVisibilityChangedListener<ReferrerModel, ItemHolder> visibilityListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Recording happens after the base addTo, fixing the state that the pre-bind and post-bind
        // checks compare against.
        addWithDebugValidation(controller);
    }

    public void validatePreBind(EpoxyViewHolder holder, ItemHolder dataBindingHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ItemHolder object, int position) {
        // The listener runs before the check, so any change it makes to the model is reported as a
        // change during binding.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ReferrerModel setBoundListener(
            OnModelBoundListener<ReferrerModel, ItemHolder> boundListener) {
        // onMutation precedes the write, so a model already in a controller is caught before its
        // listener changes.
        onMutation();
        this.boundListener = boundListener;
        return this;
    }

    @Override
    public void unbind(ItemHolder dataBindingHolder) {
        // The base unbind runs first, then the listener.
        super.unbind(dataBindingHolder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, dataBindingHolder);
        }
    }

    @Override
    public ReferrerModel setUnboundListener(
            OnModelUnboundListener<ReferrerModel, ItemHolder> unboundListener) {
        onMutation();
        this.unboundListener = unboundListener;
        return this;
    }

    /**
     * Passes the received state to the listener, then to the base handler. It calls super directly
     * because this class's onVisibilityStateChanged delegates here and would recurse.
     */
    public void notifyVisibilityStateChanged(int oldState, ItemHolder dataBindingHolder) {
        if (this.visibilityStateListener != null) {
            this.visibilityStateListener.onVisibilityStateChanged(this, dataBindingHolder, oldState);
        }
        super.onVisibilityStateChanged(oldState, dataBindingHolder);
    }

    @Override
    public ReferrerModel setVisibilityStateListener(
            OnModelVisibilityStateChangedListener<ReferrerModel, ItemHolder> visibilityStateListener) {
        onMutation();
        this.visibilityStateListener = visibilityStateListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(
            float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, ItemHolder dataBindingHolder) {
        // Listener first, then the base handler with the same five values.
        if (this.visibilityListener != null) {
            this.visibilityListener.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight,
                    percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
    }

    @Override
    public ReferrerModel setVisibilityListener(
            OnModelVisibilityChangedListener<ReferrerModel, ItemHolder> visibilityListener) {
        onMutation();
        this.visibilityListener = visibilityListener;
        return this;
    }

    @Override
    public ReferrerModel setModelClickListener(@Nullable OnModelClickListener<ReferrerModel, ItemHolder> listener) {
        // onMutation runs before either branch, so clearing the listener is also treated as a
        // mutation.
        onMutation();
        // Null clears the click listener instead of wrapping null. Otherwise the wrapper turns a
        // plain view click into a call that also receives this model and its holder.
        if (listener == null) {
            super.setOnClickConfirm(null);
        } else {
            super.setOnClickConfirm(new WrappedEpoxyModelClickListener<>(listener));
        }
        return this;
    }

    @Override
    public ReferrerModel setClickListener(@Nullable View.OnClickListener listener) {
        onMutation();
        // Stores the listener as given, replacing anything set through setModelClickListener.
        super.setOnClickConfirm(listener);
        return this;
    }

    @Nullable
    public View.OnClickListener getClickListenerOrNull() {
        // Returns whatever the last click setter stored: a wrapper after setModelClickListener,
        // the raw listener after setClickListener, or null.
        return super.getOnClickConfirm();
    }

    @Override
    public ReferrerModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ReferrerModel id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ReferrerModel id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public ReferrerModel id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ReferrerModel id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... othersKeys) {
        super.id(key, othersKeys);
        return this;
    }

    @Override
    public ReferrerModel id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ReferrerModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ReferrerModel spanSizeOverride(@androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public ReferrerModel show() {
        super.show();
        return this;
    }

    @Override
    public ReferrerModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ReferrerModel hide() {
        super.hide();
        return this;
    }

    @Override
    public ReferrerModel reset() {
        // All four local listeners are cleared, then the base click listener, then the base reset,
        // so a reset model hashes like a fresh one.
        boundListener = null;
        unboundListener = null;
        visibilityStateListener = null;
        visibilityListener = null;
        // The click listener lives in the base, so it is cleared through its setter rather than a
        // field here.
        super.setOnClickConfirm(null);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReferrerModel)) return false;
        if (!super.equals(o)) return false;

        ReferrerModel that = (ReferrerModel) o;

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
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        // The click listener is compared by presence only, like the four callbacks, so replacing
        // one non-null click listener with another keeps the models equal.
        if ((getOnClickConfirm() == null) != (that.getOnClickConfirm() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        // With super.hashCode() of 0 and only a click listener set, the five steps give 0, 0, 0,
        // 0, 1. With only boundListener set they give 1, 31, 961, 29791, 923521.
        result = 31 * result + (getOnClickConfirm() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Unlike equality, the text includes the click listener's own string form, not just
        // whether it is set.
        return "ReferrerModel_{onClickConfirm=" + getOnClickConfirm() + "}" + super.toString();
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ItemHolder dataBindingHolder) {
        // Entry point for state changes; the listener call and base call happen in
        // notifyVisibilityStateChanged.
        notifyVisibilityStateChanged(visibilityState, dataBindingHolder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ItemHolder object, int position) {
        // Pre-bind only checks that the model has not changed since it was added.
        validatePreBind(holder, object, position);
    }

    @Override
    public ReferrerModelBuilder withSpanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        // The with* methods delegate to spanSizeOverride, layout and the id overloads, returning
        // this model typed as the builder.
        return spanSizeOverride(spanSizeOverride);
    }

    @Override
    public ReferrerModelBuilder withLayout(@LayoutRes int layoutRes) {
        return layout(layoutRes);
    }

    @Override
    public ReferrerModelBuilder withStringIdSuffix(@androidx.annotation.Nullable CharSequence suffix, long id) {
        return id(suffix, id);
    }

    @Override
    public ReferrerModelBuilder withStringIds(@androidx.annotation.Nullable CharSequence stringId,
            @androidx.annotation.Nullable CharSequence... stringIds) {
        return id(stringId, stringIds);
    }

    @Override
    public ReferrerModelBuilder withStringId(@androidx.annotation.Nullable CharSequence stringId) {
        return id(stringId);
    }

    @Override
    public ReferrerModelBuilder withIdPair(long id, long id2) {
        return id(id, id2);
    }

    @Override
    public ReferrerModelBuilder withIds(@androidx.annotation.Nullable Number... ids) {
        return id(ids);
    }

    @Override
    public ReferrerModelBuilder withId(long id) {
        return id(id);
    }
}
