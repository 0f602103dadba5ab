/*
 * Binds the main screen's four DiamondButtons to a MainViewModel. Each button gets a listener with
 * its own id, and clicks land in _internalCallbackOnClick, which calls one launch method on the
 * model with the root view's Context. setViewModel registers the model for observation, marks bit
 * 0x1 and requests a rebind. executeBindings acts only on bit 0x2, set by invalidateAll, to attach
 * the listeners, and clicks made before a model is set are ignored.
 */
package com.veldedex.tilemaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMainBindingImpl extends ActivityMainBinding implements com.veldedex.tilemaker.generated.callback.OnClickListener.Listener {

    /**
     * activity_main has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The banner is found by its id and stored in slot 5. Slots 0 to 4 hold the root layout,
        // create and three unnamed buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veldedex.tilemaker.R.id.banner, 5);
    }
    // views
    @NonNull
    private final com.veldedex.tilemaker.view.DiamondButton mboundView2;
    @NonNull
    private final com.veldedex.tilemaker.view.DiamondButton mboundView3;
    @NonNull
    private final com.veldedex.tilemaker.view.DiamondButton mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: five tagged views plus the banner found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field, slot 0, which is used for the view model.
        super(bindingComponent, root, 1
            , (com.veldedex.tilemaker.view.RoundedBlurView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.veldedex.tilemaker.view.DiamondButton) bindings[1]
            );
        this.constraintLayout.setTag(null);
        this.create.setTag(null);
        this.mboundView2 = (com.veldedex.tilemaker.view.DiamondButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.veldedex.tilemaker.view.DiamondButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.veldedex.tilemaker.view.DiamondButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.veldedex.tilemaker.generated.callback.OnClickListener(this, 1);
        // Ids follow button order: 1 is create, and 2, 3 and 4 are the buttons in slots 2, 3 and
        // 4. mCallback10 carries id 4 and mCallback9 carries id 3, matching how executeBindings
        // attaches them.
        mCallback8 = new com.veldedex.tilemaker.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.veldedex.tilemaker.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.veldedex.tilemaker.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit, which is the one bit executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 28 belongs to this binding; any other id returns false.
        if (28 == variableId) {
            setViewModel((com.veldedex.tilemaker.activity.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.veldedex.tilemaker.activity.MainViewModel ViewModel) {
        // Registers the new model in slot 0 before the field is stored, so that its property
        // changes come back through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires id 28, the same id that setVariable accepts for the model.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.veldedex.tilemaker.activity.MainViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.veldedex.tilemaker.activity.MainViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks 0x1; other field ids return false and mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veldedex.tilemaker.activity.MainViewModel viewModel = mViewModel;
        // The listeners do not depend on the model, so they are attached once per full
        // invalidation. A model change (0x1) on its own binds nothing here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.create.setOnClickListener(mCallback7);
            this.mboundView2.setOnClickListener(mCallback8);
            this.mboundView3.setOnClickListener(mCallback9);
            this.mboundView4.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        if (sourceId == 1) {
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.veldedex.tilemaker.activity.MainViewModel viewModel = mViewModel;



            // The model is read into a local and checked, so a click with no model does nothing.
            // The root view supplies the Context that the launch method receives.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.launchCreate(getRoot().getContext());
            }
        }
        else if (sourceId == 2) {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.veldedex.tilemaker.activity.MainViewModel viewModel = mViewModel;



            // Id 2 calls launchLearn under the same null check.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.launchLearn(getRoot().getContext());
            }
        }
        else if (sourceId == 3) {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.veldedex.tilemaker.activity.MainViewModel viewModel = mViewModel;



            // Id 3 calls launchGallery under the same null check.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.launchGallery(getRoot().getContext());
            }
        }
        else if (sourceId == 4) {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.veldedex.tilemaker.activity.MainViewModel viewModel = mViewModel;



            // Id 4 calls launchAbout under the same null check.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.launchAbout(getRoot().getContext());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
