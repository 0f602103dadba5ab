/*
 * Concrete binding for the history page. On a full pass it reads six URL strings from resources
 * and passes each one, with its TextView, to setUrl. It also sets the header bar's titles and
 * hides its help and next controls. The dirty bits are 0x1 for the header bar, 0x2 for the view
 * model, 0x4 for the delegate and 0x8 for a full invalidation. Setting the delegate sets 0x4 and
 * schedules a pass that hands the delegate to the header bar. The view model is stored but never
 * read during a pass.
 */
package com.veldedex.tilemaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldedex.tilemaker.R;

public class ActivityLearnHistoryBindingImpl extends ActivityLearnHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots, with the header_bar include placed in slot 7. No view is bound by id alone,
        // so sViewsWithIds is null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"header_bar"},
            new int[] {7},
            new int[] {R.layout.header_bar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLearnHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLearnHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 is the header bar and slot 1 is the view model. Slots 1 to 6
        // are the link TextViews.
        super(bindingComponent, root, 2
            , (com.veldedex.tilemaker.databinding.HeaderBarBinding) bindings[7]
            );
        // Each view's tag is cleared after unpacking, so the tags mapBindings relied on are free
        // again.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Schedules the first full pass that fills the links and configures the header bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x8. That bit alone passes both the full-setup
                // test and the 0xc delegate mask.
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true when only the header bar has pending bindings.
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
        // Returns false for any variable id other than these two.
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

    @Override
    public void setViewModel(@Nullable com.veldedex.tilemaker.activity.LearnTextViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setActivityDelegate(@Nullable com.veldedex.tilemaker.activity.delegate.LearnTextActivityDelegate ActivityDelegate) {
        this.mActivityDelegate = ActivityDelegate;
        synchronized(this) {
            // Sets bit 0x4 and notifies observers of property 1 before the rebind is scheduled.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The header bar shares this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // True means the field change dirtied this binding, and the base class then requests a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.veldedex.tilemaker.databinding.HeaderBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.veldedex.tilemaker.activity.LearnTextViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.veldedex.tilemaker.databinding.HeaderBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.veldedex.tilemaker.activity.LearnTextViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model bit.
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
        // The flags are copied and cleared under the lock, so bits set during the pass start a new
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veldedex.tilemaker.activity.delegate.LearnTextActivityDelegate activityDelegate = mActivityDelegate;
        // These stay null unless the full-setup branch runs.
        java.lang.String activityDelegateLink1Url = null;
        java.lang.String activityDelegateLink2Url = null;
        java.lang.String activityDelegateLink3Url = null;
        java.lang.String activityDelegateLink4Url = null;
        java.lang.String activityDelegateLink5Url = null;
        java.lang.String activityDelegateLink6Url = null;
        // 0xc combines the delegate bit and the full bit. After setActivityDelegate only the
        // delegate is pushed, and the links are not touched.
        long dirtyFlagsAndBrActivityDelegate = dirtyFlags & 0xcL;

        if ((dirtyFlags & 0x8L) != 0) {
            // Each string is read through its own view's resources. Because the resource ids are
            // fixed, the strings are only reread on a full invalidation.
            activityDelegateLink1Url = this.mboundView1.getResources().getString(R.string.learn_history_link_1_url);
            activityDelegateLink2Url = this.mboundView2.getResources().getString(R.string.learn_history_link_2_url);
            activityDelegateLink3Url = this.mboundView3.getResources().getString(R.string.learn_history_link_3_url);
            activityDelegateLink4Url = this.mboundView4.getResources().getString(R.string.learn_history_link_4_url);
            activityDelegateLink5Url = this.mboundView5.getResources().getString(R.string.learn_history_link_5_url);
            activityDelegateLink6Url = this.mboundView6.getResources().getString(R.string.learn_history_link_6_url);

            // Each TextView is paired with the URL string of the same number.
            com.veldedex.tilemaker.BindingAdaptersKt.setUrl(this.mboundView1, activityDelegateLink1Url);
            com.veldedex.tilemaker.BindingAdaptersKt.setUrl(this.mboundView2, activityDelegateLink2Url);
            com.veldedex.tilemaker.BindingAdaptersKt.setUrl(this.mboundView3, activityDelegateLink3Url);
            com.veldedex.tilemaker.BindingAdaptersKt.setUrl(this.mboundView4, activityDelegateLink4Url);
            com.veldedex.tilemaker.BindingAdaptersKt.setUrl(this.mboundView5, activityDelegateLink5Url);
            com.veldedex.tilemaker.BindingAdaptersKt.setUrl(this.mboundView6, activityDelegateLink6Url);
            this.titleBar.setTitle(R.string.history);
            // The next title is set to motifs even though the next button stays disabled and
            // hidden.
            this.titleBar.setNextTitle(R.string.motifs);
            this.titleBar.setNextEnabled(false);
            this.titleBar.setNextVisible(false);
            this.titleBar.setHelpVisible(false);
        }
        if (dirtyFlagsAndBrActivityDelegate != 0) {
            this.titleBar.setActivityDelegate(activityDelegate);
        }
        // Brings the header bar's pending bindings up to date within the same pass.
        executeBindingsOn(titleBar);
    }
}
