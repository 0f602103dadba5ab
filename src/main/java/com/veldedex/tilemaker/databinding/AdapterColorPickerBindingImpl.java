/*
 * Binds one color-picker row layout to a ColorPickerViewModel and an EditorActivityDelegate. It
 * pushes the model's title, placeholder text, color adapter and grid layout manager into the row's
 * views. Setters and observed property changes only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose bits are set. Bit 0x20 is the full-refresh bit set by invalidateAll, and it is the only
 * bit that installs the click listener and the fixed color on the rounded swatch view, whose
 * clicks reach showColorPicker on the current delegate.
 */
package com.veldedex.tilemaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldedex.tilemaker.R;

/**
 * Implements Listener so that clicks routed through the OnClickListener built with id 1 come back
 * into _internalCallbackOnClick.
 */
public class AdapterColorPickerBindingImpl extends AdapterColorPickerBinding implements com.veldedex.tilemaker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 5 holds the divider, a view found only by its id. The constructor passes it to the
        // base class as the first view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.veldedex.tilemaker.view.RoundedView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public AdapterColorPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots means bindings[0] to bindings[5]: root, title, placeholder, swatch, grid and
        // divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterColorPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 gives one observable slot, which setViewModel fills with
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.gridview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.veldedex.tilemaker.view.RoundedView) bindings[3];
        this.mboundView3.setTag(null);
        this.placeholderView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.veldedex.tilemaker.generated.callback.OnClickListener(this, 1);
        // This runs last so that mCallback1 already exists when the first full-refresh pass
        // installs it on the swatch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20 rather than OR-ing it in. That is enough because every mask tested
                // in executeBindings (0x3d, 0x21, 0x25, 0x31, 0x29, 0x20) contains 0x20, so one
                // pass refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is pending. The field starts as all ones, so a fresh
            // binding reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 28 selects the view model and id 1 selects the delegate. Any other id returns false,
        // meaning this layout has no such variable. A value of the wrong type fails at the cast.
        if (28 == variableId) {
            setViewModel((com.veldedex.tilemaker.ColorPickerViewModel) variable);
        }
        else if (1 == variableId) {
            setActivityDelegate((com.veldedex.tilemaker.activity.delegate.EditorActivityDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.veldedex.tilemaker.ColorPickerViewModel ViewModel) {
        // Registering the model in slot 0 makes its property changes arrive in onFieldChange as
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setActivityDelegate(@Nullable com.veldedex.tilemaker.activity.delegate.EditorActivityDelegate ActivityDelegate) {
        // Only bit 0x2 is set, and no mask in executeBindings tests it, so no view changes. The
        // click handler reads mActivityDelegate at click time instead.
        this.mActivityDelegate = ActivityDelegate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.veldedex.tilemaker.ColorPickerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.veldedex.tilemaker.ColorPickerViewModel ViewModel, int fieldId) {
        // Each model property maps to its own bit: 0 (whole object) to 0x1, 27 to 0x4, 21 to 0x8,
        // 6 to 0x10. For example, fieldId 6 sets 0x10, which hits mask 0x31 only, so the adapter
        // and placeholder visibility are rebuilt while title and placeholder text stay as they
        // are. Returning true asks the base to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes made while binding set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veldedex.tilemaker.ColorPickerViewModel viewModel = mViewModel;
        androidx.recyclerview.widget.GridLayoutManager viewModelLayoutManager = null;
        java.util.List<com.veldedex.tilemaker.shapegraph.Color> viewModelColors = null;
        java.lang.String viewModelPlaceholder = null;
        int viewModelEmptyListVisibility = 0;
        boolean viewModelColorsEmpty = false;
        com.veldedex.tilemaker.ColorPickerAdapter viewModelAdapter = null;
        java.lang.String viewModelTitle = null;
        com.veldedex.tilemaker.activity.delegate.EditorActivityDelegate activityDelegate = mActivityDelegate;

        // 0x3d covers every bit except the delegate's 0x2, so a delegate-only change skips reading
        // the model.
        if ((dirtyFlags & 0x3dL) != 0) {


            // The layout manager is fetched only when the model is replaced or on a full refresh,
            // not when colors change.
            if (((dirtyFlags & 0x21L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.getLayoutManager(getRoot().getContext())
                        viewModelLayoutManager = viewModel.getLayoutManager(getRoot().getContext());
                    }
            }
            if (((dirtyFlags & 0x25L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            // Colors, emptiness, adapter and placeholder visibility are all derived together from
            // one read of getColors(), so they stay consistent.
            if (((dirtyFlags & 0x31L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getColors()
                        viewModelColors = viewModel.getColors();
                    }


                        // read viewModel.getColors().isEmpty()
                        viewModelColorsEmpty = (viewModelColors) != null ? viewModelColors.isEmpty() : false;
                if((dirtyFlags & 0x31L) != 0) {
                    // The branch taken is recorded as bit 0x80 (empty) or 0x40 (not empty) in the
                    // local copy of the flags.
                    if(viewModelColorsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // With a null model the adapter stays null, and setAdapter(null) then clears
                    // the grid.
                    if (viewModel != null) {
                        // read viewModel.getAdapter(getRoot().getContext(), colors)
                        viewModelAdapter = viewModel.getAdapter(getRoot().getContext(), viewModelColors);
                    }


                        // read viewModel.getColors().isEmpty() ? View.VISIBLE : View.GONE
                        viewModelEmptyListVisibility = ((viewModelColorsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x29L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.getPlaceholder()
                        viewModelPlaceholder = viewModel.getPlaceholder();
                    }
            }
        }
        // A null colors list counts as not empty, so the placeholder is hidden (GONE) while the
        // adapter is null.
        if ((dirtyFlags & 0x31L) != 0) {

            this.gridview.setAdapter(viewModelAdapter);
            this.placeholderView.setVisibility(viewModelEmptyListVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.gridview.setLayoutManager(viewModelLayoutManager);
        }
        // Only a full refresh reaches this block, so the listener and the bondiBlue swatch color
        // are applied once per invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView3.setColor(getColorFromResource(mboundView3, R.color.bondiBlue));
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeholderView, viewModelPlaceholder);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activityDelegate
        com.veldedex.tilemaker.activity.delegate.EditorActivityDelegate activityDelegate = mActivityDelegate;
        // activityDelegate != null
        boolean activityDelegateJavaLangObjectNull = false;



        // sourceId is not checked because this binding creates only one callback. With no delegate
        // set, the click is ignored.
        activityDelegateJavaLangObjectNull = (activityDelegate) != (null);
        if (activityDelegateJavaLangObjectNull) {



            activityDelegate.showColorPicker();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): activityDelegate
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.placeholder
        flag 4 (0x10L): viewModel.colors
        flag 5 (0x20L): null
        flag 6 (0x40L): colors.empty ? View.VISIBLE : View.GONE
        flag 7 (0x80L): colors.empty ? View.VISIBLE : View.GONE
    flag mapping end*/
}
