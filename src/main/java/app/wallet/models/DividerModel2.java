/*
 * Wraps the divider model so a list controller can configure it through chained setters that each
 * return the same instance. Every setter calls onMutation before it writes. Adding the model to a
 * controller also records its state, so it can be checked again just before and just after
 * binding. Four optional listeners are held here and called around bind, unbind and visibility
 * events. equals and hashCode combine the vertical spacing, the superclass state and whether each
 * listener is present, so two models are told apart by that data alone.
 */
package app.wallet.models;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import app.epoxy.ItemHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class DividerModel2 extends DividerModel implements GeneratedModel<ItemHolder>, DividerModelBuilder {
  /**
   * Each of these four listeners is optional and starts as null. Only whether it is set counts
   * toward equals and hashCode, never its identity.
   */
  private OnModelBoundListener<DividerModel2, ItemHolder> boundListener;

  private OnModelUnboundListener<DividerModel2, ItemHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<DividerModel2, ItemHolder> visibilityStateListener;

  private OnModelVisibilityChangedListener<DividerModel2, ItemHolder> visibilityListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass add runs first, and then the debug validation records the model's state so
    // that later changes to it can be detected.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ItemHolder dataBinding,
      final int position) {
    // Runs before the view is bound. It fails if the model was changed after addTo, for example by
    // a setter called after the controller took it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ItemHolder object, final int position) {
    // The bound listener runs before the post-bind check, so a listener that changes this model
    // causes that check to fail with the message below.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public DividerModel2 setOnModelBoundListener(
      OnModelBoundListener<DividerModel2, ItemHolder> listener) {
    // Calling onMutation before the write lets the model refuse changes once it has been added to
    // a controller, so every setter here starts with it.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(final ItemHolder object) {
    // The superclass unbind runs before the listener, so the listener sees the holder only after
    // the base unbinding is done.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  public DividerModel2 setOnModelUnboundListener(
      OnModelUnboundListener<DividerModel2, ItemHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, final ItemHolder object) {
    // The listener is told before the superclass handles the new visibility state;
    // onVisibilityChanged below keeps the same order.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public DividerModel2 setOnModelVisibilityStateChangedListener(
      OnModelVisibilityStateChangedListener<DividerModel2, ItemHolder> listener) {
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

  public DividerModel2 setOnModelVisibilityChangedListener(
      OnModelVisibilityChangedListener<DividerModel2, ItemHolder> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public DividerModel2 setVerticalSpacing(int verticalSpacing) {
    onMutation();
    // Vertical spacing has no field of its own and is stored as the superclass height.
    // getVerticalSpacing reads that same value, so setVerticalSpacing(8) makes both it and
    // getHeight() return 8.
    super.setHeight(verticalSpacing);
    return this;
  }

  public int getVerticalSpacing() {
    return super.getHeight();
  }

  @Override
  public DividerModel2 id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DividerModel2 id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DividerModel2 id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DividerModel2 id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DividerModel2 id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public DividerModel2 id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DividerModel2 layout(@LayoutRes int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public DividerModel2 spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DividerModel2 show() {
    super.show();
    return this;
  }

  @Override
  public DividerModel2 show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DividerModel2 hide() {
    super.hide();
    return this;
  }

  @Override
  public DividerModel2 reset() {
    // Clears the listeners and sets the height to 0 before the superclass reset, so a reused
    // instance keeps nothing from its earlier configuration.
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    super.setHeight(0);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DividerModel2)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DividerModel2 that = (DividerModel2) o;
    // Listeners are compared by presence only. Two models whose bound listeners are different but
    // both non-null still compare equal, so replacing a listener alone does not mark the item as
    // changed.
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
    if (getHeight() != that.getHeight()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when it is set and 0 when it is not. This matches the presence-only
    // test in equals, so models that are equal also hash the same.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + getHeight();
    return result;
  }

  @Override
  public String toString() {
    // The spacing is printed under the name verticalSpacing, taken from the height, and is
    // followed by the superclass text.
    return "DividerModel_{" +
        "verticalSpacing=" + getHeight() +
        "}" + super.toString();
  }
}
