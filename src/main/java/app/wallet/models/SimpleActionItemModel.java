/*
 * Describes one list row with a title, an icon resource and an optional click handler for an Epoxy
 * list, adding chainable setters, lifecycle listener hooks and state checks on top of
 * ActionItemModel. Each setter calls onMutation before it writes, so the Epoxy base can flag
 * changes made after the model was added to a controller. addTo records the model's state, and the
 * pre-bind and post-bind hooks compare against that record, which relies on hashCode covering
 * every field that affects the row. equals and hashCode count listeners and the click handler only
 * by presence, so swapping one non-null lambda for another does not make the row look changed.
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

import app.epoxy.ItemHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SimpleActionItemModel extends ActionItemModel implements GeneratedModel<ItemHolder>, SimpleActionItemModelBuilder {
  /**
   * Called after the row is bound, before the post-bind state check.
   */
  private OnModelBoundListener<SimpleActionItemModel, ItemHolder> boundListener;

  /**
   * Called after the base unbind has returned.
   */
  private OnModelUnboundListener<SimpleActionItemModel, ItemHolder> unboundListener;

  /**
   * Receives the Epoxy visibility state constant before the base class handles it.
   */
  private OnModelVisibilityStateChangedListener<SimpleActionItemModel, ItemHolder> visibilityStateListener;

  /**
   * Receives the visible percentages and pixel sizes before the base class handles them.
   */
  private OnModelVisibilityChangedListener<SimpleActionItemModel, ItemHolder> visibilityListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The base adds the model first, and the debug step then stores its state so later checks can
    // compare against it.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ItemHolder object,
      int position) {
    // Runs before binding and throws if any field counted by hashCode changed since addTo, for
    // example a title set after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ItemHolder object, int position) {
    // The listener runs before the second check, so a listener that changes the model is caught
    // here too.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public SimpleActionItemModel setBoundListener(
      OnModelBoundListener<SimpleActionItemModel, ItemHolder> boundListener) {
    // As in every setter here, onMutation comes before the write so the check runs while the old
    // state is still in place.
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public void unbind(ItemHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  public SimpleActionItemModel setUnboundListener(
      OnModelUnboundListener<SimpleActionItemModel, ItemHolder> unboundListener) {
    onMutation();
    this.unboundListener = unboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, @Nullable ItemHolder object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public SimpleActionItemModel setVisibilityStateListener(
      OnModelVisibilityStateChangedListener<SimpleActionItemModel, ItemHolder> visibilityStateListener) {
    onMutation();
    this.visibilityStateListener = visibilityStateListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, @Nullable ItemHolder object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public SimpleActionItemModel setVisibilityListener(
      OnModelVisibilityChangedListener<SimpleActionItemModel, ItemHolder> visibilityListener) {
    onMutation();
    this.visibilityListener = visibilityListener;
    return this;
  }

  @Override
  public SimpleActionItemModel withText(@NotNull String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  @NotNull
  public String title() {
    return super.getTitle();
  }

  @Override
  public SimpleActionItemModel withIconRes(@DrawableRes int actionIcon) {
    onMutation();
    super.setActionIcon(actionIcon);
    return this;
  }

  @DrawableRes
  public int actionIcon() {
    return super.getActionIcon();
  }

  public SimpleActionItemModel withModelClickListener(
      @Nullable OnModelClickListener<SimpleActionItemModel, ItemHolder> clickListener) {
    onMutation();
    // A null listener clears the click handler. A non-null one is wrapped so that the plain
    // View.OnClickListener slot can pass this model and its holder to the callback.
    if (clickListener == null) {
      super.setOnClick(null);
    } else {
      super.setOnClick(new WrappedEpoxyModelClickListener<>(clickListener));
    }
    return this;
  }

  @Override
  public SimpleActionItemModel withClickListener(@Nullable View.OnClickListener clickListener) {
    onMutation();
    // Uses the same slot as withModelClickListener, so whichever of the two is called last wins.
    super.setOnClick(clickListener);
    return this;
  }

  @Nullable
  public View.OnClickListener onClick() {
    return super.getOnClick();
  }

  @Override
  public SimpleActionItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SimpleActionItemModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SimpleActionItemModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SimpleActionItemModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SimpleActionItemModel id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public SimpleActionItemModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SimpleActionItemModel layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SimpleActionItemModel spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SimpleActionItemModel show() {
    super.show();
    return this;
  }

  @Override
  public SimpleActionItemModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SimpleActionItemModel hide() {
    super.hide();
    return this;
  }

  @Override
  public SimpleActionItemModel reset() {
    // Every field returns to its empty value (null listeners, empty title, icon 0, no click) before
    // the base reset, so a reused model starts blank.
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    // An empty string rather than null, so title() keeps returning a non-null value after reset.
    super.setTitle("");
    super.setActionIcon(0);
    super.setOnClick(null);
    // The base reset runs last, after this class's own fields are cleared.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SimpleActionItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SimpleActionItemModel that = (SimpleActionItemModel) o;
    // Listeners are compared by presence only.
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
    // Titles are compared by content with a null-safe check, and two null titles count as equal.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    // Icon resources compare as plain ints, so 0, the reset value, equals only another 0.
    if (getActionIcon() != that.getActionIcon()) {
      return false;
    }
    // The click handler counts only by presence, like the listeners, so two models with different
    // non-null handlers are equal.
    if ((getOnClick() == null) != (that.getOnClick() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when null, matching equals. A model that differs only by
    // having a bound listener shifts the result by 31^6, because six more multiplications follow,
    // with int overflow wrapping.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    // The icon int is added directly, so models that differ only by icons 0 and 1 hash exactly 1
    // apart.
    result = 31 * result + getActionIcon();
    result = 31 * result + (getOnClick() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists this model's fields first and then appends the base class text.
    return "SimpleActionItemModel_{"
        + "title=" + getTitle()
        + ", actionIcon=" + getActionIcon()
        + ", onClick=" + getOnClick()
        + "}"
        + super.toString();
  }
}
