/*
 * Concrete binding for activity_learn. It maps the view tree into slots, gives each of the five
 * buttons a click callback that forwards to the activity delegate, and tracks changes in the
 * bitmask mDirtyFlags. The bits are 0x1 for the header bar, 0x2 for the view model, 0x4 for the
 * delegate and 0x8 for a full invalidation. Setting a variable or invalidating sets bits and
 * requests a rebind. executeBindings then clears the bits under the lock and applies only the work
 * those bits call for, ending with a pass over the header bar.
 */
package com.veldedex.tilemaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldedex.tilemaker.R;

public class ActivityLearnBindingImpl extends ActivityLearnBinding implements com.veldedex.tilemaker.generated.callback.OnClickListener.Listener {

    /**
     * The 8 binding slots. The header_bar include under the root, index 0, is placed in slot 6.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"header_bar"},
            new int[] {6},
            new int[] {R.layout.header_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The header image has an id but no binding expression, so it is found by id and placed in
        // slot 7.
        sViewsWithIds.put(R.id.header, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each callback wraps this binding together with a source id. That id, not the digit in the
     * field name, selects the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLearnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills an 8-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLearnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 is the header bar and slot 1 is the view model, matching
        // onFieldChange. The slot layout is 1 history, 2 tools, 3 motifs, 4 symmetry, 5
        // inspiration, 6 header bar and 7 header image.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (com.veldedex.tilemaker.view.RectangularButton) bindings[1]
            , (com.veldedex.tilemaker.view.RectangularButton) bindings[5]
            , (com.veldedex.tilemaker.view.RectangularButton) bindings[3]
            , (com.veldedex.tilemaker.view.RectangularButton) bindings[4]
            , (com.veldedex.tilemaker.databinding.HeaderBarBinding) bindings[6]
            , (com.veldedex.tilemaker.view.RectangularButton) bindings[2]
            );
        // Clears the tags that mapBindings used to find each view, which leaves the tags free for
        // other uses.
        this.history.setTag(null);
        this.inspiration.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.motifs.setTag(null);
        this.symmetry.setTag(null);
        this.tools.setTag(null);
        // Stores this binding on the root view so the bind methods can find it again later.
        setRootTag(root);
        // listeners
        mCallback5 = new com.veldedex.tilemaker.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.veldedex.tilemaker.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.veldedex.tilemaker.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.veldedex.tilemaker.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.veldedex.tilemaker.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass that attaches the listeners and configures the header bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. 0x8 alone is enough because it passes both the
                // full-setup test and the 0xc delegate mask in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The header bar is invalidated as well, so its own bindings run again on the next pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding has any dirty bit set or if the header bar reports
        // pending work.
        synchronized(this) {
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
        // Returns false for an unrecognised variable id, so the caller can tell the value was not
        // accepted.
        if (28 == variableId) {
            setViewModel((com.veldedex.tilemaker.activity.LearnViewModel) variable);
        }
        else if (1 == variableId) {
            setActivityDelegate((com.veldedex.tilemaker.activity.delegate.LearnActivityDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.veldedex.tilemaker.activity.LearnViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, and
        // executeBindings never reads mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setActivityDelegate(@Nullable com.veldedex.tilemaker.activity.delegate.LearnActivityDelegate ActivityDelegate) {
        // Sets bit 0x4, notifies observers of property 1 and schedules a rebind. The next pass
        // then hands the new delegate to the header bar.
        this.mActivityDelegate = ActivityDelegate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the lifecycle owner so the header bar observes against the same owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true return tells the base class that this binding became dirty and needs a rebind.
        // Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.veldedex.tilemaker.databinding.HeaderBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.veldedex.tilemaker.activity.LearnViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.veldedex.tilemaker.databinding.HeaderBarBinding TitleBar, int fieldId) {
        // Only field id 0 marks the header bar bit. Any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.veldedex.tilemaker.activity.LearnViewModel ViewModel, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veldedex.tilemaker.activity.delegate.LearnActivityDelegate activityDelegate = mActivityDelegate;
        // 0xc is 0x4 | 0x8. For example, after setActivityDelegate the flags are 0x4, so the
        // delegate is pushed to the header bar but the full setup block is skipped.
        long dirtyFlagsAndBrActivityDelegate = dirtyFlags & 0xcL;

        // Runs only on a full invalidation. It attaches the listeners and fixes the header bar's
        // title, and it hides help and the next button.
        if ((dirtyFlags & 0x8L) != 0) {
            this.history.setOnClickListener(mCallback2);
            this.inspiration.setOnClickListener(mCallback6);
            this.motifs.setOnClickListener(mCallback4);
            this.symmetry.setOnClickListener(mCallback5);
            this.titleBar.setTitle(R.string.learn);
            this.titleBar.setNextTitle(R.string.learn);
            this.titleBar.setNextEnabled(false);
            this.titleBar.setNextVisible(false);
            this.titleBar.setHelpVisible(false);
            this.tools.setOnClickListener(mCallback3);
        }
        if (dirtyFlagsAndBrActivityDelegate != 0) {
            this.titleBar.setActivityDelegate(activityDelegate);
        }
        // Runs the header bar's pending bindings now, so it stays in step with this pass.
        executeBindingsOn(titleBar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 5 belongs to the listener set on the inspiration button.
            case 5: {
                // localize variables for thread safety
                boolean activityDelegateJavaLangObjectNull = false;
                com.veldedex.tilemaker.activity.delegate.LearnActivityDelegate activityDelegate = mActivityDelegate;

                activityDelegateJavaLangObjectNull = (activityDelegate) != (null);
                if (activityDelegateJavaLangObjectNull) {
                    activityDelegate.launchInspiration();
                }
                break;
            }
            // Source id 2 belongs to the listener set on the tools button.
            case 2: {
                // localize variables for thread safety
                boolean activityDelegateJavaLangObjectNull = false;
                com.veldedex.tilemaker.activity.delegate.LearnActivityDelegate activityDelegate = mActivityDelegate;

                activityDelegateJavaLangObjectNull = (activityDelegate) != (null);
                if (activityDelegateJavaLangObjectNull) {
                    activityDelegate.launchTools();
                }
                break;
            }
            // Source id 1 belongs to the listener set on the history button.
            case 1: {
                // localize variables for thread safety
                boolean activityDelegateJavaLangObjectNull = false;
                com.veldedex.tilemaker.activity.delegate.LearnActivityDelegate activityDelegate = mActivityDelegate;

                activityDelegateJavaLangObjectNull = (activityDelegate) != (null);
                if (activityDelegateJavaLangObjectNull) {
                    activityDelegate.launchHistory();
                }
                break;
            }
            // Source id 3 belongs to the listener set on the motifs button.
            case 3: {
                // localize variables for thread safety
                boolean activityDelegateJavaLangObjectNull = false;
                com.veldedex.tilemaker.activity.delegate.LearnActivityDelegate activityDelegate = mActivityDelegate;

                activityDelegateJavaLangObjectNull = (activityDelegate) != (null);
                if (activityDelegateJavaLangObjectNull) {
                    activityDelegate.launchMotifs();
                }
                break;
            }
            // Source id 4 belongs to the listener set on the symmetry button.
            case 4: {
                // localize variables for thread safety
                boolean activityDelegateJavaLangObjectNull = false;
                com.veldedex.tilemaker.activity.delegate.LearnActivityDelegate activityDelegate = mActivityDelegate;

                activityDelegateJavaLangObjectNull = (activityDelegate) != (null);
                if (activityDelegateJavaLangObjectNull) {
                    activityDelegate.launchSymmetry();
                }
                break;
            }
        }
    }
}
