/*
 * Declares the view binding for the dialog_color_picker layout: a ChromaColorPicker, a title
 * TextView and a bindable OnColorSelectedListener held in mDismiss. Every static inflate and bind
 * method funnels into inflateInternal or bind with R.layout.dialog_color_picker. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). DialogColorPickerBindingImpl
 * supplies setDismiss and wires the dialog's buttons to mDismiss.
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
public abstract class DialogColorPickerBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.mirivia.chromacolorpicker.ChromaColorPicker colorPicker;
    @NonNull
    public final android.widget.TextView titleView;
    // variables
    @Nullable
    @Bindable
    protected com.veldedex.tilemaker.OnColorSelectedListener mDismiss;

    /**
     * The subclass passes in the views it found with mapBindings. localFieldCount is the number of
     * observable slots the base reserves.
     */
    protected DialogColorPickerBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
          , com.mirivia.chromacolorpicker.ChromaColorPicker colorPicker
          , android.widget.TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.colorPicker = colorPicker;
        this.titleView = titleView;
    }


    @Nullable
    public com.veldedex.tilemaker.OnColorSelectedListener getDismiss() {
        return mDismiss;
    }

    /**
     * Implementations store the listener and request a rebind. The listener is read when a button
     * is clicked.
     */
    public abstract void setDismiss(@Nullable com.veldedex.tilemaker.OnColorSelectedListener dismiss);

    @NonNull
    public static DialogColorPickerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Attaches to root only when attachToRoot is true; otherwise root at most supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogColorPickerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogColorPickerBinding)androidx.databinding.ViewDataBinding.<DialogColorPickerBinding>inflateInternal(inflater, R.layout.dialog_color_picker, root, attachToRoot, component);
    }
    @NonNull
    public static DialogColorPickerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogColorPickerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (DialogColorPickerBinding)androidx.databinding.ViewDataBinding.<DialogColorPickerBinding>inflateInternal(inflater, R.layout.dialog_color_picker, null, false, component);
    }
    @NonNull
    public static DialogColorPickerBinding bind(@NonNull android.view.View view) {
        // Wraps a view that was already inflated from this same layout, rather than inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogColorPickerBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (DialogColorPickerBinding)bind(component, view, R.layout.dialog_color_picker);
    }
}
