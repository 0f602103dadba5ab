/*
 * Gives typed access to the gallery layout's text view, web view and included header bar binding.
 * It also carries two bindable inputs, a gallery view model and an activity delegate, whose
 * setters the concrete subclass implements. Static factories inflate R.layout.activity_gallery or
 * bind a view already inflated from it.
 */
package com.veldedex.tilemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.tilemaker.R;
import com.veldedex.tilemaker.activity.GalleryViewModel;
import com.veldedex.tilemaker.activity.delegate.ActivityDelegate;

public abstract class ActivityGalleryBinding extends ViewDataBinding {

  @NonNull
  public final TextView posted;

  /**
   * Last view model passed to setViewModel; the subclass also starts observing it there, so
   * replacing the model moves the observation to the new one.
   */
  @Bindable
  protected GalleryViewModel mViewModel;

  /**
   * Last delegate passed to setActivityDelegate; unlike the view model, it is not observed for
   * property changes.
   */
  @Bindable
  protected ActivityDelegate mActivityDelegate;

  @NonNull
  public final HeaderBarBinding titleBar;

  @NonNull
  public final WebView webview;

  /**
   * The count sizes the base class's observer slots; the subclass passes 2, one slot for the view
   * model and one for the header bar.
   */
  protected ActivityGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView posted, HeaderBarBinding titleBar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.posted = posted;
    this.titleBar = titleBar;
    // Registers the header bar as a child binding; it must follow the field assignment it reads.
    setContainedBinding(this.titleBar);
    this.webview = webview;
  }

  public abstract void setViewModel(@Nullable GalleryViewModel viewModel);

  @Nullable
  public GalleryViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setActivityDelegate(@Nullable ActivityDelegate activityDelegate);

  @Nullable
  public ActivityDelegate getActivityDelegate() {
    return mActivityDelegate;
  }

  /**
   * Uses the default component; with attachToRoot false the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}, where
   * the {@link DataBindingComponent} is inferred from the root {@link View}.
   */
  @Deprecated
  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGalleryBinding>inflateInternal(inflater, R.layout.activity_gallery, root, attachToRoot, component);
  }

  /**
   * Parentless inflate, the same as passing a null root and false.
   */
  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}, where
   * the {@link DataBindingComponent} is inferred from the root {@link View}.
   */
  @Deprecated
  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGalleryBinding>inflateInternal(inflater, R.layout.activity_gallery, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_gallery instead of inflating a new tree.
   */
  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}, where
   * the {@link DataBindingComponent} is inferred from the root {@link View}.
   */
  @Deprecated
  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_gallery, because the lookup is keyed by that layout id.
    return (ActivityGalleryBinding)bind(component, view, R.layout.activity_gallery);
  }
}
