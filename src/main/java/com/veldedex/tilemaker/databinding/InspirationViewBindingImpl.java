/*
 * Concrete binding for the inspiration_view layout. The constructor maps sixteen views into slots
 * through an id table, hands them to the base constructor, tags the root and marks everything
 * dirty. The setters for image and name only store their values. executeBindings clears the dirty
 * flags and writes nothing to any view, so hasPendingBindings becomes false after one pass.
 */
package com.veldedex.tilemaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldedex.tilemaker.R;

public class InspirationViewBindingImpl extends InspirationViewBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
      sIncludes = null;
      // Maps each view id to its slot in the bindings array. Slot 0 is the root and is not listed,
      // which gives sixteen slots with ids 1 to 15.
      sViewsWithIds = new android.util.SparseIntArray();
      sViewsWithIds.put(R.id.imageView, 1);
      sViewsWithIds.put(R.id.miniDetails, 2);
      sViewsWithIds.put(R.id.label, 3);
      sViewsWithIds.put(R.id.labelAnimator, 4);
      sViewsWithIds.put(com.veldedex.tilemaker.R.id.info, 5);
      sViewsWithIds.put(R.id.details, 6);
      sViewsWithIds.put(R.id.close, 7);
      sViewsWithIds.put(R.id.titleView, 8);
      sViewsWithIds.put(com.veldedex.tilemaker.R.id.divider, 9);
      sViewsWithIds.put(com.veldedex.tilemaker.R.id.origin, 10);
      sViewsWithIds.put(R.id.origin2, 11);
      sViewsWithIds.put(com.veldedex.tilemaker.R.id.material, 12);
      sViewsWithIds.put(R.id.material2, 13);
      sViewsWithIds.put(com.veldedex.tilemaker.R.id.currentLocation, 14);
      sViewsWithIds.put(R.id.currentLocation2, 15);
  }

  /**
   * All bits are set until invalidateAll replaces them with 0x4.
   */
  private long mDirtyFlags = -1L;

  public InspirationViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private InspirationViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The arguments follow the base constructor's parameter order, not slot order; for example,
      // close comes from slot 7 and titleView from slot 8.
      super(bindingComponent, root, 0
          , (android.widget.ImageView) bindings[7]
          , (android.widget.TextView) bindings[14]
          , (android.widget.TextView) bindings[15]
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
          , (android.view.View) bindings[9]
          , (android.widget.ImageView) bindings[1]
          , (android.widget.ImageView) bindings[5]
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
          , (android.widget.TextView) bindings[3]
          , (android.widget.TextView) bindings[4]
          , (android.widget.TextView) bindings[12]
          , (android.widget.TextView) bindings[13]
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
          , (android.widget.TextView) bindings[10]
          , (android.widget.TextView) bindings[11]
          , (android.widget.TextView) bindings[8]
          );
      // Only the root is cleared here; every other view is found through the id table.
      this.inspiration.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings clears
            // it.
            mDirtyFlags = 0x4L;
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
      // Ids 11 and 16 go to setImage and setName; any other id reports false. A null value throws
      // NullPointerException when it is unboxed to int.
      if (11 == variableId) {
        setImage((int) variable);
      }
      else if (16 == variableId) {
        setName((int) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setImage(int Image) {
    // Only stores the value, which getImage then returns; setName works the same way.
    this.mImage = Image;
  }
  @Override
  public void setName(int Name) {
    this.mName = Name;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, because super was given a count of 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing under the lock is the only work a binding pass does here.
        mDirtyFlags = 0;
    }
  }
}
