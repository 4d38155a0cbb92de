/*
 * Wraps WalletRefModel as an Epoxy generated model, adding typed setters for address, alias, a
 * hidden flag, an icon resource and two click handlers, plus four optional lifecycle listeners.
 * Every property setter calls onMutation and then writes through the superclass's own setter, so
 * the data stays in WalletRefModel and the getters here read it back from there. Epoxy drives
 * binding through handlePreBind, handlePostBind, unbind and the visibility callbacks, which
 * validate the model and pass events to the listeners as well as to the superclass. equals and
 * hashCode compare data fields by value but listeners and click handlers only by presence.
 */
package app.wallet.models;

import android.view.View;

import androidx.annotation.DrawableRes;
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.epoxy.ItemHolder;

public class WalletRefModel2 extends WalletRefModel implements GeneratedModel<ItemHolder>, WalletRefModelBuilder {
    /**
     * Each listener field is null until its setter is called and is nulled again by reset; a null
     * field skips that callback.
     */
    private OnModelBoundListener<WalletRefModel2, ItemHolder> boundListener;
    private OnModelUnboundListener<WalletRefModel2, ItemHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<WalletRefModel2, ItemHolder> visibilityStateListener;
    private OnModelVisibilityChangedListener<WalletRefModel2, ItemHolder> visibilityListener;

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // After super.addTo, so debug validation snapshots the state as it stands when the model
        // is added.
        addWithDebugValidation(epoxyController);
    }

    public void validatePreBind(EpoxyViewHolder epoxyViewHolder, ItemHolder itemHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void handlePostBind(ItemHolder itemHolder, int position) {
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, itemHolder, position);
        }
        // Validation follows the bound listener, so a listener that changes the model is caught
        // along with changes made during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public WalletRefModel2 setOnBoundListener(OnModelBoundListener<WalletRefModel2, ItemHolder> onModelBoundListener) {
        // onMutation runs before the write, as in every setter here, so a change after the model
        // was added is flagged while the old state still stands.
        onMutation();
        this.boundListener = onModelBoundListener;
        return this;
    }

    @Override
    public void unbind(ItemHolder itemHolder) {
        // The superclass unbind runs first, then the listener.
        super.unbind(itemHolder);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, itemHolder);
        }
    }

    public WalletRefModel2 setOnUnboundListener(OnModelUnboundListener<WalletRefModel2, ItemHolder> onModelUnboundListener) {
        onMutation();
        this.unboundListener = onModelUnboundListener;
        return this;
    }

    public void dispatchVisibilityStateChanged(int visibilityState, ItemHolder itemHolder) {
        if (this.visibilityStateListener != null) {
            this.visibilityStateListener.onVisibilityStateChanged(this, itemHolder, visibilityState);
        }
        // Calls super directly because onVisibilityStateChanged is overridden to route back here;
        // calling the override would recurse.
        super.onVisibilityStateChanged(visibilityState, itemHolder);
    }

    public WalletRefModel2 setOnVisibilityStateListener(OnModelVisibilityStateChangedListener<WalletRefModel2, ItemHolder> onModelVisibilityStateChangedListener) {
        onMutation();
        this.visibilityStateListener = onModelVisibilityStateChangedListener;
        return this;
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ItemHolder itemHolder) {
        if (this.visibilityListener != null) {
            this.visibilityListener.onVisibilityChanged(this, itemHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        // The listener hears the event before the superclass handles it.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, itemHolder);
    }

    public WalletRefModel2 setOnVisibilityListener(OnModelVisibilityChangedListener<WalletRefModel2, ItemHolder> onModelVisibilityChangedListener) {
        onMutation();
        this.visibilityListener = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public WalletRefModel2 address(@NotNull String str) {
        onMutation();
        super.setAddress(str);
        return this;
    }

    @NotNull
    public String address() {
        return super.getAddress();
    }

    @Override
    public WalletRefModel2 alias(@NotNull String str) {
        onMutation();
        super.setAlias(str);
        return this;
    }

    @NotNull
    public String alias() {
        return super.getAlias();
    }

    @Override
    public WalletRefModel2 hideAction(boolean hideAction) {
        onMutation();
        // hideAction is kept in the superclass's hidden flag and read back by isHideAction;
        // equals, hashCode and toString read the same flag.
        super.setHidden(hideAction);
        return this;
    }

    public boolean isHideAction() {
        return super.isHidden();
    }

    @Override
    public WalletRefModel2 setIconRes(@DrawableRes int actionIcon) {
        onMutation();
        // The drawable id is written through setIconRes2 and read back by getActionIcon; reset
        // sets it to 0.
        super.setIconRes2(actionIcon);
        return this;
    }

    @DrawableRes
    public int getActionIcon() {
        return super.getIconRes();
    }

    public WalletRefModel2 clickAction(@Nullable OnModelClickListener<WalletRefModel2, ItemHolder> onModelClickListener) {
        onMutation();
        // Null clears the icon handler; any other listener is wrapped in
        // WrappedEpoxyModelClickListener, itself a View.OnClickListener, so both clickAction
        // overloads store into one field and getClickAction returns the wrapper, not the original
        // listener.
        if (onModelClickListener == null) {
            super.setOnIconClick(null);
        } else {
            super.setOnIconClick(new WrappedEpoxyModelClickListener(onModelClickListener));
        }
        return this;
    }

    @Override
    public WalletRefModel2 clickAction(@Nullable View.OnClickListener clickHandler) {
        onMutation();
        // Stored as given, so null clears it just as in the other overload.
        super.setOnIconClick(clickHandler);
        return this;
    }

    @Nullable
    public View.OnClickListener getClickAction() {
        return super.getOnIconClick();
    }

    /**
     * Sets the click handler of the whole row. Null clears it.
     */
    public WalletRefModel2 clickItem(@Nullable OnModelClickListener<WalletRefModel2, ItemHolder> onModelClickListener) {
        onMutation();
        // Null clears the row handler; otherwise the wrapper is stored, so getClickItem returns
        // the wrapper rather than the listener passed in.
        if (onModelClickListener == null) {
            super.setOnContainerClick(null);
        } else {
            super.setOnContainerClick(new WrappedEpoxyModelClickListener(onModelClickListener));
        }
        return this;
    }

    @Override
    public WalletRefModel2 clickItem(@Nullable View.OnClickListener clickHandler) {
        onMutation();
        super.setOnContainerClick(clickHandler);
        return this;
    }

    @Nullable
    public View.OnClickListener getClickItem() {
        return super.getOnContainerClick();
    }

    @Override
    public WalletRefModel2 id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public WalletRefModel2 id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public WalletRefModel2 id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public WalletRefModel2 id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public WalletRefModel2 id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public WalletRefModel2 id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public WalletRefModel2 layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public WalletRefModel2 spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public WalletRefModel2 show() {
        super.show();
        return this;
    }

    @Override
    public WalletRefModel2 show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public WalletRefModel2 hide() {
        super.hide();
        return this;
    }

    @Override
    public WalletRefModel2 reset() {
        // Listeners are cleared and every data field goes back to its default (empty strings, not
        // hidden, icon 0, no click handlers) before super.reset, so a reused model carries nothing
        // from its last use.
        this.boundListener = null;
        this.unboundListener = null;
        this.visibilityStateListener = null;
        this.visibilityListener = null;
        super.setAddress("");
        super.setAlias("");
        super.setHidden(false);
        super.setIconRes2(0);
        super.setOnIconClick(null);
        super.setOnContainerClick(null);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WalletRefModel2)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        WalletRefModel2 walletRefModel2 = (WalletRefModel2) obj;
        // Listeners compare only by presence, so rebuilt lambdas alone do not make two models
        // differ.
        if ((this.boundListener == null) != (walletRefModel2.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (walletRefModel2.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (walletRefModel2.visibilityStateListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (walletRefModel2.visibilityListener == null)) {
            return false;
        }
        // Text fields compare by value with null handled on both sides: null against null is
        // equal, null against any string is not.
        if (getAddress() == null ? walletRefModel2.getAddress() != null : !getAddress().equals(walletRefModel2.getAddress())) {
            return false;
        }
        if (getAlias() == null ? walletRefModel2.getAlias() != null : !getAlias().equals(walletRefModel2.getAlias())) {
            return false;
        }
        if (isHidden() != walletRefModel2.isHidden()) {
            return false;
        }
        // The icon id compares as a plain int, so a different drawable id counts as a change in
        // Epoxy's diff.
        if (getIconRes() != walletRefModel2.getIconRes()) {
            return false;
        }
        // Click handlers, like listeners, count only by presence, so a new handler instance alone
        // is not a change.
        if ((getOnIconClick() == null) != (walletRefModel2.getOnIconClick() == null)) {
            return false;
        }
        return (getOnContainerClick() == null) == (walletRefModel2.getOnContainerClick() == null);
    }

    @Override
    public int hashCode() {
        // Follows equals field for field: presence flags add 0 or 1, strings add their hash or 0
        // when null, the hidden flag adds 1 or 0 and the icon id adds its raw value; e.g. a hidden
        // row adds 1 at the hidden step, which the three later steps multiply to 31^3 = 29791.
        int result = super.hashCode();
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.unboundListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityListener != null ? 1 : 0);
        result = 31 * result + (getAddress() != null ? getAddress().hashCode() : 0);
        result = 31 * result + (getAlias() != null ? getAlias().hashCode() : 0);
        result = 31 * result + (isHidden() ? 1 : 0);
        result = 31 * result + getIconRes();
        result = 31 * result + (getOnIconClick() != null ? 1 : 0);
        result = 31 * result + (getOnContainerClick() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the data fields, using the click handlers' own toString, then appends the
        // superclass description; the listeners are left out.
        return "WalletRefModel_{address=" + getAddress() + ", alias=" + getAlias() + ", hideAction=" + isHidden() + ", actionIcon=" + getIconRes() + ", clickAction=" + getOnIconClick() + ", clickItem=" + getOnContainerClick() + "}" + super.toString();
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ItemHolder itemHolder) {
        // Epoxy's entry point; it forwards to dispatchVisibilityStateChanged so the listener is
        // told before the superclass.
        dispatchVisibilityStateChanged(visibilityState, itemHolder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ItemHolder itemHolder, int position) {
        // Pre-bind only validates; there is no pre-bind listener.
        validatePreBind(epoxyViewHolder, itemHolder, position);
    }
}
