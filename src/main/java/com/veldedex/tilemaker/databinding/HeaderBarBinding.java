/*
 * Declares the binding for the header_bar layout: a back ImageButton, a next Button and six
 * bindable values. Title and next title are held as ints, alongside an ActivityDelegate and three
 * booleans for next enabled, next visible and help visible. Getters return the stored fields, and
 * subclasses implement the abstract setters. The primitive fields read 0 or false until their
 * setters are called. Every static inflate and bind method funnels into inflateInternal or bind
 * with R.layout.header_bar, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
public abstract class HeaderBarBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageButton back;
    @NonNull
    public final android.widget.Button next;
    // variables
    @Bindable
    protected int mTitle;
    /**
     * Stored as an int like mTitle. It reads 0 until setNextTitle is called.
     */
    @Bindable
    protected int mNextTitle;
    @Nullable
    @Bindable
    protected com.veldedex.tilemaker.activity.delegate.ActivityDelegate mActivityDelegate;
    /**
     * The three boolean flags default to false, so getNextEnabled, getNextVisible and
     * getHelpVisible report false on a fresh binding.
     */
    @Bindable
    protected boolean mNextEnabled;
    @Bindable
    protected boolean mNextVisible;
    @Bindable
    protected boolean mHelpVisible;

    /**
     * The subclass supplies the back and next buttons after locating them. localFieldCount is the
     * number of observable slots the base reserves.
     */
    protected HeaderBarBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
          , android.widget.ImageButton back
          , android.widget.Button next
    ) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.next = next;
    }


    public int getTitle() {
        return mTitle;
    }

    /**
     * Takes a primitive int, so there is no null state, only the default 0.
     */
    public abstract void setTitle(int title);

    public int getNextTitle() {
        return mNextTitle;
    }

    public abstract void setNextTitle(int nextTitle);

    @Nullable
    public com.veldedex.tilemaker.activity.delegate.ActivityDelegate getActivityDelegate() {
        return mActivityDelegate;
    }

    /**
     * Typed as the general ActivityDelegate, so any delegate of that type can be bound here.
     */
    public abstract void setActivityDelegate(@Nullable com.veldedex.tilemaker.activity.delegate.ActivityDelegate activityDelegate);

    public boolean getNextEnabled() {
        return mNextEnabled;
    }

    public abstract void setNextEnabled(boolean nextEnabled);

    public boolean getNextVisible() {
        return mNextVisible;
    }

    public abstract void setNextVisible(boolean nextVisible);

    public boolean getHelpVisible() {
        return mHelpVisible;
    }

    public abstract void setHelpVisible(boolean helpVisible);

    @NonNull
    public static HeaderBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Attaches to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HeaderBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HeaderBarBinding)androidx.databinding.ViewDataBinding.<HeaderBarBinding>inflateInternal(inflater, R.layout.header_bar, root, attachToRoot, component);
    }
    @NonNull
    public static HeaderBarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to place the returned
        // root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HeaderBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (HeaderBarBinding)androidx.databinding.ViewDataBinding.<HeaderBarBinding>inflateInternal(inflater, R.layout.header_bar, null, false, component);
    }
    @NonNull
    public static HeaderBarBinding bind(@NonNull android.view.View view) {
        // Wraps an existing view inflated from header_bar instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HeaderBarBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (HeaderBarBinding)bind(component, view, R.layout.header_bar);
    }
}
