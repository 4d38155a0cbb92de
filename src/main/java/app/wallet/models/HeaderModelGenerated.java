/*
 * Wraps the header row model in the Epoxy generated-model contract. Chained setters report each
 * change, then write the title and margins into HeaderModel. Four optional listeners receive bind,
 * unbind and visibility callbacks. After the controller calls addTo, handlePreBind and
 * handlePostBind check that the state seen by equals and hashCode has not changed since the add,
 * so every setter must run before the model is added. reset restores the defaults so one instance
 * can be built again.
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

import org.jetbrains.annotations.NotNull;

/**
 * Builder names differ from the stored properties: topSpacing and bottomSpacing write the top and
 * bottom margins. Every setter returns this typed as HeaderModelGenerated, so chained calls need
 * no casts.
 */
public class HeaderModelGenerated extends HeaderModel implements GeneratedModel<ItemHolder>, HeaderModelBuilder {
  /**
   * The four listener fields count in equals and hashCode only by whether they are null, so
   * swapping one set listener for another keeps the model equal.
   */
  private OnModelBoundListener<HeaderModelGenerated, ItemHolder> boundListener;

  private OnModelUnboundListener<HeaderModelGenerated, ItemHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<HeaderModelGenerated, ItemHolder> visibilityStateListener;

  private OnModelVisibilityChangedListener<HeaderModelGenerated, ItemHolder> visibilityListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add so the base class can record the state that the two bind checks
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ItemHolder dataBindingHolder, int position) {
    // A setter called between addTo and binding changes a value that hashCode reads, so this check
    // fails with the message that names that window.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ItemHolder object, int position) {
    // The bound listener runs before the post-bind check, so a listener that calls a setter on
    // this model is caught by the second validation.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  public HeaderModelGenerated setBoundListener(
      OnModelBoundListener<HeaderModelGenerated, ItemHolder> boundListener) {
    // The mutation is reported before the write because listener presence is part of equals and
    // hashCode.
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public void unbind(ItemHolder object) {
    // Base unbind runs first and the listener second; the two visibility callbacks below use the
    // opposite order.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  public HeaderModelGenerated setUnboundListener(
      OnModelUnboundListener<HeaderModelGenerated, ItemHolder> unboundListener) {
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
  public HeaderModelGenerated setVisibilityStateListener(
      OnModelVisibilityStateChangedListener<HeaderModelGenerated, ItemHolder> visibilityStateListener) {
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
  public HeaderModelGenerated setVisibilityListener(
      OnModelVisibilityChangedListener<HeaderModelGenerated, ItemHolder> visibilityListener) {
    onMutation();
    this.visibilityListener = visibilityListener;
    return this;
  }

  @Override
  public HeaderModelGenerated title(@NotNull String title) {
    // Each property setter follows this pattern: report the mutation, write through the
    // HeaderModel setter, then return this.
    onMutation();
    super.setTitle(title);
    return this;
  }

  @NotNull
  public String title() {
    return super.getTitle();
  }

  @Override
  public HeaderModelGenerated topSpacing(int topMargin) {
    onMutation();
    super.setTopMargin(topMargin);
    return this;
  }

  public int getTopSpacing() {
    return super.getTopMargin();
  }

  @Override
  public HeaderModelGenerated bottomSpacing(int bottomMargin) {
    onMutation();
    super.setBottomMargin(bottomMargin);
    return this;
  }

  public int getBottomSpacing() {
    return super.getBottomMargin();
  }

  @Override
  public HeaderModelGenerated id(long id) {
    // The id, layout, spanSizeOverride, show and hide overrides only delegate and narrow the
    // return type; they touch none of the header fields.
    super.id(id);
    return this;
  }

  @Override
  public HeaderModelGenerated id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HeaderModelGenerated id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HeaderModelGenerated id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HeaderModelGenerated id(@Nullable CharSequence key1, @Nullable CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public HeaderModelGenerated id(@Nullable CharSequence key, long key2) {
    super.id(key, key2);
    return this;
  }

  @Override
  public HeaderModelGenerated layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HeaderModelGenerated spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride
      ) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HeaderModelGenerated show() {
    super.show();
    return this;
  }

  @Override
  public HeaderModelGenerated show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HeaderModelGenerated hide() {
    super.hide();
    return this;
  }

  @Override
  public HeaderModelGenerated reset() {
    // Listeners are dropped and the title and margins return to "" and 0 before the base reset.
    // After this the model is equal to a fresh one with the same base state.
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    super.setTitle("");
    super.setTopMargin(0);
    super.setBottomMargin(0);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof HeaderModelGenerated)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HeaderModelGenerated that = (HeaderModelGenerated) o;
    // A null listener on one side and a set listener on the other makes the models unequal; two
    // different non-null listeners still compare equal.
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
    // Null-safe title check: two null titles are equal, a null and a non-null title are not, and
    // otherwise String.equals decides.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getTopMargin() != that.getTopMargin()) {
      return false;
    }
    if (getBottomMargin() != that.getBottomMargin()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each field is folded in as 31 times the running result plus the field's hash, in the same
    // order as equals, and a set listener adds 1. Example: with base hash h and only boundListener
    // set, the first two steps give 31h + 1, then 961h + 31.
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (unboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityListener != null ? 1 : 0);
    _result = 31 * _result + (getTitle() != null ? getTitle().hashCode() : 0);
    // Margins enter as plain ints, so a top spacing of 8 adds 8 at this step; overflow wraps as in
    // any Java int arithmetic.
    _result = 31 * _result + getTopMargin();
    _result = 31 * _result + getBottomMargin();
    return _result;
  }

  @Override
  public String toString() {
    // The label uses the builder names topSpacing and bottomSpacing but prints the stored margin
    // values, then appends the base class text.
    return "HeaderModel_{"
        + "title=" + getTitle()
        + ", topSpacing=" + getTopMargin()
        + ", bottomSpacing=" + getBottomMargin()
        + "}"
        + super.toString();
  }
}
