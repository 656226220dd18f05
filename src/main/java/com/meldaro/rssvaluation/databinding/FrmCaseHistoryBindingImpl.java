/*
 * Concrete binding for frm_case_history that finds its views by slot index and keeps the included
 * include_back binding in step with its own state. The constructor fills six slots via
 * mapBindings, passes them to the parent class, registers includeBack as a contained binding and
 * then marks everything dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on includeBack. mDirtyFlags, guarded by synchronized(this),
 * records whether a rebind is due; since executeBindings runs no expressions of its own, a rebind
 * only clears the flags and rebinds the include.
 */
package com.meldaro.rssvaluation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.meldaro.rssvaluation.BR;
import com.meldaro.rssvaluation.R;

/**
 * DataBinder for {@code *.frm_case_history.xml} layout resource.
 */
public class FrmCaseHistoryBindingImpl extends FrmCaseHistoryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: 0 is the root FrameLayout, 1 the LinearLayout holding the include, 2 the
    // include_back binding, 3 to 5 the views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Inside the view in slot 1, the include tagged include_back gets slot 2 and is built from
    // R.layout.include_back.
    sIncludes.setIncludes(1, 
        new String[] {"include_back"},
        new int[] {2},
        new int[] {R.layout.include_back});
    // Views are found by resource id; for example R.id.rv_history lands in bindings[3], which the
    // constructor casts to RecyclerView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_history, 3);
    sViewsWithIds.put(R.id.txt_no_data_found, 4);
    sViewsWithIds.put(R.id.bottom_space, 5);
  }

  // views
  @NonNull
  private final LinearLayout mboundView1;

  // 1 bit flag for each desired local var
  private long mDirtyFlags = -1L;

  public FrmCaseHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FrmCaseHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 1 reserves local field id 0 for includeBack; slot indices here must match
    // sIncludes and sViewsWithIds or the casts fail.
    super(bindingComponent, root, 1
      , (android.widget.LinearLayout) bindings[5]
      , (com.meldaro.rssvaluation.databinding.IncludeBackBinding) bindings[2]
      , (android.widget.FrameLayout) bindings[0]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (android.widget.TextView) bindings[4]
      );
    // Registers includeBack so its change notifications reach onFieldChange with local field id 0.
    setContainedBinding(this.includeBack);
    this.mboundView1 = (LinearLayout) bindings[1];
    // Clears the tag that let mapBindings find this view.
    this.mboundView1.setTag(null);
    this.parent.setTag(null);
    // Tags the root with this binding so it can be looked up from the view later.
    setRootTag(root);
    // Schedules the first bind; until it runs, hasPendingBindings reports true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Writes 0x2 outright rather than OR-ing it, so any earlier bits are replaced but the
        // state is still non-zero and dirty.
        mDirtyFlags = 0x2L;
    }
    // The included binding is invalidated too, so a full refresh covers both layouts.
    includeBack.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // mDirtyFlags starts at -1L with every bit set, so this holds before the first
        // executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included layout counts as pending here.
    if (includeBack.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Hands the same owner to includeBack so both bindings follow one lifecycle.
    includeBack.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, includeBack, is observed; any other id returns false and schedules
    // nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeBack((com.meldaro.rssvaluation.databinding.IncludeBackBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeBack(com.meldaro.rssvaluation.databinding.IncludeBackBinding IncludeBack, int fieldId) {
    // Only a whole-object change, BR._all, sets flag 0x1; a change to a single field of
    // includeBack returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the include is rebound, so a change arriving during
      // executeBindingsOn sets new bits that survive for the next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(includeBack);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts every variable id and stores nothing, since executeBindings reads no variables.
    return true;
  }
  /* flag mapping
      flag 0 (0x1L): includeBack
      flag 1 (0x2L): null
    flag mapping end*/
}
