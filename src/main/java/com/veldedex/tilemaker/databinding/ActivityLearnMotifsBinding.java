/*
 * Abstract binding for the activity_learn_motifs layout. The static inflate and bind methods build
 * an instance through ViewDataBinding for that layout id. The constructor keeps the header include
 * and links it to this binding. The two setters are abstract, so the subclass fills the protected
 * Bindable fields that the getters read.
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

import com.veldedex.tilemaker.R;
import com.veldedex.tilemaker.activity.LearnTextViewModel;
import com.veldedex.tilemaker.activity.delegate.LearnTextActivityDelegate;

/**
 * Binding for the activity_learn_motifs layout. It uses the same view model and delegate
 * types as the history screen.
 */
public abstract class ActivityLearnMotifsBinding extends ViewDataBinding {
    @NonNull
    public final HeaderBarBinding titleBar;

    /**
     * The field count goes straight to ViewDataBinding, which keeps one observer slot per local
     * field.
     */
    protected ActivityLearnMotifsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, HeaderBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        // Once linked as a contained binding, a rebind that the header asks for is passed up to
        // this binding rather than scheduled on its own.
        setContainedBinding(this.titleBar);
    }

    public abstract void setViewModel(@Nullable LearnTextViewModel viewModel);

    @Nullable
    public LearnTextViewModel getViewModel() {
        // Returns the field as last stored, and null until a setter has run, since nothing here
        // assigns it.
        return mViewModel;
    }

    public abstract void setActivityDelegate(@Nullable LearnTextActivityDelegate activityDelegate);

    @Nullable
    public LearnTextActivityDelegate getActivityDelegate() {
        return mActivityDelegate;
    }

    @Bindable
    @Nullable
    protected LearnTextViewModel mViewModel;

    @Bindable
    @Nullable
    protected LearnTextActivityDelegate mActivityDelegate;

    @NonNull
    public static ActivityLearnMotifsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component was set as DataBindingUtil's default, which is null when none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLearnMotifsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLearnMotifsBinding>inflateInternal(inflater, R.layout.activity_learn_motifs, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLearnMotifsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the view comes back detached, and the root tag's layout params are not
        // applied to any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLearnMotifsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityLearnMotifsBinding>inflateInternal(inflater, R.layout.activity_learn_motifs, null, false, component);
    }

    public static ActivityLearnMotifsBinding bind(@NonNull View view) {
        // Takes the same default component as the inflate methods, and the view must already be
        // inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLearnMotifsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The result is cast to this type, so view should be the root of an
        // activity_learn_motifs layout.
        return (ActivityLearnMotifsBinding)bind(component, view, R.layout.activity_learn_motifs);
    }
}
