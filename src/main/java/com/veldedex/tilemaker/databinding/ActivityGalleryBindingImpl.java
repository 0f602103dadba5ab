/*
 * Implements the gallery binding: it maps the inflated views, observes the view model and header
 * bar, and records changes as bits in a dirty mask. Each pass takes and clears the mask, then
 * applies only the blocks whose bits are set. On a full invalidation it sets fixed header titles
 * and hands over the gallery URL. It re-sets the header delegate when the delegate changes, and
 * re-reads the view model's web view client when the model or its galleryWebView property changes.
 * Every pass ends with the header bar's pending bindings.
 */
package com.veldedex.tilemaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldedex.tilemaker.R;

public class ActivityGalleryBindingImpl extends ActivityGalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root in 0, the web view as the only tagged view in 1, the header_bar
        // include inside the root in 2, and the id-only posted text in 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"header_bar"},
            new int[] {2},
            new int[] {com.veldedex.tilemaker.R.layout.header_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.veldedex.tilemaker.R.id.posted, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 2 gives observer slot 0 to the view model and slot 1 to the header bar, matching
        // the dispatch in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (com.veldedex.tilemaker.databinding.HeaderBarBinding) bindings[2]
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags used to find the root and the web view.
        this.webview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The full-pass bit 0x10 replaces any earlier bits, and the header bar is invalidated
     * alongside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 28 and 1 are the only variables this layout accepts; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28: viewModel variable id, 1: activityDelegate variable id
        if (28 == variableId) {
            setViewModel((com.veldedex.tilemaker.activity.GalleryViewModel) variable);
        }
        else if (1 == variableId) {
            setActivityDelegate((com.veldedex.tilemaker.activity.delegate.ActivityDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration ties slot 0 to the new view model and drops the listener on any previous
     * one. The field and bit 0x1 are then set, listeners of property id 28 are notified, and a
     * rebind is requested.
     */
    @Override
    public void setViewModel(@Nullable com.veldedex.tilemaker.activity.GalleryViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4 with no registration, because the delegate is not observed.
     */
    @Override
    public void setActivityDelegate(@Nullable com.veldedex.tilemaker.activity.delegate.ActivityDelegate ActivityDelegate) {
        this.mActivityDelegate = ActivityDelegate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes each observed slot to its handler; an unknown slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.veldedex.tilemaker.activity.GalleryViewModel) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.veldedex.tilemaker.databinding.HeaderBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field ids 0 and 8 mark anything dirty; any other id returns false and triggers no
     * rebind.
     */
    private boolean onChangeViewModel(com.veldedex.tilemaker.activity.GalleryViewModel ViewModel, int fieldId) {
        // 0: any property changed, 8: galleryWebView changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which no block below tests on its own; the header bar's work runs through
     * executeBindingsOn.
     */
    private boolean onChangeTitleBar(com.veldedex.tilemaker.databinding.HeaderBarBinding TitleBar, int fieldId) {
        // 0: any property changed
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
        // Copying and zeroing the mask under the lock keeps changes made during this pass for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veldedex.tilemaker.activity.GalleryViewModel viewModel = mViewModel;
        com.veldedex.tilemaker.activity.delegate.ActivityDelegate activityDelegate = mActivityDelegate;
        WebViewClient viewModelGetGalleryWebView = null;

        // Mask 0x19 combines the full pass 0x10, a new view model 0x1 and a galleryWebView change
        // 0x8. A null view model leaves the client null.
        if ((dirtyFlags & 0x19L) != 0) {


            if (viewModel != null) {
                viewModelGetGalleryWebView = viewModel.getGalleryWebView();
            }
        }
        // Full pass only: both header titles use the gallery string, the next button is disabled
        // and hidden, help is hidden, and WebViewModel.setWebUrl receives the web view with its
        // galleryUrl string.
        if ((dirtyFlags & 0x10L) != 0) {

            this.titleBar.setTitle(R.string.gallery);
            this.titleBar.setNextTitle(R.string.gallery);
            this.titleBar.setNextEnabled(false);
            this.titleBar.setNextVisible(false);
            this.titleBar.setHelpVisible(false);
            com.veldedex.tilemaker.activity.WebViewModel.setWebUrl( this.webview, this.webview.getResources().getString(R.string.galleryUrl));
        }
        // Mask 0x14 covers a new delegate or a full pass.
        if ((dirtyFlags & 0x14L) != 0) {

            this.titleBar.setActivityDelegate(activityDelegate);
        }
        // For example, a galleryWebView change leaves flags 0x8. Since 0x8 & 0x10 and 0x8 & 0x14
        // are both 0, the URL and header settings are skipped, while 0x8 & 0x19 is 8, so only the
        // client is re-read and set.
        if ((dirtyFlags & 0x19L) != 0) {

            this.webview.setWebViewClient(viewModelGetGalleryWebView);
        }
        // Runs the header bar's pending bindings after its values were set above.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): activityDelegate
        flag 3 (0x8L): viewModel.galleryWebView
        flag 4 (0x10L): null
    flag mapping end*/
}
