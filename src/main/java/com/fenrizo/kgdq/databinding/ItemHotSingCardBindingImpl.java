/*
 * Implements the hot-sing card binding: it finds the layout's views, keeps a bit set of what
 * changed, and copies title, artist and cover from the SongList into the views. setViewModel and
 * invalidateAll set bits and request a rebind; executeBindings later takes and clears those bits
 * and runs only the updates they call for. Bit 0x1 stands for a new view model and bit 0x2 for a
 * full refresh, which also reapplies the fixed 28 corner radius to the cover.
 */
package com.fenrizo.kgdq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrizo.kgdq.R;

public class ItemHotSingCardBindingImpl extends ItemHotSingCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tv_goSing has no binding expression, so it is found by id and placed in slot 4; the
        // other views are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_goSing, 4);
    }
    // views
    @NonNull
    private final com.hjq.shape.layout.ShapeLinearLayout mboundView0;

    public ItemHotSingCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots result: root layout 0, title 1, artist 2, cover 3 and go-sing button 4,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHotSingCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags used to locate bound views leaves those tags free for other code;
        // tvGoSing, found by id, is left as it is.
        this.ivCover.setTag(null);
        this.mboundView0 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvArtist.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees every view field set; it replaces the all-ones initial
        // flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; the model is still applied
                // because 0x2 alone passes the 0x3 mask and mViewModel is reread.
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
        // 4 is the same id setViewModel passes to notifyPropertyChanged; any other id leaves the
        // binding unchanged and returns false.
        if (4 == variableId) {
            setViewModel((com.fenrizo.kgdq.data.SongList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenrizo.kgdq.data.SongList ViewModel) {
        // The field is written before the dirty bit and the rebind request, so the pass that
        // follows reads the new value.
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
            // Taking and clearing the flags under the lock means a setViewModel during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelArtist = null;
        com.fenrizo.kgdq.data.SongList viewModel = mViewModel;
        int viewModelPic = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, title and artist stay null and pic stays 0, and those
                // defaults are still written to the views below.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.artist
                    viewModelArtist = viewModel.getArtist();
                    // read viewModel.pic
                    viewModelPic = viewModel.getPic();
                }
        }
        // Only invalidateAll sets 0x2, so after setViewModel alone the flags are 0x1 and 0x1 & 0x2
        // is 0, which skips the radius.
        if ((dirtyFlags & 0x2L) != 0) {

            com.fenrizo.kgdq.adpater.ViewBindingAdapterKt.radius(this.ivCover, 28.0F);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenrizo.kgdq.adpater.ViewBindingAdapterKt.bindImgSrc(this.ivCover, viewModelPic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArtist, viewModelArtist);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no field change can mark this
        // binding dirty.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
