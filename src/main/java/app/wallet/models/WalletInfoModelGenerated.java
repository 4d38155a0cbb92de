/*
 * Wraps the wallet info row model in the Epoxy generated-model contract. Chained setters report
 * each change, then write the address, alias, balance, action, full-address flag and rate into
 * WalletInfoModel. Four optional listeners receive bind, unbind and visibility callbacks. After
 * addTo, handlePreBind and handlePostBind check that hashCode has not changed since the add, so
 * every setter must run before the model is added. reset restores defaults so one instance can be
 * built again.
 */
package app.wallet.models;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import app.epoxy.ItemHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Generated Epoxy model for the wallet info row. Each builder setter writes into a WalletInfoModel
 * property whose name can differ from the builder name: estimatedPrice goes to usdRate. equals,
 * hashCode and toString follow the stored properties.
 */
public class WalletInfoModelGenerated extends WalletInfoModel implements GeneratedModel<ItemHolder>, WalletInfoModelBuilder {
  /**
   * The four listener fields are compared in equals and hashCode only by whether they are null, so
   * replacing one set listener with another leaves equality unchanged.
   */
  private OnModelBoundListener<WalletInfoModelGenerated, ItemHolder> boundListener;

  private OnModelUnboundListener<WalletInfoModelGenerated, ItemHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<WalletInfoModelGenerated, ItemHolder> visibilityStateListener;

  private OnModelVisibilityChangedListener<WalletInfoModelGenerated, ItemHolder> visibilityListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Called after the base add so the base class can record the state that the bind checks
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ItemHolder dataBindingHolder, int position) {
    // Fails when any setter ran between addTo and binding, since each setter changes a value that
    // hashCode reads.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ItemHolder object, int position) {
    // The listener runs before the post-bind check, so a listener that calls a setter on this
    // model is caught there.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  public WalletInfoModelGenerated setBoundListener(
      OnModelBoundListener<WalletInfoModelGenerated, ItemHolder> boundListener) {
    // The mutation is reported before storing, because listener presence feeds equals and
    // hashCode.
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public void unbind(ItemHolder object) {
    // Unbind order is base class first and listener second; the visibility callbacks below notify
    // the listener first instead.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  public WalletInfoModelGenerated setUnboundListener(
      OnModelUnboundListener<WalletInfoModelGenerated, ItemHolder> unboundListener) {
    onMutation();
    this.unboundListener = unboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ItemHolder object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be called when the visibility state of this model's view changes.
   */
  public WalletInfoModelGenerated setVisibilityStateListener(
      OnModelVisibilityStateChangedListener<WalletInfoModelGenerated, ItemHolder> visibilityStateListener) {
    onMutation();
    this.visibilityStateListener = visibilityStateListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ItemHolder object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener that will be called when the visible part of this model's view changes.
   */
  public WalletInfoModelGenerated setVisibilityListener(
      OnModelVisibilityChangedListener<WalletInfoModelGenerated, ItemHolder> visibilityListener) {
    onMutation();
    this.visibilityListener = visibilityListener;
    return this;
  }

  @Override
  public WalletInfoModelGenerated address(@NotNull String address) {
    // Address and alias are annotated @NotNull, and reset stores empty strings rather than null,
    // yet equals and hashCode still handle a null value.
    onMutation();
    super.setAddress(address);
    return this;
  }

  @NotNull
  public String address() {
    return super.getAddress();
  }

  @Override
  public WalletInfoModelGenerated alias(@NotNull String alias) {
    onMutation();
    super.setAlias(alias);
    return this;
  }

  @NotNull
  public String alias() {
    return super.getAlias();
  }

  @Override
  public WalletInfoModelGenerated balance(long balance) {
    // The balance is a long; hashCode folds its two 32-bit halves together further down.
    onMutation();
    super.setBalance(balance);
    return this;
  }

  public long balance() {
    return super.getBalance();
  }

  @Override
  public WalletInfoModelGenerated action(@Nullable ActionItem action) {
    // Action is the only nullable property; null is also the value reset stores.
    onMutation();
    super.setAction(action);
    return this;
  }

  @Nullable
  public ActionItem action() {
    return super.getAction();
  }

  @Override
  public WalletInfoModelGenerated showFullAddress(boolean showFullAddress) {
    onMutation();
    super.setShowFullAddress(showFullAddress);
    return this;
  }

  public boolean showFullAddress() {
    return super.isShowFullAddress();
  }

  @Override
  public WalletInfoModelGenerated estimatedPrice(double usdRate) {
    onMutation();
    super.setUsdRate(usdRate);
    return this;
  }

  public double getEstimatedPrice() {
    return super.getUsdRate();
  }

  @Override
  public WalletInfoModelGenerated id(long id) {
    // These overrides only delegate and narrow the return type, so chained calls stay typed as
    // this class; they touch none of the wallet fields.
    super.id(id);
    return this;
  }

  @Override
  public WalletInfoModelGenerated id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WalletInfoModelGenerated id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public WalletInfoModelGenerated id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WalletInfoModelGenerated id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public WalletInfoModelGenerated id(@androidx.annotation.Nullable CharSequence key, long key2) {
    super.id(key, key2);
    return this;
  }

  @Override
  public WalletInfoModelGenerated layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public WalletInfoModelGenerated spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public WalletInfoModelGenerated show() {
    super.show();
    return this;
  }

  @Override
  public WalletInfoModelGenerated show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WalletInfoModelGenerated hide() {
    super.hide();
    return this;
  }

  @Override
  public WalletInfoModelGenerated reset() {
    // reset returns every property to its default: empty texts, no action, 0 for numbers, false
    // for the flag. It then lets the base class reset its own state.
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    super.setAddress("");
    super.setAlias("");
    super.setBalance(0L);
    super.setAction((ActionItem) null);
    super.setShowFullAddress(false);
    super.setUsdRate(0D);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof WalletInfoModelGenerated)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WalletInfoModelGenerated that = (WalletInfoModelGenerated) o;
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
    // Object fields use a null-safe check: two nulls are equal, null against non-null is not, and
    // otherwise the value's own equals decides.
    if (getAddress() != null ? !getAddress().equals(that.getAddress()) : that.getAddress() != null) {
      return false;
    }
    if (getAlias() != null ? !getAlias().equals(that.getAlias()) : that.getAlias() != null) {
      return false;
    }
    // Balance and the flag are primitives, so a plain inequality decides.
    if (getBalance() != that.getBalance()) {
      return false;
    }
    if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) {
      return false;
    }
    if (isShowFullAddress() != that.isShowFullAddress()) {
      return false;
    }
    // Double.compare is used rather than ==, so two NaN rates compare equal and 0.0 differs from
    // -0.0, which matches the bit-based hash below.
    if (Double.compare(that.getUsdRate(), getUsdRate()) != 0) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (unboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityListener != null ? 1 : 0);
    _result = 31 * _result + (getAddress() != null ? getAddress().hashCode() : 0);
    _result = 31 * _result + (getAlias() != null ? getAlias().hashCode() : 0);
    // XORs the long with itself shifted right 32 bits and keeps the low 32 bits. Example: a
    // balance of 5 gives 5. A balance of -1 gives 0xFFFFFFFF00000000, whose low half is 0, so -1
    // and 0 hash alike at this step.
    _result = 31 * _result + (int) (getBalance() ^ (getBalance() >>> 32));
    _result = 31 * _result + (getAction() != null ? getAction().hashCode() : 0);
    // The flag adds 1 when set and 0 otherwise.
    _result = 31 * _result + (isShowFullAddress() ? 1 : 0);
    long temp;
    // The rate is turned into its IEEE 754 bit pattern and folded like the balance, so rates that
    // Double.compare finds equal also hash alike.
    temp = Double.doubleToLongBits(getUsdRate());
    _result = 31 * _result + (int) (temp ^ (temp >>> 32));
    return _result;
  }

  @Override
  public String toString() {
    // Prints the rate under the builder name estimatedPrice and the action through its own
    // toString, then appends the base class text.
    return "WalletInfoModel_{"
        + "address=" + getAddress()
        + ", alias=" + getAlias()
        + ", balance=" + getBalance()
        + ", action=" + getAction()
        + ", showFullAddress=" + isShowFullAddress()
        + ", estimatedPrice=" + getUsdRate()
        + "}"
        + super.toString();
  }
}
