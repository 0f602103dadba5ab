/*
 * Wires the color picker dialog's two buttons to the bindable OnColorSelectedListener. The
 * ImageButton (callback id 1) reports that nothing was selected, and the Button (callback id 2)
 * reports the picker's current color and intensity. No view displays bound data, so
 * executeBindings only installs the two click listeners when the full-refresh bit 0x2 is set.
 * setDismiss just stores the listener, and the click handler reads it at click time.
 */
package com.veldedex.tilemaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldedex.tilemaker.R;

public class DialogColorPickerBindingImpl extends DialogColorPickerBinding implements com.veldedex.tilemaker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title (slot 3) and picker (slot 4) are located only by id, then handed to the base
        // class as public fields.
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(com.veldedex.tilemaker.R.id.colorPicker, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public DialogColorPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, ImageButton 1, Button 2, title 3, picker 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogColorPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means nothing is observed, so onFieldChange has no cases and
        // always returns false.
        super(bindingComponent, root, 0
            , (com.mirivia.chromacolorpicker.ChromaColorPicker) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.veldedex.tilemaker.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 select the matching case in _internalCallbackOnClick.
        mCallback24 = new com.veldedex.tilemaker.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. setDismiss sets 0x1, which executeBindings never
                // tests, so replacing the listener rebinds nothing.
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
        // Id 7 is the only variable. Any other id returns false.
        if (7 == variableId) {
            setDismiss((com.veldedex.tilemaker.OnColorSelectedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDismiss(@Nullable com.veldedex.tilemaker.OnColorSelectedListener Dismiss) {
        this.mDismiss = Dismiss;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock so that a concurrent setter's bit
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veldedex.tilemaker.OnColorSelectedListener dismiss = mDismiss;

        // Both buttons get their listeners only on a full refresh, once per invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback23);
            this.mboundView2.setOnClickListener(mCallback24);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean dismissJavaLangObjectNull;
        // dismiss
        com.veldedex.tilemaker.OnColorSelectedListener dismiss = mDismiss;
        boolean javaLangObjectNullColorPicker;
        // dismiss != null
        boolean dismissJavaLangObjectNull1;
        // colorPicker
        com.mirivia.chromacolorpicker.ChromaColorPicker colorPicker = null;

        // The id passed to each OnClickListener decides which button was pressed. With no listener
        // set, both cases do nothing.
        switch(sourceId) {
            case 1: {
                // dismiss != null
                dismissJavaLangObjectNull = false;


                dismissJavaLangObjectNull = (dismiss) != (null);
                if (dismissJavaLangObjectNull) {



                    dismiss.onNothingSelected();
                }

                break;
            }
            case 2: {
                // dismiss != null
                dismissJavaLangObjectNull1 = false;
                // colorPicker != null
                javaLangObjectNullColorPicker = false;


                dismissJavaLangObjectNull1 = (dismiss) != (null);
                // A color is reported only when both the listener and the picker are present.
                if (dismissJavaLangObjectNull1) {


                    colorPicker = this.colorPicker;

                    javaLangObjectNullColorPicker = (colorPicker) != (null);
                    if (javaLangObjectNullColorPicker) {


                        colorPicker.getColor();
                        // colorPicker.getIntensity()
                        colorPicker.getIntensity();

                        // Color and intensity are read from the picker at the moment of the click,
                        // not cached from an earlier binding pass.
                        dismiss.onColorSelected(colorPicker.getColor(), colorPicker.getIntensity());
                    }
                }

                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
