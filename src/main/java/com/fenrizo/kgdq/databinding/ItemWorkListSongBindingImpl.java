/*
 * Binds a SongList to the item_work_list_song row. pic goes to one image, title and artist go to
 * two texts, and ivFavorite shows ic_heart_select or ic_heart according to isLikeSelected.
 * setViewModel and invalidateAll record changes in a shared dirty mask under synchronized(this)
 * and request a rebind. executeBindings then reads and clears the mask and rewrites all four
 * views. The constructor ends with invalidateAll, so the first pass happens even without a model.
 */
package com.fenrizo.kgdq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrizo.kgdq.R;

public class ItemWorkListSongBindingImpl extends ItemWorkListSongBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id. All five slots, including ivFavorite at slot 4, are located the
        // same way as the other bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemWorkListSongBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots come back from mapBindings: 0 to 3 are private views and 4 is ivFavorite.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemWorkListSongBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes ivFavorite in the superclass; 0 declares that no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // ivFavorite's tag is cleared like the other bound views' tags once it has been located.
        this.ivFavorite.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x2, the bit for all fields, which executeBindings's 0x3
                // test accepts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 maps to setViewModel. Every other id returns false.
        if (4 == variableId) {
            setViewModel((com.fenrizo.kgdq.data.SongList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenrizo.kgdq.data.SongList ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing 0x1 preserves a pending 0x2, giving 0x3 when both are set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one critical section keeps a bit set by a concurrent
            // setViewModel from being erased after the read.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelArtist = null;
        int viewModelPic = 0;
        // The false default is what a null model yields, which makes ivFavorite show ic_heart.
        boolean viewModelIsLikeSelected = false;
        int viewModelIsLikeSelectedIcHeartSelectIcHeart = 0;
        com.fenrizo.kgdq.data.SongList viewModel = mViewModel;

        // Example: construction sets 0x2, and 0x2 & 0x3 = 2 is nonzero, so even with no model
        // every view is written with defaults.
        if ((dirtyFlags & 0x3L) != 0) {



                // All getters are skipped for a null model, leaving title and artist null, pic 0
                // and isLikeSelected false.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.artist
                    viewModelArtist = viewModel.getArtist();
                    // read viewModel.pic
                    viewModelPic = viewModel.getPic();
                    // read viewModel.isLikeSelected
                    viewModelIsLikeSelected = viewModel.isLikeSelected();
                }
                // Chooses a resource id: isLikeSelected true gives R.drawable.ic_heart_select, and
                // false gives R.drawable.ic_heart.
                viewModelIsLikeSelectedIcHeartSelectIcHeart = ((viewModelIsLikeSelected) ? (com.fenrizo.kgdq.R.drawable.ic_heart_select) : (com.fenrizo.kgdq.R.drawable.ic_heart));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.fenrizo.kgdq.adpater.ViewBindingAdapterKt.bindImgSrc(this.mboundView1, viewModelPic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelArtist);
            // The chosen drawable id is set on ivFavorite through the same bindImgSrc adapter that
            // sets the cover image.
            com.fenrizo.kgdq.adpater.ViewBindingAdapterKt.bindImgSrc(this.ivFavorite, viewModelIsLikeSelectedIcHeartSelectIcHeart);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
