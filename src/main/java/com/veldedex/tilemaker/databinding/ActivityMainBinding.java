/*
 * Declares the activity_main binding: the banner, the root ConstraintLayout and the create
 * DiamondButton as public fields, plus a bindable MainViewModel and static helpers that inflate or
 * bind the layout. The subclass supplies the views and implements setViewModel, and getViewModel
 * returns the stored field.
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

public abstract class ActivityMainBinding extends ViewDataBinding {

  // views
  @NonNull
  public final com.veldedex.tilemaker.view.RoundedBlurView banner;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
  @NonNull
  public final com.veldedex.tilemaker.view.DiamondButton create;

  // variables
  @Bindable
  protected com.veldedex.tilemaker.activity.MainViewModel mViewModel;

  /**
   * The views come from the subclass after mapping; this class only keeps references to them.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.veldedex.tilemaker.view.RoundedBlurView banner
      , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
      , com.veldedex.tilemaker.view.DiamondButton create
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.constraintLayout = constraintLayout;
    this.create = create;
  }
  public abstract void setViewModel(@Nullable com.veldedex.tilemaker.activity.MainViewModel viewModel);
  @Nullable
  public com.veldedex.tilemaker.activity.MainViewModel getViewModel() {
    return mViewModel;
  }
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent when no component is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_main and returns its binding; attachToRoot controls whether the new view
    // is added to root.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.veldedex.tilemaker.R.layout.activity_main, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the view is returned detached.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.veldedex.tilemaker.R.layout.activity_main, null, false, component);
  }
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_main for this cast to hold.
    return (ActivityMainBinding)bind(component, view, com.veldedex.tilemaker.R.layout.activity_main);
  }
}
