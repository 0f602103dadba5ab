/*
 * Binds the editor screen's layout to an EditorViewModel and an EditorActivityDelegate using
 * Android data binding. Setters and observed property changes set bits in a shared dirty-flag word
 * under a lock and then request a rebind. executeBindings later snapshots and clears that word,
 * reads only the values whose bits are set, and pushes them into the views. The view model's stage
 * value (0, 1 or 2) decides which toolbar buttons, the zoomable editor and the tessellation
 * preview are visible. Clicks on ten views funnel through one callback keyed by source id, and the
 * tessellate switch writes back to the view model through an inverse listener.
 */
package com.veldedex.tilemaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.veldedex.tilemaker.activity.EditorViewModel;

/**
 * Implements the click-callback Listener interface so that each OnClickListener built in the
 * constructor routes back to _internalCallbackOnClick with its own source id.
 */
public class ActivityCreateBindingImpl extends ActivityCreateBinding implements com.veldedex.tilemaker.generated.callback.OnClickListener.Listener {

    /**
     * Describes the layouts included by tag; mapBindings reads this table each time an instance is
     * built.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 27 is the number of binding slots, matching the array size passed to mapBindings.
        // Slots 0 to 22 hold tagged or included views, and slots 23 to 26 hold views found only by
        // id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        // The root view in slot 0 includes the header_bar layout, whose binding lands in slot 22
        // and is handed to the parent as the title bar.
        sIncludes.setIncludes(0, 
            new String[] {"header_bar"},
            new int[] {22},
            new int[] {com.veldedex.tilemaker.R.layout.header_bar});
        // Maps view ids to binding slots for views with no binding expression, so mapBindings
        // finds them by id rather than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veldedex.tilemaker.R.id.bar, 23);
        sViewsWithIds.put(com.veldedex.tilemaker.R.id.buttonsGuide, 24);
        sViewsWithIds.put(com.veldedex.tilemaker.R.id.startGuide, 25);
        sViewsWithIds.put(com.veldedex.tilemaker.R.id.endGuide, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout stageTwoContainer;
    /**
     * Filled from slot 21 in the constructor; its visibility follows the view model's loading flag
     * through the 0x8000 bit.
     */
    @NonNull
    private final android.widget.ProgressBar loadingIndicator;
    /**
     * Each click listener below is final and assigned once in the constructor, but it is attached
     * to its view only during a full binding pass, when the 0x20000 bit is set.
     */
    @Nullable
    private final android.view.View.OnClickListener pointsClickListener;
    @Nullable
    private final android.view.View.OnClickListener clearClickListener;
    @Nullable
    private final android.view.View.OnClickListener paletteClickListener;
    @Nullable
    private final android.view.View.OnClickListener undoClickListener;
    @Nullable
    private final android.view.View.OnClickListener compassClickListener;
    @Nullable
    private final android.view.View.OnClickListener tessellateOnClickListener;
    @Nullable
    private final android.view.View.OnClickListener tessellateOffClickListener;
    @Nullable
    private final android.view.View.OnClickListener lineClickListener;
    @Nullable
    private final android.view.View.OnClickListener shareClickListener;
    @Nullable
    private final android.view.View.OnClickListener redoClickListener;
    // listeners
    private InverseBindingListener tessellateSwitchInverseListener = new InverseBindingListener() {
        // Runs when the user flips the tessellate switch and copies the switch's checked state
        // into the view model, completing the two-way binding.
        @Override
        public void onChange() {
            // Inverse of viewModel.getTessellate()
            //         is viewModel.setTessellate((boolean) callbackArg_0)
            boolean callbackArg_0 = tessellateSwitch.isChecked();
            // localize variables for thread safety
            // viewModel.setTessellate((boolean) callbackArg_0)
            boolean viewModelSetTessellateCallbackArg0 = false;
            // viewModel
            EditorViewModel viewModel = mViewModel;

            viewModelSetTessellateCallbackArg0 = callbackArg_0;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model bound, the user's toggle is dropped here.
            if (viewModelJavaLangObjectNull) {




                // If the view model reports the tessellate property (id 26), the 0x200 bit is set
                // and the next pass updates the button alphas and the preview from this value.
                viewModel.setTessellate(viewModelSetTessellateCallbackArg0);
            }
        }
    };

    /**
     * Public entry point. mapBindings walks the root view tree once, filling an array of 27 slots
     * using the include and id tables above, and the private constructor then casts each slot to
     * its view.
     */
    public ActivityCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: id 0 is the header binding and id 1 is the
        // view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (com.veldedex.tilemaker.view.SelectableButton) bindings[12]
            , (com.veldedex.tilemaker.view.RoundedView) bindings[18]
            , (com.veldedex.tilemaker.AutoSizeViewPager) bindings[19]
            , (com.veldedex.tilemaker.view.SelectableButton) bindings[6]
            , (com.veldedex.tilemaker.view.RoundedView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.veldedex.tilemaker.shapegraph.GraphView) bindings[2]
            , (com.veldedex.tilemaker.ViewPagerSelectionIndicator) bindings[20]
            , (com.veldedex.tilemaker.view.SelectableButton) bindings[7]
            , (com.veldedex.tilemaker.view.SelectableButton) bindings[9]
            , (com.veldedex.tilemaker.view.SelectableButton) bindings[8]
            , (com.veldedex.tilemaker.view.SelectableButton) bindings[11]
            , (com.veldedex.tilemaker.view.ZoomScaleView) bindings[1]
            , (android.widget.ImageButton) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (com.veldedex.tilemaker.view.TessellateView) bindings[4]
            , (com.veldedex.tilemaker.databinding.HeaderBarBinding) bindings[22]
            , (com.veldedex.tilemaker.view.SelectableButton) bindings[10]
            );
        // Clearing each tag removes the marker mapBindings used to locate the view, so no binding
        // tag stays on the views.
        this.bottomBar.setTag(null);
        this.clear.setTag(null);
        this.colorGrid.setTag(null);
        this.colorPager.setTag(null);
        this.compass.setTag(null);
        this.currentColor.setTag(null);
        this.frameLayout.setTag(null);
        this.graphView.setTag(null);
        this.indicator.setTag(null);
        this.line.setTag(null);
        // Registers the included header binding as a child of this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.titleBar);
        // These two views are held only by this class, so they are cast from slots 13 and 21 here
        // after the super call has filled the inherited fields.
        this.stageTwoContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.stageTwoContainer.setTag(null);
        this.loadingIndicator = (android.widget.ProgressBar) bindings[21];
        this.loadingIndicator.setTag(null);
        this.palette.setTag(null);
        this.points.setTag(null);
        this.redo.setTag(null);
        this.scaleView.setTag(null);
        this.share.setTag(null);
        this.tessellateOff.setTag(null);
        this.tessellateOn.setTag(null);
        this.tessellateSwitch.setTag(null);
        this.tessellateView.setTag(null);
        this.undo.setTag(null);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        pointsClickListener = new com.veldedex.tilemaker.generated.callback.OnClickListener(this, 3);
        clearClickListener = new com.veldedex.tilemaker.generated.callback.OnClickListener(this, 7);
        paletteClickListener = new com.veldedex.tilemaker.generated.callback.OnClickListener(this, 4);
        undoClickListener = new com.veldedex.tilemaker.generated.callback.OnClickListener(this, 5);
        compassClickListener = new com.veldedex.tilemaker.generated.callback.OnClickListener(this, 1);
        tessellateOnClickListener = new com.veldedex.tilemaker.generated.callback.OnClickListener(this, 9);
        tessellateOffClickListener = new com.veldedex.tilemaker.generated.callback.OnClickListener(this, 8);
        lineClickListener = new com.veldedex.tilemaker.generated.callback.OnClickListener(this, 2);
        shareClickListener = new com.veldedex.tilemaker.generated.callback.OnClickListener(this, 10);
        redoClickListener = new com.veldedex.tilemaker.generated.callback.OnClickListener(this, 6);
        // Schedules the first pass. It must come after the listener fields are assigned, because a
        // full pass attaches them to the views.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags, leaving only 0x20000. Every property mask in
     * executeBindings includes that bit, so the next pass rewrites every view. The header binding
     * is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local dirty bit is set or the header binding still has work of
     * its own.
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
     * Ids 1 and 28 are the data binding ids for activityDelegate and viewModel. Any other id
     * returns false so the caller knows this layout lacks that variable, and an object of the
     * wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1: activityDelegate
        if (1 == variableId) {
            setActivityDelegate((com.veldedex.tilemaker.activity.delegate.EditorActivityDelegate) variable);
        }
        // 28: viewModel
        else if (28 == variableId) {
            setViewModel((com.veldedex.tilemaker.activity.EditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The delegate is not registered for change tracking, so changes inside it reach the views
     * only when it is set again. The 0x4 bit makes the next pass re-read the adapter, listeners,
     * gesture controller and finished bitmap.
     */
    @Override
    public void setActivityDelegate(@Nullable com.veldedex.tilemaker.activity.delegate.EditorActivityDelegate ActivityDelegate) {
        this.mActivityDelegate = ActivityDelegate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * updateRegistration moves the property listener from the old view model to the new one under
     * local field id 1, so later property changes arrive in onChangeViewModel. The 0x2 bit is in
     * every view model mask, forcing all view model values to be re-read.
     */
    @Override
    public void setViewModel(@Nullable com.veldedex.tilemaker.activity.EditorViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Gives the header binding the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object reports a change. Returning true asks the base class to
     * schedule a rebind; false means the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.veldedex.tilemaker.databinding.HeaderBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.veldedex.tilemaker.activity.EditorViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (fieldId 0) marks the 0x1 bit; other header property ids return
     * false.
     */
    private boolean onChangeTitleBar(com.veldedex.tilemaker.databinding.HeaderBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each view model property id to the dirty bits of the views that depend on it. fieldId 0
     * means all properties, so it sets the same 0x2 bit as replacing the view model.
     */
    private boolean onChangeViewModel(com.veldedex.tilemaker.activity.EditorViewModel ViewModel, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // nextTitle
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // stage
        else if (fieldId == 25) {
            synchronized(this) {
                    // A stage change also sets 0x8, the nextTitle bit, and 0x10, the nextEnabled
                    // bit, so the header's next button is read again whenever the stage moves.
                    mDirtyFlags |= 0x38L;
            }
            return true;
        }
        // nextEnabled
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // shapes
        else if (fieldId == 23) {
            // A shapes change marks canRedo, canUndo, lineEnabled and nextEnabled (0x2000, 0x1000,
            // 0x400 and 0x10), so the undo, redo, line and next-button states are read again after
            // the shapes change.
            synchronized(this) {
                    mDirtyFlags |= 0x3410L;
            }
            return true;
        }
        // loading
        else if (fieldId == 13) {
            // A loading change also marks 0x10, so the header's next-button enabled state is read
            // again alongside the spinner.
            synchronized(this) {
                    mDirtyFlags |= 0x8010L;
            }
            return true;
        }
        // selectedColor
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // mode
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // showPoints
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // tessellate
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // lineEnabled
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // paletteVisible
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // canUndo
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // canRedo
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // colorPickerSelection
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Unknown property ids set no bit and return false.
        return false;
    }

    /**
     * Works in two phases. First it computes locals only for the flagged properties; then it
     * writes to the views, guarding each write with the same mask as its read so that only
     * affected views are touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change arriving mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so a setter running concurrently cannot swap
        // either object partway through the pass.
        com.veldedex.tilemaker.activity.delegate.EditorActivityDelegate activityDelegate = mActivityDelegate;
        com.veldedex.tilemaker.activity.EditorViewModel viewModel = mViewModel;
        androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener onItemSelected = null;
        kotlin.jvm.functions.Function3<java.lang.Double, java.lang.Double, java.lang.Integer, kotlin.Unit> onFillListener = null;
        com.alexvasilkov.gestures.commons.RecyclePagerAdapter<com.veldedex.tilemaker.ColorPickerViewHolder> colorPickerAdapter = null;
        com.alexvasilkov.gestures.GestureController.OnGestureListener shapeGestureController = null;
        // With a null view model, the reads below are skipped and these defaults flow through.
        // Stage stays 0, so the stage-zero tools show and all flags stay false.
        boolean tessellate = false;
        float tessellateOnAlpha = 0;
        float tessellateOffAlpha = 0;
        boolean showPoints = false;
        boolean hidePoints = false;
        com.veldedex.tilemaker.shapegraph.Color selectedColor = null;
        int selectedColorUint = 0;
        boolean paletteVisible = false;
        int colorGridVisibility = 0;
        int stage = 0;
        boolean stageOne = false;
        boolean stageTwo = false;
        int stageZeroVisibility = 0;
        int stageOneVisibility = 0;
        int stageTwoVisibility = 0;
        int notStageTwoVisibility = 0;
        int loadingVisibility = 0;
        com.veldedex.tilemaker.shapegraph.Mode mode = null;
        boolean modeCompass = false;
        boolean modeLine = false;
        boolean nextEnabled = false;
        int colorPickerSelection = 0;
        boolean lineEnabled = false;
        boolean canRedo = false;
        int nextTitle = 0;
        boolean canUndo = false;

        // The four delegate values are read only on a full pass or after setActivityDelegate. A
        // null delegate leaves them null, and null is then passed to the views.
        if ((dirtyFlags & 0x20004L) != 0 && activityDelegate != null) {
            // read activityDelegate.onItemSelected
            onItemSelected = activityDelegate.getOnItemSelected();
            // read activityDelegate.shapeGestureController
            shapeGestureController = activityDelegate.getShapeGestureController();
            // read activityDelegate.onFillListener
            onFillListener = activityDelegate.getOnFillListener();
            // read activityDelegate.colorPickerAdapter
            colorPickerAdapter = activityDelegate.getColorPickerAdapter();
        }

        // 0x3fffe covers every bit from 0x2 to 0x20000, so a pass with only the 0x1 header bit set
        // skips all view model reads.
        if ((dirtyFlags & 0x3fffeL) != 0) {
            if ((dirtyFlags & 0x20202L) != 0) {
                if (viewModel != null) {
                    // read viewModel.tessellate
                    tessellate = viewModel.getTessellate();
                }
                if(tessellate) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x100000000L;
                }
                // read tessellate ? 1.0f : 0.2f
                tessellateOnAlpha = ((tessellate) ? (1.0f) : (0.2f));
                // read tessellate ? 0.2f : 1.0f
                tessellateOffAlpha = ((tessellate) ? (0.2f) : (1.0f));
            }
            if ((dirtyFlags & 0x20102L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showPoints
                    showPoints = viewModel.getShowPoints();
                }
                // The points button is drawn selected when points are hidden, the inverse of
                // showPoints.
                hidePoints = !showPoints;
            }
            if ((dirtyFlags & 0x20042L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedColor
                    selectedColor = viewModel.getSelectedColor();
                }
                // A null color leaves selectedColorUint at 0 for the swatch, while the graph view
                // receives null.
                if (selectedColor != null) {
                    // read viewModel.selectedColor.uint
                    selectedColorUint = selectedColor.getUint();
                }
            }
            if ((dirtyFlags & 0x20802L) != 0) {
                if (viewModel != null) {
                    // read viewModel.paletteVisible
                    paletteVisible = viewModel.getPaletteVisible();
                }
                dirtyFlags |= paletteVisible ? 0x20000000L : 0x10000000L;
                // read paletteVisible ? View.VISIBLE : View.GONE
                colorGridVisibility = ((paletteVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Stage is read for the visibility group (0x20) and also for the tessellation bitmap,
            // which additionally depends on the delegate (0x4).
            if ((dirtyFlags & 0x20026L) != 0) {
                if (viewModel != null) {
                    // read viewModel.stage
                    stage = viewModel.getStage();
                }
                // For example, stage 1 shows the current-color swatch and the palette button and
                // hides the compass, line and points buttons; the bottom bar, undo, redo and zoom
                // view stay visible.
                if ((dirtyFlags & 0x20022L) != 0) {
                    boolean stageZero = stage == 0;
                    stageOne = stage == 1;
                    dirtyFlags |= stageZero ? 0x800000000L : 0x400000000L;
                    dirtyFlags |= stageOne ? 0x2000000000L : 0x1000000000L;
                    // read stageZero ? View.VISIBLE : View.GONE
                    stageZeroVisibility = ((stageZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read stageOne ? View.VISIBLE : View.GONE
                    stageOneVisibility = ((stageOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // stageTwo is computed outside the inner check because the bitmap path needs it
                // even when only the delegate changed.
                stageTwo = stage == 2;
                // the stage two bit decides whether the finished bitmap is read below
                dirtyFlags |= stageTwo ? 0x80000L : 0x40000L;
                if ((dirtyFlags & 0x20022L) != 0) {
                    if(stageTwo) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    // read stageTwo ? View.GONE : View.VISIBLE
                    notStageTwoVisibility = ((stageTwo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read stageTwo ? View.VISIBLE : View.GONE
                    stageTwoVisibility = ((stageTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0x28002L) != 0) {
                boolean loading = false;
                if (viewModel != null) {
                    // read viewModel.loading
                    loading = viewModel.getLoading();
                }
                dirtyFlags |= loading ? 0x2000000L : 0x1000000L;
                // read loading ? View.VISIBLE : View.GONE
                loadingVisibility = ((loading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20082L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mode
                    mode = viewModel.getMode();
                }
                // A null mode matches neither value, so neither the compass nor the line button is
                // drawn as selected.
                modeCompass = mode == com.veldedex.tilemaker.shapegraph.Mode.Compass;
                modeLine = mode == com.veldedex.tilemaker.shapegraph.Mode.Line;
            }
            if ((dirtyFlags & 0x20012L) != 0 && viewModel != null) {
                // read viewModel.nextEnabled
                nextEnabled = viewModel.getNextEnabled();
            }
            if ((dirtyFlags & 0x30002L) != 0 && viewModel != null) {
                // read viewModel.shapes
                viewModel.getShapes();
            }
            if ((dirtyFlags & 0x24002L) != 0 && viewModel != null) {
                // read viewModel.colorPickerSelection
                colorPickerSelection = viewModel.getColorPickerSelection();
            }
            if ((dirtyFlags & 0x20402L) != 0 && viewModel != null) {
                // read viewModel.lineEnabled
                lineEnabled = viewModel.getLineEnabled();
            }
            if ((dirtyFlags & 0x22002L) != 0 && viewModel != null) {
                // read viewModel.canRedo
                canRedo = viewModel.getCanRedo();
            }
            if ((dirtyFlags & 0x2000aL) != 0 && viewModel != null) {
                // read viewModel.nextTitle
                nextTitle = viewModel.getNextTitle();
            }
            // canUndo is read for the undo button (0x1000) and, together with the stage bit 0x20,
            // for the clear button's enabled state.
            if ((dirtyFlags & 0x21022L) != 0) {
                if (viewModel != null) {
                    // read viewModel.canUndo
                    canUndo = viewModel.getCanUndo();
                }
                // the "cannot undo" bit decides whether the stage is read again below
                dirtyFlags |= canUndo ? 0x80000000L : 0x40000000L;
            }
        }

        android.graphics.Bitmap finishedBitmap = null;
        // The finished bitmap is read only when this pass found stage 2; at other stages the
        // delegate's bitmap getter is not called.
        if ((dirtyFlags & 0x80000L) != 0 && activityDelegate != null) {
            // read activityDelegate.finishedBitmap
            finishedBitmap = activityDelegate.getFinishedBitmap();
        }
        boolean stageAboveZero = false;
        // This bit is set only when canUndo is false, so the stage is consulted only when it can
        // change the result. With a null view model, the locally read stage of 0 is used.
        if ((dirtyFlags & 0x40000000L) != 0) {
            // read viewModel.stage > 0
            stageAboveZero = ((viewModel != null) ? (viewModel.getStage()) : (stage)) > 0;
        }
        android.graphics.Bitmap tessellateBitmap = null;
        if ((dirtyFlags & 0x20026L) != 0) {
            // read stageTwo ? finishedBitmap : null
            tessellateBitmap = ((stageTwo) ? (finishedBitmap) : (null));
        }
        // For example, canUndo false at stage 0 leaves clear disabled, canUndo false at stage 1
        // enables it, and canUndo true enables it at any stage.
        boolean clearEnabled = false;
        if ((dirtyFlags & 0x21022L) != 0) {
            // read canUndo ? true : stage > 0
            clearEnabled = ((canUndo) ? (true) : (stageAboveZero));
        }
        // batch finished
        if ((dirtyFlags & 0x20022L) != 0) {
            // Stage 2 hides the editing controls and shows the stage-two container and the
            // tessellation preview; the zoom view accepts zoom only in stage 1.
            this.bottomBar.setVisibility(notStageTwoVisibility);
            this.clear.setVisibility(notStageTwoVisibility);
            this.compass.setVisibility(stageZeroVisibility);
            this.currentColor.setVisibility(stageOneVisibility);
            this.line.setVisibility(stageZeroVisibility);
            this.stageTwoContainer.setVisibility(stageTwoVisibility);
            this.palette.setVisibility(stageOneVisibility);
            this.points.setVisibility(stageZeroVisibility);
            this.redo.setVisibility(notStageTwoVisibility);
            this.scaleView.setVisibility(notStageTwoVisibility);
            this.scaleView.setZoomEnabled(stageOne);
            this.tessellateView.setVisibility(stageTwoVisibility);
            this.undo.setVisibility(notStageTwoVisibility);
        }
        // Wiring that never changes after construction is applied only on a full pass: click
        // listeners, the two-page indicator count, the switch's inverse listener and the fixed
        // header settings.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.clear.setOnClickListener(clearClickListener);
            this.compass.setOnClickListener(compassClickListener);
            this.indicator.setCount(2);
            this.line.setOnClickListener(lineClickListener);
            this.palette.setOnClickListener(paletteClickListener);
            this.points.setOnClickListener(pointsClickListener);
            this.redo.setOnClickListener(redoClickListener);
            this.share.setOnClickListener(shareClickListener);
            this.tessellateOff.setOnClickListener(tessellateOffClickListener);
            this.tessellateOn.setOnClickListener(tessellateOnClickListener);
            // No plain checked-change listener is passed, so the inverse listener alone reports
            // user toggles to the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.tessellateSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, tessellateSwitchInverseListener);
            this.titleBar.setTitle(com.veldedex.tilemaker.R.string.create);
            this.titleBar.setNextVisible(true);
            this.titleBar.setHelpVisible(true);
            this.undo.setOnClickListener(undoClickListener);
        }
        if ((dirtyFlags & 0x21022L) != 0) {
            this.clear.setEnabled(clearEnabled);
        }
        if ((dirtyFlags & 0x20802L) != 0) {
            this.colorGrid.setVisibility(colorGridVisibility);
            this.palette.setSelected(paletteVisible);
        }
        if ((dirtyFlags & 0x20004L) != 0) {
            this.colorPager.setAdapter(colorPickerAdapter);
            com.veldedex.tilemaker.BindingAdaptersKt.setSelectionListener(this.colorPager, onItemSelected);
            this.graphView.setOnFillListener(onFillListener);
            this.scaleView.setGestureController(shapeGestureController);
            // Hands the header binding the same delegate that the color pager and gesture wiring
            // above use.
            this.titleBar.setActivityDelegate(activityDelegate);
        }
        if ((dirtyFlags & 0x20082L) != 0) {
            this.compass.setSelected(modeCompass);
            this.graphView.setMode(mode);
            this.line.setSelected(modeLine);
        }
        if ((dirtyFlags & 0x20042L) != 0) {
            this.currentColor.setColor(selectedColorUint);
            this.graphView.setColor(selectedColor);
        }
        if ((dirtyFlags & 0x20102L) != 0) {
            this.graphView.setShowPoints(showPoints);
            this.points.setSelected(hidePoints);
        }
        if ((dirtyFlags & 0x24002L) != 0) {
            this.indicator.setSelectedItem(colorPickerSelection);
        }
        if ((dirtyFlags & 0x20402L) != 0) {
            this.line.setEnabled(lineEnabled);
        }
        if ((dirtyFlags & 0x28002L) != 0) {
            this.loadingIndicator.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x22002L) != 0) {
            this.redo.setEnabled(canRedo);
        }
        if ((dirtyFlags & 0x20202L) != 0) {
            // View.setAlpha exists only from API 11, so on older platforms both buttons keep their
            // current opacity.
            if (getBuildSdkInt() >= 11) {
                this.tessellateOff.setAlpha(tessellateOffAlpha);
                this.tessellateOn.setAlpha(tessellateOnAlpha);
            }
            // The adapter's setChecked leaves the switch alone when its state already matches, so
            // a value written back by the inverse listener does not toggle it again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tessellateSwitch, tessellate);
            this.tessellateView.setTessellate(tessellate);
        }
        // At stages 0 and 1 the preview receives null instead of a bitmap.
        if ((dirtyFlags & 0x20026L) != 0) {
            this.tessellateView.setBitmap(tessellateBitmap);
        }
        if ((dirtyFlags & 0x2000aL) != 0) {
            this.titleBar.setNextTitle(nextTitle);
        }
        if ((dirtyFlags & 0x20012L) != 0) {
            this.titleBar.setNextEnabled(nextEnabled);
        }
        // The undo button's mask leaves out the stage bit, so only canUndo, a view model swap or a
        // full pass reaches it.
        if ((dirtyFlags & 0x21002L) != 0) {
            this.undo.setEnabled(canUndo);
        }
        // Runs the header binding after its values were set above, so it shows them in this same
        // pass.
        executeBindingsOn(titleBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch reads the current field into a local and does nothing when it is null, so a
        // click before setViewModel or setActivityDelegate is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.veldedex.tilemaker.activity.EditorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The compass button sets the mode on the view model directly, whereas the
                    // line button goes through the delegate.
                    viewModel.setMode(com.veldedex.tilemaker.shapegraph.Mode.Compass);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activityDelegate
                com.veldedex.tilemaker.activity.delegate.EditorActivityDelegate activityDelegate = mActivityDelegate;
                // activityDelegate != null
                boolean activityDelegateJavaLangObjectNull = false;



                activityDelegateJavaLangObjectNull = (activityDelegate) != (null);
                if (activityDelegateJavaLangObjectNull) {


                    activityDelegate.lineSelected();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.veldedex.tilemaker.activity.EditorViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.togglePoints();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // activityDelegate != null
                boolean activityDelegateJavaLangObjectNull = false;
                // activityDelegate
                com.veldedex.tilemaker.activity.delegate.EditorActivityDelegate activityDelegate = mActivityDelegate;



                activityDelegateJavaLangObjectNull = (activityDelegate) != (null);
                if (activityDelegateJavaLangObjectNull) {


                    activityDelegate.togglePalette();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // graphView
                com.veldedex.tilemaker.shapegraph.GraphView graphView = this.graphView;
                // graphView != null
                boolean graphViewJavaLangObjectNull = false;



                graphViewJavaLangObjectNull = (graphView) != (null);
                if (graphViewJavaLangObjectNull) {


                    // Undo and redo act on the graph view itself; the enabled state of these
                    // buttons comes from canUndo and canRedo on the view model.
                    graphView.undo();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // graphView
                com.veldedex.tilemaker.shapegraph.GraphView graphView = this.graphView;
                // graphView != null
                boolean graphViewJavaLangObjectNull = false;



                graphViewJavaLangObjectNull = (graphView) != (null);
                if (graphViewJavaLangObjectNull) {


                    graphView.redo();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // activityDelegate
                com.veldedex.tilemaker.activity.delegate.EditorActivityDelegate activityDelegate = mActivityDelegate;
                // activityDelegate != null
                boolean activityDelegateJavaLangObjectNull = false;



                activityDelegateJavaLangObjectNull = (activityDelegate) != (null);
                if (activityDelegateJavaLangObjectNull) {


                    activityDelegate.clear();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.veldedex.tilemaker.activity.EditorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The off and on buttons set a fixed value, unlike the switch, which writes
                    // back whatever state it shows.
                    viewModel.setTessellate(false);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.veldedex.tilemaker.activity.EditorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setTessellate(true);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // activityDelegate
                com.veldedex.tilemaker.activity.delegate.EditorActivityDelegate activityDelegate = mActivityDelegate;
                // activityDelegate != null
                boolean activityDelegateJavaLangObjectNull = false;



                activityDelegateJavaLangObjectNull = (activityDelegate) != (null);
                if (activityDelegateJavaLangObjectNull) {


                    // Share goes through the delegate, and like the other delegate actions it does
                    // nothing when no delegate is set.
                    activityDelegate.share();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
