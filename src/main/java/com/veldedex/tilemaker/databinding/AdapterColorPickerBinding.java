/*
 * Declares the binding for the adapter_color_picker layout. It holds a divider, a RecyclerView
 * grid, a placeholder and a title TextView as public fields, plus bindable ColorPickerViewModel
 * and EditorActivityDelegate variables. A subclass passes the views into the constructor and
 * implements both setters, while the static inflate and bind helpers create or attach the binding
 * for the layout.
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

import com.veldedex.tilemaker.ColorPickerViewModel;
import com.veldedex.tilemaker.activity.delegate.EditorActivityDelegate;

public abstract class AdapterColorPickerBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.view.View divider;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView gridview;
  @NonNull
  public final android.widget.TextView placeholderView;
  @NonNull
  public final android.widget.TextView titleView;

  // variables
  @Bindable
  protected ColorPickerViewModel mViewModel;
  /**
   * The subclass setter stores this field, and getActivityDelegate returns it.
   */
  @Bindable
  protected EditorActivityDelegate mActivityDelegate;

  /**
   * No included binding is registered here; the constructor only stores the view references it is
   * given.
   */
  protected AdapterColorPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View divider
      , androidx.recyclerview.widget.RecyclerView gridview
      , android.widget.TextView placeholderView
      , android.widget.TextView titleView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.gridview = gridview;
    this.placeholderView = placeholderView;
    this.titleView = titleView;
  }
  public abstract void setViewModel(@Nullable ColorPickerViewModel viewModel);
  @Nullable
  public ColorPickerViewModel getViewModel() {
    return mViewModel;
  }
  public abstract void setActivityDelegate(@Nullable EditorActivityDelegate activityDelegate);
  @Nullable
  public EditorActivityDelegate getActivityDelegate() {
    return mActivityDelegate;
  }
  @NonNull
  public static AdapterColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static AdapterColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adapter_color_picker under root; when attachToRoot is false, the view is left for
    // the caller to add.
    return ViewDataBinding.<AdapterColorPickerBinding>inflateInternal(inflater, com.veldedex.tilemaker.R.layout.adapter_color_picker, root, attachToRoot, component);
  }
  @NonNull
  public static AdapterColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static AdapterColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root view has no parent layout params applied.
    return ViewDataBinding.<AdapterColorPickerBinding>inflateInternal(inflater, com.veldedex.tilemaker.R.layout.adapter_color_picker, null, false, component);
  }
  @NonNull
  public static AdapterColorPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static AdapterColorPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must hold the adapter_color_picker layout for this cast to succeed.
    return (AdapterColorPickerBinding)bind(component, view, com.veldedex.tilemaker.R.layout.adapter_color_picker);
  }
}
