/*
 * Epoxy model built on HeaderCenterModel that adds chainable setters for the title and top and
 * bottom spacing, four optional lifecycle listeners, and value-based equality. Each of its own
 * setters calls onMutation before writing, so Epoxy can reject changes once the model sits in a
 * controller. addTo then registers the model with debug validation, and handlePreBind and
 * handlePostBind check that nothing changed since it was added. Bind, unbind and visibility
 * callbacks forward to whichever listener is set. equals and hashCode combine superclass state,
 * title, both margins and whether each listener is present, which is what Epoxy compares when
 * diffing.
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

public class HeaderCenterModel2 extends HeaderCenterModel
    implements GeneratedModel<ItemHolder>, HeaderCenterModelBuilder {
  /**
   * Each listener is optional and is set only through its matching setter or cleared by reset; a
   * null listener means that callback is simply skipped.
   */
  private OnModelBoundListener<HeaderCenterModel2, ItemHolder> boundListener;
  private OnModelUnboundListener<HeaderCenterModel2, ItemHolder> unboundListener;
  private OnModelVisibilityStateChangedListener<HeaderCenterModel2, ItemHolder> visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<HeaderCenterModel2, ItemHolder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the model is already in the controller when Epoxy captures the
    // state that the pre- and post-bind checks later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ItemHolder object, int position) {
    // Fails before binding if a setter changed the model after addTo, since the diff Epoxy
    // computed would no longer describe what gets drawn.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ItemHolder object, int position) {
    OnModelBoundListener<HeaderCenterModel2, ItemHolder> listener = this.boundListener;
    if (listener != null) {
      // The listener runs before the post-bind check on the next line, so a listener that mutates
      // this model during binding is caught there.
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public HeaderCenterModel2 setBoundListener(
      OnModelBoundListener<HeaderCenterModel2, ItemHolder> boundListener) {
    // onMutation comes before the write so Epoxy can refuse the change once the model has been
    // added; every setter of this class's own fields follows the same order.
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public void unbind(ItemHolder holder) {
    // The superclass unbinds the holder first, so the listener receives the holder after that work
    // is done.
    super.unbind(holder);
    OnModelUnboundListener<HeaderCenterModel2, ItemHolder> listener = this.unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  public HeaderCenterModel2 setUnboundListener(
      OnModelUnboundListener<HeaderCenterModel2, ItemHolder> unboundListener) {
    onMutation();
    this.unboundListener = unboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ItemHolder object) {
    OnModelVisibilityStateChangedListener<HeaderCenterModel2, ItemHolder> listener = this.visibilityStateChangedListener;
    if (listener != null) {
      // Unlike unbind, the listener here is told before the superclass handles the change; the
      // same order holds for onVisibilityChanged below.
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public HeaderCenterModel2 setVisibilityStateListener(
      OnModelVisibilityStateChangedListener<HeaderCenterModel2, ItemHolder> visibilityStateChangedListener) {
    onMutation();
    this.visibilityStateChangedListener = visibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ItemHolder object) {
    OnModelVisibilityChangedListener<HeaderCenterModel2, ItemHolder> listener = this.visibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public HeaderCenterModel2 setVisibilityListener(
      OnModelVisibilityChangedListener<HeaderCenterModel2, ItemHolder> visibilityChangedListener) {
    onMutation();
    this.visibilityChangedListener = visibilityChangedListener;
    return this;
  }

  @Override
  public HeaderCenterModel2 title(@NotNull String title) {
    // The title is stored through the superclass setter, and title(), equals, hashCode and
    // toString all read it back with getTitle.
    onMutation();
    super.setTitle(title);
    return this;
  }

  public @NotNull String title() {
    return super.getTitle();
  }

  @Override
  public HeaderCenterModel2 topSpacing(int topSpacing) {
    // topSpacing is stored as the superclass's top margin, so getTopSpacing, equals and toString
    // all read getTopMargin; bottomSpacing maps to the bottom margin in the same way.
    onMutation();
    super.setTopMargin(topSpacing);
    return this;
  }

  public int getTopSpacing() {
    return super.getTopMargin();
  }

  @Override
  public HeaderCenterModel2 bottomSpacing(int bottomSpacing) {
    onMutation();
    super.setBottomMargin(bottomSpacing);
    return this;
  }

  public int getBottomSpacing() {
    return super.getBottomMargin();
  }

  @Override
  public HeaderCenterModel2 id(long id) {
    // Each id overload, like layout, spanSizeOverride, show and hide below, defers to EpoxyModel
    // and only narrows the return type so a chain can go on to this class's own setters.
    super.id(id);
    return this;
  }

  @Override
  public HeaderCenterModel2 id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HeaderCenterModel2 id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HeaderCenterModel2 id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HeaderCenterModel2 id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HeaderCenterModel2 id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HeaderCenterModel2 layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HeaderCenterModel2 spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HeaderCenterModel2 show() {
    super.show();
    return this;
  }

  @Override
  public HeaderCenterModel2 show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HeaderCenterModel2 hide() {
    super.hide();
    return this;
  }

  @Override
  public HeaderCenterModel2 reset() {
    // Clears all four listeners and restores the title and both margins before super.reset handles
    // the base fields, so a reused model keeps nothing from its last configuration.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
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
    if (!(o instanceof HeaderCenterModel2)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HeaderCenterModel2 that = (HeaderCenterModel2) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // Null-safe comparison: two null titles match, while one null and one non-null title do not.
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
    // Mirrors equals field by field so equal models hash alike; each listener adds 1 when set and
    // 0 when not through the usual multiply-by-31 step, so only which listeners exist shapes the
    // hash, not which objects they are.
    int _result = super.hashCode();
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (unboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateChangedListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityChangedListener != null ? 1 : 0);
    _result = 31 * _result + (getTitle() != null ? getTitle().hashCode() : 0);
    _result = 31 * _result + getTopMargin();
    _result = 31 * _result + getBottomMargin();
    return _result;
  }

  @Override
  public String toString() {
    // Lists the title and both margins under the builder's spacing names, then appends the
    // superclass's own text.
    return "HeaderCenterModel_{"
        + "title=" + getTitle()
        + ", topSpacing=" + getTopMargin()
        + ", bottomSpacing=" + getBottomMargin()
        + "}" + super.toString();
  }
}
