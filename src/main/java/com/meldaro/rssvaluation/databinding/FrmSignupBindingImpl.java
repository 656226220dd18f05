/*
 * Builds FrmSignupBinding from an inflated frm_signup tree. One mapBindings walk fills 18 slots,
 * include_back arrives as its own binding in slot 2, and each slot is cast and handed to the
 * parent's constructor. With no layout variables, the dirty long holds two bits: bit 0 for a whole
 * change reported by includeBack and bit 1 for a full refresh. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on includeBack, so the included layout stays
 * in step with this one.
 */
package com.meldaro.rssvaluation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldaro.rssvaluation.BR;
import com.meldaro.rssvaluation.R;

public class FrmSignupBindingImpl extends FrmSignupBinding {

    /**
     * Non-null because frm_signup has one include. mapBindings uses it to put the include's
     * binding, instead of a view, in slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 18 slots: 0 is the root FrameLayout, 1 the LinearLayout, 2 include_back, then 3 to 14 the
        // six wrapper and edit text pairs, 15 btn_signup, 16 txt_login and 17 bottom_space.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The include nested in slot 1 is stored at index 2 and is cast to IncludeBackBinding.
        sIncludes.setIncludes(1, 
            new String[] {"include_back"},
            new int[] {2},
            new int[] {R.layout.include_back});
        // The ids cover slots 3 to 17 only. Slots 0 and 1 are found by binding tags, and slot 2 is
        // found through sIncludes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wrapper_name, 3);
        sViewsWithIds.put(R.id.edt_name, 4);
        sViewsWithIds.put(R.id.wrapper_company_name, 5);
        sViewsWithIds.put(R.id.edt_compaany_name, 6);
        sViewsWithIds.put(R.id.wrapper_branch, 7);
        sViewsWithIds.put(R.id.edt_branch, 8);
        sViewsWithIds.put(R.id.wrapper_mobile, 9);
        sViewsWithIds.put(R.id.edt_mobile, 10);
        sViewsWithIds.put(R.id.wrapper_email, 11);
        sViewsWithIds.put(R.id.edt_email, 12);
        sViewsWithIds.put(R.id.wrapper_pwd, 13);
        sViewsWithIds.put(R.id.edt_pwd, 14);
        sViewsWithIds.put(R.id.btn_signup, 15);
        sViewsWithIds.put(R.id.txt_login, 16);
        sViewsWithIds.put(R.id.bottom_space, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FrmSignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 18 covers indices 0 to 17, with bottom_space as the last slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Passes a local field count of 1 for includeBack, then the views in the parent's parameter
     * order. For example, edt_compaany_name was put at slot 6, and bindings[6] is the fourth view
     * argument, the edtCompaanyName parameter. Moving that argument would still compile but would
     * wire the wrong field.
     */
    private FrmSignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, that is field-name order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.Button) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.meldaro.rssvaluation.databinding.IncludeBackBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tag that was used to find this view during mapping.
        this.mboundView1.setTag(null);
        // parent is slot 0, the root, and it also loses its mapping tag.
        this.parent.setTag(null);
        // Links includeBack so its changes arrive through onFieldChange as localFieldId 0.
        setContainedBinding(this.includeBack);
        setRootTag(root);
        // Leaves the flags at 0x2 and includeBack invalidated, so both bind on the first pass.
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in includeBack counts as pending here, even when this binding's flags are
        // 0.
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
        // Gives the include the same lifecycle owner as the host.
        includeBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only index 0 is registered. Other ids return false, so the base class requests no
        // rebind.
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
            // Returning true lets the base class request a rebind. Flags at 0x2 after
            // invalidateAll become 0x3 here and stay so until executeBindings clears them.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The reset happens under the same lock as the writes in invalidateAll and
            // onChangeIncludeBack, so no update interleaves with it.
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
