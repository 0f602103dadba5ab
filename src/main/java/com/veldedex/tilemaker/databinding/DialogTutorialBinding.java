/*
 * Declares the binding for the dialog_tutorial layout. It holds an icon ImageView, a message
 * TextView and a title TextView, plus five bindable values: title, icon, message, button text and
 * a dismiss click listener. Getters return the stored fields. The abstract setters are implemented
 * in DialogTutorialBindingImpl, which marks dirty bits and rebinds. Every static inflate and bind
 * method funnels into inflateInternal or bind with R.layout.dialog_tutorial, and the overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.veldedex.tilemaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.veldedex.tilemaker.R;

/**
 * Base class for inflated data binding layouts.
 * 
 */
public abstract class DialogTutorialBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView messageView;
    @NonNull
    public final android.widget.TextView titleView;
    // variables
    @Nullable
    @Bindable
    protected String mTitle;
    /**
     * May be null. The Impl passes it to ImageViewBindingAdapter.setImageDrawable as it stands.
     */
    @Nullable
    @Bindable
    protected android.graphics.drawable.Drawable mIcon;
    @Nullable
    @Bindable
    protected String mMessage;
    @Nullable
    @Bindable
    protected String mButtonText;
    /**
     * A plain View.OnClickListener, which the Impl sets directly on the dialog's button.
     */
    @Nullable
    @Bindable
    protected android.view.View.OnClickListener mDismiss;

    /**
     * The views arrive already located by the subclass. localFieldCount is the number of
     * observable slots reserved by the base.
     */
    protected DialogTutorialBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
          , android.widget.ImageView iconView
          , android.widget.TextView messageView
          , android.widget.TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.messageView = messageView;
        this.titleView = titleView;
    }


    @Nullable
    public String getTitle() {
        return mTitle;
    }

    /**
     * Implementations store the value and schedule an update of the title view.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public android.graphics.drawable.Drawable getIcon() {
        return mIcon;
    }

    public abstract void setIcon(@Nullable android.graphics.drawable.Drawable icon);

    @Nullable
    public String getMessage() {
        return mMessage;
    }

    public abstract void setMessage(@Nullable String message);

    @Nullable
    public String getButtonText() {
        return mButtonText;
    }

    public abstract void setButtonText(@Nullable String buttonText);

    @Nullable
    public android.view.View.OnClickListener getDismiss() {
        return mDismiss;
    }

    /**
     * Implementations store the listener and rebind only the button's click handling.
     */
    public abstract void setDismiss(@Nullable android.view.View.OnClickListener dismiss);

    @NonNull
    public static DialogTutorialBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Attaches to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogTutorialBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogTutorialBinding)androidx.databinding.ViewDataBinding.<DialogTutorialBinding>inflateInternal(inflater, R.layout.dialog_tutorial, root, attachToRoot, component);
    }
    @NonNull
    public static DialogTutorialBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the returned root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogTutorialBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (DialogTutorialBinding)androidx.databinding.ViewDataBinding.<DialogTutorialBinding>inflateInternal(inflater, R.layout.dialog_tutorial, null, false, component);
    }
    @NonNull
    public static DialogTutorialBinding bind(@NonNull android.view.View view) {
        // Wraps an existing view inflated from dialog_tutorial instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogTutorialBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (DialogTutorialBinding)bind(component, view, R.layout.dialog_tutorial);
    }
}
