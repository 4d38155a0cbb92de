/*
 * Defines a list item that adds empty space above and below, using the Epoxy library. It has
 * chainable setters for the top and bottom space, the id, the layout and the span size, plus
 * optional listeners for bind, unbind and visibility events. Each setter that changes state calls
 * onMutation first and returns the same object so calls can chain. When the model is added to a
 * controller it records its state. The bind hooks then check that the state seen by equals and
 * hashCode has not changed since.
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

public class GeneratedSpaceModel extends SpaceModelBase implements GeneratedModel<ItemHolder>, SpaceModelBuilder {
  /**
   * Each listener is optional and is called only when non-null. Only whether a listener is set,
   * not which one, counts in equals and hashCode.
   */
  private OnModelBoundListener<GeneratedSpaceModel, ItemHolder> boundListener;

  private OnModelUnboundListener<GeneratedSpaceModel, ItemHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<GeneratedSpaceModel, ItemHolder> visibilityStateListener;

  private OnModelVisibilityChangedListener<GeneratedSpaceModel, ItemHolder> visibilityListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo registers the model first. addWithDebugValidation then lets the library remember
    // the current hash code, which later validation compares against.
    addWithDebugValidation(controller);
  }

  public void validatePreBind(EpoxyViewHolder viewHolder, ItemHolder data,
      int position) {
    // Runs before binding through handlePreBind. It fails if the hash code differs from the one
    // recorded at add time, for example after setTop was called on a model that was already added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ItemHolder data, int position) {
    // Called once binding is done. The listener runs first, then the state is checked again, so a
    // listener that alters the model is caught.
    if (boundListener != null) {
      boundListener.onModelBound(this, data, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public GeneratedSpaceModel setBoundListener(
      OnModelBoundListener<GeneratedSpaceModel, ItemHolder> listener) {
    // onMutation comes before the assignment so the library can reject the change while the model
    // is already added to a controller.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(ItemHolder data) {
    super.unbind(data);
    // The base unbind runs before the listener, so the listener sees the holder after the base
    // cleanup.
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, data);
    }
  }

  public GeneratedSpaceModel setUnboundListener(
      OnModelUnboundListener<GeneratedSpaceModel, ItemHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  public void notifyVisibilityStateChanged(int newState, ItemHolder data) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, data, newState);
    }
    // The listener is told of the new state before the base class handles it.
    super.onVisibilityStateChanged(newState, data);
  }

  public GeneratedSpaceModel setVisibilityStateListener(
      OnModelVisibilityStateChangedListener<GeneratedSpaceModel, ItemHolder> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ItemHolder data) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, data, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, data);
  }

  public GeneratedSpaceModel setVisibilityListener(
      OnModelVisibilityChangedListener<GeneratedSpaceModel, ItemHolder> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public GeneratedSpaceModel setTop(int top) {
    onMutation();
    // Writes through the base class's space field. getTop and getBottom read the same fields, so
    // both naming styles always agree.
    super.setTopSpace(top);
    return this;
  }

  public int getTop() {
    return super.getTopSpace();
  }

  @Override
  public GeneratedSpaceModel setBottom(int bottom) {
    onMutation();
    super.setBottomSpace(bottom);
    return this;
  }

  public int getBottom() {
    return super.getBottomSpace();
  }

  @Override
  public GeneratedSpaceModel id(long id) {
    // These id overloads leave all checks to the base class and only narrow the return type so
    // chaining keeps this model's type.
    super.id(id);
    return this;
  }

  @Override
  public GeneratedSpaceModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GeneratedSpaceModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GeneratedSpaceModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GeneratedSpaceModel id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GeneratedSpaceModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GeneratedSpaceModel layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public GeneratedSpaceModel spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GeneratedSpaceModel show() {
    super.show();
    return this;
  }

  @Override
  public GeneratedSpaceModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GeneratedSpaceModel hide() {
    super.hide();
    return this;
  }

  @Override
  public GeneratedSpaceModel reset() {
    // Clears every listener and sets both spaces to 0 before the base reset, so a reused model
    // compares equal to a fresh one.
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    super.setTopSpace(0);
    super.setBottomSpace(0);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GeneratedSpaceModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GeneratedSpaceModel that = (GeneratedSpaceModel) o;
    // Listeners are compared by nullness only. Two models with different non-null bound listeners
    // are equal, so swapping one listener for another is not seen as a change.
    if (((boundListener == null) != (that.boundListener == null))) {
      return false;
    }
    if (((unboundListener == null) != (that.unboundListener == null))) {
      return false;
    }
    if (((visibilityStateListener == null) != (that.visibilityStateListener == null))) {
      return false;
    }
    if (((visibilityListener == null) != (that.visibilityListener == null))) {
      return false;
    }
    if (getTopSpace() != that.getTopSpace()) {
      return false;
    }
    if (getBottomSpace() != that.getBottomSpace()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0 and each space adds its value. Example: raising
    // top from 0 to 8 changes the result by 31 × 8 = 248, which the add-time check then detects.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + getTopSpace();
    result = 31 * result + getBottomSpace();
    return result;
  }

  @Override
  public String toString() {
    // Prints, for example, SpaceModel_{top=8, bottom=0} followed by the base description.
    return "SpaceModel_{" +
        "top=" + getTopSpace() +
        ", bottom=" + getBottomSpace() +
        "}" + super.toString();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ItemHolder data) {
    // Sends the library's visibility-state callback through notifyVisibilityStateChanged so the
    // listener is called before the base handling.
    notifyVisibilityStateChanged(visibilityState, data);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, ItemHolder data, int position) {
    // The library's pre-bind hook only runs the state check here.
    validatePreBind(viewHolder, data, position);
  }

  @Override
  public SpaceModelBuilder setSpanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // The set* methods below implement SpaceModelBuilder. Each delegates to the matching chained
    // method and returns this model typed as the builder.
    return spanSizeOverride(spanSizeCallback);
  }

  @Override
  public SpaceModelBuilder setLayout(@LayoutRes int layoutRes) {
    return layout(layoutRes);
  }

  @Override
  public SpaceModelBuilder setIdStringLong(@Nullable CharSequence key, long id) {
    return id(key, id);
  }

  @Override
  public SpaceModelBuilder setIdStringArray(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    return id(key, otherKeys);
  }

  @Override
  public SpaceModelBuilder setIdString(@Nullable CharSequence key) {
    return id(key);
  }

  @Override
  public SpaceModelBuilder setIdPair(long id1, long id2) {
    return id(id1, id2);
  }

  @Override
  public SpaceModelBuilder setIdNumbers(@Nullable Number... ids) {
    return id(ids);
  }

  @Override
  public SpaceModelBuilder setId(long id) {
    return id(id);
  }
}
