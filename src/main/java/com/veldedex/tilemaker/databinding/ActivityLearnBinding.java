/*
 * Abstract view binding for the activity_learn layout. It holds the header image, five
 * RectangularButton views and the included header bar binding, and it carries two bindable
 * variables: a LearnViewModel and a LearnActivityDelegate. Callers get an instance from the static
 * inflate or bind methods, which pass R.layout.activity_learn to ViewDataBinding. A concrete
 * subclass supplies the setters and the rebinding logic.
 */
package com.veldedex.tilemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.tilemaker.R;
import com.veldedex.tilemaker.activity.LearnViewModel;
import com.veldedex.tilemaker.activity.delegate.LearnActivityDelegate;
import com.veldedex.tilemaker.view.RectangularButton;

public abstract class ActivityLearnBinding extends ViewDataBinding {
    @NonNull
    public final ImageView header;
    @NonNull
    public final RectangularButton history;
    @NonNull
    public final RectangularButton inspiration;
    @NonNull
    public final RectangularButton motifs;
    @NonNull
    public final RectangularButton symmetry;
    @NonNull
    public final HeaderBarBinding titleBar;
    @NonNull
    public final RectangularButton tools;

    /**
     * The subclass locates each view and passes it in, so these final fields are set once and
     * never change. _localFieldCount tells the base class how many observable slots to track.
     */
    protected ActivityLearnBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView header, RectangularButton history, RectangularButton inspiration,
            RectangularButton motifs, RectangularButton symmetry, HeaderBarBinding titleBar,
            RectangularButton tools) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.history = history;
        this.inspiration = inspiration;
        this.motifs = motifs;
        this.symmetry = symmetry;
        this.titleBar = titleBar;
        // Registers the included header bar as a child binding, so the header bar's rebind
        // requests are routed through this binding.
        setContainedBinding(this.titleBar);
        this.tools = tools;
    }

    /**
     * Left abstract so that the subclass decides whether assigning a view model marks any bindings
     * dirty.
     */
    public abstract void setViewModel(@Nullable LearnViewModel viewModel);

    /**
     * Returns whatever the subclass last stored, or null if nothing has been set yet.
     */
    @Nullable
    public LearnViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setActivityDelegate(@Nullable LearnActivityDelegate activityDelegate);

    @Nullable
    public LearnActivityDelegate getActivityDelegate() {
        return mActivityDelegate;
    }

    @Bindable
    @Nullable
    protected LearnViewModel mViewModel;

    @Bindable
    @Nullable
    protected LearnActivityDelegate mActivityDelegate;

    /**
     * Convenience overload that inflates with the default binding component.
     */
    @NonNull
    public static ActivityLearnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLearnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLearnBinding>inflateInternal(inflater, R.layout.activity_learn, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view is not attached anywhere.
     */
    @NonNull
    public static ActivityLearnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLearnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityLearnBinding>inflateInternal(inflater, R.layout.activity_learn, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from activity_learn. The cast assumes the view really
     * came from that layout.
     */
    public static ActivityLearnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLearnBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLearnBinding)bind(component, view, R.layout.activity_learn);
    }
}
