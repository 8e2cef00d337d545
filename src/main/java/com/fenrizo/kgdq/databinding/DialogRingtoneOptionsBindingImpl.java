/*
 * Binds a dialog layout of two nested LinearLayouts and three button views; it holds no variables,
 * and its only binding step rounds the inner layout with a 10f radius. The constructor maps the
 * tagged views into a five-slot array, passes slots 4, 3 and 2 to the parent, clears the tags on
 * slots 0 and 1, then calls invalidateAll. invalidateAll sets the single dirty bit and asks for a
 * rebind. executeBindings later takes and clears the bits under the lock and applies the radius
 * only when that bit is set.
 */
package com.fenrizo.kgdq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrizo.kgdq.R;

public class DialogRingtoneOptionsBindingImpl extends DialogRingtoneOptionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 hold the two unnamed layouts and these ids fill slots 2 to 4, which is why
        // mapBindings is given five slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_set_phone_ringtone, 2);
        sViewsWithIds.put(R.id.btn_set_alarm_ringtone, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public DialogRingtoneOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogRingtoneOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        long dirtyFlags = 0;
        // Copying and resetting the flags in one locked step means a bit set by invalidateAll
        // during this pass is kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 comes from invalidateAll, so the radius is applied on the first pass and after
        // each later invalidateAll; a pass with no bit set changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            com.fenrizo.kgdq.adpater.ViewBindingAdapterKt.radius(this.mboundView1, 10f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
