/*
 * Gives typed access to the views of R.layout.activity_create, the included header bar binding,
 * and two bindable inputs: an editor view model and an editor activity delegate. Static factories
 * either inflate that layout or bind a view already inflated from it, and each one ends in a
 * base-class call keyed by that layout id. A concrete subclass implements both setters and pushes
 * the values into the views. The getters only return what those setters last stored, so each
 * returns null until its setter has run.
 */
package com.veldedex.tilemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.tilemaker.AutoSizeViewPager;
import com.veldedex.tilemaker.R;
import com.veldedex.tilemaker.ViewPagerSelectionIndicator;
import com.veldedex.tilemaker.activity.EditorViewModel;
import com.veldedex.tilemaker.activity.delegate.EditorActivityDelegate;
import com.veldedex.tilemaker.shapegraph.GraphView;
import com.veldedex.tilemaker.view.RoundedView;
import com.veldedex.tilemaker.view.SelectableButton;
import com.veldedex.tilemaker.view.TessellateView;
import com.veldedex.tilemaker.view.ZoomScaleView;

public abstract class ActivityCreateBinding extends ViewDataBinding {

  @NonNull
  public final View bar;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final Guideline buttonsGuide;

  @NonNull
  public final SelectableButton clear;

  @NonNull
  public final RoundedView colorGrid;

  @NonNull
  public final AutoSizeViewPager colorPager;

  @NonNull
  public final SelectableButton compass;

  @NonNull
  public final RoundedView currentColor;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final GraphView graphView;

  @NonNull
  public final ViewPagerSelectionIndicator indicator;

  @NonNull
  public final SelectableButton line;

  @NonNull
  public final SelectableButton palette;

  @NonNull
  public final SelectableButton points;

  @NonNull
  public final SelectableButton redo;

  @NonNull
  public final ZoomScaleView scaleView;

  @NonNull
  public final ImageButton share;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final ImageView tessellateOff;

  @NonNull
  public final ImageView tessellateOn;

  @NonNull
  public final SwitchCompat tessellateSwitch;

  @NonNull
  public final TessellateView tessellateView;

  @NonNull
  public final HeaderBarBinding titleBar;

  @NonNull
  public final SelectableButton undo;

  /**
   * Last view model passed to setViewModel; it is written only by the subclass's setter.
   */
  @Bindable
  protected EditorViewModel mViewModel;

  /**
   * Last delegate passed to setActivityDelegate; it is held apart from the view model so either
   * input can change without touching the other.
   */
  @Bindable
  protected EditorActivityDelegate mActivityDelegate;

  /**
   * The views arrive in alphabetical parameter order, not layout order, so a subclass must pass
   * its mapped views in exactly this sequence; each is stored once and never reassigned.
   */
  protected ActivityCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bar, ConstraintLayout bottomBar, Guideline buttonsGuide, SelectableButton clear,
      RoundedView colorGrid, AutoSizeViewPager colorPager, SelectableButton compass,
      RoundedView currentColor, Guideline endGuide, ConstraintLayout frameLayout,
      GraphView graphView, ViewPagerSelectionIndicator indicator, SelectableButton line,
      SelectableButton palette, SelectableButton points, SelectableButton redo,
      ZoomScaleView scaleView, ImageButton share, Guideline startGuide, ImageView tessellateOff,
      ImageView tessellateOn, SwitchCompat tessellateSwitch, TessellateView tessellateView,
      HeaderBarBinding titleBar, SelectableButton undo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.bottomBar = bottomBar;
    this.buttonsGuide = buttonsGuide;
    this.clear = clear;
    this.colorGrid = colorGrid;
    this.colorPager = colorPager;
    this.compass = compass;
    this.currentColor = currentColor;
    this.endGuide = endGuide;
    this.frameLayout = frameLayout;
    this.graphView = graphView;
    this.indicator = indicator;
    this.line = line;
    this.palette = palette;
    this.points = points;
    this.redo = redo;
    this.scaleView = scaleView;
    this.share = share;
    this.startGuide = startGuide;
    this.tessellateOff = tessellateOff;
    this.tessellateOn = tessellateOn;
    this.tessellateSwitch = tessellateSwitch;
    this.tessellateView = tessellateView;
    this.titleBar = titleBar;
    // Links the header bar as a child binding right after its field is assigned, so its rebind
    // requests pass through this binding.
    setContainedBinding(this.titleBar);
    this.undo = undo;
  }

  /**
   * Abstract so the subclass can record the value, mark it dirty and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable EditorViewModel viewModel);

  @Nullable
  public EditorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract for the same reason as setViewModel; the two inputs are set independently and in
   * either order.
   */
  public abstract void setActivityDelegate(@Nullable EditorActivityDelegate activityDelegate);

  @Nullable
  public EditorActivityDelegate getActivityDelegate() {
    return mActivityDelegate;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot false the root only supplies
   * layout parameters, and the caller adds the returned root view.
   */
  @NonNull
  public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}, where
   * the {@link DataBindingComponent} is inferred from the root {@link View}.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_create against root and returns the binding created for
    // that layout id.
    return ViewDataBinding.<ActivityCreateBinding>inflateInternal(inflater, R.layout.activity_create, root, attachToRoot, component);
  }

  /**
   * Parentless inflate, the same as passing a null root and false.
   */
  @NonNull
  public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}, where
   * the {@link DataBindingComponent} is inferred from the root {@link View}.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the result is not attached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityCreateBinding>inflateInternal(inflater, R.layout.activity_create, null, false, component);
  }

  /**
   * For a view already inflated from activity_create, so no second view tree is built.
   */
  @NonNull
  public static ActivityCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}, where
   * the {@link DataBindingComponent} is inferred from the root {@link View}.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view from activity_create yields this type, because the base-class lookup is keyed by
    // that layout id.
    return (ActivityCreateBinding)bind(component, view, R.layout.activity_create);
  }
}
