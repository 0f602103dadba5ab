/*
 * Gives typed access to the views of the about-screen layout, its included header bar binding and
 * one bindable activity delegate. It also supplies static factories that either inflate that
 * layout or bind a view already inflated from it. Every factory ends in a base-class call keyed by
 * R.layout.activity_about. A concrete subclass implements the delegate setter and pushes the
 * values into the views; until that setter runs, getActivityDelegate returns null.
 */
package com.veldedex.tilemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.tilemaker.R;
import com.veldedex.tilemaker.activity.delegate.ActivityDelegate;

public abstract class ActivityAboutBinding extends ViewDataBinding {

  @NonNull
  public final TextView aboutAlm;

  @NonNull
  public final TextView aboutQfi;

  @NonNull
  public final TextView almLink;

  @NonNull
  public final ImageView amImage;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView qfiFacebook;

  @NonNull
  public final ImageView qfiInstagram;

  @NonNull
  public final TextView qfiLearnMore;

  @NonNull
  public final TextView qfiLink;

  @NonNull
  public final ImageView qfiLogo;

  @NonNull
  public final ImageView qfiTwitter;

  @NonNull
  public final ImageView qfiYouTube;

  /**
   * Last delegate passed to setActivityDelegate; the subclass writes it and marks it dirty, and
   * the getter below only reads it.
   */
  @Bindable
  protected ActivityDelegate mActivityDelegate;

  @NonNull
  public final HeaderBarBinding titleBar;

  /**
   * The local field count goes straight to the base class, which sizes its observer slots from it;
   * each view argument is stored as given and never reassigned.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutAlm, TextView aboutQfi, TextView almLink, ImageView amImage, View divider,
      ImageView qfiFacebook, ImageView qfiInstagram, TextView qfiLearnMore, TextView qfiLink,
      ImageView qfiLogo, ImageView qfiTwitter, ImageView qfiYouTube, HeaderBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutAlm = aboutAlm;
    this.aboutQfi = aboutQfi;
    this.almLink = almLink;
    this.amImage = amImage;
    this.divider = divider;
    this.qfiFacebook = qfiFacebook;
    this.qfiInstagram = qfiInstagram;
    this.qfiLearnMore = qfiLearnMore;
    this.qfiLink = qfiLink;
    this.qfiLogo = qfiLogo;
    this.qfiTwitter = qfiTwitter;
    this.qfiYouTube = qfiYouTube;
    this.titleBar = titleBar;
    // Registers the header bar as a child binding so its rebind requests are routed through this
    // binding; it must follow the assignment above because it reads that field.
    setContainedBinding(this.titleBar);
  }

  /**
   * The subclass stores the value, flags it dirty and schedules a rebind rather than applying it
   * to the views at once.
   */
  public abstract void setActivityDelegate(@Nullable ActivityDelegate activityDelegate);

  @Nullable
  public ActivityDelegate getActivityDelegate() {
    return mActivityDelegate;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot false the root only supplies
   * layout parameters, and the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}, where
   * the {@link DataBindingComponent} is inferred from the root {@link View}.
   */
  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the same as passing a null root and false to the overload above, so
   * the result is detached.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}, where
   * the {@link DataBindingComponent} is inferred from the root {@link View}.
   */
  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_about instead of inflating a new tree.
   */
  @NonNull
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}, where
   * the {@link DataBindingComponent} is inferred from the root {@link View}.
   */
  @Deprecated
  @NonNull
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_about, since the base-class lookup is keyed by that layout
    // id.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
