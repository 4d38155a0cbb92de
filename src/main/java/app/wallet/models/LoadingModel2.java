/*
 * Wraps LoadingModel as an Epoxy generated model that adds four optional listeners (bound,
 * unbound, visibility state and visibility) and a fluent builder API whose methods return
 * LoadingModel2. Epoxy's controller drives the calls: addTo registers the model with debug
 * validation, and handlePreBind and handlePostBind run around each bind to check the model was not
 * changed. The unbind and visibility callbacks pass each event to its listener as well as to the
 * superclass. Each listener setter calls onMutation before writing, so Epoxy can flag a change
 * made after the model was added. equals and hashCode count listeners only by whether they are
 * set, so swapping one listener instance for another does not make the model differ.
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

public class LoadingModel2 extends LoadingModel implements GeneratedModel<ItemHolder>, LoadingModelBuilder {
    /**
     * Each listener field stays null until its setter is called and is nulled again by reset; a
     * null field just skips that callback.
     */
    private OnModelBoundListener<LoadingModel2, ItemHolder> boundListener;
    private OnModelUnboundListener<LoadingModel2, ItemHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<LoadingModel2, ItemHolder> visibilityStateListener;
    private OnModelVisibilityChangedListener<LoadingModel2, ItemHolder> visibilityListener;

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Runs after super.addTo, so Epoxy's debug validation takes its snapshot of the model's
        // state at the moment of adding, and the checks made at bind time compare against it.
        addWithDebugValidation(epoxyController);
    }

    public void validatePreBind(EpoxyViewHolder epoxyViewHolder, ItemHolder itemHolder, int position) {
        // Reached through handlePreBind; the position is passed only so a reported change can name
        // the item.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void handlePostBind(ItemHolder itemHolder, int position) {
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, itemHolder, position);
        }
        // The check comes after the listener call, so a bound listener that mutates the model is
        // caught here along with changes made inside bind itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public LoadingModel2 setOnBoundListener(OnModelBoundListener<LoadingModel2, ItemHolder> onModelBoundListener) {
        // onMutation comes before the assignment, so the change is flagged while the old state
        // still stands; the other listener setters keep the same order.
        onMutation();
        this.boundListener = onModelBoundListener;
        return this;
    }

    @Override
    public void unbind(ItemHolder itemHolder) {
        // The superclass unbind runs first, so the listener sees the holder after the model's own
        // unbind work.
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

    public void dispatchVisibilityStateChanged(int visibilityState, ItemHolder itemHolder) {
        if (this.visibilityStateListener != null) {
            this.visibilityStateListener.onVisibilityStateChanged(this, itemHolder, visibilityState);
        }
        // Calls super directly rather than onVisibilityStateChanged, because this class overrides
        // that method to route back here, and going through the override would recurse without
        // end.
        super.onVisibilityStateChanged(visibilityState, itemHolder);
    }

    public LoadingModel2 setOnVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<LoadingModel2, ItemHolder> onModelVisibilityStateChangedListener) {
        onMutation();
        this.visibilityStateListener = onModelVisibilityStateChangedListener;
        return this;
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ItemHolder itemHolder) {
        if (this.visibilityListener != null) {
            this.visibilityListener.onVisibilityChanged(this, itemHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        // As with visibility state, the listener hears the event before the superclass handles it.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, itemHolder);
    }

    public LoadingModel2 setOnVisibilityChangedListener(OnModelVisibilityChangedListener<LoadingModel2, ItemHolder> onModelVisibilityChangedListener) {
        onMutation();
        this.visibilityListener = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public LoadingModel2 id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public LoadingModel2 id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public LoadingModel2 id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public LoadingModel2 id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public LoadingModel2 id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public LoadingModel2 id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public LoadingModel2 layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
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
    public LoadingModel2 show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public LoadingModel2 hide() {
        super.hide();
        return this;
    }

    @Override
    public LoadingModel2 reset() {
        // Listeners are cleared before super.reset so a reused model carries no callbacks from its
        // last use.
        this.boundListener = null;
        this.unboundListener = null;
        this.visibilityStateListener = null;
        this.visibilityListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object obj) {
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
        // Listeners count only by presence: two models holding different lambdas compare equal, so
        // Epoxy's diff does not see a rebuilt listener as a change, while adding or removing one
        // does.
        if ((this.boundListener == null) != (loadingModel2.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (loadingModel2.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (loadingModel2.visibilityStateListener == null)) {
            return false;
        }
        return (this.visibilityListener == null) == (loadingModel2.visibilityListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals, with each listener adding 1 if set and 0 if not; with h =
        // super.hashCode() and only boundListener set, the result is 31^4·h + 31^3, using ordinary
        // int wraparound.
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.unboundListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LoadingModel_{}" + super.toString();
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ItemHolder itemHolder) {
        // Epoxy's visibility-state entry point; it forwards to dispatchVisibilityStateChanged so
        // the listener is told before the superclass.
        dispatchVisibilityStateChanged(visibilityState, itemHolder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ItemHolder itemHolder, int position) {
        // Epoxy's pre-bind hook; this model only validates here and has no pre-bind listener.
        validatePreBind(epoxyViewHolder, itemHolder, position);
    }
}
