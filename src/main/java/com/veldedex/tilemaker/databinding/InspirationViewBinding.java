/*
 * Declares the binding type for the inspiration_view layout. It exposes sixteen of the layout's
 * views as final fields and holds two bindable ints, image and name. Its static inflate and bind
 * methods build the concrete binding. The view fields are assigned once in the constructor from
 * views that a subclass has already looked up; the setters are left to that subclass.
 */
package com.veldedex.tilemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.tilemaker.R;

public abstract class InspirationViewBinding extends ViewDataBinding {
  @NonNull public final ImageView close;

  @NonNull public final TextView currentLocation;

  @NonNull public final TextView currentLocation2;

  @NonNull public final ConstraintLayout details;

  @NonNull public final View divider;

  @NonNull public final ImageView imageView;

  @NonNull public final ImageView info;

  @NonNull public final ConstraintLayout inspiration;

  @NonNull public final TextView label;

  @NonNull public final TextView labelAnimator;

  @NonNull public final TextView material;

  @NonNull public final TextView material2;

  @NonNull public final ConstraintLayout miniDetails;

  @NonNull public final TextView origin;

  @NonNull public final TextView origin2;

  @NonNull public final TextView titleView;

  /**
   * These fields are written by the subclass setters and read back by getImage and getName.
   */
  @Bindable
  protected int mImage;

  @Bindable
  protected int mName;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observable fields it
   * tracks; each view argument is stored in the field of the same name.
   */
  protected InspirationViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView currentLocation, TextView currentLocation2,
      ConstraintLayout details, View divider, ImageView imageView, ImageView info,
      ConstraintLayout inspiration, TextView label, TextView labelAnimator, TextView material,
      TextView material2, ConstraintLayout miniDetails, TextView origin, TextView origin2,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.currentLocation = currentLocation;
    this.currentLocation2 = currentLocation2;
    this.details = details;
    this.divider = divider;
    this.imageView = imageView;
    this.info = info;
    this.inspiration = inspiration;
    this.label = label;
    this.labelAnimator = labelAnimator;
    this.material = material;
    this.material2 = material2;
    this.miniDetails = miniDetails;
    this.origin = origin;
    this.origin2 = origin2;
    this.titleView = titleView;
  }

  /**
   * Abstract, so the subclass decides whether a new value is stored, observed or pushed to the
   * views.
   */
  public abstract void setImage(int Image);

  public abstract void setName(int Name);

  public int getImage() {
    return mImage;
  }

  public int getName() {
    return mName;
  }

  @NonNull
  public static InspirationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the factory uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InspirationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.inspiration_view. With attachToRoot true, the new view is added to root;
    // root may be null.
    return ViewDataBinding.<InspirationViewBinding>inflateInternal(inflater, R.layout.inspiration_view, root, attachToRoot, component);
  }

  @NonNull
  public static InspirationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InspirationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout root's LayoutInflater layout params are not applied and
    // the view is not attached anywhere.
    return ViewDataBinding.<InspirationViewBinding>inflateInternal(inflater, R.layout.inspiration_view, null, false, component);
  }

  public static InspirationViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InspirationViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inspiration_view layout for the cast to hold.
    return (InspirationViewBinding)bind(component, view, R.layout.inspiration_view);
  }
}
