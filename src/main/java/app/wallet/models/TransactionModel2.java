/*
 * Wraps the transaction row model so that a list controller can set the wallet, amount, date, type
 * and two click handlers through chained setters, each returning the same instance. Each setter
 * calls onMutation and then writes to superclass state through that class's own field or setter.
 * This means one value can be reached under several names, such as setWallet and getTarget. Four
 * optional listeners are called around bind, unbind and visibility events. equals and hashCode
 * cover all the row data and whether each listener or click handler is present, which lets the
 * controller tell which rows changed.
 */
package app.wallet.models;

import android.view.View;

import androidx.annotation.LayoutRes;

import app.epoxy.ItemHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.ss.readcoin.sdk.model.RefWallet;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TransactionModel2 extends TransactionModel implements GeneratedModel<ItemHolder>, TransactionModelBuilder {
  /**
   * Only whether each of these listeners is set counts toward equality, never which object it is.
   */
  private OnModelBoundListener<TransactionModel2, ItemHolder> boundListener;

  private OnModelUnboundListener<TransactionModel2, ItemHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<TransactionModel2, ItemHolder> visibilityStateListener;

  private OnModelVisibilityChangedListener<TransactionModel2, ItemHolder> visibilityListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The state is recorded on add, and the pre-bind and post-bind checks below compare against
    // that record.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ItemHolder dataBinding,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ItemHolder object, final int position) {
    // The listener runs before the check, so a listener that mutates this model makes the
    // post-bind validation fail.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public TransactionModel2 setOnModelBoundListener(
      OnModelBoundListener<TransactionModel2, ItemHolder> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(final ItemHolder object) {
    // The superclass unbind completes before the unbound listener is called.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  public TransactionModel2 setOnModelUnboundListener(
      OnModelUnboundListener<TransactionModel2, ItemHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, final ItemHolder object) {
    // The listener is told before the superclass; onVisibilityChanged below uses the same order.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public TransactionModel2 setOnModelVisibilityStateChangedListener(
      OnModelVisibilityStateChangedListener<TransactionModel2, ItemHolder> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final ItemHolder object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public TransactionModel2 setOnModelVisibilityChangedListener(
      OnModelVisibilityChangedListener<TransactionModel2, ItemHolder> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public TransactionModel2 setWallet(
      RefWallet target) {
    onMutation();
    // The setter writes the superclass wallet field directly, and getTarget reads that same field
    // back.
    super.wallet = target;
    return this;
  }

  public RefWallet getTarget() {
    return super.wallet;
  }

  @Override
  public TransactionModel2 amount(long amount) {
    onMutation();
    // The amount is stored through the superclass setter, and the no-argument amount() reads it
    // back, so amount(250) followed by amount() gives 250.
    super.setAmount(amount);
    return this;
  }

  public long amount() {
    return super.getAmount();
  }

  @Override
  public TransactionModel2 setDate(
      @NotNull Date date) {
    onMutation();
    // setDate writes through setDate2, and date() reads the value back through getDate.
    super.setDate2(date);
    return this;
  }

  @NotNull
  public Date date() {
    return super.getDate();
  }

  @Override
  public TransactionModel2 setType(
      @NotNull TransactionType type) {
    onMutation();
    // setType writes through setType2, and getTransactionType reads it back through getType.
    super.setType2(type);
    return this;
  }

  @NotNull
  public TransactionType getTransactionType() {
    return super.getType();
  }

  public TransactionModel2 clickCopyAddress(
      @Nullable OnModelClickListener<TransactionModel2, ItemHolder> listener) {
    onMutation();
    // A null listener clears the copy click. Otherwise it is wrapped so the callback receives this
    // model and its holder.
    if (listener == null) {
      super.setCopyClickListener(null);
    } else {
      super.setCopyClickListener(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  public TransactionModel2 clickCopyAddress(
      @Nullable View.OnClickListener listener) {
    onMutation();
    // This overload stores the plain view listener as it is, unwrapped, so it receives only the
    // view and not the model.
    super.setCopyClickListener(listener);
    return this;
  }

  @Nullable
  public View.OnClickListener getClickCopyAddress() {
    return super.getCopyClickListener();
  }

  /**
   * Like clickCopyAddress, a null listener clears the root click, and any other listener is
   * wrapped so that it receives this model and its holder.
   */
  public TransactionModel2 clickTransaction(
      @Nullable OnModelClickListener<TransactionModel2, ItemHolder> listener) {
    onMutation();
    if (listener == null) {
      super.setRootClickListener(null);
    } else {
      super.setRootClickListener(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  public TransactionModel2 clickTransaction(
      @Nullable View.OnClickListener listener) {
    onMutation();
    // The plain view listener is stored without wrapping.
    super.setRootClickListener(listener);
    return this;
  }

  @Nullable
  public View.OnClickListener getClickTransaction() {
    return super.getRootClickListener();
  }

  @Override
  public TransactionModel2 id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TransactionModel2 id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TransactionModel2 id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TransactionModel2 id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TransactionModel2 id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TransactionModel2 id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TransactionModel2 layout(@LayoutRes int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public TransactionModel2 spanSizeOverride(
      @androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TransactionModel2 show() {
    super.show();
    return this;
  }

  @Override
  public TransactionModel2 show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TransactionModel2 hide() {
    super.hide();
    return this;
  }

  @Override
  public TransactionModel2 reset() {
    // The four listeners are cleared first, and then the row fields are cleared as described
    // below.
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    // Clears every field back to its default (no wallet, 0, now, unknown type, no listeners)
    // before the superclass reset, so a reused model does not carry data from its last use.
    super.wallet = null;
    super.setAmount(0);
    // The date resets to the current time and not to a fixed value, so two models reset in
    // different milliseconds compare unequal unless a date is set afterwards.
    super.setDate2(new Date());
    super.setType2(TransactionType.UNKNOWN);
    super.setCopyClickListener(null);
    super.setRootClickListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TransactionModel2)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TransactionModel2 that = (TransactionModel2) o;
    // Bind, unbind and visibility listeners are compared only by whether they are present.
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
    // The wallet is compared with equals, and two null wallets count as equal.
    if (wallet != null ? !wallet.equals(that.wallet) : that.wallet != null) {
      return false;
    }
    if (getAmount() != that.getAmount()) {
      return false;
    }
    if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) {
      return false;
    }
    if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
      return false;
    }
    // The click handlers are compared by presence only, so swapping one non-null handler for
    // another leaves the models equal.
    if ((getCopyClickListener() == null) != (that.getCopyClickListener() == null)) {
      return false;
    }
    if ((getRootClickListener() == null) != (that.getRootClickListener() == null)) {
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
    result = 31 * result + (wallet != null ? wallet.hashCode() : 0);
    // Folds the 64-bit amount into an int by XOR-ing its high half into its low half. An amount of
    // 5 gives 5, and an amount of 4294967296 (2^32) gives 1.
    result = 31 * result + (int) (getAmount() ^ (getAmount() >>> 32));
    result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    // The click handlers add 1 or 0, which keeps hashCode consistent with the presence-only test
    // in equals.
    result = 31 * result + (getCopyClickListener() != null ? 1 : 0);
    result = 31 * result + (getRootClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The wallet is printed under the name target, and each click handler is printed by its own
    // toString.
    return "TransactionModel_{" +
        "target=" + wallet +
        ", amount=" + getAmount() +
        ", date=" + getDate() +
        ", transactionType=" + getType() +
        ", clickCopyAddress=" + getCopyClickListener() +
        ", clickTransaction=" + getRootClickListener() +
        "}" + super.toString();
  }
}
