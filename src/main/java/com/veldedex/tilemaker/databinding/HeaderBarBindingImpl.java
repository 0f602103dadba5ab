/*
 * Connects the header bar layout to six bindable values and to an ActivityDelegate. Each setter
 * stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose bits are set. mDirtyFlags is shared
 * between the setters and the binding pass, and every access to it is guarded by
 * synchronized(this). Clicks on the back, next and help views reach _internalCallbackOnClick,
 * which forwards them to the current delegate.
 */
package com.veldedex.tilemaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so that each of the three click listeners built in the
 * constructor calls back into _internalCallbackOnClick with its own id.
 */
public class HeaderBarBindingImpl extends HeaderBarBinding implements com.veldedex.tilemaker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Both tables are null, so mapBindings gets no included layouts and no id-to-slot table
        // for this layout.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @NonNull
    private final android.widget.TextView mboundView2;

    @NonNull
    private final android.widget.ImageView mboundView3;

    /**
     * The three click listeners are final and created once in the constructor; executeBindings
     * only attaches them to their views.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;

    @Nullable
    private final android.view.View.OnClickListener mCallback25;

    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces that with 0x40
     * before any binding pass runs.
     */
    @NonNull
    private long mDirtyFlags = -1L;

    public HeaderBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: 0 is the root ConstraintLayout, 1 the next Button, 2 the title
        // TextView, 3 the help ImageView and 4 the back ImageButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HeaderBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.Button) bindings[1]
            );
        // Clears the tags that were used to locate each mapped view.
        this.back.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.next.setTag(null);
        // Links this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.veldedex.tilemaker.generated.callback.OnClickListener(this, 3);
        mCallback25 = new com.veldedex.tilemaker.generated.callback.OnClickListener(this, 1);
        mCallback26 = new com.veldedex.tilemaker.generated.callback.OnClickListener(this, 2);
        // Called last, after all views and listeners exist, so the first pass applies everything,
        // including the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits instead of adding to them; every mask tested in
                // executeBindings includes 0x40, so a full pass runs every branch.
                mDirtyFlags = 0x40L;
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
        // Each id here matches the id its setter passes to notifyPropertyChanged. Unboxing a null
        // into the boolean or int casts throws NullPointerException, and a value of the wrong type
        // throws ClassCastException.
        if (19 == variableId) {
            setNextVisible((boolean) variable);
        }
        else if (9 == variableId) {
            setHelpVisible((boolean) variable);
        }
        else if (17 == variableId) {
            setNextEnabled((boolean) variable);
        }
        else if (18 == variableId) {
            setNextTitle((int) variable);
        }
        else if (27 == variableId) {
            setTitle((int) variable);
        }
        else if (1 == variableId) {
            setActivityDelegate((com.veldedex.tilemaker.activity.delegate.ActivityDelegate) variable);
        }
        else {
            // An unknown id changes nothing and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNextVisible(boolean NextVisible) {
        // Each setter follows the same order: store the field, set its bit from the flag mapping
        // below under the lock, notify observers, then request a rebind.
        this.mNextVisible = NextVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setHelpVisible(boolean HelpVisible) {
        this.mHelpVisible = HelpVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setNextEnabled(boolean NextEnabled) {
        this.mNextEnabled = NextEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setNextTitle(int NextTitle) {
        this.mNextTitle = NextTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setTitle(int Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setActivityDelegate(@Nullable com.veldedex.tilemaker.activity.delegate.ActivityDelegate ActivityDelegate) {
        this.mActivityDelegate = ActivityDelegate;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because super was given a local field count of 0, so no observable fields
        // are tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that runs while this pass is in
        // progress then sets fresh bits and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared, so each value applied is at least as
        // new as the bits taken.
        boolean nextVisible = this.mNextVisible;
        boolean helpVisible = this.mHelpVisible;
        boolean nextEnabled = this.mNextEnabled;
        int nextTitle = this.mNextTitle;
        int title = this.mTitle;
        com.veldedex.tilemaker.activity.delegate.ActivityDelegate activityDelegate = this.mActivityDelegate;
        int nextVisibleViewGONEViewVISIBLE = 0;
        int helpVisibleViewGONEViewVISIBLE = 0;

        // The mask 0x41 matches either the nextVisible bit or the full-rebind bit. For example,
        // after only setNextVisible(false), dirtyFlags is 0x1, so this branch yields GONE, while
        // the title branch (0x50) is skipped.
        if ((dirtyFlags & 0x41L) != 0) {
                if(dirtyFlags != 0) {
                    if (nextVisible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read !nextVisible ? View.GONE : View.VISIBLE
                nextVisibleViewGONEViewVISIBLE = ((nextVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x42L) != 0) {
                if(dirtyFlags != 0) {
                    if (helpVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read !helpVisible ? View.GONE : View.VISIBLE
                helpVisibleViewGONEViewVISIBLE = ((helpVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // This branch runs only on a full rebind, since no setter sets 0x40.
        if ((dirtyFlags & 0x40L) != 0) {

            this.back.setOnClickListener(mCallback27);
            this.mboundView3.setOnClickListener(mCallback26);
            this.next.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // setText(int) treats title as a string resource id; nextTitle below is used the same
            // way.
            this.mboundView2.setText(title);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.mboundView3.setVisibility(helpVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.next.setText(nextTitle);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // The enabled state is pushed only when setNextEnabled has run or on a full rebind.
            this.next.setEnabled(nextEnabled);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.next.setVisibility(nextVisibleViewGONEViewVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The delegate is read once into a local for each click. When the delegate is null, the
        // click does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // activityDelegate != null
                boolean activityDelegateJavaLangObjectNull = false;
                // activityDelegate
                com.veldedex.tilemaker.activity.delegate.ActivityDelegate activityDelegate = mActivityDelegate;



                activityDelegateJavaLangObjectNull = (activityDelegate) != (null);
                if (activityDelegateJavaLangObjectNull) {


                    activityDelegate.onBack();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // activityDelegate != null
                boolean activityDelegateJavaLangObjectNull = false;
                // activityDelegate
                com.veldedex.tilemaker.activity.delegate.ActivityDelegate activityDelegate = mActivityDelegate;



                activityDelegateJavaLangObjectNull = (activityDelegate) != (null);
                if (activityDelegateJavaLangObjectNull) {


                    activityDelegate.onNext();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activityDelegate != null
                boolean activityDelegateJavaLangObjectNull = false;
                // activityDelegate
                com.veldedex.tilemaker.activity.delegate.ActivityDelegate activityDelegate = mActivityDelegate;



                activityDelegateJavaLangObjectNull = (activityDelegate) != (null);
                if (activityDelegateJavaLangObjectNull) {


                    activityDelegate.onHelp();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): nextVisible
        flag 1 (0x2L): helpVisible
        flag 2 (0x4L): nextEnabled
        flag 3 (0x8L): nextTitle
        flag 4 (0x10L): title
        flag 5 (0x20L): activityDelegate
        flag 6 (0x40L): null
        flag 7 (0x80L): !nextVisible ? View.GONE : View.VISIBLE
        flag 8 (0x100L): !nextVisible ? View.GONE : View.VISIBLE
        flag 9 (0x200L): !helpVisible ? View.GONE : View.VISIBLE
        flag 10 (0x400L): !helpVisible ? View.GONE : View.VISIBLE
    flag mapping end*/
}
