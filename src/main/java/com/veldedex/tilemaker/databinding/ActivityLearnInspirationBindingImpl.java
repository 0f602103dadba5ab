/*
 * Binds the inspiration learning layout, whose only bound child is the included header bar. The
 * two setters store their values, and the delegate setter also sets a bit in mDirtyFlags and
 * requests a rebind. Observed changes come in through onFieldChange and set bits too.
 * executeBindings takes and clears the bits under the lock, then pushes values into the header
 * according to which bits were set. Bit 0x8 stands for the fixed header settings and is set by
 * invalidateAll, which the constructor calls.
 */
package com.veldedex.tilemaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the inspiration learning screen: the root layout and the included header bar. This class
 * sets the header's title, hides its next button and help, and passes the delegate on.
 */
public class ActivityLearnInspirationBindingImpl extends ActivityLearnInspirationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root layout and slot 1 is the header_bar include attached under it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"header_bar"},
            new int[] {1},
            new int[] {com.veldedex.tilemaker.R.layout.header_bar});
        // No further views are looked up by id, so only the root and the include are mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLearnInspirationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a two-slot array that the private constructor casts:
        // index 0 is the root layout and index 1 is the header binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityLearnInspirationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: id 0 is the view model and id 1 is the header binding.
        super(bindingComponent, root, 2
            , (com.veldedex.tilemaker.databinding.HeaderBarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked this view for binding, now that it has been found.
        this.mboundView0.setTag(null);
        // Links this binding to root, so the binding can later be looked up from the view.
        setRootTag(root);
        // Schedules the first bind; without it the header would get neither its title nor the
        // delegate.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping earlier bits, but 0x8 alone passes both masks
                // in executeBindings (0x8 & 0xc is nonzero), so everything is pushed again.
                mDirtyFlags = 0x8L;
        }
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
        // Asked after the lock is released, so this binding's lock is not held while the header
        // checks its own state.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((com.veldedex.tilemaker.activity.LearnTextViewModel) variable);
        }
        else if (1 == variableId) {
            setActivityDelegate((com.veldedex.tilemaker.activity.delegate.LearnTextActivityDelegate) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.veldedex.tilemaker.activity.LearnTextViewModel ViewModel) {
        // Only stores the value: executeBindings reads nothing from the view model, so no bit is
        // set and no rebind is requested.
        this.mViewModel = ViewModel;
    }
    public void setActivityDelegate(@Nullable com.veldedex.tilemaker.activity.delegate.LearnTextActivityDelegate ActivityDelegate) {
        this.mActivityDelegate = ActivityDelegate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers are told under the same id that setVariable maps to the delegate.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Also passed on to the header, so its bindings observe with the same owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.veldedex.tilemaker.activity.LearnTextViewModel) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.veldedex.tilemaker.databinding.HeaderBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.veldedex.tilemaker.activity.LearnTextViewModel ViewModel, int fieldId) {
        // Only fieldId 0 sets a bit; any other id returns false and nothing is rebound. Bits 0x1
        // and 0x2 are not tested in executeBindings, so they only keep hasPendingBindings true
        // until the next pass clears them.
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
            // Copying and clearing under the lock means a setter that runs during binding sets
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veldedex.tilemaker.activity.delegate.LearnTextActivityDelegate activityDelegate = mActivityDelegate;

        // Example: after setActivityDelegate alone, dirtyFlags is 0x4, and 0x4 & 0x8 is 0, so the
        // titles are skipped. Then 0x4 & 0xc is 0x4, so the delegate is still passed.
        if ((dirtyFlags & 0x8L) != 0) {
            this.titleBar.setTitle(com.veldedex.tilemaker.R.string.inspiration);
            this.titleBar.setNextTitle(com.veldedex.tilemaker.R.string.inspiration);
            this.titleBar.setNextEnabled(false);
            this.titleBar.setNextVisible(false);
            this.titleBar.setHelpVisible(false);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleBar.setActivityDelegate(activityDelegate);
        }
        // Runs the header's pending bindings now, so the values just given to it appear in this
        // same pass.
        executeBindingsOn(titleBar);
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
