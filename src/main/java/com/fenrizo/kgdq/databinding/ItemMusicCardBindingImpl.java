/*
 * Implements the music-card binding: it finds the card's views, tracks changes in a bit set, and
 * copies the SongList's title and cover into the song name and cover views. setViewModel and
 * invalidateAll set bits and request a rebind; executeBindings takes and clears them and runs only
 * the matching updates. A full refresh (bit 0x2) also applies a fixed radius of 10 to the inner
 * layout held in mboundView1, which has no public field.
 */
package com.fenrizo.kgdq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrizo.kgdq.R;

public class ItemMusicCardBindingImpl extends ItemMusicCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // vVinylBg and ivPlay carry no expressions and are found by id into slots 4 and 5; slots 0
        // to 3 hold root container, inner layout, cover and song name.
        sViewsWithIds.put(R.id.vVinylBg, 4);
        sViewsWithIds.put(R.id.ivPlay, 5);
    }
    // views
    @NonNull
    private final com.hjq.shape.layout.ShapeLinearLayout mboundView1;

    public ItemMusicCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one more than the public view fields, because the inner layout in slot 1 is
        // kept privately.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMusicCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.hjq.shape.view.ShapeImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Tags are cleared only on the four views found by tag, leaving vVinylBg and ivPlay
        // untouched.
        this.clCoverContainer.setTag(null);
        this.ivCover.setTag(null);
        this.mboundView1 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvSongName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 with 0x2; the model is still applied because 0x2 passes
                // the 0x3 mask and mViewModel is reread.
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
        // Matches the id sent by notifyPropertyChanged in setViewModel; other ids return false and
        // change nothing.
        if (4 == variableId) {
            setViewModel((com.fenrizo.kgdq.data.SongList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenrizo.kgdq.data.SongList ViewModel) {
        // Assigned before the bit is set and the rebind requested, so the next pass reads the new
        // value.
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
            // Snapshot and clear under the lock so changes made during this pass set bits for a
            // later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        com.fenrizo.kgdq.data.SongList viewModel = mViewModel;
        int viewModelPic = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves title null and pic 0, and both are still passed to the
                // views.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.pic
                    viewModelPic = viewModel.getPic();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenrizo.kgdq.adpater.ViewBindingAdapterKt.bindImgSrc(this.ivCover, viewModelPic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSongName, viewModelTitle);
        }
        // Only invalidateAll sets 0x2, so replacing the view model (flags 0x1) skips the radius,
        // while the first pass after construction (0x2) applies it.
        if ((dirtyFlags & 0x2L) != 0) {

            com.fenrizo.kgdq.adpater.ViewBindingAdapterKt.radius(this.mboundView1, 10.0F);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change marks this binding
        // dirty.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
