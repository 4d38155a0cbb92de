/*
 * Wraps CurrentWalletModel as an Epoxy model. Chainable setters store the address, alias,
 * no-wallet flag and the two button click listeners in the parent, and keep four optional
 * lifecycle listeners here. Each setter calls onMutation first, so Epoxy can catch a model being
 * changed after it was added to a controller. addTo records the model's state through
 * addWithDebugValidation, and the pre-bind and post-bind hooks check the model against that
 * record. equals and hashCode count listeners only by whether they are set, so replacing one set
 * listener with another does not make two models differ.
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

import app.epoxy.ItemHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CurrentWalletModel2 extends CurrentWalletModel
        implements GeneratedModel, CurrentWalletModelBuilder {
    /**
     * Optional lifecycle callbacks set through the builder. Each is null until set and is cleared
     * again by reset.
     */
    private OnModelBoundListener<CurrentWalletModel2, ItemHolder> boundListener;
    private OnModelUnboundListener<CurrentWalletModel2, ItemHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<CurrentWalletModel2, ItemHolder> visibilityStateListener;
    private OnModelVisibilityChangedListener<CurrentWalletModel2, ItemHolder> visibilityListener;

    @Override
    public void addTo(EpoxyController controller) {
        // The model is added first, then its state is recorded so the later bind checks can spot
        // changes made after this point.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public void validatePreBind(EpoxyViewHolder holder, ItemHolder itemHolder, int position) {
        // Fails with this message if the model's state differs from what addTo recorded.
        // handlePreBind reaches this method with the holder cast to ItemHolder.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void handlePostBind(ItemHolder itemHolder, int position) {
        // The bound listener runs before the second check, so a listener that changes the model
        // makes that check fail with the during-bind message.
        if (boundListener != null) {
            boundListener.onModelBound(this, itemHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public CurrentWalletModel2 setBoundListener(OnModelBoundListener<CurrentWalletModel2, ItemHolder> boundListener) {
        onMutation();
        this.boundListener = boundListener;
        return this;
    }

    @Override
    public void unbind(ItemHolder itemHolder) {
        // The parent unbind runs first, and only then does the unbound listener receive the
        // holder.
        super.unbind(itemHolder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, itemHolder);
        }
    }

    public CurrentWalletModel2 setUnboundListener(OnModelUnboundListener<CurrentWalletModel2, ItemHolder> unboundListener) {
        onMutation();
        this.unboundListener = unboundListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ItemHolder itemHolder) {
        // The listener is notified before the parent's handling, which is the reverse of the order
        // in unbind.
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, itemHolder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, itemHolder);
    }

    public CurrentWalletModel2 setVisibilityStateListener(OnModelVisibilityStateChangedListener<CurrentWalletModel2, ItemHolder> visibilityStateListener) {
        onMutation();
        this.visibilityStateListener = visibilityStateListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ItemHolder itemHolder) {
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, itemHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, itemHolder);
    }

    public CurrentWalletModel2 setVisibilityListener(OnModelVisibilityChangedListener<CurrentWalletModel2, ItemHolder> visibilityListener) {
        onMutation();
        this.visibilityListener = visibilityListener;
        return this;
    }

    @Override
    public CurrentWalletModel2 address(@NotNull String address) {
        // onMutation runs before the parent field is written, so a change to an already added
        // model is caught before any state changes.
        onMutation();
        super.setAddress(address);
        return this;
    }

    /**
     * Plain accessor. Unlike address(String), it does not call onMutation.
     */
    public @NotNull String address() {
        return super.getAddress();
    }

    @Override
    public CurrentWalletModel2 alias(@NotNull String alias) {
        onMutation();
        super.setAlias(alias);
        return this;
    }

    public @NotNull String alias() {
        return super.getAlias();
    }

    @Override
    public CurrentWalletModel2 noWallet(boolean noWallet) {
        onMutation();
        super.setNoWallet(noWallet);
        return this;
    }

    public boolean noWallet() {
        return super.isNoWallet();
    }

    /**
     * A null listener clears the create click listener. A non-null one is wrapped so it receives
     * the model and holder. Both clickCreateButton forms write the same field, so the later call
     * wins.
     */
    public CurrentWalletModel2 clickCreateButton(@Nullable OnModelClickListener<CurrentWalletModel2, ItemHolder> clickListener) {
        onMutation();
        if (clickListener == null) {
            super.setCreateClickListener(null);
        } else {
            super.setCreateClickListener(new WrappedEpoxyModelClickListener(clickListener));
        }
        return this;
    }

    @Override
    public CurrentWalletModel2 clickCreateButton(@Nullable View.OnClickListener clickListener) {
        onMutation();
        // A plain view listener is stored as given, without wrapping, so on click it receives only
        // the view.
        super.setCreateClickListener(clickListener);
        return this;
    }

    /**
     * Returns the create click listener, whichever setter set it, wrapped or not.
     */
    public @Nullable View.OnClickListener getClickCreateButton() {
        return super.getCreateClickListener();
    }

    /**
     * Writes the restore click listener, the same field as the other clickRestoreButton; null
     * clears it.
     */
    public CurrentWalletModel2 clickRestoreButton(@Nullable OnModelClickListener<CurrentWalletModel2, ItemHolder> clickListener) {
        onMutation();
        if (clickListener == null) {
            super.setRestoreClickListener(null);
        } else {
            super.setRestoreClickListener(new WrappedEpoxyModelClickListener(clickListener));
        }
        return this;
    }

    @Override
    public CurrentWalletModel2 clickRestoreButton(@Nullable View.OnClickListener clickListener) {
        onMutation();
        super.setRestoreClickListener(clickListener);
        return this;
    }

    /**
     * Returns the restore listener, wrapped if it was set through the OnModelClickListener form.
     */
    public @Nullable View.OnClickListener getClickRestoreButton() {
        return super.getRestoreClickListener();
    }

    @Override
    public CurrentWalletModel2 id(long id) {
        // This and the id, layout, span and visibility overrides below only narrow the return type
        // to this class so chaining keeps every setter. None of them adds an onMutation call of
        // its own.
        super.id(id);
        return this;
    }

    @Override
    public CurrentWalletModel2 id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CurrentWalletModel2 id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CurrentWalletModel2 id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CurrentWalletModel2 id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public CurrentWalletModel2 id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CurrentWalletModel2 layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CurrentWalletModel2 spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public CurrentWalletModel2 show() {
        super.show();
        return this;
    }

    @Override
    public CurrentWalletModel2 show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CurrentWalletModel2 hide() {
        super.hide();
        return this;
    }

    /**
     * Clears every listener and field to its default before the parent reset, so a reused instance
     * carries no earlier state.
     */
    @Override
    public CurrentWalletModel2 reset() {
        boundListener = null;
        unboundListener = null;
        visibilityStateListener = null;
        visibilityListener = null;
        // The parent setters are used directly rather than address() and alias(), so no onMutation
        // call happens for each field. The parent reset runs only after these fields are cleared.
        super.setAddress("");
        super.setAlias("");
        super.setNoWallet(false);
        super.setCreateClickListener(null);
        super.setRestoreClickListener(null);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Identity and type are checked first. The parent equals then covers the state it compares
        // itself.
        if (o == this) return true;
        if (!(o instanceof CurrentWalletModel2)) return false;
        if (!super.equals(o)) return false;
        CurrentWalletModel2 that = (CurrentWalletModel2) o;
        // Listeners are compared only by whether each is set, not by identity. Two models holding
        // different non-null listeners therefore still count as equal here.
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
        // Address and alias use content equality. The null branches handle either side being null
        // despite the not-null annotations.
        if (getAddress() != null ? !getAddress().equals(that.getAddress()) : that.getAddress() != null) {
            return false;
        }
        if (getAlias() != null ? !getAlias().equals(that.getAlias()) : that.getAlias() != null) {
            return false;
        }
        if (isNoWallet() != that.isNoWallet()) {
            return false;
        }
        if ((getCreateClickListener() == null) != (that.getCreateClickListener() == null)) {
            return false;
        }
        if ((getRestoreClickListener() == null) != (that.getRestoreClickListener() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each set listener adds 1 to its slot and an unset one adds 0. Models that differ only in
        // which non-null create listener they hold therefore hash the same. With everything else
        // equal, setting a create listener where there was none raises the hash by 1 × 31 = 31,
        // because one more multiplication step follows that slot.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (getAddress() != null ? getAddress().hashCode() : 0);
        result = 31 * result + (getAlias() != null ? getAlias().hashCode() : 0);
        result = 31 * result + (isNoWallet() ? 1 : 0);
        result = 31 * result + (getCreateClickListener() != null ? 1 : 0);
        result = 31 * result + (getRestoreClickListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the model's own fields and then the parent's text. The four lifecycle listeners
        // are not printed.
        return "CurrentWalletModel_{"
                + "address=" + getAddress()
                + ", alias=" + getAlias()
                + ", noWallet=" + isNoWallet()
                + ", clickCreateButton=" + getCreateClickListener()
                + ", clickRestoreButton=" + getRestoreClickListener()
                + "}"
                + super.toString();
    }

    @Override
    public void handlePostBind(Object itemHolder, int position) {
        // Casts the holder and forwards it to the typed overload. A holder of any other type fails
        // with ClassCastException.
        handlePostBind((ItemHolder) itemHolder, position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object itemHolder, int position) {
        // Only the pre-bind state check runs here. No listener is called before bind.
        validatePreBind(holder, (ItemHolder) itemHolder, position);
    }

    /**
     * Routes the id pair through id(long, long), so it returns this same model as a
     * CurrentWalletModelBuilder.
     */
    @Override
    public CurrentWalletModelBuilder setIdPair(long first, long second) {
        return id(first, second);
    }
}
