/*
 * Instances come only from the static inflate and bind methods, which pass the
 * activity_learn_symmetry layout id to ViewDataBinding. The constructor receives the two buttons
 * and the header binding from its caller. It then links the header so that the header's rebinds
 * pass through this binding. The setters are abstract, so storing the view model and delegate, and
 * updating the views from them, is left to the subclass.
 */
package com.veldedex.tilemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the symmetry learning screen. It exposes the two buttons and the header include, and holds
 * the variables that the concrete binding pushes into the views.
 */
public abstract class ActivityLearnSymmetryBinding extends ViewDataBinding {

  // views
  @NonNull
  public final com.veldedex.tilemaker.view.RectangularButton inspiration;
  @NonNull
  public final com.veldedex.tilemaker.view.RectangularButton symmetry;
  /**
   * Marked nullable here, unlike the motifs binding's header, so code reading it should check it
   * first.
   */
  @Nullable
  public final com.veldedex.tilemaker.databinding.HeaderBarBinding titleBar;

  // variables
  @Bindable
  protected com.veldedex.tilemaker.activity.LearnTextViewModel mViewModel;
  /**
   * Like mViewModel, this field has no writer in this class and is returned by its getter exactly
   * as stored.
   */
  @Bindable
  protected com.veldedex.tilemaker.activity.delegate.LearnTextActivityDelegate mActivityDelegate;

  /**
   * The field count goes to ViewDataBinding, which keeps one observer slot per local field.
   */
  protected ActivityLearnSymmetryBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.veldedex.tilemaker.view.RectangularButton inspiration
      , com.veldedex.tilemaker.view.RectangularButton symmetry
      , com.veldedex.tilemaker.databinding.HeaderBarBinding titleBar
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inspiration = inspiration;
    this.symmetry = symmetry;
    this.titleBar = titleBar;
    // Links the header as a contained binding, so that a rebind requested by the header is routed
    // to this binding.
    setContainedBinding(this.titleBar);
  }
  /**
   * Storing the value and requesting a rebind are left to the subclass, so getViewModel reflects
   * only what it stored.
   */
  public abstract void setViewModel(@Nullable com.veldedex.tilemaker.activity.LearnTextViewModel viewModel);
  @Nullable
  public com.veldedex.tilemaker.activity.LearnTextViewModel getViewModel() {
    return mViewModel;
  }
  public abstract void setActivityDelegate(@Nullable com.veldedex.tilemaker.activity.delegate.LearnTextActivityDelegate activityDelegate);
  @Nullable
  public com.veldedex.tilemaker.activity.delegate.LearnTextActivityDelegate getActivityDelegate() {
    return mActivityDelegate;
  }
  @NonNull
  public static ActivityLearnSymmetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless one was set, and it is passed on
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityLearnSymmetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id into root and returns the binding created for that
    // layout.
    return ViewDataBinding.<ActivityLearnSymmetryBinding>inflateInternal(inflater, com.veldedex.tilemaker.R.layout.activity_learn_symmetry, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityLearnSymmetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityLearnSymmetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root with attach set to false returns a detached tree, and the layout's root
    // params are not applied.
    return ViewDataBinding.<ActivityLearnSymmetryBinding>inflateInternal(inflater, com.veldedex.tilemaker.R.layout.activity_learn_symmetry, null, false, component);
  }
  @NonNull
  public static ActivityLearnSymmetryBinding bind(@NonNull View view) {
    // The view must already be inflated from this layout, or the cast in the overload below fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityLearnSymmetryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_learn_symmetry.
    return (ActivityLearnSymmetryBinding)bind(component, view, com.veldedex.tilemaker.R.layout.activity_learn_symmetry);
  }
}
