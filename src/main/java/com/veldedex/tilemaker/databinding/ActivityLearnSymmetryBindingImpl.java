/*
 * Binds the symmetry learning screen, whose header title is R.string.symmetry, to a
 * LearnTextActivityDelegate through two RectangularButtons and an included header bar. Setting the
 * delegate or invalidating raises bits in mDirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears those bits, pushes fixed titles and the delegate into the header bar, then
 * runs the header's own pending bindings. Clicks on the two buttons reach _internalCallbackOnClick
 * with an id and are forwarded to the delegate only when one is set.
 */
package com.veldedex.tilemaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLearnSymmetryBindingImpl extends ActivityLearnSymmetryBinding implements com.veldedex.tilemaker.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one include in this layout: the view in slot 0 holds a header_bar layout whose
     * binding is placed in slot 3.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 4 to match the slot count passed to mapBindings: slot 0 is the root layout, 1 is
        // symmetry, 2 is inspiration and 3 is the header binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"header_bar"},
            new int[] {3},
            new int[] {com.veldedex.tilemaker.R.layout.header_bar});
        // Null because no view in this layout is looked up by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback29;

    public ActivityLearnSymmetryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 4-entry array indexed by slot, which the
        // private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLearnSymmetryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable local fields, matching slot 0 (view model) and slot 1
        // (header binding) as dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (com.veldedex.tilemaker.view.RectangularButton) bindings[2]
            , (com.veldedex.tilemaker.view.RectangularButton) bindings[1]
            , (com.veldedex.tilemaker.databinding.HeaderBarBinding) bindings[3]
            );
        // Clears the tags on the bound views once their slots have been read out of the mapped
        // array.
        this.inspiration.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.symmetry.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new com.veldedex.tilemaker.generated.callback.OnClickListener(this, 1);
        // This listener carries id 2 and is attached to inspiration, which launches the gallery;
        // the one above carries id 1 and is attached to symmetry, which launches the editor. These
        // are the ids _internalCallbackOnClick branches on.
        mCallback29 = new com.veldedex.tilemaker.generated.callback.OnClickListener(this, 2);
        // Leaves only the 0x8 bit set, so the first executeBindings applies the fixed titles, the
        // click listeners and the delegate.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are dropped. That is harmless
                // because 0x8 alone enters both blocks of executeBindings (0x8 & 0xc is nonzero).
                mDirtyFlags = 0x8L;
        }
        // The header is a separate binding with its own flags, so it must be invalidated on its
        // own for its views to refresh.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any bit set, or if the included header
            // still has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 28 selects the view model and id 1 selects the delegate. Any other id returns false,
        // so a caller can tell the variable does not belong to this binding.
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
            // Bit 0x4 makes the next executeBindings pass the new delegate to the header, since
            // 0x4 & 0xc is nonzero.
            mDirtyFlags |= 0x4L;
        }
        // Fires the same id 1 that setVariable uses for the delegate, then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included header uses the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 for the view model and 1 for the header. Only
        // fieldId 0 marks a bit and returns true.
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
            // The flags are copied and cleared under the lock, so bits set while binding runs
            // survive for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veldedex.tilemaker.activity.delegate.LearnTextActivityDelegate activityDelegate = mActivityDelegate;

        // Only invalidateAll sets 0x8, so these constant values are pushed once per full
        // invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.inspiration.setOnClickListener(mCallback29);
            this.symmetry.setOnClickListener(mCallback28);
            this.titleBar.setTitle(com.veldedex.tilemaker.R.string.symmetry);
            this.titleBar.setNextTitle(com.veldedex.tilemaker.R.string.symmetry);
            this.titleBar.setNextEnabled(false);
            this.titleBar.setNextVisible(false);
        }
        // 0xc covers 0x4 (delegate set) and 0x8 (full invalidation). For example, after
        // setActivityDelegate the flags are 0x4: the 0x8 block is skipped and only this line runs.
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleBar.setActivityDelegate(activityDelegate);
        }
        // Runs the header's own pending bindings after this pass has handed it new values.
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



            // The field is read once into a local, so the null check and the call use the same
            // reference. With no delegate set, the click does nothing.
            activityDelegateJavaLangObjectNull = (activityDelegate) != (null);
            if (activityDelegateJavaLangObjectNull) {



                // Id 1 comes from the symmetry button's listener.
                activityDelegate.launchEditor();
            }
        }
        else if (sourceId == 2) {
            // activityDelegate
            com.veldedex.tilemaker.activity.delegate.LearnTextActivityDelegate activityDelegate = mActivityDelegate;
            // activityDelegate != null
            boolean activityDelegateJavaLangObjectNull = false;



            // Id 2, from inspiration, follows the same null check before calling launchGallery.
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
