/*
 * Implements the playlist-row binding: it finds the row's views, tracks changes in a bit set, and
 * writes the PlaylistItem's name and its count, converted to a string, into two text views.
 * setViewModel and invalidateAll set bits and request a rebind; executeBindings later takes and
 * clears those bits and updates both texts whenever either bit is set. There is no fixed binding
 * here, so a new view model and a full refresh lead to the same work.
 */
package com.fenrizo.kgdq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrizo.kgdq.R;

public class ItemMinePlaylistBindingImpl extends ItemMinePlaylistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // btnDelete and iv_cover have no expressions and are found by id into slots 3 and 4; the
        // swipe root, name and count take slots 0 to 2.
        sViewsWithIds.put(R.id.btnDelete, 3);
        sViewsWithIds.put(R.id.iv_cover, 4);
    }

    public ItemMinePlaylistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMinePlaylistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root view itself, handed up as swipeLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.hjq.shape.view.ShapeImageView) bindings[4]
            , (com.daimajia.swipe.SwipeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only the three views located by tag are cleared; btnDelete and ivCover keep their tags.
        this.swipeLayout.setTag(null);
        this.tvCount.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1, which is harmless because 0x2 alone passes the 0x3
                // mask and mViewModel is reread.
                mDirtyFlags = 0x2L;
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
        // 4 matches the id sent through notifyPropertyChanged; other ids change nothing and return
        // false.
        if (4 == variableId) {
            setViewModel((com.fenrizo.kgdq.module.fragment.mine.PlaylistItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenrizo.kgdq.module.fragment.mine.PlaylistItem ViewModel) {
        // Written before the dirty bit so the deferred pass reads this value, null included.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a change made during this pass sets new bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCount = 0;
        java.lang.String javaLangStringViewModelCount = null;
        java.lang.String viewModelName = null;
        com.fenrizo.kgdq.module.fragment.mine.PlaylistItem viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // When the view model is null, count stays 0 and name stays null.
                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.getCount();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                // read String.valueOf(viewModel.count)
                javaLangStringViewModelCount = java.lang.String.valueOf(viewModelCount);
        }
        // Uses the same 0x3 mask because both bits call for the same two text updates.
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenrizo.kgdq.adpater.ViewBindingAdapterKt.bindSingTextStr(this.tvCount, javaLangStringViewModelCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
