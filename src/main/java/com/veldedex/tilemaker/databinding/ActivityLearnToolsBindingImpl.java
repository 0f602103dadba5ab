/*
 * Binds the tools learning screen to a LearnTextActivityDelegate. Two RectangularButtons start the
 * editor and the gallery, and an included header bar gets a fixed tools title with its next and
 * help controls hidden. Changes raise bits in mDirtyFlags and request a rebind; executeBindings
 * reads and clears the bits, sets the header values and the delegate, then executes the header's
 * bindings. Clicks reach _internalCallbackOnClick with an id and call the delegate only when it is
 * non-null.
 */
package com.veldedex.tilemaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLearnToolsBindingImpl extends ActivityLearnToolsBinding implements com.veldedex.tilemaker.generated.callback.OnClickListener.Listener {

    /**
     * One include: the view in slot 0 contains a header_bar layout whose binding goes to slot 3.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root ConstraintLayout, 1 is symmetry, 2 is inspiration and 3 is the
        // header binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"header_bar"},
            new int[] {3},
            new int[] {com.veldedex.tilemaker.R.layout.header_bar});
        // Null because no view here is bound by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback31;

    public ActivityLearnToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array has one entry per slot, indexed as set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLearnToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields: slot 0 is the view model and slot 1 is the header, as dispatched
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (com.veldedex.tilemaker.view.RectangularButton) bindings[2]
            , (com.veldedex.tilemaker.view.RectangularButton) bindings[1]
            , (com.veldedex.tilemaker.databinding.HeaderBarBinding) bindings[3]
            );
        this.inspiration.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.symmetry.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.veldedex.tilemaker.generated.callback.OnClickListener(this, 1);
        // Id 1 goes on symmetry (editor) and id 2 on inspiration (gallery), matching the branches
        // in _internalCallbackOnClick.
        mCallback31 = new com.veldedex.tilemaker.generated.callback.OnClickListener(this, 2);
        // Sets the full-invalidation bit so the first pass wires the listeners and the header
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 replaces whatever bits were already set; this one bit reaches both blocks of
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The included header keeps its own flags, so it is invalidated separately.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts as pending for this binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 28 and 1 return false and leave this binding untouched.
        if (28 == variableId) {
            setViewModel((com.veldedex.tilemaker.activity.LearnTextViewModel) variable);
        }
        else if (1 == variableId) {
            setActivityDelegate((com.veldedex.tilemaker.activity.delegate.LearnTextActivityDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.veldedex.tilemaker.activity.LearnTextViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setActivityDelegate(@Nullable com.veldedex.tilemaker.activity.delegate.LearnTextActivityDelegate ActivityDelegate) {
        this.mActivityDelegate = ActivityDelegate;
        synchronized(this) {
            // Marks 0x4 so the next pass hands the delegate to the header bar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the header binding uses the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 marks a bit: 0x1 for the view model slot and 0x2 for the header slot.
        // Anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.veldedex.tilemaker.activity.LearnTextViewModel) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.veldedex.tilemaker.databinding.HeaderBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.veldedex.tilemaker.activity.LearnTextViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.veldedex.tilemaker.databinding.HeaderBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step, so bits raised during the pass stay
            // set for the following one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that both blocks use the same delegate.
        com.veldedex.tilemaker.activity.delegate.LearnTextActivityDelegate activityDelegate = mActivityDelegate;

        // These fixed values are applied only on full invalidation. Unlike the symmetry screen,
        // this one also hides the header's help control.
        if ((dirtyFlags & 0x8L) != 0) {
            this.inspiration.setOnClickListener(mCallback31);
            this.symmetry.setOnClickListener(mCallback30);
            this.titleBar.setTitle(com.veldedex.tilemaker.R.string.tools);
            this.titleBar.setNextTitle(com.veldedex.tilemaker.R.string.tools);
            this.titleBar.setNextEnabled(false);
            this.titleBar.setNextVisible(false);
            this.titleBar.setHelpVisible(false);
        }
        // For example, flags of 0x4 from setActivityDelegate give 0x4 & 0xc = 0x4, so only the
        // delegate is pushed. Flags of 0x8 give 0x8 here too, so both blocks run.
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleBar.setActivityDelegate(activityDelegate);
        }
        // This must follow the header setters so the header's own pass sees the new values.
        executeBindingsOn(titleBar);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        if (sourceId == 1) {
            // localize variables for thread safety
            // activityDelegate
            com.veldedex.tilemaker.activity.delegate.LearnTextActivityDelegate activityDelegate = mActivityDelegate;
            // activityDelegate != null
            boolean activityDelegateJavaLangObjectNull = false;



            // With no delegate set, the click is ignored; the local copy keeps the check and the
            // call on one reference.
            activityDelegateJavaLangObjectNull = (activityDelegate) != (null);
            if (activityDelegateJavaLangObjectNull) {



                activityDelegate.launchEditor();
            }
        }
        else if (sourceId == 2) {
            // activityDelegate
            com.veldedex.tilemaker.activity.delegate.LearnTextActivityDelegate activityDelegate = mActivityDelegate;
            // activityDelegate != null
            boolean activityDelegateJavaLangObjectNull = false;



            activityDelegateJavaLangObjectNull = (activityDelegate) != (null);
            if (activityDelegateJavaLangObjectNull) {



                activityDelegate.launchGallery();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): activityDelegate
        flag 3 (0x8L): null
    flag mapping end*/
}
