/*
 * Concrete binding for frm_forgot_pass that finds its views once, wires the included back layout
 * in as a child binding, and keeps a dirty-flag word that drives rebinding. The constructor fills
 * a seven-slot array, passes the slots to the superclass, then calls invalidateAll, which marks
 * both itself and the child dirty and schedules executeBindings. A change reported by the child
 * sets a bit through onFieldChange. executeBindings then clears the bits and runs the child's
 * pending work. The lifecycle owner and pending-binding checks are forwarded to the child as well.
 */
package com.meldaro.rssvaluation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldaro.rssvaluation.R;

public class FrmForgotPassBindingImpl extends FrmForgotPassBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the LinearLayout holding the include, 2 the include_back
        // binding, and 3 to 6 the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include is placed inside the view at slot 1, and its binding object is stored in
        // slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"include_back"},
            new int[] {2},
            new int[] {R.layout.include_back});
        // Maps each view id to its slot so mapBindings can drop views found by id into the right
        // index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wrapper_email, 3);
        sViewsWithIds.put(R.id.edt_email, 4);
        sViewsWithIds.put(R.id.btn_next, 5);
        sViewsWithIds.put(R.id.bottom_space, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FrmForgotPassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns the filled array; its size
        // of 7 must match the count given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FrmForgotPassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the included binding, observed as local field 0; each
        // cast reads a fixed slot, for example slot 0 as the root FrameLayout.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.meldaro.rssvaluation.databinding.IncludeBackBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // The two views found without ids have their tags cleared once mapping is done.
        this.mboundView1.setTag(null);
        this.parent.setTag(null);
        // Registers the include as the child whose changes arrive in onFieldChange.
        setContainedBinding(this.includeBack);
        // Tags the root with this binding so a later bind on the same view returns this instance.
        setRootTag(root);
        // mDirtyFlags starts with every bit set from its initializer; this call replaces that
        // value with 0x2 and queues the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2 and drops any pending include bit, because the child is
                // invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        includeBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock and the child is asked outside it; pending work on
            // either side gives true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include on the same lifecycle owner as this binding.
        includeBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBack((com.meldaro.rssvaluation.databinding.IncludeBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeBack(com.meldaro.rssvaluation.databinding.IncludeBackBinding IncludeBack, int fieldId) {
        // Only field id 0 from the include sets bit 0x1 and returns true, which makes the base
        // class schedule a rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a child change arriving during its bind
            // sets a bit again instead of being lost.
            mDirtyFlags = 0;
        }
        // The layout has no expressions of its own; only the include's pending bindings are
        // executed.
        executeBindingsOn(includeBack);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeBack
        flag 1 (0x2L): null
    flag mapping end*/
}
