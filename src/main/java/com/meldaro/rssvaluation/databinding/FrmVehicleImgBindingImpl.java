/*
 * Binds the vehicle-image fragment layout into typed view fields and drives the nested back-bar
 * binding. The public constructor runs mapBindings over the inflated tree using the static include
 * and id tables, which fills a six-entry array. The private constructor casts those entries into
 * the parent's fields and links includeBack as observed field 0. From then on, invalidateAll and
 * onChangeIncludeBack set dirty bits and request a rebind, and executeBindings clears them and
 * rebinds only the include. hasPendingBindings and setLifecycleOwner also reach into includeBack,
 * so callers see the pair as one binding.
 */
package com.meldaro.rssvaluation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldaro.rssvaluation.BR;
import com.meldaro.rssvaluation.R;

public class FrmVehicleImgBindingImpl extends FrmVehicleImgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots. 0 is the root FrameLayout, 1 the LinearLayout, 2 include_back, then 3
        // rv_vehicle_img, 4 btn_upload and 5 bottom_space.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include nested in slot 1 is stored at index 2 and is cast to IncludeBackBinding.
        sIncludes.setIncludes(1, 
            new String[] {"include_back"},
            new int[] {2},
            new int[] {R.layout.include_back});
        // Each id is mapped to the array slot that mapBindings writes the matching view into, so
        // the numbers here must agree with the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_vehicle_img, 3);
        sViewsWithIds.put(R.id.btn_upload, 4);
        sViewsWithIds.put(R.id.bottom_space, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FrmVehicleImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 must cover every slot index used above: the highest is 5, so 5 + 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FrmVehicleImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, that is field-name order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[4]
            , (com.meldaro.rssvaluation.databinding.IncludeBackBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // The LinearLayout in slot 1 has no id, so it is kept privately and not exposed as a
        // public field.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tag that was used to find this view during mapping.
        this.mboundView1.setTag(null);
        // parent is the root FrameLayout from slot 0, whose tag is cleared the same way.
        this.parent.setTag(null);
        // Links includeBack so its changes arrive through onFieldChange as localFieldId 0.
        setContainedBinding(this.includeBack);
        // Stores this binding on the root view, which is how a later bind or getBinding call on
        // the same view finds it instead of mapping again.
        setRootTag(root);
        // Marks everything dirty so the first frame runs executeBindings once.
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
        // A pending rebind in the include counts as pending here, so callers that wait on this
        // binding also wait on the back bar.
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
        // Forwarded so the include observes the same lifecycle and does not outlive or lag behind
        // its host.
        includeBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only observed field, matching the count 1 given to the parent
                // constructor, and it was registered by setContainedBinding.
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
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are reset under the lock before any binding runs, so a change that arrives
            // during execution sets a bit again and is not lost.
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
