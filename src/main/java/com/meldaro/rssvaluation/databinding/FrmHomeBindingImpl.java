/*
 * Concrete binding for frm_home that finds its views once, wires the included back layout as a
 * child binding, and tracks pending work with a dirty-flag word. The constructor fills a ten-slot
 * array from the tree, passes the slots to the superclass in constructor order, and calls
 * invalidateAll, which dirties itself and the child and queues executeBindings. Changes the child
 * reports arrive at onFieldChange and set a bit. executeBindings clears the bits and runs the
 * child's bindings. The lifecycle owner and pending checks are passed through to the child.
 */
package com.meldaro.rssvaluation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldaro.rssvaluation.R;

public class FrmHomeBindingImpl extends FrmHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 root, 1 the LinearLayout around the include, 2 the include_back binding, 3
        // to 9 the seven views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include is found inside slot 1 and its binding is written to slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"include_back"},
            new int[] {2},
            new int[] {R.layout.include_back});
        // The slot order here differs from the superclass argument order: btn_draft is slot 7, yet
        // it is passed second.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_logout, 3);
        sViewsWithIds.put(R.id.txt_employe_code, 4);
        sViewsWithIds.put(R.id.btn_new_case, 5);
        sViewsWithIds.put(R.id.btn_history, 6);
        sViewsWithIds.put(R.id.btn_draft, 7);
        sViewsWithIds.put(R.id.btn_notification, 8);
        sViewsWithIds.put(R.id.bottom_space, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FrmHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 10 must match the count given to sIncludes so every slot index below is
        // valid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FrmHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the include, observed as local field 0; the casts pick
        // slots 9, 7, 6, 5 and 8 in the order the superclass expects.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (com.meldaro.rssvaluation.databinding.IncludeBackBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // The two views found without ids have their tags cleared after mapping.
        this.mboundView1.setTag(null);
        this.parent.setTag(null);
        // Routes the include's change notifications to onFieldChange.
        setContainedBinding(this.includeBack);
        // A later bind on root finds this instance through the tag set here.
        setRootTag(root);
        // The initializer leaves every bit of mDirtyFlags set; this resets it to 0x2 and queues
        // the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is written, and the include bit is dropped because the child gets
                // its own invalidateAll next.
                mDirtyFlags = 0x2L;
        }
        includeBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked outside the lock; the result is true whenever either this binding or the include
        // still has work.
        if (includeBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include follows the same lifecycle owner as this binding.
        includeBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the include registered in the constructor; no other local field
                // exists, so any other id returns false.
                return onChangeIncludeBack((com.meldaro.rssvaluation.databinding.IncludeBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeBack(com.meldaro.rssvaluation.databinding.IncludeBackBinding IncludeBack, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true so the base class requests a rebind; other
        // field ids change nothing.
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
        // The layout declares no variables; nothing is stored and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are zeroed before the child runs, so a change raised during the child's
            // bind marks this binding again.
            mDirtyFlags = 0;
        }
        // Only the include's pending bindings run, since this layout binds no expressions itself.
        executeBindingsOn(includeBack);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeBack
        flag 1 (0x2L): null
    flag mapping end*/
}
