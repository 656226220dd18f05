/*
 * Concrete binding for frm_full_screen_img that locates its views once, treats the included back
 * layout as a child binding, and tracks rebinding with a dirty-flag word. The constructor fills a
 * five-slot array from the view tree, hands the slots to the superclass, and calls invalidateAll
 * to mark itself and the child dirty and queue executeBindings. A change in the child arrives
 * through onFieldChange and sets a bit. executeBindings clears the flags and runs the child's
 * pending bindings.
 */
package com.meldaro.rssvaluation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldaro.rssvaluation.R;

public class FrmFullScreenImgBindingImpl extends FrmFullScreenImgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root, 1 the LinearLayout wrapping the include, 2 the include_back binding,
        // 3 and 4 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include lives inside the view at slot 1, and its binding is stored at slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"include_back"},
            new int[] {2},
            new int[] {R.layout.include_back});
        // Each view id maps to its slot, for example R.id.img_capture to slot 4, which the
        // constructor casts to ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_type, 3);
        sViewsWithIds.put(R.id.img_capture, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FrmFullScreenImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 passed here must equal the slot count in sIncludes, or the later casts would
        // read the wrong indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FrmFullScreenImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the included binding, watched as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.meldaro.rssvaluation.databinding.IncludeBackBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tags on the two views located without ids once mapping is done.
        this.mboundView1.setTag(null);
        this.parent.setTag(null);
        // Makes the include the child whose changes are routed to onFieldChange.
        setContainedBinding(this.includeBack);
        // Lets a later bind on root return this same instance.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here, since the child is invalidated on its own just after.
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
        // Checked outside the lock; this returns true when the child has work even though this
        // binding's flags are zero.
        if (includeBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include shares this binding's lifecycle owner.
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
        // For field id 0 the method sets bit 0x1 and returns true so a rebind is scheduled; any
        // other id returns false.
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
        // No variables exist in this layout, so nothing is kept and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first means a change raised while the child binds marks this binding dirty
            // again.
            mDirtyFlags = 0;
        }
        // Nothing in this layout is bound directly; only the include's pending work runs.
        executeBindingsOn(includeBack);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeBack
        flag 1 (0x2L): null
    flag mapping end*/
}
