/*
 * Binds the news layout: on construction it walks the inflated tree once, stores each view in a
 * numbered slot, links the included toolbar binding as a child and requests a first rebind. No
 * variables are stored, so a rebind here only clears this binding's dirty bits and hands the work
 * to the toolbar binding. Shared state is mDirtyFlags, always read and written under
 * synchronized(this): bit 0 (0x1) marks a toolbar change and bit 1 (0x2) a full invalidation.
 * invalidateAll and toolbar changes set bits, hasPendingBindings reads them and executeBindings
 * clears them.
 */
package com.meldaro.rssvaluation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldaro.rssvaluation.BR;
import com.meldaro.rssvaluation.R;

public class FrmNewsBindingImpl extends FrmNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root, 1 the LinearLayout holding the include, 2 the toolbar binding, 3 and
        // 4 the views with ids below; the private constructor's casts read these same indices, so
        // they must change together.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        // Maps view ids to slots, so mapBindings puts rv_news_channel in slot 3 and
        // txt_no_data_found in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_news_channel, 3);
        sViewsWithIds.put(R.id.txt_no_data_found, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FrmNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FrmNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, which is the included toolbar watched through onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.meldaro.rssvaluation.databinding.ToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tags mapBindings used to find these views.
        this.mboundView1.setTag(null);
        this.parent.setTag(null);
        setContainedBinding(this.toolbar);
        // Stores this binding on the root so a later bind on the same view finds it.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the next pass rebinds the toolbar as well.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the toolbar counts as pending here even when this binding's own flags
        // are 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is kept; any id and value are discarded.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner so both bindings follow one lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.meldaro.rssvaluation.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.meldaro.rssvaluation.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; other field ids return false and mark
        // nothing.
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
            // Flags are cleared under the lock before the child runs, so a change arriving during
            // the pass stays recorded for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
