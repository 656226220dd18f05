/*
 * Binds the row layout for a captured image: a root CardView plus img_capture, txt_vehicle_type
 * and img_cancel. mapBindings fills a four-entry array from the id table, and the private
 * constructor casts the entries into the parent's public fields. Those fields are passed in
 * field-name order rather than slot order: imgCancel from slot 3, imgCapture from slot 1,
 * txtVehicleType from slot 2. The layout declares no variables, so executeBindings only clears the
 * dirty flag. Views are read and written directly through the fields by whoever holds the binding.
 */
package com.meldaro.rssvaluation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldaro.rssvaluation.R;

public class RowCaptureImgBindingImpl extends RowCaptureImgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root CardView, then 1 img_capture, 2 txt_vehicle_type and 3
        // img_cancel.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_capture, 1);
        sViewsWithIds.put(R.id.txt_vehicle_type, 2);
        sViewsWithIds.put(R.id.img_cancel, 3);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public RowCaptureImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must cover every slot in the table above: the highest index is 3, so 3 + 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowCaptureImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, followed by the views in field-name order, which is why slot 3
        // comes first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root CardView has no id, so it stays private and is reached through getRoot().
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Only the root carried a binding tag, and it is cleared here.
        this.mboundView0.setTag(null);
        // Registers the binding on the root so a recycled row view can be looked up again without
        // remapping.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only bit and means a full rebind.
                mDirtyFlags = 0x1L;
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
        // No variables exist here, so any id is accepted and dropped.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
