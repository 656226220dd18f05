/*
 * Turns an inflated frm_register_case tree into the parent binding's fields. One mapBindings walk
 * fills 32 slots, the included include_back layout arrives as its own binding in slot 2, and each
 * slot is cast and passed up. The layout has no variables, so the dirty long holds just two bits:
 * bit 0 for a whole change reported by includeBack and bit 1 for a full refresh. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings are each passed on to includeBack as
 * well, so the included layout refreshes together with this one.
 */
package com.meldaro.rssvaluation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldaro.rssvaluation.BR;
import com.meldaro.rssvaluation.R;

public class FrmRegisterCaseBindingImpl extends FrmRegisterCaseBinding {

    /**
     * Non-null because the layout holds one include. It makes mapBindings store the included
     * layout's binding, not its view, in slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 32 slots: 0 is the root FrameLayout, 1 the LinearLayout, 2 include_back, 3 txt_title,
        // then 4 to 29 the thirteen wrapper and edit text pairs, 30 btn_submit and 31 bottom_space.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        // The include nested in slot 1 is stored at index 2 and is cast to IncludeBackBinding.
        sIncludes.setIncludes(1, 
            new String[] {"include_back"},
            new int[] {2},
            new int[] {R.layout.include_back});
        // Slots 0 to 2 have no entry here: the root and the LinearLayout are found by their
        // binding tags, and the include is found through sIncludes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.wrapper_application_no, 4);
        sViewsWithIds.put(R.id.edt_application_no, 5);
        sViewsWithIds.put(R.id.wrapper_reg_no, 6);
        sViewsWithIds.put(R.id.edt_reg_no, 7);
        sViewsWithIds.put(R.id.wrapper_register_owner, 8);
        sViewsWithIds.put(R.id.edt_register_owner, 9);
        sViewsWithIds.put(R.id.wrapper_finance_company_nam, 10);
        sViewsWithIds.put(R.id.edt_finance_company_name, 11);
        sViewsWithIds.put(R.id.wrapper_finance_taken_by, 12);
        sViewsWithIds.put(R.id.edt_finance_taken_by, 13);
        sViewsWithIds.put(R.id.wrapper_vehicle_type, 14);
        sViewsWithIds.put(R.id.edt_vehicle_type, 15);
        sViewsWithIds.put(R.id.wrapper_make, 16);
        sViewsWithIds.put(R.id.edt_make, 17);
        sViewsWithIds.put(R.id.wrapper_model, 18);
        sViewsWithIds.put(R.id.edt_model, 19);
        sViewsWithIds.put(R.id.wrapper_year_of_man, 20);
        sViewsWithIds.put(R.id.edt_year_of_man, 21);
        sViewsWithIds.put(R.id.wrapper_reg_date, 22);
        sViewsWithIds.put(R.id.edt_reg_date, 23);
        sViewsWithIds.put(R.id.wrapper_chassis_no, 24);
        sViewsWithIds.put(R.id.edt_chassis_no, 25);
        sViewsWithIds.put(R.id.wrapper_engine_no, 26);
        sViewsWithIds.put(R.id.edt_engine_no, 27);
        sViewsWithIds.put(R.id.wrapper_capture_img, 28);
        sViewsWithIds.put(R.id.edt_capture_img, 29);
        sViewsWithIds.put(R.id.btn_submit, 30);
        sViewsWithIds.put(R.id.bottom_space, 31);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FrmRegisterCaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 32 covers indices 0 to 31. bottom_space at 31 is the highest slot used, so
        // the array has no spare entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * The parent receives a local field count of 1. Its only entry, index 0, is filled with
     * includeBack by setContainedBinding, and onFieldChange keys on that same index.
     */
    private FrmRegisterCaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, that is field-name order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.Button) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.meldaro.rssvaluation.databinding.IncludeBackBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            );
        // Slot 1 is the LinearLayout that holds the include, and it is kept only so its tag can be
        // cleared.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tag that was used to find this view during mapping.
        this.mboundView1.setTag(null);
        // parent is slot 0, the root, and it loses its mapping tag in the same way.
        this.parent.setTag(null);
        // Links includeBack so its changes arrive through onFieldChange as localFieldId 0.
        setContainedBinding(this.includeBack);
        setRootTag(root);
        // Leaves the flags at 0x2 and includeBack invalidated, so both layouts bind on the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2L). Flag 0 is reserved for includeBack change events.
                mDirtyFlags = 0x2L;
        }
        // The included binding has separate dirty state, so it is invalidated explicitly.
        includeBack.invalidateAll();
        // requestRebind schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The host reports pending work while includeBack has any, even when its own flags are 0.
        if (includeBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables. Every id is reported as handled and the value is
        // dropped.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the only registered field. Any other id returns false, which tells the base
        // class that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBack((com.meldaro.rssvaluation.databinding.IncludeBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeBack(com.meldaro.rssvaluation.databinding.IncludeBackBinding IncludeBack, int fieldId) {
        // Only a whole-binding change (BR._all) marks flag 0.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true lets the base class request a rebind. For example, flags of 0x0
            // become 0x1 here, and executeBindings sets them back to 0.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the same lock that invalidateAll and onChangeIncludeBack
        // use, so their writes can't interleave with this reset.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Only the included layout's bindings run.
        executeBindingsOn(includeBack);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeBack
        flag 1 (0x2L): null
    flag mapping end*/
}
