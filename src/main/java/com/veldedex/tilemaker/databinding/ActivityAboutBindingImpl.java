/*
 * Implements the about-screen binding: it locates views in the inflated tree, records which inputs
 * changed as bits in a mask, and on each pass pushes link strings to six views and configures the
 * included header bar. Setters and change callbacks only set bits and request a rebind.
 * executeBindings later takes and clears the mask under the object lock and applies only the
 * blocks whose bits are set. Link strings and header titles are applied only on a full
 * invalidation, while a new delegate only re-sets the header bar's delegate, and every pass ends
 * with the header bar's own pending work.
 */
package com.veldedex.tilemaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldedex.tilemaker.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots match the count passed to mapBindings; the entry says the root view in
        // slot 0 holds an include of header_bar whose binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"header_bar"},
            new int[] {7},
            new int[] {com.veldedex.tilemaker.R.layout.header_bar});
        // Views that have only an id and no bound expression get fixed slots 8 to 13, which the
        // constructor reads back from the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qfiLogo, 8);
        sViewsWithIds.put(R.id.aboutQfi, 9);
        sViewsWithIds.put(R.id.qfiLearnMore, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.amImage, 12);
        sViewsWithIds.put(R.id.aboutAlm, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root's view tree once, filling a 14-element array with views and with
     * the header bar's binding; the private constructor then unpacks that array.
     */
    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 1 reserves observer slot 0, which onFieldChange treats as the header bar. The
        // casts follow slot order: tagged expression views in 1 to 6, the header binding in 7, and
        // id-only views in 8 to 13.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.veldedex.tilemaker.databinding.HeaderBarBinding) bindings[7]
            );
        // Clears the tags that were used to find the root and each view that receives a value.
        this.almLink.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qfiFacebook.setTag(null);
        this.qfiInstagram.setTag(null);
        this.qfiLink.setTag(null);
        this.qfiTwitter.setTag(null);
        this.qfiYouTube.setTag(null);
        // Stores this binding on the root so later lookups on the root view can find it.
        setRootTag(root);
        // Comes last so the first pass is scheduled only after every field is assigned.
        invalidateAll();
    }

    /**
     * Replaces the mask with the full-pass bit 0x4 rather than ORing into it, so the next pass
     * applies every block; the header bar is invalidated too so it rebinds in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while this binding has unapplied bits or the header bar still has pending work
     * of its own.
     */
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
     * Returns false for any id other than 1, so callers can tell that the variable does not belong
     * to this layout; a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1: activityDelegate variable id
        if (1 == variableId) {
            setActivityDelegate((com.veldedex.tilemaker.activity.delegate.ActivityDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, notifies listeners of property id 1 and requests a rebind, so several setter
     * calls before the next pass collapse into one.
     */
    @Override
    public void setActivityDelegate(@Nullable com.veldedex.tilemaker.activity.delegate.ActivityDelegate ActivityDelegate) {
        this.mActivityDelegate = ActivityDelegate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Forwards the owner so observers inside the header bar follow the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 is the only observed field; any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.veldedex.tilemaker.databinding.HeaderBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Any property change on the header bar sets bit 0x1 and returns true; no block in
     * executeBindings tests that bit on its own, and the header bar's work runs through
     * executeBindingsOn at the end.
     */
    private boolean onChangeTitleBar(com.veldedex.tilemaker.databinding.HeaderBarBinding TitleBar, int fieldId) {
        // 0: any property changed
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
        // Copying and zeroing the mask under the lock means a setter that runs during this pass
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses a single delegate value.
        com.veldedex.tilemaker.activity.delegate.ActivityDelegate activityDelegate = mActivityDelegate;
        java.lang.String activityDelegateLaunchURIAlmasdarLinkUrlAlmLinkAndroidString = null;
        java.lang.String activityDelegateLaunchURIQfiLinkFacebookUrlQfiFacebookAndroidString = null;
        java.lang.String activityDelegateLaunchURIQfiLinkInstaUrlQfiInstagramAndroidString = null;
        java.lang.String activityDelegateLaunchURIQfiLinkUrlQfiLinkAndroidString = null;
        java.lang.String activityDelegateLaunchURIQfiLinkTwitterUrlQfiTwitterAndroidString = null;
        java.lang.String activityDelegateLaunchURIQfiLinkYoutubeUrlQfiYouTubeAndroidString = null;

        // The strings are looked up only on a full pass, because no variable of this binding
        // affects them; each view's own resources resolve its string.
        if ((dirtyFlags & 0x4L) != 0) {


                activityDelegateLaunchURIAlmasdarLinkUrlAlmLinkAndroidString = almLink.getResources().getString(R.string.almasdar_link_url);
                activityDelegateLaunchURIQfiLinkFacebookUrlQfiFacebookAndroidString = qfiFacebook.getResources().getString(R.string.qfi_link_facebook_url);
                activityDelegateLaunchURIQfiLinkInstaUrlQfiInstagramAndroidString = qfiInstagram.getResources().getString(R.string.qfi_link_insta_url);
                activityDelegateLaunchURIQfiLinkUrlQfiLinkAndroidString = qfiLink.getResources().getString(R.string.qfi_link_url);
                activityDelegateLaunchURIQfiLinkTwitterUrlQfiTwitterAndroidString = qfiTwitter.getResources().getString(R.string.qfi_link_twitter_url);
                activityDelegateLaunchURIQfiLinkYoutubeUrlQfiYouTubeAndroidString = qfiYouTube.getResources().getString(R.string.qfi_link_youtube_url);
        }
        // Keyed to the same full-pass bit, so the links and fixed header settings are pushed after
        // invalidateAll and left untouched by later partial passes.
        if ((dirtyFlags & 0x4L) != 0) {

            com.veldedex.tilemaker.BindingAdaptersKt.setUrl(this.almLink, activityDelegateLaunchURIAlmasdarLinkUrlAlmLinkAndroidString);
            com.veldedex.tilemaker.BindingAdaptersKt.setUrl(this.qfiFacebook, activityDelegateLaunchURIQfiLinkFacebookUrlQfiFacebookAndroidString);
            com.veldedex.tilemaker.BindingAdaptersKt.setUrl(this.qfiInstagram, activityDelegateLaunchURIQfiLinkInstaUrlQfiInstagramAndroidString);
            com.veldedex.tilemaker.BindingAdaptersKt.setUrl(this.qfiLink, activityDelegateLaunchURIQfiLinkUrlQfiLinkAndroidString);
            com.veldedex.tilemaker.BindingAdaptersKt.setUrl(this.qfiTwitter, activityDelegateLaunchURIQfiLinkTwitterUrlQfiTwitterAndroidString);
            com.veldedex.tilemaker.BindingAdaptersKt.setUrl(this.qfiYouTube, activityDelegateLaunchURIQfiLinkYoutubeUrlQfiYouTubeAndroidString);
            this.titleBar.setTitle(R.string.about);
            this.titleBar.setNextTitle(R.string.about);
            this.titleBar.setNextEnabled(false);
            this.titleBar.setNextVisible(false);
            this.titleBar.setHelpVisible(false);
        }
        // Mask 0x6 covers a new delegate or a full pass. For example, after the first pass
        // setActivityDelegate leaves flags 0x2; 0x2 & 0x4 is 0, so the links are skipped, while
        // 0x2 & 0x6 is 2, so only the header delegate is updated.
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleBar.setActivityDelegate(activityDelegate);
        }
        // Runs the header bar's pending bindings now, after the values above have been set on it.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): activityDelegate
        flag 2 (0x4L): null
    flag mapping end*/
}
