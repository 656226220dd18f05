/*
 * Concrete binding for row_vehicle_history that finds its views once, stores them in the base
 * class fields and runs a minimal rebinding cycle. The constructor maps view IDs to array slots,
 * hands the views to the superclass, tags the root, then marks itself dirty; executeBindings later
 * just clears that dirty state because the layout has no variables or expressions to evaluate.
 */
package com.meldaro.rssvaluation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldaro.rssvaluation.R;

public class RowVehicleHistoryBindingImpl extends RowVehicleHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each ID is paired with its slot in the array that mapBindings fills; slot 0 holds the
        // root LinearLayout, so numbering starts at 1 and the array has 14 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardview, 1);
        sViewsWithIds.put(R.id.txt_reg_owner, 2);
        sViewsWithIds.put(R.id.txt_app_no, 3);
        sViewsWithIds.put(R.id.txt_fin_company_name, 4);
        sViewsWithIds.put(R.id.txt_reg_date, 5);
        sViewsWithIds.put(R.id.txt_chasis_no, 6);
        sViewsWithIds.put(R.id.txt_engine_no, 7);
        sViewsWithIds.put(R.id.txt_make, 8);
        sViewsWithIds.put(R.id.txt_model, 9);
        sViewsWithIds.put(R.id.txt_vehicle_status, 10);
        sViewsWithIds.put(R.id.txt_remark, 11);
        sViewsWithIds.put(R.id.img_pdf_download, 12);
        sViewsWithIds.put(R.id.img_pdf, 13);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public RowVehicleHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RowVehicleHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by ID, not by position: imgPdf takes slot 13 because R.id.img_pdf was
        // put at 13 above, and txtAppNo takes slot 3 from R.id.txt_app_no.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (ImageView) bindings[13]
            , (ImageView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done, then setRootTag stores this binding on the
        // root so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit in use; requestRebind schedules executeBindings instead
                // of running it at once.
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
    /**
     * Starts with every bit set; field initializers run after the super constructor returns and
     * before the constructor body, so invalidateAll then replaces this with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
